/*
 * Feeds the folder list view: it holds an ordered list of folder names and a map from folder name
 * to that folder's media files, and it renders each name as a MediaStoreFolderRow. The list
 * position is the only key for rows; getItem, getItemId and getView all index into the name list.
 * The name list sets the row count, while the map is only read through getFolderFiles. setData
 * swaps both references and does not notify the view, so a caller that changes data afterwards
 * must call notifyDataSetChanged itself.
 */
package net.daum.android.joy.gui.multimedia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;

class FolderPickerAdapter extends BaseAdapter {
    protected Context context;

    private ArrayList<String> folderNames;
    /**
     * Keyed by folder name; a name in the list that has no key here makes getFolderFiles return
     * null.
     */
    private HashMap<String, ArrayList<MediaStoreFileInfo>> folderFiles;

    final MediaStoreFolderPickerActivity pickerActivity;

    @Override
    public Object getItem(int position) {
        return getFolderName(position);
    }

    /**
     * The activity is kept so that each new row can be built with it; context is kept separately
     * for the same purpose.
     */
    public FolderPickerAdapter(MediaStoreFolderPickerActivity pickerActivity, Context context, ArrayList<String> folderList, HashMap<String, ArrayList<MediaStoreFileInfo>> mediaFilesMap) {
        super();
        this.pickerActivity = pickerActivity;
        this.context = context;
        setData(folderList, mediaFilesMap);
    }

    /**
     * Stores the given collections as they are, so later changes the caller makes to them show up
     * in this adapter.
     */
    public void setData(ArrayList<String> folderList, HashMap<String, ArrayList<MediaStoreFileInfo>> mediaFilesMap) {
        this.folderNames = folderList;
        this.folderFiles = mediaFilesMap;
    }

    public ArrayList<MediaStoreFileInfo> getFolderFiles(String folderName) {
        return folderFiles.get(folderName);
    }

    @Override
    public int getCount() {
        return folderNames.size();
    }

    public String getFolderName(int position) {
        return folderNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when the name list is reordered or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its folder is reset, so every row this adapter returns
        // must be a MediaStoreFolderRow.
        MediaStoreFolderRow row = (MediaStoreFolderRow) convertView;
        if (row == null) {
            row = new MediaStoreFolderRow(pickerActivity, context);
        }
        String folderName = folderNames.get(position);
        row.setFolder(folderName);
        return row;
    }
}
