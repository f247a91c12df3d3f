/*
 * Handles a failed thumbnail load for a link card. It clears the link's image URL and shows a
 * fixed failure image in the card's thumbnail view. Successful loads keep
 * SimpleImageLoadingListener's empty callbacks.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Link;
import net.daum.android.joy.utils.ImageLoaderHelper;

class LinkImageLoadingListener
    extends SimpleImageLoadingListener {

    final LinkCardView owner;
    final Link link;

    LinkImageLoadingListener(LinkCardView linkcardview, Link link1) {
        owner = linkcardview;
        link = link1;
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failreason) {
        link.imageUrl = null;
        ImageLoaderHelper.displayResource(R.drawable.thumb_link_fail, owner.thumbnailView);
    }
}
