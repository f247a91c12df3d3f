/*
 * Shows a group's assets in a ViewPager, one page per asset, with a header and footer bound to the
 * page on screen. setupPager fills the pager and binds the asset at position.
 * AssetPageChangeListener then updates currentAsset and rebinds on each page change, and
 * AssetTouchListener toggles the controls on taps. A voice asset's player is released when its
 * page is left and when the activity stops.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.facade.PostingService;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.model.AssetType;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.service.DownloadService_;
import net.daum.android.joy.service.DownloadServiceIntentBuilder;
import net.daum.android.joy.utils.ClickGuard;
import net.daum.android.joy.utils.PostingNotifier;

public class AssetViewerBaseActivity extends JoyFragmentBaseActivity {

    ViewPager pager;

    ImageButton downloadButton;

    ImageButton shareButton;

    AssetGroupItemView headerView;

    AssetViewerFooterView footerView;

    /**
     * Set from the intent before setupPager, and it must be non-null then, since setupPager
     * indexes it.
     */
    protected List<Asset> assets;

    protected int position;

    /**
     * The asset last bound to the header and footer; shareAsset and releaseVoicePlayer read it.
     */
    Asset currentAsset;

    boolean controlsVisible = true;

    PostingService postingService;

    ClickGuard clickGuard;

    PostingNotifier postingNotifier;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseVoicePlayer();
    }

    void releaseVoicePlayer() {
        if (currentAsset != null && currentAsset.type.equals(AssetType.VOICE)) {
            // Looks up the page by the asset's index, and with duplicate assets indexOf gives the
            // first match. Pages not among the pager's children yield null and are skipped.
            AssetVoiceLayout voiceLayout = (AssetVoiceLayout) findPageView(assets.indexOf(currentAsset));
            if (voiceLayout != null) {
                voiceLayout.release();
            }
        }
    }

    protected void setupPager() {
        pager.setAdapter(new AssetPagerAdapter(this));
        pager.setOnPageChangeListener(new AssetPageChangeListener(this));

        // position must lie within assets, or get throws.
        currentAsset = assets.get(position);
        bindAsset(currentAsset);

        pager.setOnTouchListener(new AssetTouchListener(this));

        // A new adapter starts on page 0, so only other positions need the jump. The page-change
        // listener set above then sees the change and binds that asset again.
        if (position != 0) {
            pager.setCurrentItem(position);
        }
    }

    void bindAsset(Asset asset) {
        headerView.bindGroup(asset);
        footerView.bind(asset);
    }

    // Finds the page view whose tag holds the given page index
    private View findPageView(int pageIndex) {
        View pageView = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Relies on each page view carrying its page index as an Integer tag; views without a
            // tag are skipped.
            if (child.getTag() != null && (Integer) child.getTag() == pageIndex) {
                pageView = child;
                break;
            }
        }
        return pageView;
    }

    void onDownloadClick() {
        clickGuard.disableTemporarily(downloadButton);
        int currentItem = pager.getCurrentItem();
        // Reads the pager's page rather than currentAsset; the two agree once the page listener
        // has run.
        final Asset asset = assets.get(currentItem);
        switch (asset.type) {
            case VIDEO:
                // 동영상 다운로드
                new VideoDownloadTask(this, this).withActivity(this).start();
                break;
            case VOICE:
                Posting posting = new Posting();
                posting.voice = asset.voice;
                posting.group = asset.group;
                posting.id = asset.cardId;
                posting.type = CardType.VOICE;
                startDownload(posting);
                JoyBaseApplication.trackEvent("저장소 뷰어 다운로드 버튼", "Click", "말하기 다운로드", null);
                break;
            // Any other asset type starts no download here.
            default:
        }
    }

    void closeViewer() {
        finish();
    }

    void shareAsset() {

        postingService.openAsset(this, currentAsset).
                withActivity(this).
                setView(shareButton).
                start();
        JoyBaseApplication.trackEvent("저장소 뷰어 공유하기 버튼", "Click", currentAsset.type + " 공유하기", null);
    }

    void startDownload(Posting posting) {
        DownloadServiceIntentBuilder intentBuilder = DownloadService_.builder(this);
        intentBuilder.get().putExtra("EXTRA_POSTING", posting);
        intentBuilder.start();
    }
}
