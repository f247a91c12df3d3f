/*
 * Shows one row of up to three asset cells, with an optional month and year divider above it. bind
 * takes the full asset list and this row's assets. Each cell receives its asset plus a window of
 * neighbouring assets taken from the full list.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.daum.android.joy.model.Asset;
import net.daum.android.joy.model.AssetType;
import net.daum.android.joy.utils.DateTextUtils;

public class AssetGroupRowLayout extends RelativeLayout {

	AssetItemView leftRow;
	AssetItemView centerRow;
	AssetItemView rightRow;
	RelativeLayout dividerLayout;
	TextView monthText;
	TextView yearText;

	public AssetGroupRowLayout(Context context) {
		super(context);
	}

	/**
	 * currentAssets must hold at least one asset. The first one sets the divider date: schedule
	 * assets use their schedule date, all others their registration date.
	 */
	public void bind(List<Asset> assetDataSet, List<Asset> currentAssets, boolean displayDivider, boolean isSingle) {
        if (displayDivider) {
            dividerLayout.setVisibility(View.VISIBLE);
            Date regdttm;
            if (currentAssets.get(0).type == AssetType.SCHEDULE) {
            	regdttm = currentAssets.get(0).schedule.when;
            } else {
                regdttm = currentAssets.get(0).regdttm;
            }
            yearText.setText(DateTextUtils.getYear(regdttm));
            monthText.setText(DateTextUtils.getMonth(regdttm));
        } else {
        	dividerLayout.setVisibility(View.GONE);
	    }

	    // In single mode only the left cell shows and the others are GONE. Otherwise unused cells
	    // become INVISIBLE, so they still hold their place in the layout.
	    if (isSingle) {
	    	centerRow.setVisibility(View.GONE);
            rightRow.setVisibility(View.GONE);

            leftRow.setAssets(assetDataSet, nearbyAssets(assetDataSet, currentAssets.get(0)), currentAssets.get(0));
	    } else {
		    leftRow.setAssets(assetDataSet, nearbyAssets(assetDataSet, currentAssets.get(0)), currentAssets.get(0));

		    if (currentAssets.size() == 3) {
	    		centerRow.setVisibility(View.VISIBLE);
                rightRow.setVisibility(View.VISIBLE);

                centerRow.setAssets(assetDataSet, nearbyAssets(assetDataSet, currentAssets.get(1)), currentAssets.get(1));
                rightRow.setAssets(assetDataSet, nearbyAssets(assetDataSet, currentAssets.get(2)), currentAssets.get(2));
	    	} else if (currentAssets.size() == 2) {
	    		centerRow.setVisibility(View.VISIBLE);
                rightRow.setVisibility(View.INVISIBLE);

                centerRow.setAssets(assetDataSet, nearbyAssets(assetDataSet, currentAssets.get(1)), currentAssets.get(1));
	    	} else {
	            centerRow.setVisibility(View.INVISIBLE);
	            rightRow.setVisibility(View.INVISIBLE);
	    	}
	    }
	}

	/**
	 * Copies up to 20 assets on each side of viewerAsset. With 100 assets, position 50 gives 30 to
	 * 70, position 5 gives 0 to 25, and position 90 gives 70 to 100.
	 */
	private List<Asset> nearbyAssets(List<Asset> assetDataSet, Asset viewerAsset) {

		int position = assetDataSet.indexOf(viewerAsset);
		int size = assetDataSet.size();

		int start = position > 20 ? position - 20 : 0;
		int end = position < size - 20 ? position + 20 : size;

		List<Asset> restList = new ArrayList<Asset>();
		restList.addAll(assetDataSet.subList(start, end));

		return restList;
	}
}
