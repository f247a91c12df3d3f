/*
 * Wires AssetPhotoViewerFragment into the fragment lifecycle. onCreate fills the services, reads
 * the arguments and then any saved state, onCreateView inflates the layout, and onViewCreated
 * notifies onViewChanged. onViewChanged finds the child views, attaches click listeners and calls
 * setupPager. Arguments are read before saved state, so a restored bundle overrides them. The
 * registration made during onCreate lands on the fragment's own notifier.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.diegocarloslima.byakugallery.lib.GalleryViewPager;

import java.util.ArrayList;

import net.daum.android.joy.R;
import net.daum.android.joy.cache.image.SharedImageDownloader;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.utils.DelayedClickGuard;
import net.daum.android.joy.utils.JoyPreferences_;
import net.daum.android.joy.utils.PostingNotifierFactory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssetPhotoViewerFragment_
        extends AssetPhotoViewerFragment
        implements HasViews, OnViewChangedListener {

    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in initialize attach to this fragment's
        // notifier; the previous notifier is put back afterwards so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(
                previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView sets rootView_, every lookup returns null.
        return (rootView_ == null) ? null : rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the inherited onCreateView gives no view, the fragment's own layout is inflated;
        // passing false leaves the attaching to the fragment manager.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.asset_photo_viewer_fragment, container, false);
        }
        return rootView_;
    }

    private void initialize(Bundle savedInstanceState) {
        preferences = new JoyPreferences_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        postingService = PostingServiceImpl.getInstance(getActivity());
        clickGuard = DelayedClickGuard.getInstance(getActivity());
        postingNotifier = PostingNotifierFactory.getInstance(getActivity());
        imageDownloader = SharedImageDownloader.getInstance(getActivity());
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views exist only from this point, so field binding and setupPager wait until now.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AssetPhotoViewerFragmentBuilder builder() {
        return new AssetPhotoViewerFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        photoPager = ((GalleryViewPager) hasViews.findViewById(R.id.photoPager));
        shareButton = ((ImageButton) hasViews.findViewById(R.id.shareButton));
        headerView = ((AssetGroupItemView) hasViews.findViewById(R.id.assetHeaderlayout));
        footerView = ((AssetViewerFooterView) hasViews.findViewById(R.id.assetFooterlayout));
        downloadButton = ((ImageButton) hasViews.findViewById(R.id.downloadButton));

        // Each listener is attached only if its view exists in the layout; a missing view leaves
        // its field null rather than failing here.
        if (downloadButton != null) {
            downloadButton.setOnClickListener(new DownloadClickListener(this));
        }

        View view = hasViews.findViewById(R.id.groupNameTextView);
        if (view != null) {
            view.setOnClickListener(new GroupNameClickListener(this));
        }

        if (shareButton != null) {
            shareButton.setOnClickListener(new ShareClickListener(this));
        }

        // Runs last because setupPager needs photoPager, headerView and footerView set above.
        setupPager();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("assets")) {
                // The unchecked cast relies on the builder having stored an ArrayList of Asset
                // under this key.
                assets = (ArrayList<Asset>) args.getSerializable("assets");
            }
            if (args.containsKey("position")) {
                position = args.getInt("position");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the fields as they stand, so a null list is saved as null and later sends
        // setupPager to the host activity's list.
        savedInstanceState.putSerializable("assets", assets);
        savedInstanceState.putInt("position", position);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            assets = (ArrayList<Asset>) savedInstanceState.getSerializable("assets");
            position = savedInstanceState.getInt("position");
        }
    }
}
