/*
 * Array adapter whose rows are ExcludeMemberItemView instances. createView delegates to
 * createItemView, which builds each row through ExcludeMemberItemView_.create and ignores the
 * resource id.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.view.View;

import net.daum.android.joy.gui.common.BinderArrayAdapter;

public class ExcludeMembersAdapter extends BinderArrayAdapter {

    public ExcludeMembersAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context, int resource) {
        return createItemView(context, resource);
    }

    protected ExcludeMemberItemView createItemView(Context context, int resource) {
        return ExcludeMemberItemView_.create(context);
    }

}
