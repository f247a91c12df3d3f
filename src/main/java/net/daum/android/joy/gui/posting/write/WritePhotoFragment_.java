/*
 * Concrete photo write screen that wires WritePhotoFragment to its layout. onCreate runs
 * initialize, which reads the builder's arguments, looks up the services and restores saved photo
 * state before the base onCreate. onViewCreated then triggers onViewChanged, which binds the
 * editor, address view and photo layout, attaches the location listener and calls showContents.
 * Both photo lists, the deleted asset ids and the add-button flag survive recreation through
 * onSaveInstanceState and restoreState. focusEditor defers the base focus call by 500 ms.
 */
package net.daum.android.joy.gui.posting.write;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.gui.posting.DefaultMemberSuggestAdapter;
import net.daum.android.joy.gui.view.FlowLayout;
import net.daum.android.joy.gui.view.LimitLengthMentionMultiAutoCompleteTextView;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Validator_;

public final class WritePhotoFragment_ extends WritePhotoFragment implements HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

	private View rootView;

	private Handler handler = new Handler(Looper.getMainLooper());

	public static WritePhotoFragmentBuilder builder() {
		return new WritePhotoFragmentBuilder();
	}

	public void onCreate(Bundle savedInstanceState) {
		// This fragment's notifier is current only while initialize runs, so the registration
		// inside it attaches here. The previous notifier is restored afterwards.
		OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
		initialize(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousHelper);
	}

	/**
	 * Returns null until onCreateView has set rootView, which is why onViewChanged checks the
	 * address view.
	 */
	public View findViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The photo layout is inflated only when the base returns no view.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.write_photo_fragment, container, false);
		}
		return rootView;
	}

	private void initialize(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		readArguments();
		repository = PostingServiceImpl.getInstance(getActivity());
		mentionAdapter = DefaultMemberSuggestAdapter.create(getActivity());
		validator = Validator_.getInstance_(getActivity());
		restoreState(savedInstanceState);
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		annotationHelper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void onViewChanged(HasViews views) {
		contentEditor = (LimitLengthMentionMultiAutoCompleteTextView) views.findViewById(R.id.contentsEditText);
		addressView = (TextView) views.findViewById(R.id.embeddedLocationTextView);
		photoLayout = (FlowLayout) views.findViewById(R.id.photoListLayout);
		if (addressView != null) {
			addressView.setOnClickListener(new LocationClickListener(this));
		}
		// showContents runs only after photoLayout and the other views are bound.
		initViews();
		showContents();
	}

	/**
	 * Shared photos arrive as Uris under uriListFromActionSend and are stored in selectedUris. Any
	 * absent key leaves its field unchanged.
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
			if (args.containsKey("uriListFromActionSend")) {
				selectedUris = args.getParcelableArrayList("uriListFromActionSend");
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving deletedAssetIds along with both photo lists keeps removals made before
		// recreation.
		outState.putParcelableArrayList("originalPhotoList", existingPhotos);
		outState.putStringArrayList("deletedPhotoIdList", deletedAssetIds);
		outState.putBoolean("drawAddButton", showAddButton);
		outState.putParcelableArrayList("photoList", selectedMedia);
	}

	/**
	 * The keys mirror onSaveInstanceState. This runs from onCreate, before the views are built.
	 */
	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			existingPhotos = savedInstanceState.getParcelableArrayList("originalPhotoList");
			deletedAssetIds = savedInstanceState.getStringArrayList("deletedPhotoIdList");
			showAddButton = savedInstanceState.getBoolean("drawAddButton");
			selectedMedia = savedInstanceState.getParcelableArrayList("photoList");
		}
	}

	@Override
	public void focusEditor() {
		// DelayedRunnable calls superFocusEditor, not this override, so the delay is applied once.
		handler.postDelayed(new DelayedRunnable(this), 500);
	}

	void superFocusEditor() {
		super.focusEditor();
	}
}
