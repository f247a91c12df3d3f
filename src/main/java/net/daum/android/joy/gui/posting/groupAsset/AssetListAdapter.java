/*
 * Drives one paged list of a group's stored assets of a single type inside a pull-to-refresh list.
 * Loaded assets are kept twice: flat in assets, and split into rows that are the adapter's items.
 * Each row holds up to pageSize assets from the same year and month. Loads go through
 * AssetListLoader as RECENT, REFRESH or PREV, and updateAssets and addAssetRows turn lists of
 * assets into rows. Pulling down refreshes, and reaching the last row asks for older assets while
 * prevEnabled holds.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.AssetRepository;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.model.AssetType;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.ListLoadType;
import net.daum.android.joy.utils.AdapterUtil;
import net.daum.android.joy.utils.DateTextUtils;

public class AssetListAdapter extends ArrayAdapter<List<Asset>> implements PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Most assets per row for multi-item types; see setAssetType for the single-item types.
     */
    private static final int PAGE_SIZE = 3;

    private int pageSize = PAGE_SIZE;

    AssetRepository dataSource;

    Activity activity;
    String groupId;
    Group group;
    AssetType assetType;
    /**
     * Flat list of every loaded asset in load order. The adapter items hold the same assets
     * grouped into rows, so the two are cleared together.
     */
    List<Asset> assets = new ArrayList<Asset>();
    boolean prevEnabled;
    View footerView;
    PullToRefreshListView listView;
    String lastAssetId;
    boolean loading;
    View emptyView;
    ImageView emptyIcon;
    TextView emptyTitle;
    TextView emptyMessage;
    View loadProgress;

    public AssetListAdapter(Context context) {
        super(context, 0);
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Clearing rows and flat list together matters because addAssetRows extends the last existing
     * row; a stale row would otherwise absorb new assets.
     */
    public void reset() {
        loading = false;
        clear();
        assets.clear();
        if (footerView != null) {
            ListView lv = listView.getRefreshableView();
            if (lv != null) {
                lv.removeFooterView(footerView);
            }
            footerView = null;
        }
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public AssetType getAssetType() {
        return assetType;
    }

    public void setAssetType(AssetType assetType) {
        this.assetType = assetType;
        // Must run before loading, since addAssetRows reads pageSize: LINK gives rows of 1, PHOTO
        // rows of 3.
        this.pageSize = isSingleItemType() ? 1 : PAGE_SIZE;
    }

    private boolean isSingleItemType() {
        return assetType == AssetType.SCHEDULE || assetType == AssetType.LINK || assetType == AssetType.LOCATION;
    }

    public boolean isPrevEnabled() {
        return prevEnabled;
    }

    public void setListView(PullToRefreshListView view) {
        this.listView = view;
        // The adapter listens to its own list, so a pull calls onRefresh and reaching the end
        // calls onLastItemVisible.
        view.setOnRefreshListener(this);
        view.setOnLastItemVisibleListener(this);
    }

    public void setEmptyView(View v) {
        this.emptyView = v;
        this.emptyIcon = (ImageView) v.findViewById(R.id.emptyIconImageView);
        this.emptyTitle = (TextView) v.findViewById(R.id.emptyTitleTextView);
        this.emptyMessage = (TextView) v.findViewById(R.id.emptyMessageTextView);
    }

    public void setLoadProgress(View progress) {
        this.loadProgress = progress;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        refresh();
        JoyBaseApplication.trackEvent(assetType + " 저장소 스크롤", "Refresh", "새로고침", null);
    }

    @Override
    public void onLastItemVisible() {
        if (isPrevEnabled()) {
            loadPrevious();
            JoyBaseApplication.trackEvent(assetType + " 저장소 스크롤", "Previous", "이전 글 불러오기", null);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        List<Asset> row = getItem(position);
        boolean showGroupDate = false;
        // Row 0 never shows a month header. A later row shows one when its first asset's year or
        // month differs from the previous row's first asset, e.g. an April row after a March row.
        if (position > 0) {
            List<Asset> prevRow = getItem(position - 1);
            Date date;
            Date prevDate;
            // 일정은 스케쥴 날짜 기준으로 그룹핑 된다.
            if (row.get(0).type == AssetType.SCHEDULE) {
                date = row.get(0).schedule.when;
                prevDate = prevRow.get(0).schedule.when;
            } else {
                date = row.get(0).regdttm;
                prevDate = prevRow.get(0).regdttm;
            }
            showGroupDate = DateTextUtils.isDifferentYearOrMonth(date, prevDate);
        }

        AssetGroupRowLayout layout;
        if (convertView == null) {
            // The list's activity: the retained storage fragment keeps this adapter when its activity is recreated.
            layout = InflatedAssetGroupRowLayout.create(parent.getContext());
        } else {
            layout = (AssetGroupRowLayout) convertView;
        }

        layout.bind(assets, row, showGroupDate, isSingleItemType());
        return (View) layout;
    }

    /**
     * Replaces the shown assets with newAssetList unless nothing would change. When all is true,
     * the rows are always rebuilt. Otherwise, only the overlapping prefix is compared with
     * Asset.equals. With existing [a,b,c], a new list of [a,b] or [a,b,c] keeps the rows.
     * [a,b,c,d] rebuilds because it is longer, and [x,a,b] rebuilds at the first mismatch.
     */
    final void updateAssets(List<Asset> newAssetList, boolean all) {
        boolean same = false;
        if (!all) {
            same = true;
            int len = newAssetList.size();
            for (int i = 0; i < len; i++) {
                if (i < assets.size()) {
                    Asset newAsset = newAssetList.get(i);
                    Asset existAsset = assets.get(i);
                    if (!newAsset.equals(existAsset)) {
                        same = false;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (newAssetList.size() > assets.size() || !same) {
            // Everything is cleared first because addAssetRows would otherwise append onto the
            // last existing row.
            clear();
            if (footerView != null) {
                ListView lv = listView.getRefreshableView();
                if (lv != null) {
                    lv.removeFooterView(footerView);
                }
                footerView = null;
            }
            assets.clear();
            addAssetRows(newAssetList);
        }
    }

    /**
     * A new row starts when there is no previous asset, when the registration year or month
     * changes, or when the row already holds pageSize assets. Example with pageSize 3 and a last
     * row [A] from March: new B and C of March join it as [A,B,C]. D of March opens a new row
     * because that row is full, and E of April opens another because the month changed.
     */
    void addAssetRows(List<Asset> newAssets) {
        List<List<Asset>> rows = new ArrayList<List<Asset>>();
        List<Asset> currentRow = null;
        Asset prevAsset = null;
        if (getCount() > 0) {
            // This last row is already an adapter item, so assets added to it appear without going
            // into rows; rows collects only newly created rows.
            currentRow = getItem(getCount() - 1);
            prevAsset = currentRow.get(currentRow.size() - 1);
        }
        for (Asset asset : newAssets) {
            asset.group = group;

            // 날짜가 바뀌면 새로운 row 에 추가한다.
            boolean newRow = prevAsset == null || DateTextUtils.isDifferentYearOrMonth(asset.regdttm, prevAsset.regdttm);

            if (currentRow == null || newRow || currentRow.size() == pageSize) {
                currentRow = new ArrayList<Asset>();
                rows.add(currentRow);
            }
            currentRow.add(asset);
            prevAsset = asset;
        }
        assets.addAll(newAssets);
        AdapterUtil.addAll(this, rows);
    }

    public void loadRecent(boolean async) {
        loading = true;
        // With async true and a progress view, that view is shown before loading; without one, the
        // loader is given the activity instead. With async false, the load starts with neither.
        if (async) {
            if (loadProgress != null) {
                loadProgress.setVisibility(View.VISIBLE);
                new AssetListLoader(this, getContext(), groupId, assetType, ListLoadType.RECENT).execute();
            } else {
                new AssetListLoader(this, getContext(), groupId, assetType, ListLoadType.RECENT).withActivity(activity).execute();
            }
        } else {
            new AssetListLoader(this, getContext(), groupId, assetType, ListLoadType.RECENT).execute();
        }
    }

    public void refresh() {
        loading = true;
        new AssetListLoader(this, getContext(), groupId, assetType, ListLoadType.REFRESH).execute();
    }

    public void loadPrevious() {
        // Skips the request when the current last asset's id equals lastAssetId;
        // StringUtils.equals treats two nulls as equal. getLastAsset needs at least one loaded
        // asset.
        if (prevEnabled && !org.apache.commons.lang.StringUtils.equals(getLastAsset().id, lastAssetId)) {
            if (loadProgress != null) {
                loadProgress.setVisibility(View.VISIBLE);
                new AssetListLoader(this, getContext(), groupId, assetType, ListLoadType.PREV).execute();
            } else {
                new AssetListLoader(this, getContext(), groupId, assetType, ListLoadType.PREV).withActivity(activity).execute();
            }
        }
    }

    final Asset getLastAsset() {
        return assets.get(assets.size() - 1);
    }

    public void scrollToTop() {
        if (listView != null) {
            ListView lv = listView.getRefreshableView();
            if (lv != null) {
                lv.setSelection(0);
            }
        }
    }

    public List<Asset> getAssets() {
        // Returns the live list, not a copy.
        return assets;
    }
}
