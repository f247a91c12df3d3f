/*
 * Adds a toggleable selection flag to a user, for picking members out of a list.
 */
package net.daum.android.joy.model.write;

import net.daum.android.joy.model.User;

public class MemberForVote extends User {

    private static final long serialVersionUID = 7584452544666124900L;

    public boolean isSelected;

    /**
     * Always equals the field; the boxing only feeds the null check in isTrue.
     */
    public boolean isSelected() {
        return isTrue(isSelected);
    }

    /**
     * Flips the flag and returns the new state.
     */
    public boolean toggleSelected() {
        isSelected = !isSelected;
        return isSelected;
    }

    private boolean isTrue(Boolean isSample) {
        return isSample != null && isSample.booleanValue();
    }

}
