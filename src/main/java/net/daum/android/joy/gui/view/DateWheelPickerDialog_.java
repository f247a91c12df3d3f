/*
 * Ties the date wheel dialog to the fragment lifecycle: onCreate reads the argument bundle into
 * fields, onCreateView keeps the root view, and onViewCreated triggers onViewChanged, which binds
 * the child views and runs the dialog's setup. Because binding waits for onViewCreated, the setup
 * methods run only after the views exist. The static builder is the entry point for creating
 * configured instances.
 */
package net.daum.android.joy.gui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import kankan.wheel.widget.WheelView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.JoyCommonDialogFragment;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DateWheelPickerDialog_
        extends DateWheelPickerDialog
        implements HasViews, OnViewChangedListener
{


    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DateWheelPickerDialog_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A private notifier is installed while injectViews runs, so registerOnViewChangedListener
        // attaches this fragment to it rather than to the notifier that was current; the previous
        // one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        injectViews(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has stored the root, so earlier lookups find nothing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    private void injectViews(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls back onViewChanged on this fragment, which was registered with this notifier in
        // onCreate.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DateWheelPickerDialogBuilder builder() {
        return new DateWheelPickerDialogBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        verticalSeparator = hasViews.findViewById(R.id.verticalSeparateLine);
        buttonLayout = ((LinearLayout) hasViews.findViewById(R.id.buttonLayout));
        confirmButton = ((Button) hasViews.findViewById(R.id.confirmButton));
        cancelButton = ((Button) hasViews.findViewById(R.id.cancelButton));
        bodyFrameLayout = ((ViewGroup) hasViews.findViewById(R.id.bodyFrameLayout));
        monthWheel = ((WheelView) hasViews.findViewById(R.id.monthWheelView));
        dayWheel = ((WheelView) hasViews.findViewById(R.id.dayWheelView));
        // Runs after every field is bound: setupWheels needs both wheels and setupButtonListeners
        // needs bodyFrameLayout, so these calls must stay below the lookups.
        setupViews();
        setupWheels();
        setupButtonListeners();
    }

    private void readArguments() {
        Bundle args = getArguments();
        // A key overwrites its field only when present, so absent keys keep the field's existing
        // value; month and day stay null without them.
        if (args != null) {
            if (args.containsKey("cancelText")) {
                cancelText = args.getString("cancelText");
            }
            if (args.containsKey("confirmText")) {
                confirmText = args.getString("confirmText");
            }
            if (args.containsKey("cancelTextColor")) {
                // Integer values are stored as Serializable and cast back; a value of another type
                // throws ClassCastException here.
                cancelTextColor = ((Integer) args.getSerializable("cancelTextColor"));
            }
            if (args.containsKey("confirmTextId")) {
                confirmTextId = ((Integer) args.getSerializable("confirmTextId"));
            }
            if (args.containsKey("buttonType")) {
                buttonType = ((JoyCommonDialogFragment.ButtonType) args.getSerializable("buttonType"));
            }
            if (args.containsKey("confirmTextColor")) {
                confirmTextColor = ((Integer) args.getSerializable("confirmTextColor"));
            }
            if (args.containsKey("cancelTextId")) {
                cancelTextId = ((Integer) args.getSerializable("cancelTextId"));
            }
            if (args.containsKey("groupTheme")) {
                groupTheme = args.getBoolean("groupTheme");
            }
            if (args.containsKey("month")) {
                month = ((Integer) args.getSerializable("month"));
            }
            if (args.containsKey("day")) {
                day = ((Integer) args.getSerializable("day"));
            }
        }
    }

}
