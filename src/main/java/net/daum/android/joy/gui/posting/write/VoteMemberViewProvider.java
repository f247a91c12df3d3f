/*
 * Adapter that creates a fresh, inflated VoteMemberItemViewImpl row on each createView call and
 * ignores the position; subclasses can change the row type by overriding createItemView.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.view.View;

import net.daum.android.joy.gui.common.BinderArrayAdapter;

public class VoteMemberViewProvider extends BinderArrayAdapter {

    public VoteMemberViewProvider(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context, int position) {
        return this.createItemView(context, position);
    }

    protected VoteMemberItemView createItemView(Context context, int position) {
        return VoteMemberItemViewImpl.create(context);
    }

}
