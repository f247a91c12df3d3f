/*
 * Filters member suggestions for the adapter. With members loaded it matches the text and returns
 * the list. Otherwise it saves the text as pending, starts a load if none is running, and returns
 * empty results, which publishResults turns into a cleared list.
 */
package net.daum.android.joy.gui.posting;

import android.widget.Filter;

import java.util.List;

import net.daum.android.joy.model.Member;

class MemberSuggestFilter extends Filter {
    final MemberSuggestAdapter owner;

    MemberSuggestFilter(MemberSuggestAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();

        // Null text yields empty results, which clear the suggestions.
        if (constraint != null) {
            if (owner.members == null) {
                owner.pendingFilterText = constraint;
                if (!owner.loading) {
                    owner.loadMembers();
                }
            } else {
                List<Member> values = owner.matchMembers(constraint);
                results.values = values;
                results.count = values.size();
            }
        }

        return results;
    }


    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        List<Member> matches = (List<Member>) results.values;
        owner.updateResults(matches);
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        // Picking a suggestion puts the member's name into the text field.
        Member m = (Member) resultValue;
        return m.name;
    }
}
