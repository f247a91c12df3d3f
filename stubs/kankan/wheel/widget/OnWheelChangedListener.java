// Stands in for Android-wheel (kankan) OnWheelChangedListener (not served).
package kankan.wheel.widget;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
