/*
 * Full-screen dialog that offers two member-list orders. Each order button closes the dialog and
 * then passes MemberListOrder.A or MemberListOrder.N to the listener set through setListener,
 * while cancel only closes it. With no listener set, a choice just closes the dialog.
 */
package net.daum.android.joy.gui.leftmenu;

import android.os.Bundle;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.AppDialogFragment;
import net.daum.android.joy.model.MemberListOrder;

public class MemberListSortDialogFragment
    extends AppDialogFragment
{
    /**
     * Optional, and every callback checks it for null before use.
     */
    private MemberListOrderListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        getDialog().getWindow().setWindowAnimations(R.style.MenuDialogAnimation);
    }

    void onCancelClick() {
        dismissDialog();
    }

    /**
     * Dismisses before notifying, so the listener runs with the dialog already closing.
     */
    void onOrderByAccessClick() {
        dismissDialog();
        if (listener!= null) {
            listener.onOrderChanged(MemberListOrder.A);
        }
    }

    void onOrderByNameClick() {
        dismissDialog();
        if (listener!= null) {
            listener.onOrderChanged(MemberListOrder.N);
        }
    }

    public void setListener(MemberListOrderListener listener) {
        this.listener = listener;
    }

    void dismissDialog() {
        dismiss();
    }
}
