/*
 * Concrete alert dialog that reads its options from the fragment arguments during onCreate and,
 * once its view exists, looks up the dialog's views by id and calls setupViews. onCreate registers
 * this fragment with its own view-change notifier, and onViewCreated fires that notifier.
 * onViewChanged then assigns the view fields through findViewById, which searches the root view
 * kept from onCreateView.
 */
package net.daum.android.joy.gui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class JoyAlertDialogFragment_
    extends JoyAlertDialogFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private View rootView;
    private final org.androidannotations.api.view.OnViewChangedNotifier bindingHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around initialize, so the registration inside initialize
        // attaches to this fragment's bindingHelper. The previous notifier is restored afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier oldBindingHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(bindingHelper);
        // Arguments are read before super.onCreate, so fields such as buttonType are set before
        // any view is built.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(oldBindingHelper);
    }

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has stored the root view.
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    private void initialize(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the layout has been inflated and handed to the base
        // class, so the view lookups find real views.
        bindingHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static JoyAlertDialogFragmentBuilder builder() {
        return new JoyAlertDialogFragmentBuilder();
    }

    /**
     * The name some callers use for builder().
     */
    public static JoyAlertDialogFragmentBuilder setupButtonListeners() {
        // The JoyCommonDialogFragment instance method of the same name is private and not
        // inherited, so this static method neither hides it nor clashes with it.
        return builder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // Every field is looked up again on each call, so the REVERSE swap in setupViews starts
        // from the layout's own buttons.
        this.bodyFrameLayout = ((ViewGroup) finder.findViewById(net.daum.android.joy.R.id.bodyFrameLayout));
        this.confirmButton = ((Button) finder.findViewById(net.daum.android.joy.R.id.confirmButton));
        this.cancelButton = ((Button) finder.findViewById(net.daum.android.joy.R.id.cancelButton));
        this.buttonLayout = ((LinearLayout) finder.findViewById(net.daum.android.joy.R.id.buttonLayout));
        this.verticalSeparator = finder.findViewById(net.daum.android.joy.R.id.verticalSeparateLine);
        this.messageView = ((TextView) finder.findViewById(net.daum.android.joy.R.id.messageTextView));
        this.titleView = ((TextView) finder.findViewById(net.daum.android.joy.R.id.titleTextView));
        setupViews();
    }

    /**
     * Only keys present in the Bundle overwrite a field, so absent options keep their declared
     * defaults, such as buttonType TWO_BUTTON and caution false.
     */
    private void readArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("confirmText")) {
                confirmText = args_.getString("confirmText");
            }
            if (args_.containsKey("cancelTextColor")) {
                cancelTextColor = ((Integer) args_.getSerializable("cancelTextColor"));
            }
            if (args_.containsKey("confirmTextId")) {
                confirmTextId = ((Integer) args_.getSerializable("confirmTextId"));
            }
            if (args_.containsKey("buttonType")) {
                buttonType = ((JoyCommonDialogFragment.ButtonType) args_.getSerializable("buttonType"));
            }
            if (args_.containsKey("cancelText")) {
                cancelText = args_.getString("cancelText");
            }
            if (args_.containsKey("groupTheme")) {
                groupTheme = args_.getBoolean("groupTheme");
            }
            if (args_.containsKey("confirmTextColor")) {
                confirmTextColor = ((Integer) args_.getSerializable("confirmTextColor"));
            }
            if (args_.containsKey("cancelTextId")) {
                cancelTextId = ((Integer) args_.getSerializable("cancelTextId"));
            }
            // The key title holds the title resource id and the key message holds the message
            // resource id, matching the builder.
            if (args_.containsKey("title")) {
                titleResId = ((Integer) args_.getSerializable("title"));
            }
            if (args_.containsKey("messageText")) {
                messageText = args_.getString("messageText");
            }
            if (args_.containsKey("titleText")) {
                titleText = args_.getString("titleText");
            }
            if (args_.containsKey("message")) {
                messageResId = ((Integer) args_.getSerializable("message"));
            }
            if (args_.containsKey("titleHtml")) {
                titleHtml = args_.getString("titleHtml");
            }
            if (args_.containsKey("caution")) {
                caution = args_.getBoolean("caution");
            }
            if (args_.containsKey("cancelable")) {
                // The cancelable option goes through setCancelable rather than a field, so it sets
                // the DialogFragment flag that isCancelable and onCreateDialog consult.
                setCancelable(args_.getBoolean("cancelable"));
            }
        }
    }

}
