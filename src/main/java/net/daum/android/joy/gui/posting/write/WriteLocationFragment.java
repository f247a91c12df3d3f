/*
 * Concrete location-writing fragment that wires views and services onto WriteLocationFragmentBase.
 * onCreate reads arguments, services and saved state under its own view notifier. Later,
 * onViewCreated triggers onViewChanged, which binds views by id, attaches the two click listeners
 * and shows the contents. Coordinates and address are kept across recreation.
 */
package net.daum.android.joy.gui.posting.write;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.posting.DefaultMemberSuggestAdapter;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.gui.view.LimitLengthMentionMultiAutoCompleteTextView;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Validator_;
import net.daum.android.joy.utils.JoyPreferences_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WriteLocationFragment extends WriteLocationFragmentBase implements HasViews, OnViewChangedListener {

	/**
	 * Root view from onCreateView; findViewById searches it and returns null until it exists.
	 */
	private View rootView;
	private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in only around initServices and super.onCreate, so the
		// registration in initServices lands on this fragment's notifier; the previous notifier is
		// restored afterwards.
		final OnViewChangedNotifier previousViewFinder = OnViewChangedNotifier.replaceNotifier(viewFinder);
		initServices(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousViewFinder);
	}

	@Override
	public View findViewById(int id) {
		return this.rootView == null ? null : this.rootView.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout when the superclass supplies no view, without
        // attaching it to the container.
        if (rootView == null) {
			rootView = inflater.inflate(R.layout.write_location_fragment, container, false);
		}
		return rootView;
	}

	/**
	 * Runs while onCreate's notifier is current, so registerOnViewChangedListener binds this
	 * fragment to viewFinder; it then reads arguments, builds helpers and restores saved
	 * coordinates.
	 */
	private void initServices(Bundle savedInstanceState) {
		helper = new JoyPreferences_(getActivity());
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		refreshLayout();
		mentionAdapter = DefaultMemberSuggestAdapter.create(this.getActivity());
		repository = PostingServiceImpl.getInstance(this.getActivity());
		validator = Validator_.getInstance_(this.getActivity());
		restoreState(savedInstanceState);
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fires onViewChanged only once the root view exists, so the findViewById calls there can
		// resolve.
		viewFinder.notifyViewChanged((HasViews) this);
	}

	public static WriteLocationFragmentBuilder builder() {
		return new WriteLocationFragmentBuilder();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		addressView =  ((TextView) hasViews.findViewById(R.id.embeddedLocationTextView));
		contentEditor =  ((LimitLengthMentionMultiAutoCompleteTextView) hasViews.findViewById(R.id.contentsEditText));
		titleEdit =  ((EditText) hasViews.findViewById(R.id.locationTitleEditText));
		addressView2 =  ((TextView) hasViews.findViewById(R.id.locationAddressTextView));
		snapshotView =  ((ImageView) hasViews.findViewById(R.id.locationSnapShotImageView));
        if (addressView != null) {
            addressView.setOnClickListener(new EmbeddedLocationClickListener(this));
        }
        View view = hasViews.findViewById(R.id.reLocationImageView);
        if (view != null) {
            view.setOnClickListener(new RelocateClickListener(this));
        }
		// initViews runs before showContents, which fills the location views from an existing
		// posting and focuses the editor.
		initViews();
		showContents();
	}

	/**
	 * Copies known argument keys into fields; an absent key leaves its field unchanged, and a null
	 * bundle changes nothing.
	 */
	private void refreshLayout() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			if (arguments.containsKey("groupListFromActionSend")) {
				groupIds = arguments.getStringArrayList("groupListFromActionSend");
			}
			if (arguments.containsKey("originalPosting")) {
				posting = (Posting) arguments.getSerializable("originalPosting");
			}
			if (arguments.containsKey("writeType")) {
				cardType = (CardType) arguments.getSerializable("writeType");
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putDouble("lng", longitude);
		outState.putDouble("lat", latitude);
		outState.putString("address", address);
	}

	private void restoreState(Bundle instance) {
		// Acts only on recreation; a fresh start keeps the defaults, and missing keys read as 0.0
		// and null.
		if (instance != null) {
			longitude = instance.getDouble("lng");
			latitude = instance.getDouble("lat");
			address = instance.getString("address");
		}
	}

	@Override
	public void focusEditor() {
		// Waits 500 ms on the main thread before the base class focuses the editor.
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				WriteLocationFragment.super.focusEditor();
			}
		}, 500L);
	}



}
