/*
 * Turns a tap on a folder row into a folder-restricted media picker: it reads the folder name at
 * the tapped position from the folder picker's adapter and starts MediaStorePickerActivity for a
 * result with the folder picker's media type, limit and current selection.
 */
package net.daum.android.joy.gui.multimedia;

import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {

    final MediaStoreFolderPickerActivity folderPicker;

    FolderItemClickListener(MediaStoreFolderPickerActivity folderPicker) {
        this.folderPicker = folderPicker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String filteredFolder = folderPicker.folderAdapter.getFolderName(position);
        // The picker is launched from the folder picker activity, so its result returns there
        // under request code 40825.
        MediaStorePickerActivity.launchPickerInFolder(folderPicker, folderPicker.mediaType, 40825, folderPicker.maxSelectCount, folderPicker.selectedMedia, filteredFolder);
    }
}
