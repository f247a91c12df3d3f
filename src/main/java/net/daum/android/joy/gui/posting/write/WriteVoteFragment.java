/*
 * Vote-writing fragment on top of VoteWriteFragment that injects its dependencies and arguments,
 * finds its views and wires click handlers. onCreate registers the fragment on its own view-change
 * notifier, reads the argument bundle and restores saved answers. onCreateView keeps the created
 * view, and onViewCreated fires the notifier, so onViewChanged binds the inherited view fields and
 * then calls initViews and showVoteContents. The answer list and the lock flag pass through saved
 * instance state under fixed keys.
 */
package net.daum.android.joy.gui.posting.write;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.gui.posting.DefaultMemberSuggestAdapter;
import net.daum.android.joy.gui.view.LimitLengthMentionMultiAutoCompleteTextView;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Validator_;
import net.daum.android.joy.utils.JoyPreferences_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WriteVoteFragment extends VoteWriteFragment implements HasViews, OnViewChangedListener {
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper so that delayed editor focus runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this fragment's notifier current during init means the
        // registerOnViewChangedListener call inside init attaches to it; the previous notifier is
        // restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has stored the content view, so lookups before that find
        // nothing.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating write_vote_fragment when the superclass supplies no view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.write_vote_fragment, container, false);
        }
        return contentView;
    }

    private void init(Bundle savedInstanceState) {
        helper = new JoyPreferences_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments and saved state are read here, during onCreate, so these fields are set before
        // any view exists.
        injectFragmentArguments();
        repository = PostingServiceImpl.getInstance(getActivity());
        validator = Validator_.getInstance_(getActivity());
        mentionAdapter = DefaultMemberSuggestAdapter.create(getActivity());
        groupLoader = AppGroupRepository.getInstance(getActivity());
        restoreSavedInstanceState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the superclass has handled the new view, when
        // findViewById can search contentView.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static WriteVoteFragmentBuilder builder() {
        return new WriteVoteFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup can yield null if the layout lacks that id, so each listener below is
        // attached only to a view that was found.
        addressView = (TextView) hasViews.findViewById(R.id.embeddedLocationTextView);
        contentEditor = (LimitLengthMentionMultiAutoCompleteTextView) hasViews.findViewById(R.id.contentsEditText);
        titleEdit = (EditText) hasViews.findViewById(R.id.questionEditText);
        datePickerButton = (Button) hasViews.findViewById(R.id.voteDatePickerButton);
        voteContainer = hasViews.findViewById(R.id.blindVoteTextView);
        answerList = (LinearLayout) hasViews.findViewById(R.id.answerLayout);
        addMemberButton = (Button) hasViews.findViewById(R.id.voteMemberButton);
        addAnswerButton = (EditText) hasViews.findViewById(R.id.addAnswerButtonEditText);
        if (addressView != null) {
            // Tapping the address view calls notifyWriteStart; the answer, date and member views
            // below call setUpMentions, setUpEditorListeners and refreshLayout respectively.
            addressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyWriteStart();
                }
            });
        }
        if (addAnswerButton != null) {
            addAnswerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setUpMentions();
                }
            });
        }
        if (datePickerButton != null) {
            datePickerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setUpEditorListeners();
                }
            });
        }
        if (addMemberButton != null) {
            addMemberButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshLayout();
                }
            });
        }
        // Runs only after every lookup above, so all view fields are bound before the contents are
        // shown.
        initViews();
        showVoteContents();
    }

    private void injectFragmentArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each key is read only if present, so missing arguments leave the field as it was;
            // writeType, originalPosting and groupId are the keys WriteVoteFragmentBuilder writes.
            if (arguments.containsKey("writeType")) {
                cardType = (CardType) arguments.getSerializable("writeType");
            }
            if (arguments.containsKey("groupListFromActionSend")) {
                groupIds = arguments.getStringArrayList("groupListFromActionSend");
            }
            if (arguments.containsKey("originalPosting")) {
                posting = (Posting) arguments.getSerializable("originalPosting");
            }
            if (arguments.containsKey("groupId")) {
                groupId = arguments.getString("groupId");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in restoreSavedInstanceState.
        outState.putStringArrayList("savedVoteItems", answers);
        outState.putBoolean("isLockedVote", editingLocked);
    }

    private void restoreSavedInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // With no saved state these fields are left untouched; a missing key yields null for
            // the list and false for the flag.
            answers = savedInstanceState.getStringArrayList("savedVoteItems");
            editingLocked = savedInstanceState.getBoolean("isLockedVote");
        }
    }

    @Override
    public void focusEditor() {
        // The superclass focus runs 500 ms later on the main thread; WriteVoteFragment.super
        // reaches the parent implementation from inside the Runnable.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WriteVoteFragment.super.focusEditor();
            }
        }, 500);
    }
}
