/*
 * Asks the add-group activity to update its submit button after each edit of the group name; the
 * other two hooks are empty.
 */
package net.daum.android.joy.gui.leftmenu;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the submit button whenever the group name changes.
 */
class GroupNameTextWatcher implements TextWatcher {

    final AddGroupActivity_ activity;

    GroupNameTextWatcher(AddGroupActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs once per edit after the text is applied, so typing, pasting or deleting all
        // re-check the button.
        activity.updateSubmitButton();
    }
}
