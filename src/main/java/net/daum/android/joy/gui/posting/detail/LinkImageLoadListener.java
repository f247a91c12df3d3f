/*
 * Handles a failed link thumbnail load by showing the fallback thumbnail in the detail view's link
 * image.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Link;
import net.daum.android.joy.utils.ImageLoaderHelper;

class LinkImageLoadListener extends SimpleImageLoadingListener {
    final Link link;
    final PostingDetailView postingView;

    LinkImageLoadListener(PostingDetailView postingView, Link link) {
        this.postingView = postingView;
        this.link = link;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // With the URL cleared, a later bindPosting of the same link shows the fallback at once
        // instead of loading again.
        link.imageUrl = null;
        ImageLoaderHelper.displayResource(R.drawable.thumb_link_fail, postingView.linkImageView);
    }
}
