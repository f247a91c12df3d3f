/*
 * Supplies mention suggestions for group members. On the first filter pass, the group is loaded
 * asynchronously and the typed text waits as pending text. Once the group arrives, names are
 * matched against the text by Hangul jamo decomposition, and the adapter's items and listener are
 * updated. It also records members the user picked, and later finds which of them are still
 * mentioned in the text. Loading uses the groupId that setGroupId stores.
 */
package net.daum.android.joy.gui.posting;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.gui.common.BinderArrayAdapter;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.utils.AdapterUtil;
import net.daum.android.joy.utils.HangulJamo;

public class MemberSuggestAdapter extends BinderArrayAdapter {
    /**
     * Assigned by subclasses such as DefaultMemberSuggestAdapter.
     */
    GroupRepository memberRepository;

    /**
     * Null until a load for the current group succeeds; while null, the filter starts a load
     * instead of matching.
     */
    List<Member> members;
    /**
     * True while a load runs, so repeated filter passes start no more loads.
     */
    boolean loading = false;
    /**
     * Last text filtered while members were null; it is matched once they arrive.
     */
    public CharSequence pendingFilterText;
    String groupId;
    private MemberSuggestListener listener;
    private MemberSuggestFilter filter;
    /**
     * Members picked from suggestions; only these are checked for mentions.
     */
    private List<Member> selectedMembers = new ArrayList<>();

    public MemberSuggestAdapter(Context context) {
        super(context);
    }

    public void setListener(MemberSuggestListener l) {
        listener = l;
    }

    @Override
    protected MemberSuggestItemView createView(Context context, int position) {
        return InflatedMemberSuggestItemView.create(getContext());
    }

    /**
     * Changing groups drops cached members, pending text, shown items and selections, so the old
     * group's members are not suggested; a load still running for the old group is left to end
     * unused.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
        members = null;
        loading = false;
        pendingFilterText = null;
        this.clear();
        selectedMembers.clear();
    }

    // A mention counts only when the name after '@' is highlighted by a color span
    public List<String> findMentionedIds(Spannable text) {
        List<String> results = new ArrayList<>();
        // Returns an empty list while members are not loaded, even if some were selected.
        if (members != null) {
            String str = text.toString();
            for (Member mention : selectedMembers) {
                String searchStr = "@" + mention.name;
                int idx = str.indexOf(searchStr);
                while (idx != -1) {
                    // Spans are looked up over the name only, after the '@'; e.g. "@Kim" at index
                    // 3 checks 4 to 7.
                    ForegroundColorSpan[] spans = text.getSpans(idx + 1, idx + 1 + mention.name.length(), ForegroundColorSpan.class);
                    if (spans.length > 0) {
                        results.add(mention.id);
                        // Each member is added at most once, at its first highlighted occurrence.
                        break;
                    }

                    // Searching resumes one character past the last hit, so an unhighlighted
                    // "@name" earlier does not hide a highlighted one later.
                    idx = idx + 1;

                    if (idx < str.length()) {
                        idx = str.indexOf(searchStr, idx);
                    } else {
                        idx = -1;
                    }
                }
            }
        }

        return results;
    }

    void loadMembers() {
        // Set before starting, so a filter pass arriving meanwhile sees the load in progress;
        // GroupLoadCallback or MemberLoadErrorCallback clears it.
        loading = true;
        memberRepository
                .loadGroup(getContext(), groupId)
                .withTypedResultCallback(new GroupLoadCallback(this))
                .withTypedErrorCallback(new MemberLoadErrorCallback(this))
                .start();
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so all filtering goes through one filter object.
        if (filter == null) {
            filter = new MemberSuggestFilter(this);
        }

        return filter;
    }

    public void addSelectedMember(Member selected) {
        // Duplicates are ignored, so each member is checked once in findMentionedIds.
        if (!selectedMembers.contains(selected)) {
            selectedMembers.add(selected);
        }
    }

    protected List<Member> matchMembers(CharSequence constraint) {
        // The lowercased query becomes a list of jamo sequences; a member matches if any one of
        // them is contained in the decomposed name.
        List queryInitials = HangulJamo.decomposeWithSplitFinal(constraint.toString().toLowerCase(Locale.US));
        List<Member> results = new ArrayList<>();

        // Expects members loaded; the filter and the load callback call this only after members
        // has been set.
        for (Member m : members) {
            // Members without a name are never suggested.
            if (m.name != null) {
                List memberSearchText = HangulJamo.decomposeText(m.name.toLowerCase(Locale.getDefault()));

                for (List q : (List<List>) queryInitials) {
                    boolean matches = HangulJamo.containsSequence(q, memberSearchText);
                    if (matches) {
                        results.add(m);
                        // Stops after the first matching sequence, so a member is added once.
                        break;
                    }
                }
            }
        }

        return results;
    }

    protected void updateResults(List<Member> results) {
        if (listener != null) {
            listener.onMembersChanged(results);
        }

        // Null results, as published by a pass that only started a load, count as zero.
        int count = results != null ? results.size() : 0;

        this.clear();
        AdapterUtil.addAllItems(this, results);
        // With zero items the data set is invalidated rather than marked changed; in both cases
        // the listener then hears the count.
        if (count > 0) {
            this.notifyDataSetChanged();
        } else {
            this.notifyDataSetInvalidated();
        }

        if (listener != null) {
            listener.onCountChanged(count);
        }
    }

}
