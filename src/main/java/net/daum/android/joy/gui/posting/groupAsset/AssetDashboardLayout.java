/*
 * A slide-down panel that sums up a group's stored assets: counts per type, an arc chart, and up
 * to eight photo thumbnails, or a days-since-created notice when there are no assets. show starts
 * an AssetStatsLoader, which fetches the stats and calls back bindStats. That loader reads and
 * writes lastGroupId and stats here, so stats must already hold a full result before a count-only
 * reload. setupAdapter must run before any stats arrive, because bindCounts uses countAdapter.
 * Click listeners call onPhotoClicked, onCloseClicked and onOpenPostClicked, and an optional
 * AssetDashboardListener hears each show and hide.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.AssetRepository;
import net.daum.android.joy.gui.common.BinderArrayAdapter;
import net.daum.android.joy.gui.posting.PostingListActivity;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.model.AssetStats;
import net.daum.android.joy.model.AssetType;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.utils.DateTextUtils;

public class AssetDashboardLayout extends FrameLayout {
    AssetRepository dataManager;
    /**
     * Group id of the last stats that were bound. AssetStatsLoader compares it with the next group
     * and fetches only counts when the group is unchanged.
     */
    String lastGroupId;
    ViewGroup contentView;
    ListView countList;
    TextView titleText;
    AssetArcChartView arcChart;

    ViewGroup photoView;
    GridView photoGrid;
    TextView sinceText;
    TextView uploadedText;

    ViewGroup emptyView;
    private AssetDashboardListener listener;
    private BinderArrayAdapter<AssetTypeCount, AssetTypeSummaryView> countAdapter;

    /**
     * Most recent stats, shared with AssetStatsLoader. A count-only reload overwrites just
     * assetsCount, so the photo list from the last full load is kept. These stats are also saved
     * and restored with the instance state.
     */
    AssetStats stats;

    public AssetDashboardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AssetDashboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(AssetDashboardListener assetDashboardListener) {
        this.listener = assetDashboardListener;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable data = super.onSaveInstanceState();

        // Stats are stored only when the superclass state is a Bundle. Any other Parcelable is
        // returned as is, and stats are not saved.
        if (data instanceof Bundle) {
            ((Bundle) data).putSerializable("assetStats", stats);
        }
        return data;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Stats are read back under the same key used on save before the state is passed up.
        if (state instanceof  Bundle) {
            stats = (AssetStats) ((Bundle) state).getSerializable("assetStats");
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Must be called before the first bindStats, because bindCounts clears and refills
     * countAdapter.
     */
    public void setupAdapter() {
        countAdapter = createCountAdapter();
        countList.setAdapter(countAdapter);
    }

    public boolean isDashboardVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Acts as a toggle: a visible dashboard slides out, and a hidden one reloads its stats and
     * slides in.
     */
    public void show(Activity activity, Group group) {
        if (isDashboardVisible()) {
            hide(true);
        } else {
            show(activity, group, true);
        }
    }

    public void show(Activity activity, Group group, boolean animation) {
        // The stats load starts before the panel becomes visible. The loader fills the views
        // through bindStats when its result arrives.
        AssetStatsLoader AssetStatsLoader = new AssetStatsLoader(this, activity, group);
        AssetStatsLoader.withActivity(activity).execute();

        setVisibility(VISIBLE);

        if (animation) {
            Animation slide = AnimationUtils.loadAnimation(getContext(), R.anim.pull_to_refresh_slide_in_from_top);
            // ContentFadeListener hides contentView during the slide and shows it again when the
            // slide ends.
            slide.setAnimationListener(new ContentFadeListener(this));
            startAnimation(slide);
        }
        if (listener != null) {
            listener.onDashboardShown();
        }

    }

    public void hide(boolean animation) {
        // The view is set GONE at once. HideAnimationListener only hides contentView when the
        // slide-out starts.
        setVisibility(GONE);

        if (animation) {
            Animation slide = AnimationUtils.loadAnimation(getContext(), R.anim.pull_to_refresh_slide_out_to_top);
            slide.setAnimationListener(new HideAnimationListener(this));
            startAnimation(slide);
        }
        if (listener != null) {
            listener.onDashboardHidden();
        }
    }

    private BinderArrayAdapter<AssetTypeCount, AssetTypeSummaryView> createCountAdapter() {
        return new AssetCountAdapter(this, getContext());
    }

    /**
     * Counts are bound first. Then either the photo area or the empty notice is shown, depending
     * on whether the stored stats hold any assets.
     */
    void bindStats(AssetStats stats, Group group) {
        List<Asset> photos;

        arcChart.setAssetCount(stats.assetsCount);
        bindCounts(stats.assetsCount);

        if (this.stats.assets != null && !this.stats.assets.isEmpty()) {
            photoView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            // Attaches the current group to every asset in the stored stats before they are shown.
            for (Asset asset : this.stats.assets) {
                asset.group = group;
            }

            // Shows at most eight thumbnails: 3 assets give subList(0,3), and 20 assets give
            // subList(0,8). The upload date text comes from the first asset in that list.
            photos = stats.assets.subList(0, Math.min(stats.assets.size(), 8));
            photoGrid.setAdapter(new AssetThumbnailAdapter(this, getContext(), photos));

            uploadedText.setText(getContext().getString(R.string.photo_uploaded_date, DateTextUtils.getDateText(photos.get(0).regdttm)));
        } else {
            photoView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

            Date cratedAt = stats.groupCreatedAt;
            Date today = new Date();
            // Counts whole elapsed days plus one, so a group created today reads as 1. For
            // example, 36 hours gives 129600000 / 86400000 = 1, plus 1 = 2.
            long days = (today.getTime() - cratedAt.getTime()) / 86400000 + 1;

            sinceText.setText(getContext().getString(R.string.since_group_created, days));
        }
    }

    private void bindCounts(AssetStats.AssetsCount assetsCount) {
        // Rebuilds the list in a fixed order: photo, video, link, location.
        countAdapter.clear();
        countAdapter.add(new AssetTypeCount(AssetType.PHOTO, assetsCount.imageCount));
        countAdapter.add(new AssetTypeCount(AssetType.VIDEO, assetsCount.movieCount));
        countAdapter.add(new AssetTypeCount(AssetType.LINK, assetsCount.linkCount));
        countAdapter.add(new AssetTypeCount(AssetType.LOCATION, assetsCount.placeCount));
    }

    void onPhotoClicked(int position) {
        openPhotoViewer(position);
    }

    private void openPhotoViewer(int position) {
        Context context = getContext();
        // The viewer needs a support fragment manager, so it opens only when the context is a
        // FragmentActivity. Otherwise the click does nothing.
        if (context instanceof FragmentActivity) {
            // The viewer gets a copy of all stored assets, not just the eight thumbnails. Grid
            // position i still maps to stats.assets[i], because the grid shows the start of that
            // list.
            AssetPhotoViewerFragment_.builder()
                    .assets(new ArrayList<Asset>(stats.assets))
                    .position(position)
                    .build()
                    .show(((FragmentActivity)context).getSupportFragmentManager(), "AssetPhotoViewerFragment");
            JoyBaseApplication.trackEvent("저장소 대시보드 좋은 날 아이템", "Click", "저장소 뷰어로 이동", null);
        }
    }

    void onCloseClicked() {
        hide(true);
        JoyBaseApplication.trackEvent("메인 상단 대시보드 백그라운드 레이어", "Click", "저장소 대시보드 닫기", null);
    }

    void onOpenPostClicked() {
        Context context = getContext();
        // Only a PostingListActivity host can open the write menu. The dashboard is hidden without
        // animation first.
        if (context instanceof PostingListActivity) {
            hide(false);
            ((PostingListActivity) context).openWriteMenu();

            JoyBaseApplication.trackEvent("저장소 대시보드 사진 올리기 버튼", "Click", "글쓰기 메뉴 다이얼로그", null);
        }
    }
}
