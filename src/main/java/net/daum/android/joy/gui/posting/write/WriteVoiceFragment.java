/*
 * Sets up the voice writing fragment. onCreate injects the arguments and helpers and restores the
 * recorded path before the base class's onCreate runs. onCreateView supplies the layout, and
 * onViewCreated triggers onViewChanged, which binds the view fields and click handlers and then
 * initialises the views and the player. findViewById resolves against rootView, so lookups made
 * before onCreateView return null. The recorded file path is the only value carried through saved
 * state, under "mFilePath".
 */
package net.daum.android.joy.gui.posting.write;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.gui.posting.DefaultMemberSuggestAdapter;
import net.daum.android.joy.gui.view.LimitLengthMentionMultiAutoCompleteTextView;
import net.daum.android.joy.gui.view.VoicePlayerView;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Validator_;

public final class WriteVoiceFragment extends VoiceAttachFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier lifecycleHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    private View rootView;

    /**
     * Bound to the main looper, so the delayed focus call runs on the UI thread whichever thread
     * calls focusEditor.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for the length of creation, so that the registration
        // done in init lands on lifecycleHelper; the previous notifier is put back afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // init runs before super.onCreate, so posting, cardType, groupIds and recordedFilePath are
        // already set when the base class's onCreate runs.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the base class's view when it makes one, and otherwise inflates
        // write_voice_fragment without attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.write_voice_fragment, container, false);
        }
        return rootView;
    }

    private void init(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        injectArguments();
        // getActivity() is available here because init runs from onCreate, after the fragment is
        // attached.
        mentionAdapter = DefaultMemberSuggestAdapter.create(getActivity());
        validator = Validator_.getInstance_(getActivity());
        repository = PostingServiceImpl.getInstance(getActivity());
        // Only recordedFilePath comes from saved state. Everything else is read from the arguments
        // again.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, then makes onViewChanged bind the view fields using this fragment as
        // the finder.
        lifecycleHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static WriteVoiceFragmentBuilder builder() {
        return new WriteVoiceFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        contentEditor = (LimitLengthMentionMultiAutoCompleteTextView) finder.findViewById(R.id.contentsEditText);
        addressView = (TextView) finder.findViewById(R.id.embeddedLocationTextView);
        recordButton = (Button) finder.findViewById(R.id.reRecordButton);
        voiceHelper = (VoicePlayerView) finder.findViewById(R.id.voicePlayerView);
        // The null checks let binding skip views the layout lacks. Tapping the address calls
        // notifyWriteStart, and the re-record button calls recordAgain.
        if (addressView != null) addressView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                notifyWriteStart();
            }
        });
        if (recordButton != null) recordButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                recordAgain();
            }
        });
        // initViews and initVoicePlayer run only after every view field has been assigned.
        initViews();
        initVoicePlayer();
    }

    private void injectArguments() {
        // Each field is set only when its key is present, so a missing key leaves the field's
        // earlier value. The keys match those written by WriteVoiceFragmentBuilder.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("groupListFromActionSend")) groupIds = args.getStringArrayList("groupListFromActionSend");
            if (args.containsKey("writeType")) cardType = (CardType) args.getSerializable("writeType");
            if (args.containsKey("originalPosting")) posting = (Posting) args.getSerializable("originalPosting");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // restoreState reads this same key back during the next onCreate.
        outState.putString("mFilePath", recordedFilePath);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            recordedFilePath = savedInstanceState.getString("mFilePath");
        }
    }

    @Override
    public void focusEditor() {
        // runs the inherited behaviour after a short delay
        uiHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                WriteVoiceFragment.super.focusEditor();
            }
        }, 500L);
    }
}
