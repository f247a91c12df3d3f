/*
 * Loads one page of a group's assets of a given type and pushes it into an AssetListAdapter.
 * onStart hides the empty view, and finishTask fetches according to the load type. onResult sets
 * the empty-state icon and texts for the type, applies the list only if the adapter still shows
 * the same group and type, and adds a footer once no older page remains. onFinish then clears the
 * loading state. The loader reads and writes adapter fields directly, including lastAssetId,
 * loading, prevEnabled, group and footerView.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.AssetList;
import net.daum.android.joy.model.AssetType;
import net.daum.android.joy.model.ListLoadType;

public class AssetListLoader extends AuthenticatedTask<AssetList> {
    /**
     * The adapter whose views and paging state this loader updates. The loader keeps its own
     * groupId and assetType so it can tell when the adapter has moved on.
     */
    final AssetListAdapter adapter;

    private final String groupId;
    private final AssetType assetType;
    private final ListLoadType loadType;

    public AssetListLoader(AssetListAdapter adapter, Context context, String groupId, AssetType assetType, ListLoadType loadType) {
        super(context);
        this.adapter = adapter;
        this.groupId = groupId;
        this.assetType = assetType;
        this.loadType = loadType;
    }

    @Override
    protected void onStart() {
        // The empty view is detached while loading and reattached in showAssets.
        if (this.adapter.emptyView != null) {
            this.adapter.emptyView.setVisibility(View.GONE);
        }
        this.adapter.listView.setEmptyView(null);
    }

    @Override
    protected void onFinish() {
        // Only a REFRESH load stops the pull-to-refresh indicator.
        if (this.loadType.equals(ListLoadType.REFRESH)) {
            this.adapter.listView.onRefreshComplete();
        }
        if (this.adapter.loadProgress != null) {
            this.adapter.loadProgress.setVisibility(View.GONE);
        }
        // lastAssetId is reset after every load, so the next PREV load recomputes it from the
        // adapter's last asset.
        this.adapter.lastAssetId = null;
        this.adapter.loading = false;
    }

    protected AssetList finishTask() {
        AssetList result = null;

        // A null or empty group id yields null, which showAssets ignores.
        if (org.apache.commons.lang.StringUtils.isEmpty(this.groupId)) {
            return result;
        }

        // REFRESH and RECENT fetch the first page. PREV pages onward from the adapter's last asset
        // id. NEXT and any other type return an empty list without fetching.
        switch (this.loadType) {
            case REFRESH:
            case RECENT:
                result = this.adapter.dataSource.getAssets(this.adapter.groupId, this.assetType);
                break;
            case PREV:
                this.adapter.lastAssetId = this.adapter.getLastAsset().id;
                result = this.adapter.dataSource.getAssetsByUser(this.adapter.groupId, this.adapter.lastAssetId, this.assetType);
                break;
            case NEXT:
                result = AssetList.emptyList;
                break;
            default:
                result = AssetList.emptyList;
                break;
        }

        return result;
    }

    @Override
    protected void onResult(AssetList result) {
        showAssets(result);
    }

    /**
     * Runs the same fetch as finishTask.
     */
    @Override
    protected AssetList cancelTask() {
        return finishTask();
    }

    protected void showAssets(AssetList result) {
        if (result == null) {
            return;
        }

        // The empty-state icon and texts are set for the type even when results exist. Video and
        // voice share the media texts.
        switch (assetType) {
            case PHOTO:
                adapter.emptyIcon.setImageResource(R.drawable.timeline_img_blank_camera);
                adapter.emptyTitle.setText(adapter.activity.getString(R.string.groupasset_photo_empty_title));
                adapter.emptyMessage.setText(adapter.activity.getString(R.string.groupasset_photo_empty_notice));
                break;
            case VIDEO:
            case VOICE:
                adapter.emptyIcon.setImageResource(R.drawable.content_img_blank_media);
                adapter.emptyTitle.setText(adapter.activity.getString(R.string.groupasset_media_empty_title));
                adapter.emptyMessage.setText(adapter.activity.getString(R.string.groupasset_media_empty_notice));
                break;
            case LINK:
                adapter.emptyIcon.setImageResource(R.drawable.content_img_blank_link);
                adapter.emptyTitle.setText(adapter.activity.getString(R.string.groupasset_link_empty_title));
                adapter.emptyMessage.setText(adapter.activity.getString(R.string.groupasset_link_empty_notice));
                break;
            case LOCATION:
                adapter.emptyIcon.setImageResource(R.drawable.content_img_blank_map);
                adapter.emptyTitle.setText(adapter.activity.getString(R.string.groupasset_location_empty_title));
                adapter.emptyMessage.setText(adapter.activity.getString(R.string.groupasset_location_empty_notice));
                break;
            default:
                break;
        }
        // Reattaches the empty view that onStart cleared.
        adapter.listView.setEmptyView(adapter.emptyView);
        // Only apply the result if it still matches the adapter's current group and type
        if (adapter.activity != null && org.apache.commons.lang.StringUtils.equals(adapter.groupId, this.groupId) && adapter.assetType == this.assetType) {
            // hasNext marks whether older items remain, which enables later PREV loads.
            adapter.prevEnabled = result.hasNext;
            switch (this.loadType) {
                case REFRESH:
                    adapter.group = result.group;
                    if (adapter.assetType == AssetType.VIDEO) {
                        adapter.updateAssets(result.getAssets(), true);
                    } else {
                        adapter.updateAssets(result.getAssets(), false);
                    }
                    break;
                // RECENT rebuilds from scratch: it clears both asset lists and removes any footer,
                // so the footer can be added again below if no older page remains.
                case RECENT:
                    adapter.group = result.group;
                    adapter.assets.clear();
                    adapter.clear();
                    if (adapter.footerView != null) {
                        ListView listView = adapter.listView.getRefreshableView();
                        if (listView != null) {
                            listView.removeFooterView(adapter.footerView);
                        }
                        adapter.footerView = null;
                    }
                    adapter.addAssetRows(result.getAssets());
                    break;
                case PREV:
                    adapter.addAssetRows(result.getAssets());
                    break;
                default:
                    break;
            }
        }
        // A footer is added once, when no further page is expected and the result has items. An
        // empty result adds none. Photo, video and voice lists use the timeline footer, and all
        // others use the asset footer.
        if (!adapter.prevEnabled && adapter.footerView == null) {
            if (result.getAssets().isEmpty()) {
                return;
            }
            switch (assetType) {
                case PHOTO:
                case VIDEO:
                case VOICE:
                    adapter.footerView = View.inflate(adapter.activity, R.layout.timeline_footer_view, null);
                    break;
                default:
                    adapter.footerView = View.inflate(adapter.activity, R.layout.group_asset_footer_view, null);
                    break;
            }
            ListView listView = adapter.listView.getRefreshableView();
            if (listView != null) {
                listView.addFooterView(adapter.footerView);
            }

        }
    }
}
