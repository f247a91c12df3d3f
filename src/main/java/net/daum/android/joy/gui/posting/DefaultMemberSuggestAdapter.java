/*
 * Builds a member suggestion adapter whose members come from the group repository for the given
 * context.
 */
package net.daum.android.joy.gui.posting;

import android.content.Context;

import net.daum.android.joy.facade.AppGroupRepository;

public final class DefaultMemberSuggestAdapter extends MemberSuggestAdapter {
    private Context context;

    private DefaultMemberSuggestAdapter(Context context) {
        super(context);
        this.context = context;
        // init runs after the field is set because getInstance needs the context; create is the
        // only way to build one from outside.
        init();
    }

    public static DefaultMemberSuggestAdapter create(Context context) {
        return new DefaultMemberSuggestAdapter(context);
    }

    private void init() {
        memberRepository = AppGroupRepository.getInstance(context);
    }
}
