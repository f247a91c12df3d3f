/*
 * Concrete write fragment that binds the media fragment to its layout. onCreate sets up fields,
 * arguments and saved photo and video state while its own notifier is installed, so the listener
 * registration lands there. When onViewCreated fires that notifier, onViewChanged looks up the
 * views in rootView, attaches the click listeners, and then runs initViews and showContents.
 * onSaveInstanceState and restoreState carry the photos and the video across re-creation under the
 * same two keys, and the builder supplies the arguments that injectArguments reads.
 */
package net.daum.android.joy.gui.posting.write;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.air.domain.AirMedia;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.gui.posting.DefaultMemberSuggestAdapter;
import net.daum.android.joy.gui.view.FlowLayout;
import net.daum.android.joy.gui.view.LimitLengthMentionMultiAutoCompleteTextView;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Validator_;
import net.daum.android.joy.utils.DelayedClickGuard;
import net.daum.android.joy.utils.JoyPreferences_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TextWriteFragment extends PostingMediaFragment implements HasViews, OnViewChangedListener {

    /**
     * Inflated view that findViewById searches; null until onCreateView sets it.
     */
    private View rootView;
    /**
     * Notifier that holds this fragment's view-binding registration until the view exists.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
	/**
	 * Main-looper handler used to delay editor focus.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The notifier is swapped in only for the duration of initFields, so the static
        // registration inside it binds to this fragment; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        initFields(savedInstanceState);

        // initFields runs before super.onCreate, so arguments and restored state are already in
        // place during the parent's creation.
        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    @Override
    public View findViewById(final int id) {
        // Returns null before onCreateView has set rootView.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The parent's view is used when it provides one; otherwise the text layout is inflated.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.write_text_fragment, container, false);
        }

        return rootView;
    }

    private void initFields(Bundle savedInstanceState) {
        helper = new JoyPreferences_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectArguments();
        validator = Validator_.getInstance_(getActivity());
        mentionAdapter = DefaultMemberSuggestAdapter.create(getActivity());
        repository = PostingServiceImpl.getInstance(getActivity());
        viewHelper = DelayedClickGuard.getInstance(getActivity());

        // Saved state is read last; with no bundle, photos and video keep their initial values.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens only after the parent's onViewCreated has finished.
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    public static TextWriteFragmentBuilder builder() {
        return new TextWriteFragmentBuilder();
    }

	@Override
    public void onViewChanged(final HasViews finder) {
        // Views are looked up by id, and each listener below is attached only when its view was
        // found.
        addressView = (TextView) finder.findViewById(R.id.embeddedLocationTextView);
        contentEditor = (LimitLengthMentionMultiAutoCompleteTextView) finder.findViewById(R.id.contentsEditText);
        videoPlayButton = (ImageButton) finder.findViewById(R.id.videoPlayImageButton);
        videoThumbView = (ImageView) finder.findViewById(R.id.videoThumbImageView);
        videoLayout = (RelativeLayout) finder.findViewById(R.id.videoLayout);
        photoLayout = (FlowLayout) finder.findViewById(R.id.photoListLayout);

        if (this.addressView != null) {
            this.addressView.setOnClickListener(new TextEmbeddedLocationClickListener(this));
        }

        View rootLayout = finder.findViewById(R.id.textFragmentRootLayout);
        if (rootLayout != null) {
            rootLayout.setOnClickListener(new RootClickListener(this));
        }

        View videoCancelButton = finder.findViewById(R.id.videoCancelImageButton);
        if (videoCancelButton != null) {
            videoCancelButton.setOnClickListener(new VideoCancelClickListener(this));
        }

        if (videoPlayButton != null) {
            this.videoPlayButton.setOnClickListener(new VideoPlayClickListener(this));
        }

        // initViews and showContents run last, once every view is bound, because showContents uses
        // contentEditor, photoLayout and videoLayout.
        initViews();
        showContents();
    }

    private void injectArguments() {
		Bundle arguments = getArguments();
		// Each key is read only when present, so an absent key leaves the field's current value;
		// the keys match those written by TextWriteFragmentBuilder.
		if (arguments != null) {
			if (arguments.containsKey("writeType")) {
				this.cardType = ((CardType) arguments.getSerializable("writeType"));
			}
			if (arguments.containsKey("originalPosting")) {
				this.posting = ((Posting) arguments.getSerializable("originalPosting"));
			}
			if (arguments.containsKey("groupListFromActionSend")) {
				this.groupIds = arguments.getStringArrayList("groupListFromActionSend");
			}
			if (arguments.containsKey("textFromActionSend")) {
				this.sharedText = arguments.getString("textFromActionSend");
			}
		}
	}

	@Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These key names must match the ones read in restoreState.
        bundle.putParcelableArrayList("photoList", this.photos);
        bundle.putParcelable("airMediaVideo", this.video);
    }

	private void restoreState(final Bundle savedInstance) {
		if (savedInstance != null) {
			// Replaces the photo list and the video with what onSaveInstanceState stored.
			this.photos = savedInstance.getParcelableArrayList("photoList");
			this.video = ((AirMedia) savedInstance.getParcelable("airMediaVideo"));
		}
	}

	@Override
	public void focusEditor() {
		// The parent's focusEditor runs 500 ms later on the main thread rather than at once.
		this.mainHandler.postDelayed(new Runnable() {
			public void run() {
				TextWriteFragment.super.focusEditor();
			}
		}, 500L);
	}

}
