/*
 * Frame holding one member's thumbnail. setMember chooses and loads the image, and openProfile
 * shows that member's profile and logs an analytics event. member is shared by both methods, and
 * thumbnail must be filled by a subclass before setMember runs.
 */
package net.daum.android.joy.gui.posting.detail;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.KeyboardUtils;
import net.daum.android.joy.utils.ProfileOpener;
import net.daum.android.joy.utils.ThumbnailUtils.Size;

public class MemberThumbnailView extends FrameLayout
{

    ImageView thumbnail;
    private Member member;

    public MemberThumbnailView(Context context)
    {
        super(context);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Each inflation sets 9dp of right padding, converted to pixels for the screen density,
        // and sets the other sides to zero.
        setPadding(0, 0, DensityUtils.dipToPixel(getContext(), 9F), 0);
    }

    public void setMember(Member member1)
    {
        thumbnail.setVisibility(View.VISIBLE);
        member = member1;
        // A null member gets this default drawable, a member without an image gets a second
        // drawable, and otherwise the member's own image URL is used.
        String s = "drawable://2130838839";
        if(member1 != null)
        {
            if(member1.hasImage())
                s = member1.getImage();
            else
                s = "drawable://2130838833";
        }
        ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), s, Size._72x72, thumbnail);
    }

    void openProfile()
    {
        // Without a member, or outside a FragmentActivity, the tap does nothing; this check also
        // lets the Activity cast in hideKeyboard succeed.
        if(member == null || !(getContext() instanceof FragmentActivity))
            return;
        hideKeyboard();
        FragmentManager fragmentManager = ((FragmentActivity)getContext()).getSupportFragmentManager();
        ProfileOpener.openProfile(getContext(), member, fragmentManager);
        // Logs a click event with fixed category and label strings and no value.
        JoyBaseApplication.trackEvent((new StringBuilder()).append("\uC0C1\uC138\uBCF4\uAE30 \uC88B\uC544\uC694 \uBAA9\uB85D \uD504\uB85C\uD544 \uC774\uBBF8\uC9C0").toString(), "Click", (new StringBuilder()).append("\uD504\uB85C\uD544 \uBDF0\uC5B4\uB85C \uC774\uB3D9").toString(), null);
    }

    public void hideKeyboard()
    {
        KeyboardUtils.hideKeyboard((Activity)getContext());
    }
}
