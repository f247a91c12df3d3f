// Stands in for com.facebook.widget.an, the obfuscated Facebook SDK 3 PickerFragment.OnSelectionChangedListener.
package com.facebook.widget;

public interface an {

    void a(x<?> fragment);
}
