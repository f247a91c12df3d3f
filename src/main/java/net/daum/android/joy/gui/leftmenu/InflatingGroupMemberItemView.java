package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

/**
 * Builds its layout in code. Use create(), which inflates it immediately.
 */
public final class InflatingGroupMemberItemView
    extends GroupMemberItemView
    implements org.a.a.d.a_2, org.a.a.d.b
{

    private boolean inflated = false;
    private final org.a.a.d.c onViewChangedNotifier_ = new org.a.a.d.c();

    public InflatingGroupMemberItemView(Context context) {
        super(context);
        bindAnnotations();
    }

    /**
     * Built in code rather than from XML, so onFinishInflate would never be called; create() calls
     * it so the layout exists.
     */
    public static GroupMemberItemView create(Context context) {
        InflatingGroupMemberItemView instance = new InflatingGroupMemberItemView(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The flag keeps the layout from being inflated twice if this runs again.
     */
    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.group_members_list_item, this);
            onViewChangedNotifier_.a((org.a.a.d.a_2) this);
        }
        super.onFinishInflate();
    }

    private void bindAnnotations() {
        org.a.a.d.c previousNotifier = org.a.a.d.c.a(onViewChangedNotifier_);
        org.a.a.d.c.a((org.a.a.d.b) this);
        org.a.a.d.c.a(previousNotifier);
    }

    /**
     * The layout id groupCreatorTextView fills the creatorTextView field.
     */
    @Override
    public void a(org.a.a.d.a_2 hasViews) {
        birthTextView = ((TextView) hasViews.findViewById(R.id.birthTextView));
        profileRoundBg = hasViews.findViewById(R.id.profileRoundBg);
        profileImageView = ((ImageView) hasViews.findViewById(R.id.profileImageView));
        creatorTextView = hasViews.findViewById(R.id.groupCreatorTextView);
        nameTextView = ((TextView) hasViews.findViewById(R.id.nameTextView));
        statusMessageTextView = ((TextView) hasViews.findViewById(R.id.statusMessageTextView));
    }

}
