/*
 * Wires the money fragment to its views, arguments and services, and restores its state. onCreate
 * injects preferences, arguments and repositories and registers for view notifications before the
 * parent's onCreate runs. Once the view exists, onViewCreated triggers onViewChanged, which binds
 * each view, attaches the focus, checkbox and text listeners, and only then calls initViews and
 * showContents. The accountFocused and isNbBang flags survive recreation through the saved-state
 * bundle, and focusEditor is deferred half a second on the main thread.
 */
package net.daum.android.joy.gui.posting.write;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.gui.posting.DefaultMemberSuggestAdapter;
import net.daum.android.joy.gui.view.LimitLengthMentionMultiAutoCompleteTextView;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Validator_;
import net.daum.android.joy.utils.JoyPreferences;

public final class WriteMoneyFragmentInjected extends WriteMoneyFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private View rootView;
    /**
     * Collects the view-changed listeners registered during onCreate; notified in onViewCreated.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewIdCache = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Main-thread handler used to delay focusEditor.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(final Bundle bundle) {
        // Swaps in this fragment's notifier so the registration inside injectDependencies lands on
        // viewIdCache, then puts the previous notifier back.
        final org.androidannotations.api.view.OnViewChangedNotifier previousViewIdCache = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewIdCache);
        // Injection runs before super.onCreate, so fields such as groupLoader, posting and the
        // restored flags are already set when the parent's creation logic runs.
        injectDependencies(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewIdCache);
    }

    @Override
    public View findViewById(final int id) {
        // Returns null until onCreateView has produced a root view.
        return (this.rootView == null) ? null : this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        // Uses the parent's view when it provides one, otherwise inflates the money layout.
        this.rootView = super.onCreateView(inflater, container, bundle);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.write_money_fragment, container, false);
        }
        return this.rootView;
    }

    /**
     * Arguments are read before restoreState, which runs last so saved flags replace the field
     * defaults.
     */
    private void injectDependencies(Bundle savedInstanceState) {
        accountStore = new JoyPreferences(getActivity());
        accountStore = new JoyPreferences(getActivity());
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        injectArguments();
        validator = Validator_.getInstance_(getActivity());
        mentionAdapter = DefaultMemberSuggestAdapter.create(getActivity());
        repository = PostingServiceImpl.getInstance(getActivity());
        groupLoader = AppGroupRepository.getInstance(getActivity());
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which binds views and then shows content.
        this.viewIdCache.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static WriteMoneyFragmentBuilder builder() {
        return new WriteMoneyFragmentBuilder();
    }

    @Override
    public void onViewChanged(final org.androidannotations.api.view.HasViews hasViews) {
        this.contentEditor = (LimitLengthMentionMultiAutoCompleteTextView) hasViews.findViewById(R.id.contentsEditText);
        this.addressView = (TextView) hasViews.findViewById(R.id.embeddedLocationTextView);
        this.nbBangManTextView = (TextView) hasViews.findViewById(R.id.nBBangManTextView);
        this.moneyEditText = (EditText) hasViews.findViewById(R.id.moneyEditText);
        this.nbBangResultLayout = (RelativeLayout) hasViews.findViewById(R.id.nBBangResultLayout);
        this.moneyAccountEditText = (EditText) hasViews.findViewById(R.id.moneyAccountEditText);
        this.blindMoneyView = hasViews.findViewById(R.id.blindMoneyTextView);
        this.nbBangCheckBox = (CheckBox) hasViews.findViewById(R.id.nBBangCheckBox);
        this.nbBangEditText = (EditText) hasViews.findViewById(R.id.nBBangEditText);
        this.nbBangDescTextView = (TextView) hasViews.findViewById(R.id.nBBangDescTextView);
        this.nbBangResultTextView = (TextView) hasViews.findViewById(R.id.nBBangResultTextView);
        // Each listener is attached only if its view exists in the layout, and forwards to the
        // parent's handler.
        if(addressView != null) {
            addressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    notifyWriteStart();
                }
            });
        }
        if(moneyAccountEditText != null) {
            moneyAccountEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View view, final boolean b) {
                    onAccountFocusChange(view, b);
                }
            });
        }
        if(moneyEditText != null) {
            moneyEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View view, final boolean b) {
                    onAmountFocusChange(view, b);
                }
            });
        }
        if(nbBangEditText != null) {
            nbBangEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View view, final boolean b) {
                    onNbBangEditFocusChange(view, b);
                }
            });
        }
        if(nbBangCheckBox != null) {
            nbBangCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
                    onNbBangCheckedChange(compoundButton, b);
                }
            });
        }
        // The count field is looked up again by id and given a text watcher after the other
        // listeners.
        final TextView textView = (TextView) hasViews.findViewById(R.id.nBBangEditText);
        if(textView != null) {
            textView.addTextChangedListener(new NbBangTextWatcher(this));
        }
        // initViews and showContents run after all listeners are attached, so state set in
        // showContents, such as checking the split box, goes through the handlers.
        initViews();
        showContents();
    }

    /**
     * Each key is optional; a missing key leaves the field's current value.
     */
    private void injectArguments() {
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            if (arguments.containsKey("writeType")) {
                this.cardType = (CardType) arguments.getSerializable("writeType");
            }
            if (arguments.containsKey("originalPosting")) {
                this.posting = (Posting) arguments.getSerializable("originalPosting");
            }
            if (arguments.containsKey("groupListFromActionSend")) {
                this.groupIds = arguments.getStringArrayList("groupListFromActionSend");
            }
            if (arguments.containsKey("groupId")) {
                this.groupId = arguments.getString("groupId");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds the two flags to what the parent saves; restoreState reads them back on recreation.
        super.onSaveInstanceState(outState);
        outState.putBoolean("accountEditTextOnceFocused", accountFocused);
        outState.putBoolean("isNBBang", isNbBang);
    }

    private void restoreState(Bundle state) {
        // A null bundle, as on first creation, leaves both flags at their defaults.
        if (state != null) {
            accountFocused = state.getBoolean("accountEditTextOnceFocused");
            isNbBang = state.getBoolean("isNBBang");
        }
    }

    // Runs the parent's focus handling after a short delay
    @Override
    public void focusEditor() {
        // The 500 ms delay is posted to the main looper, so the parent's focusEditor runs later on
        // the UI thread even when called during view setup.
        this.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WriteMoneyFragmentInjected.super.focusEditor();
            }
        }, 500L);
    }
}
