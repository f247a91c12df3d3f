/*
 * Notification row that shows the writer's photo, the title, the contents, the group name and a
 * relative time, and colors its background by read state. NotificationItemView_ fills the view
 * fields after the layout is inflated.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.Binder;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.model.Notification;
import net.daum.android.joy.utils.DateTextUtils;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils.Size;

@SuppressWarnings("deprecation")
public class NotificationItemView extends FrameLayout implements Binder<Notification> {

    ImageView profileImageView;

    TextView regDttmView;

    TextView contentsView;

    TextView titleView;

    TextView groupNameView;

    RelativeLayout notificationItemLayout;

    public NotificationItemView(Context context, int layoutResId) {
        super(context);
        // The layout is inflated straight into this frame, so it must contain every id the
        // subclass looks up.
        inflate(getContext(), layoutResId, this);
    }

    @Override
    public void bind(Notification notification) {

        // Writers without an image get a fixed drawable instead of a thumbnail.
        if (notification.writer.hasImage()) {
            ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), notification.writer.getImage(), Size._72x72, profileImageView);
        } else {
            ImageLoaderHelper.displayImage(CacheImageLoader.getInstance(), "drawable://2130838833", profileImageView);
        }

        titleView.setText(notification.title);
        contentsView.setText(notification.contents);
        groupNameView.setText(notification.group.name);
        // The time is relative to now, so rebinding the same item later can show different text.
        regDttmView.setText(DateTextUtils.getRelativeTimeText(notification.regdttm));

        // The click listener sets didCheck and rebinds the row, which switches it to the read
        // color.
        if (notification.didCheck) {
            notificationItemLayout.setBackgroundColor(getResources().getColor(R.color.notification_list_read_background));
        } else {
            notificationItemLayout.setBackgroundColor(getResources().getColor(R.color.notification_list_unread_background));
        }
    }

}
