/*
 * Builds one contact row in code. The constructor registers the row as a listener on its own
 * notifier. create then calls onFinishInflate, which inflates invite_by_contact_list_item into the
 * row and fires the notifier, so onViewChanged fills the checkbox, text and image fields that
 * ContactListItemView.bind uses. init must therefore run before onFinishInflate.
 */
package net.daum.android.joy.gui.invite;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactListItemLayout
    extends ContactListItemView
    implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public ContactListItemLayout(Context context) {
        super(context);
        init();
    }

    public static ContactListItemView create(Context context) {
        ContactListItemLayout instance = new ContactListItemLayout(context);
        // This call is needed because a row made with new is not inflated from XML, so the
        // framework does not call it.
        instance.onFinishInflate();
        return ((ContactListItemView) instance);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a repeated call from inflating the layout a second time.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.invite_by_contact_list_item, this);
            viewNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Swapping in this row's notifier makes the static register call attach to it only; the
        // previous notifier is put back at once.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        checkBox = ((CheckBox) hasViews.findViewById(R.id.itemCheckBox));
        phoneNumberTextView = ((TextView) hasViews.findViewById(R.id.phoneNumberTextView));
        nameTextView = ((TextView) hasViews.findViewById(R.id.nameTextView));
        photoImageView = ((ImageView) hasViews.findViewById(R.id.profileImageView));
    }

}
