/*
 * Receives the member-list order the user picks, through onOrderChanged.
 */
package net.daum.android.joy.gui.leftmenu;

import net.daum.android.joy.model.MemberListOrder;

public interface MemberListOrderListener {
    void onOrderChanged(MemberListOrder order);
}
