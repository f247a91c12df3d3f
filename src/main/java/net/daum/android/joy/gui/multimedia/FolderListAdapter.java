/*
 * Backs the media picker's folder list. Each position maps to one ThreeItemForList entry, drawn by
 * a recycled or new MediaStorePickerRow. A separate map from folder name to that folder's files
 * drives folder-wide selection. The selection state itself lives in the activity: this adapter
 * reads selectedMedia and isSelected and changes files through activity.setSelected, capped by
 * maxSelectCount.
 */
package net.daum.android.joy.gui.multimedia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;
import net.daum.android.joy.utils.ToastUtils;

class FolderListAdapter extends BaseAdapter
{

	public FolderListAdapter(MediaStorePickerActivity activity, Context context, ArrayList<MediaStorePickerActivity.ThreeItemForList> items,
			HashMap<String, ArrayList<MediaStoreFileInfo>> filesByFolder0)
	{
		this.activity = activity;
		this.context = context;
		setData(items, filesByFolder0);
	}

	public void setData(ArrayList<MediaStorePickerActivity.ThreeItemForList> items, HashMap<String, ArrayList<MediaStoreFileInfo>> filesByFolder0)
	{
		
		// The list and map are kept by reference, not copied, and no data set observers are
		// notified here.
		folders = items;
		filesByFolder = filesByFolder0;
	}

	// selects every file of the folder, or deselects them all if all are already selected
	public void selectFolder(String folderName)
	{
		// The direction is fixed once before the loop: if every file is already selected, each one
		// is deselected; otherwise each is selected. folderName must be a key of filesByFolder.
		boolean selected = isFolderAllSelected(folderName);
		ArrayList<MediaStoreFileInfo> fileList = filesByFolder.get(folderName);
		for (MediaStoreFileInfo fileInfo : fileList)
		{
			// The limit stops only the selection of files not yet selected. Example: with
			// maxSelectCount 10, 8 already chosen and a folder of 5 unselected files, two get
			// selected, the third shows the toast and ends the loop, so the folder stays partly
			// selected.
			if(!selected && activity.selectedMedia.size() == activity.maxSelectCount && !fileInfo.isSelected())
			{
				ToastUtils.show(activity, activity.getString(R.string.media_picker_no_more_select, activity.maxSelectCount));
				break;
			}
			activity.setSelected(fileInfo, !selected);
		}
	}

	public boolean isFolderAllSelected(String folderName)
	{
		int count = 0;
		int countSelected = 0;
		ArrayList<MediaStoreFileInfo> fileList = filesByFolder.get(folderName);
		for (MediaStoreFileInfo fileInfo : fileList)
		{
			count++;
			if (fileInfo.isSelected())
				countSelected++;
		}
		// An empty folder gives 0 == 0 and counts as fully selected, so selectFolder on it takes
		// the deselect path and changes nothing.
		return count == countSelected;
	}

	@Override
	public int getCount()
	{
		return folders.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getFolder(position);
	}

	public MediaStorePickerActivity.ThreeItemForList getFolder(int position)
	{
		return folders.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return (long) position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		// A recycled view is cast on the assumption that this adapter created it. bindRow is also
		// told whether the position is the first or the last in the list.
		MediaStorePickerRow row = (MediaStorePickerRow) view;
		if (row == null)
		{
			row = new MediaStorePickerRow(activity, context);
		}
		boolean isFirstItem = position == 0;
		boolean isLastItem = position == folders.size() - 1;
		row.bindRow(folders.get(position), isFirstItem, isLastItem);

		return row;
	}

	private ArrayList<MediaStorePickerActivity.ThreeItemForList> folders;
	private HashMap<String, ArrayList<MediaStoreFileInfo>> filesByFolder;
	final MediaStorePickerActivity activity;
	protected Context context;
}
