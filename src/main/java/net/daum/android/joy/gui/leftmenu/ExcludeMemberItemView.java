/*
 * List row for the exclude-members screen. It shows a member's photo and name and can ask its host
 * activity to confirm removing that member.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.gui.common.Binder;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.model.User;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils.Size;

public class ExcludeMemberItemView extends RelativeLayout implements Binder<User> {

    private User user;

    ImageView profileImageView;

    TextView nameView;

    private Context context;

    public ExcludeMemberItemView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bind(User user) {
        // The bound user is kept so that requestExclude acts on the row's current member, even
        // after the row is recycled and rebound.
        this.user = user;

        // Members with an image get a 72x72 thumbnail; the others get a fixed drawable through the
        // same loader.
        if (user.hasImage()) {
            ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), user.getImage(), Size._72x72, profileImageView);
        } else {
            ImageLoaderHelper.displayImage(CacheImageLoader.getInstance(), "drawable://2130838833", profileImageView);
        }

        nameView.setText(user.name);
    }

    void requestExclude() {
        // The request only goes through when the view was created with an ExcludeMembersActivity
        // context; otherwise nothing happens.
        if (context instanceof ExcludeMembersActivity) {
            ((ExcludeMembersActivity) context).confirmExclude(user);
        }
    }
}
