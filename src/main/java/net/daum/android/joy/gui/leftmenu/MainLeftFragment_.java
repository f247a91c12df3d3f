/*
 * Binds the left menu fragment. init_ creates preferences, reads the groupId argument, gets the
 * vibrator, application, adapters and the user and group repositories, restores a saved groupId
 * and selects the current group, all before the base onCreate. When the view is created,
 * onViewChanged binds the profile, status and name views, the suggestion grid and the group list,
 * attaches click and long-click listeners, rebuilds the activity-bound helpers if the activity
 * changed, and calls setupList. currentGroupId is written out in onSaveInstanceState and read back
 * on recreation, and refreshNotice is deferred 100 ms onto the main thread.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.utils.JoyPreferences;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainLeftFragment_
    extends MainLeftFragment
    implements HasViews, OnViewChangedListener
{
    private View _rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so the delayed refreshNotice body runs on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ lands on it, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView there is no root view, so every lookup returns null.
        if (_rootView == null) {
            return null;
        }
        return _rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps a view from the base class and inflates the layout only when it returns null.
        _rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (_rootView == null) {
            _rootView = inflater.inflate(R.layout.main_left_fragment, container, false);
        }
        return _rootView;
    }

    private void init_(Bundle savedInstanceState) {
        // Built from the activity attached at onCreate time; onViewChanged rebuilds it if that
        // activity is replaced.
        preferences = new JoyPreferences(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadGroupIdArgument();
        vibrator = ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE));
        session = JoyApplication_.initPushLibrary();
        groupAdapter = DefaultGroupListAdapter.create(getActivity());
        suggestAdapter = GroupSuggestViewFactory.create(getActivity());
        userRepository = AppUserRepository.getInstance(getActivity());
        groupRepository = AppGroupRepository.getInstance(getActivity());
        // Runs after loadGroupIdArgument, so saved state wins over the argument: when inState is
        // non-null its groupId replaces the argument's, even if the saved value is null.
        restoreGroupId(savedInstanceState);
        // Selects using the id settled by the two steps above.
        selectCurrentGroup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        userImageView = ((ImageView) hasViews.findViewById(R.id.myPhotoImageView));
        statusMessageView = ((TextView) hasViews.findViewById(R.id.statusMessageTextView));
        nicknameView = ((TextView) hasViews.findViewById(R.id.myNameTextView));
        gridView = ((GridView) hasViews.findViewById(R.id.groupSuggestGridView));
        // Uses the framework's list id, so the list in the layout must carry android.R.id.list.
        listView = ((ListView) hasViews.findViewById(android.R.id.list));
        {
            View view = hasViews.findViewById(R.id.profileLayout);
            if (view!= null) {
                view.setOnClickListener(new ProfileClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.bottomHelpLayout);
            if (view!= null) {
                view.setOnClickListener(new IntroduceClickListener(this));
            }
        }
        if (gridView!= null) {
            gridView.setOnItemClickListener(new SuggestItemClickListener(this));
        }
        if (listView!= null) {
            listView.setOnItemClickListener(new GroupItemClickListener(this));
            listView.setOnItemLongClickListener(new GroupItemLongClickListener(this));
        }
        // The retained instance meets a new activity when its own is recreated: the helpers built
        // from the old one, which inflate rows in its theme, are built again from the new one.
        if (groupAdapter.getContext() != getActivity()) {
            preferences = new JoyPreferences(getActivity());
            vibrator = ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE));
            groupAdapter = DefaultGroupListAdapter.create(getActivity());
            suggestAdapter = GroupSuggestViewFactory.create(getActivity());
            selectCurrentGroup();
        }
        // Runs last, once the helpers match the current activity.
        setupList();
    }

    private void loadGroupIdArgument() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("groupId")) {
                currentGroupId = args_.getString("groupId");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written even when null, and restoreGroupId then reads null back.
        outState.putString("groupId", currentGroupId);
    }

    private void restoreGroupId(Bundle inState) {
        // inState is null on first creation, which leaves the argument's groupId in place.
        if (inState!= null) {
            currentGroupId = inState.getString("groupId");
        }
    }

    @Override
    public void refreshNotice() {
        // Runs the base implementation on the main thread after a short delay.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                MainLeftFragment_.super.refreshNotice();
            }
        }, 100L);
    }
}
