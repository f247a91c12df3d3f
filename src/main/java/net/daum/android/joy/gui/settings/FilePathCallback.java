/*
 * Callback interface that receives a selected file path as a string.
 */
package net.daum.android.joy.gui.settings;

public interface FilePathCallback {
    void onPathSelected(String path);
}
