/*
 * Three states of a MultipleImageView thumbnail load, starting from noImage.
 */
package net.daum.android.joy.gui.posting.detail;

public enum MultipleImageView$LoadingStatus {
        noImage, onLoading, onImage
    }
