/*
 * Concrete schedule write screen that wires ScheduleWriteBaseFragment to its layout. onCreate runs
 * initialize, which reads the arguments, looks up the services and restores saved state before the
 * base onCreate. onViewCreated then triggers onViewChanged, which binds the views, attaches the
 * date, hour and location listeners and calls showContents. The calendar and the two schedule
 * strings are saved and restored across recreation. focusEditor defers the base focus call by 500
 * ms on the main thread.
 */
package net.daum.android.joy.gui.posting.write;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.gui.posting.DefaultMemberSuggestAdapter;
import net.daum.android.joy.gui.view.ClearableEditText;
import net.daum.android.joy.gui.view.LimitLengthMentionMultiAutoCompleteTextView;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Validator_;
import net.daum.android.joy.utils.JoyPreferences_;

public final class ScheduleWriteFragment extends ScheduleWriteBaseFragment implements HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
	private View rootView;
	private Handler handler = new Handler(Looper.getMainLooper());

	public static ScheduleWriteFragmentBuilder builder() {
		return new ScheduleWriteFragmentBuilder();
	}

	public void onCreate(Bundle savedInstanceState) {
		// This fragment's notifier is current only while initialize runs, so the registration
		// inside it attaches to this fragment's notifier. The previous notifier is put back
		// afterwards.
		OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
		initialize(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousHelper);
	}

	/**
	 * Returns null until onCreateView has set rootView, which is why onViewChanged checks each
	 * view.
	 */
	public View findViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The schedule layout is inflated only when the base returns no view.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.write_schedule_fragment, container, false);
		}
		return rootView;
	}

	private void initialize(Bundle savedInstanceState) {
		helper = new JoyPreferences_(getActivity());
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		readArguments();
		repository = PostingServiceImpl.getInstance(getActivity());
		validator = Validator_.getInstance_(getActivity());
		mentionAdapter = DefaultMemberSuggestAdapter.create(getActivity());
		restoreState(savedInstanceState);
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		annotationHelper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void onViewChanged(HasViews views) {
		addressView = (TextView) views.findViewById(R.id.embeddedLocationTextView);
		contentEditor = (LimitLengthMentionMultiAutoCompleteTextView) views.findViewById(R.id.contentsEditText);
		hourEditText = (ClearableEditText) views.findViewById(R.id.hourEditText);
		blindView = views.findViewById(R.id.blindScheduleTextView);
		dateEditText = (EditText) views.findViewById(R.id.dateEditText);
		whatEditText = (EditText) views.findViewById(R.id.whatEditText);
		if (addressView != null) {
			addressView.setOnClickListener(new ScheduleEmbeddedLocationClickListener(this));
		}
		if (dateEditText != null) {
			dateEditText.setOnClickListener(new DateClickListener(this));
		}
		if (hourEditText != null) {
			hourEditText.setOnClickListener(new TimeClickListener(this));
		}
		// The order matters: showContents writes into the fields bound just above.
		initViews();
		showContents();
	}

	/**
	 * Keys must match the ones ScheduleWriteFragmentBuilder writes; a missing key leaves its field
	 * unchanged.
	 */
	private void readArguments() {
		Bundle args = getArguments();

		if (args != null) {
			if (args.containsKey("originalPosting")) {
				posting = (Posting) args.getSerializable("originalPosting");
			}
			if (args.containsKey("writeType")) {
				cardType = (CardType) args.getSerializable("writeType");
			}
			if (args.containsKey("groupListFromActionSend")) {
				groupIds = args.getStringArrayList("groupListFromActionSend");
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("whenAt", timeString);
		outState.putString("whenOn", dateString);
		outState.putSerializable("calendar", calendar);
	}

	/**
	 * Runs in onCreate, before the views exist. When no posting is given, a restored non-null
	 * dateString keeps showContents from clearing timeString.
	 */
	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			timeString = savedInstanceState.getString("whenAt");
			dateString = savedInstanceState.getString("whenOn");
			calendar = (Calendar) savedInstanceState.getSerializable("calendar");
		}
	}

	@Override
	public void focusEditor() {
		// Posts to the main thread. The runnable calls superFocusEditor rather than this method,
		// which would only post again.
		handler.postDelayed(new ScheduleFocusEditorRunnable(this), 500);
	}

	void superFocusEditor() {
		super.focusEditor();
	}
}
