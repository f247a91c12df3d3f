/*
 * Text filter for ContactListAdapter. performFiltering asks the adapter to match the query against
 * its full contact list, and publishResults swaps the matches into the adapter's displayed items.
 * Android's Filter runs the first on a worker thread and the second on the UI thread.
 */
package net.daum.android.joy.gui.invite;

import android.widget.Filter;

import java.util.List;

import net.daum.android.joy.model.Contact;
import net.daum.android.joy.utils.AdapterUtil;

class ContactFilter
    extends Filter
{

    final ContactListAdapter adapter;

    ContactFilter(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected android.widget.Filter.FilterResults performFiltering(CharSequence filterText) {
        android.widget.Filter.FilterResults results = new android.widget.Filter.FilterResults();
        // A null query leaves the results empty, with count 0 and values null.
        if (filterText != null) {
            List<Contact> filteredContacts = adapter.filterContacts(filterText);
            results.values = filteredContacts;
            results.count = filteredContacts.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, android.widget.Filter.FilterResults results) {
        adapter.clear();
        @SuppressWarnings("unchecked")
        List<Contact> filteredContacts = (List<Contact>) results.values;
        AdapterUtil.replaceItems(adapter, filteredContacts);
        // With zero matches the adapter is invalidated rather than just refreshed.
        if (results.count > 0)
            adapter.notifyDataSetChanged();
        else
            adapter.notifyDataSetInvalidated();
    }
}
