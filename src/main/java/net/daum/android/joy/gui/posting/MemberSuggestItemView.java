/*
 * Shows one member row with a profile thumbnail and a name, and skips rebinding when the row
 * already shows the same member object.
 */
package net.daum.android.joy.gui.posting;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.gui.common.Binder;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ThumbnailUtils;

public class MemberSuggestItemView extends RelativeLayout implements Binder<Member> {
    ImageView profileImage;

    TextView userName;

    public MemberSuggestItemView(Context context) {
        super(context);
    }

    @Override
    public void bind(Member data) {
        Object tag = this.getTag();

        // Compares the tag by identity, so binding the same object again does not reload the
        // image.
        if (tag == null || tag != data) {
            setTag(data);
            // Members with an image get a 64x64 thumbnail; the others get a fixed drawable.
            if (data.hasImage()) {
                ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), data.getImage(), ThumbnailUtils.Size._64x64, profileImage);
            } else {
                ImageLoaderHelper.displayImage(CacheImageLoader.getInstance(), "drawable://2130838833", profileImage);
            }
            userName.setText(data.name);
        }
    }
}
