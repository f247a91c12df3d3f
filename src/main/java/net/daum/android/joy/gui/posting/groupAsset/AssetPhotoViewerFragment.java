/*
 * Shows a list of photo assets as a full-screen, swipeable dialog, with a header and footer
 * describing the page on screen and share, download and save-confirm actions. The subclass
 * AssetPhotoViewerFragment_ fills the fields and, once the view exists, calls setupPager, which
 * installs the adapter and binds the opening asset. Every action then reads its asset through
 * currentAsset, which follows the pager's index. So assets and photoPager must be set before any
 * action runs.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;

import com.diegocarloslima.byakugallery.lib.GalleryViewPager;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.cache.image.ImageDownloader;
import net.daum.android.joy.facade.PostingService;
import net.daum.android.joy.gui.ImagePagerAdapter;
import net.daum.android.joy.gui.common.AppDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.gui.posting.PostingListActivity;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.service.DownloadService_;
import net.daum.android.joy.service.DownloadServiceIntentBuilder;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.JoyPreferences_;
import net.daum.android.joy.utils.PostingNotifier;

public class AssetPhotoViewerFragment extends AppDialogFragment {

    JoyPreferences_ preferences;

    GalleryViewPager photoPager;

    ImageButton shareButton;

    AssetGroupItemView headerView;

    ImageButton downloadButton;

    AssetViewerFooterView footerView;

    ArrayList<Asset> assets;

    int position;

    /**
     * Starts true, and toggleControls flips it together with the visibility of both views, so flag
     * and views always agree.
     */
    private boolean controlsVisible = true;

    PostingService postingService;

    ClickGuard clickGuard;

    PostingNotifier postingNotifier;

    ImageDownloader imageDownloader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the full-screen, untitled style is in place before the dialog is
        // built.
        this.setStyle(
                DialogFragment.STYLE_NO_TITLE,
                net.daum.android.joy.R.style.FullScreenDialog);
    }

    protected void setupPager() {
        FragmentActivity activity = getActivity();
        // Arguments or saved state normally supply the list. The fallback copies the host's list
        // into a new ArrayList, so later changes to the host's list leave this one as it is.
        if (assets == null) {
            // Fall back to the assets held by the hosting activity
            if (activity instanceof PostingListActivity) {
                List assetsForWrite = ((PostingListActivity) activity).getAssetsForWrite();
                if (assetsForWrite != null) {
                    assets = new ArrayList<>(assetsForWrite);
                }
            }
        }

        // If neither source gave a list, the pager stays without an adapter and no asset is bound.
        if (assets != null) {
            // URLs are added in asset order, so page index i shows assets.get(i), which
            // currentAsset relies on.
            ArrayList<String> urls = new ArrayList<>();
            for (Asset asset : assets) {
                urls.add(asset.photo.url);
            }

            boolean useOriginal = preferences.getUseOriginalOnPhotoViewer().get();

            ImagePagerAdapter adapter = new ImagePagerAdapter(activity, urls, new PhotoLayerToggleListener(
                    this), new PhotoDownloadLongClickListener(this), useOriginal);
            photoPager.setAdapter(adapter);
            photoPager.setOnPageChangeListener(new PhotoPageChangeListener(this));
            // The opening page is set before binding, so bindAsset receives the asset at position;
            // for example, position 2 binds the third asset.
            photoPager.setCurrentItem(position);

            bindAsset(currentAsset());
        }
    }

    void bindAsset(Asset asset) {
        headerView.bindGroup(asset);
        footerView.bind(asset);
    }

    void toggleControls() {
        if (controlsVisible) {
            headerView.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
            controlsVisible = false;
        } else {
            headerView.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
            controlsVisible = true;
        }
    }

    void onGroupNameClick() {
        dismiss();
    }

    void shareAsset() {
        FragmentActivity activity = getActivity();
        // getActivity is null once the fragment is detached, so nothing is shared then; a null
        // asset means no list was supplied.
        if (activity != null) {
            Asset asset = currentAsset();
            if (asset != null) {
                postingService.openAsset(activity, asset).withActivity(activity).setView(shareButton).start();
                // Reports the click through JoyBaseApplication.trackEvent, with a label that
                // carries the asset type.
                JoyBaseApplication.trackEvent("저장소 뷰어 공유하기 버튼", "Click", asset.type + " 공유하기", null);
            }
        }
    }

    /**
     * The index follows the pager. The result is the asset on screen, not the one first
     * requested through position, or null when no assets were supplied.
     */
    Asset currentAsset() {
        if (assets == null) {
            return null;
        }
        return assets.get(photoPager.getCurrentItem());
    }

    void onDownloadClick() {
        clickGuard.disableTemporarily(downloadButton);
        startDownload();
        JoyBaseApplication.trackEvent("저장소 뷰어 다운로드 버튼", "Click", "사진 다운로드", null);
    }

    void startDownload() {
        Asset asset = currentAsset();
        if (asset != null) {
            // Wraps the single on-screen photo in a fresh Posting of type PHOTO and hands it to
            // the download service under the EXTRA_POSTING extra.
            Posting posting = new Posting();
            posting.photos = new ArrayList<>();
            posting.photos.add(asset.photo);
            posting.type = CardType.PHOTO;
            DownloadServiceIntentBuilder intentBuilder = DownloadService_.builder(getActivity());
            intentBuilder.get().putExtra("EXTRA_POSTING", posting);
            intentBuilder.start();
        }
    }

    final void showSaveConfirm() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Builds a confirm dialog with the save notice and a save button;
            // PhotoDownloadConfirmListener receives the confirm.
            JoyAlertDialogFragment fragment = JoyAlertDialogFragment_.builder().
                    setMessageResId(net.daum.android.joy.R.string.asset_viewer_photo_save_notice).
                    setConfirmTextId(Integer.valueOf(net.daum.android.joy.R.string.save)).build();
            fragment.setConfirmListener(new PhotoDownloadConfirmListener(this));
            // The tag names the dialog in the activity's fragment manager, so it can be found
            // there under that name.
            fragment.show(activity.getSupportFragmentManager(), "ConfirmSavePhotoDialog");
        }
    }
}
