/*
 * Base comment row whose background can be tinted from a stored highlight preference; themeHelper
 * must be set before updateBackground is called.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.RelativeLayout;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.common.Binder;
import net.daum.android.joy.model.Comment;
import net.daum.android.joy.utils.JoyPreferences;

public class CommentItemView extends RelativeLayout
    implements Binder<Comment>
{

    protected Context context;
    JoyBaseApplication tracker;
    JoyPreferences themeHelper;

    public CommentItemView(Context context1)
    {
        super(context1);
        context = context1;
    }

    public void updateBackground()
    {
        // Only the true case paints; when the preference is off, whatever background the row
        // already has is left as it was.
        if(themeHelper.commentHighlight().get())
            setBackgroundColor(0xffc5d0dd);
    }

    @Override
    public void bind(Comment comment)
    {
    }
}
