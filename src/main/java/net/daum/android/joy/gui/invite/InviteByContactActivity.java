/*
 * Screen for inviting device contacts to a group. createAdapter builds ContactListAdapter, which
 * loads the contacts at once. applyTheme then styles the views and attaches that adapter to the
 * list, so createAdapter must run first. Search text goes through filterContacts to the adapter's
 * filter, and row taps go through onContactToggled to update the selection and the summary bar.
 * sendInvitations sends the selected contacts' numbers with inviteByPhones, after which
 * InviteCompletedCallback shows a toast and finishes.
 */
package net.daum.android.joy.gui.invite;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.daum.android.joy.GroupThemePreferences;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.gui.common.SimpleTitleBar;
import net.daum.android.joy.model.Contact;
import net.daum.android.joy.utils.KeyboardUtils;
import net.daum.android.joy.utils.PhoneNumberFormatter;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.ToastUtils;

public class InviteByContactActivity
    extends JoyFragmentBaseActivity
{

    String groupId;
    EditText searchEditText;
    ListView listView;
    View selectedContainer;
    TextView selectedNamesTextView;
    TextView selectedCountTextView;
    Button confirmButton;
    SimpleTitleBar titleBar;
    GroupRepository invitationApi;
    PhoneNumberFormatter phoneNumberFormatter;
    GroupThemePreferences themeProvider;
    ContactListAdapter contactAdapter;

    void sendInvitations() {
        // getItems is read as the selection built by toggleSelection, not as the rows currently on
        // screen.
        Collection<Contact> contacts = contactAdapter.getItems();
        if (!contacts.isEmpty()) {
            // Numbers the formatter returns as null are dropped, so the list sent can be shorter
            // than the selection, or even empty.
            List<String> phoneNumbers = toPhoneNumbers(contacts);
            invitationApi.inviteByPhones(this,groupId, phoneNumbers).withActivity(this).withTypedResultCallback(new InviteCompletedCallback(this)).start();
        } else {
            ToastUtils.show(this,R.string.exception_invitee_is_not_selected);
        }
    }

    private List<String> toPhoneNumbers(Collection<Contact> contacts) {
        List<String> phoneNumbers = new ArrayList<String>();
        for (Contact contact : contacts) {
            String phoneNumber = phoneNumberFormatter.formatPhoneNumberWithFormat(contact.phoneNumber, PhoneNumberFormat.E164);
            if (phoneNumber != null) {
                phoneNumbers.add(phoneNumber);
            }
        }

        return phoneNumbers;
    }

    void createAdapter() {
        // The theme name follows the same rule as applyTheme, for example "AppThemeRed" for a
        // group without a theme; the adapter uses it for each row's checkbox.
        String themeName = "AppTheme" + themeProvider.getThemeForGroup(groupId).getOr("Red");
        contactAdapter = new ContactListAdapter(this, themeName );
    }

    void applyTheme() {
        String themeName = "AppTheme" + themeProvider.getThemeForGroup(groupId).getOr("Red");
        int backImageResId = ResourceUtils.getThemeAttributeByName(this, themeName, R.attr.comm_btn_top_prev_background );
        titleBar.setBackImageResId(backImageResId);
        int resId = ResourceUtils.getThemeAttributeByName(this, themeName, R.attr.comm_btn_circle_background );
        confirmButton.setBackgroundResource(resId);

        int textColor = ResourceUtils.getThemeColorByName(this, themeName, R.attr.basic_text_color );
        selectedCountTextView.setTextColor(textColor);
        listView.setAdapter(contactAdapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    void filterContacts(CharSequence s) {
        // getFilter returns a new ContactFilter on each call, and filtering runs asynchronously,
        // so the list updates after this returns.
        contactAdapter.getFilter().filter(s);
    }

    void onContactToggled(int position) {
        contactAdapter.toggleSelection(position);
        Collection<Contact> selectedContacts = contactAdapter.getItems();
        // Example: after three contacts are selected, the bar shows their names joined with ", "
        // (each from the contact's toString) and the count text formatted with 3.
        if (selectedContacts.size() > 0) {
            // The bar is shown only while at least one
            // contact is selected.
            selectedContainer.setVisibility(View.VISIBLE);
            String selectedNames = org.apache.commons.lang.StringUtils.join(selectedContacts, ", ");
            selectedNamesTextView.setText(selectedNames);
            selectedCountTextView.setText(getString(R.string.invitation_selected_count, new Object[] {
                Integer.valueOf(selectedContacts.size())
            }));
        } else {
            selectedContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The soft keyboard is hidden after the default back handling runs.
        KeyboardUtils.hideKeyboard(this);
    }

}
