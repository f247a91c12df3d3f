package net.daum.android.joy.gui.posting;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

public final class InflatedMemberSuggestItemView extends MemberSuggestItemView implements org.a.a.d.a_2, org.a.a.d.b {

    private boolean inflated_ = false;

    private final org.a.a.d.c onViewChangedNotifier_ = new org.a.a.d.c();

    public InflatedMemberSuggestItemView(Context context) {
        super(context);
        init_();
    }

    /**
     * Built in code rather than from XML, so onFinishInflate is called by hand to inflate the
     * layout and find the child views.
     */
    public static MemberSuggestItemView create(Context context) {
        InflatedMemberSuggestItemView instance = new InflatedMemberSuggestItemView(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated twice if onFinishInflate is called again.
        if (!inflated_) {
            inflated_ = true;
            inflate(getContext(), R.layout.suggest_member_list_item_view, this);
            onViewChangedNotifier_.a((org.a.a.d.a_2) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        org.a.a.d.c previousNotifier = org.a.a.d.c.a(onViewChangedNotifier_);
        org.a.a.d.c.a((org.a.a.d.b) this);
        org.a.a.d.c.a(previousNotifier);
    }

    /**
     * Finds the child views after inflation. bind uses both, so the layout must contain these ids.
     */
    @Override
    public void a(org.a.a.d.a_2 finder) {
        userName = (TextView) finder.findViewById(R.id.userNameTextView);
        profileImage = (ImageView) finder.findViewById(R.id.profileImageView);
    }
}
