/*
 * Contact row view whose fields are filled by ContactListItemLayout; bind copies a contact into
 * them and themes the checkbox. setThemeName must be called before bind, since the checkbox
 * drawable is looked up by that theme name.
 */
package net.daum.android.joy.gui.invite;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.imageloader.CacheImageLoader;
import net.daum.android.joy.gui.common.StatefulBinder;
import net.daum.android.joy.model.Contact;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.ThumbnailUtils;

public class ContactListItemView
    extends RelativeLayout
    implements StatefulBinder<Contact>
{

    CheckBox checkBox;
    TextView nameTextView;
    TextView phoneNumberTextView;
    ImageView photoImageView;
    private String themeName;
    public ContactListItemView(Context context) {
        super(context);
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    @Override
    public void bind(Contact contact, boolean checked) {
        // The checked flag is written into the Contact itself as well as into the checkbox.
        contact.checked = checked;
        nameTextView.setText(contact.name);
        phoneNumberTextView.setText(contact.phoneNumber);
        // This throws ClassCastException unless the row's context is a ContextThemeWrapper, such
        // as an activity.
        ContextThemeWrapper context = (ContextThemeWrapper) getContext();
        int resId = ResourceUtils.getThemeAttributeByName(context, themeName, R.attr.write_btn_money_check_background);
        checkBox.setButtonDrawable(resId);
        checkBox.setChecked(contact.checked);
        // Both branches request a 50x50 thumbnail; rows without a photo URI get a fixed drawable
        // URI instead.
        if (contact.photoUrl != null)
            ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), contact.photoUrl, ThumbnailUtils.Size._50x50, photoImageView);
        else
            ImageLoaderHelper.displayThumbnail(CacheImageLoader.getInstance(), "drawable://2130837947", ThumbnailUtils.Size._50x50, photoImageView);
    }

}
