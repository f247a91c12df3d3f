/*
 * Drives the profile fragment's loading indicator around an image load: shown when loading starts
 * and hidden on completion or failure. On failure it also puts a default picture into the profile
 * image view.
 */
package net.daum.android.joy.gui.leftmenu;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import net.daum.android.joy.R;
import net.daum.android.joy.utils.ImageLoaderHelper;

class ProfileImageLoadingListener extends SimpleImageLoadingListener {

    final ProfileViewFragment fragment;

    ProfileImageLoadingListener(ProfileViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        fragment.loadingProgressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        fragment.loadingProgressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // The fallback picture is set first, so a failed load ends by showing the default image
        // rather than an empty view.
        ImageLoaderHelper.displayResource(R.drawable.thumb_default_01, fragment.profileImageView);
        fragment.loadingProgressLayout.setVisibility(View.GONE);
    }

}
