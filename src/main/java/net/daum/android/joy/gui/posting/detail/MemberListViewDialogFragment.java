/*
 * Shows a full-screen, untitled dialog that lists members under a title, or shows an empty-state
 * message when there are none. updateView fills the list through a MemberListAdapter. Tapping a
 * member opens that member's profile and records an analytics event.
 */
package net.daum.android.joy.gui.posting.detail;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.AppDialogFragment;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.utils.AdapterUtil;
import net.daum.android.joy.utils.ProfileOpener;

public class MemberListViewDialogFragment extends AppDialogFragment {

    protected ListView memberListView;

    protected ArrayList<Member> members;

    String listTitle;

    String emptyText;

    TextView titleTextView;

    TextView noMemberTextView;

    /**
     * Passed to the adapter as showReadStatus, so read status is shown only in notice mode.
     */
    boolean notice = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    void updateView() {
        titleTextView.setText(listTitle);
        // A null or empty list takes the else branch and shows emptyText. With members present,
        // nothing is filled if the fragment has no activity yet.
        if (members != null && members.size() > 0) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                MemberListAdapter adapter = new MemberListAdapter(activity);
                adapter.showReadStatus = notice;
                memberListView.setAdapter(adapter);
                AdapterUtil.fillAdapter(adapter, members);
            }
        } else {
            noMemberTextView.setVisibility(View.VISIBLE);
            noMemberTextView.setText(emptyText);
        }
    }

    void onMemberClick(Member member) {
        ProfileOpener.openProfile(getActivity(), member, getFragmentManager());
        JoyBaseApplication.trackEvent("멤버 리스트 프로필 이미지", "ItemClick", "프로필 뷰어로 이동", null);
    }

    void dismissDialog() {
        dismiss();
    }
}
