// Stands in for com.facebook.widget.al, the obfuscated Facebook SDK 3 PickerFragment.OnDoneButtonClickedListener.
package com.facebook.widget;

public interface al {

    void a(x<?> fragment);
}
