/*
 * Concrete video write fragment that connects VideoAttachFragment to its layout and dependencies
 * in the AndroidAnnotations style. onCreate reads the arguments set by VideoWriteFragmentBuilder,
 * creates the repository, mention adapter, validator and click guard, and restores the picked
 * video from saved state. onViewCreated then triggers onViewChanged, which binds the views,
 * attaches click handlers and shows the video. airMedia is written to the saved state under the
 * key restoreAirMedia reads, so a picked video survives recreation.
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
import net.daum.android.joy.gui.view.LimitLengthMentionMultiAutoCompleteTextView;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Validator_;
import net.daum.android.joy.utils.DelayedClickGuard;

public final class VideoWriteFragment extends VideoAttachFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private View rootView;
    /**
     * Notifier that this fragment registers with during onCreate and fires from onViewCreated.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewAware = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration inside initialize land on viewAware. The previous
        // notifier is put back once onCreate is done.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewAware = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewAware);
        // initialize runs before super.onCreate, so arguments, dependencies and airMedia are
        // already in place when the base class's onCreate runs.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewAware);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView has set rootView, lookups return null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here only when the base class supplies no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.write_video_fragment, container, false);
        }
        return rootView;
    }

    private void initialize(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        injectArguments();
        repository = PostingServiceImpl.getInstance(getActivity());
        mentionAdapter = DefaultMemberSuggestAdapter.create(getActivity());
        validator = Validator_.getInstance_(getActivity());
        // Click guard used by the play button handler.
        videoHelper = DelayedClickGuard.getInstance(getActivity());

        // On first creation the bundle is null and airMedia stays as it was.
        restoreAirMedia(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View binding happens here, once the view exists, and leads to onViewChanged(...) below.
        viewAware.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    /**
     * Creates a builder for this fragment.
     */
    public static VideoWriteFragmentBuilder builder() {
        return new VideoWriteFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Any lookup returns null if the layout lacks the id. The listeners below are attached
        // only to views that were found.
        contentEditor = (LimitLengthMentionMultiAutoCompleteTextView) hasViews.findViewById(R.id.contentsEditText);
        addressView = (TextView) hasViews.findViewById(R.id.embeddedLocationTextView);
        videoCancelButton = (ImageButton) hasViews.findViewById(R.id.videoCancelImageButton);
        videoLayout = (RelativeLayout) hasViews.findViewById(R.id.videoLayout);
        videoPlayButton = (ImageButton) hasViews.findViewById(R.id.videoPlayImageButton);
        videoThumbView = (ImageView) hasViews.findViewById(R.id.videoThumbImageView);
        shadowImageView = (ImageView) hasViews.findViewById(R.id.shadowImageView);
        
        if (addressView != null) {
            addressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyWriteStart();
                }
            });
        }
        
        if (videoCancelButton != null) {
            videoCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel reopens the video picker through setUpMentions.
                    setUpMentions();
                }
            });
        }
        
        if (videoPlayButton != null) {
            videoPlayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Play starts video playback through setUpEditorListeners.
                    setUpEditorListeners();
                }
            });
        }
        
        // Views are bound before initViews and showContents run, because showContents sizes
        // videoLayout and loads into videoThumbView.
        initViews();
        showContents();
    }

    private void injectArguments() {
        Bundle extras = getArguments();
        // A null bundle changes nothing, and a missing key leaves its field at its current value.
        if (extras != null) {
            if (extras.containsKey("writeType")) {
                this.cardType = (CardType) extras.getSerializable("writeType");
            }

            if (extras.containsKey("originalPosting")) {
                this.posting = (Posting) extras.getSerializable("originalPosting");
            }

            if (extras.containsKey("groupListFromActionSend")) {
                this.groupIds = extras.getStringArrayList("groupListFromActionSend");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that restoreAirMedia reads in onCreate.
        outState.putParcelable("airMediaVideo", airMedia);
    }

    private void restoreAirMedia(Bundle in) {
        if (in != null) {
            airMedia = (AirMedia) in.getParcelable("airMediaVideo");
        }
    }

    /**
     * Handler on the main looper, so the delayed focus runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    @Override
    public void focusEditor() {
        // Focus is deferred by 500 ms before the base class's focusEditor runs.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VideoWriteFragment.super.focusEditor();
            }
        }, 500L);
    }
}
