/*
 * Passes a view click to the owning OvalPickerButton's listener field, together with that button;
 * the field must be non-null at click time.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class OvalPickerButtonClickListener implements View.OnClickListener {
    final OvalPickerButton button;

    OvalPickerButtonClickListener(OvalPickerButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        button.listener.onButtonClicked(button);
    }
}
