/*
 * List adapter for the invite-by-contact screen. The constructor reads each phone entry from the
 * device contacts provider once, keeps one Contact per distinct phone number, and stores them in
 * contacts as the full list. The items on screen are replaced by ContactFilter results without
 * touching that list, so every query searches all contacts again. Selections are kept apart from
 * the displayed items, keyed by contact id through KeyedArrayAdapter, and toggleSelection caps
 * them at 20.
 */
package net.daum.android.joy.gui.invite;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.KeyedArrayAdapter;
import net.daum.android.joy.model.Contact;
import net.daum.android.joy.utils.AdapterUtil;
import net.daum.android.joy.utils.ToastUtils;

public class ContactListAdapter
    extends KeyedArrayAdapter
{

    private static final Uri PHONE_CONTENT_URI = android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    /**
     * readContact reads these columns by index, so their order (row id, name, number, contact id,
     * photo id) must not change.
     */
    private static final String PROJECTION[] = {
        Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.CONTACT_ID, Phone.PHOTO_ID
    };
    private ArrayList<Contact> contacts;
    private String themeName;

    public ContactListAdapter(Context context,String themeName) {
        super(context);
        this.contacts = new ArrayList<Contact>();
        this.themeName = themeName;
        loadContacts();
    }

    private void loadContacts() {
        Cursor contactsCursor = getContext().getContentResolver().query(PHONE_CONTENT_URI, PROJECTION, null, null, Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
        HashSet concurrentHashSet = new HashSet();
        contacts = new ArrayList<Contact>();
        try {
        while (contactsCursor.moveToNext()) {
            Contact contact = readContact(contactsCursor);
            // skip numbers already added, ignoring dashes and whitespace
            if (org.apache.commons.lang.StringUtils.isNotBlank(contact.phoneNumber) && !concurrentHashSet.contains(contact.phoneNumber.replaceAll("-|\\s", ""))) {
                concurrentHashSet.add(contact.phoneNumber.replaceAll("-|\\s", ""));
                contacts.add(contact);
            }
        }
        } finally {
            // The cursor is closed even if reading a row throws.
            contactsCursor.close();
        }
        AdapterUtil.replaceItems(this,contacts);
    }


    protected ContactListItemView createItemView(Context context, int position) {
        ContactListItemView view = ContactListItemLayout.create(context);
        view.setThemeName(themeName);
        return view;
    }

    @Override
    protected View createView(Context context, int position) {
        return createItemView(context, position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the Phone data row, so two numbers of one person are separate items and
        // separate selection keys.
        return ((Contact) getItem(position)).id;
    }

    public void toggleSelection(int position) {
        long id = getItemId(position);
        // An already selected contact is deselected, which is allowed even at the cap.
        if (containsItem(Long.valueOf(id)))
            removeItem(Long.valueOf(id));
        else
        if (itemCount() < 20) {
            Contact contact = (Contact) getItem(position);
            putItem(Long.valueOf(id), contact);
        } else {
            String message = getContext().getResources().getString(R.string.exception_exceed_max_invitee_count, new Object[] {
                Integer.valueOf(20)
            });
            ToastUtils.show(getContext(),message, "MAX_INVITEE_COUNT");
        }
        // This runs in every branch, so the rows rebind and show the new check state.
        notifyDataSetChanged();
    }

    private Contact readContact(Cursor cursor) {
        Uri photoUri = buildPhotoUri(cursor.getLong(3), cursor.getString(4));
        return new Contact(cursor.getLong(0), cursor.getString(1), cursor.getString(2), photoUri);
    }

    private Uri buildPhotoUri(long contactId, String photoId) {
        // A photo URI is built only when the row has a photo id; it points at the photo path under
        // the contact id, not at the photo id itself.
        return photoId != null ? Uri.withAppendedPath(ContentUris.withAppendedId(android.provider.ContactsContract.Contacts.CONTENT_URI, contactId), "photo") : null;
    }

    @Override
    public Filter getFilter() {
        return new ContactFilter(this);
    }

    protected List<Contact> filterContacts(CharSequence filterText) {
        // The query is lowercased with Locale.US, while names use the default locale. The result
        // is a list of candidate sequences, and each is tried in turn below.
        List expected = net.daum.android.joy.utils.HangulJamo.decomposeWithSplitFinal(filterText.toString().toLowerCase(Locale.US));
        ArrayList<Contact> filteredContacts = new ArrayList<Contact>();
        for (Contact contact : contacts)
            if (contact.name != null) {
                List jamos = net.daum.android.joy.utils.HangulJamo.decomposeText(contact.name.toLowerCase(Locale.getDefault()));
                // a contact matches when any decomposed form of the query is found in its name
                for (List expectedJamos : (List<List>) expected) {
                    if (net.daum.android.joy.utils.HangulJamo.containsSequence(expectedJamos, jamos)) {
                        filteredContacts.add(contact);
                        break;
                    }
                }
            }

        return filteredContacts;
    }
}
