/*
 * One list row in the folder picker. It inflates its layout into itself, then shows a folder name,
 * the number of files in that folder and a thumbnail of the folder's first file. The file list
 * comes from the activity's folderAdapter, so that adapter must exist before setFolder is called.
 */
package net.daum.android.joy.gui.multimedia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;
import net.daum.android.joy.gui.multimedia.mediastore.ThumbnailLoader;

/**
 * 폴더 리스트의 각 행
 *
 */
final class MediaStoreFolderRow extends LinearLayout {

    final MediaStoreFolderPickerActivity activity;
    
    /**
     * Package-visible so that FolderRowThumbnailListener can read its tag and set the loaded
     * image.
     */
    ImageView thumbnailView;
    private TextView categoryView;
    private TextView countView;
    
    public MediaStoreFolderRow(final MediaStoreFolderPickerActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflateLayout(context);
        bindViews();
    }
    
    /**
     * 레이아웃을 inflate합니다.
     * @param context
     */
    private void inflateLayout(Context context) {
        String inflater = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater) context.getSystemService(inflater);
        // Inflating with this row as the root attaches the layout's views to it, which lets
        // bindViews find them.
        li.inflate(R.layout.media_store_folder_picker_row, this);
    }
    
    /**
     * 뷰 선언
     */
    private void bindViews() {
        thumbnailView = (ImageView) findViewById (R.id.photoPreviewField);
        thumbnailView.setVisibility(View.VISIBLE);
        categoryView = (TextView) findViewById(R.id.categoryField);
        countView = (TextView) findViewById(R.id.countField);
    }

    /**
     * row가 보여주는 폴더명을 설정합니다.
     * @param categoryName 미디어 파일의 폴더명
     */
    public void setFolder(String categoryName) {
        categoryView.setText(categoryName);
        ArrayList<MediaStoreFileInfo> folderFiles = activity.folderAdapter.getFolderFiles(categoryName);
        countView.setVisibility(View.VISIBLE);
        // With no list or an empty one, the count shows 0 and the thumbnail view keeps whatever
        // image and tag it had before.
        if (folderFiles != null && folderFiles.size() > 0) {
        	// The tag is set to the first file's path before the thumbnail is requested, so a
        	// later asynchronous result for that path passes the listener's check.
        	thumbnailView.setTag(folderFiles.get(0).getPath());
            Drawable thumbnail = ThumbnailLoader.getInstance().getThumbnail(folderFiles.get(0), new FolderRowThumbnailListener(this));
            // When getThumbnail returns null, the launcher icon stands in until the listener
            // receives a loaded image.
            if (thumbnail == null) {
            	thumbnailView.setImageResource(R.drawable.launcher);
            } else {
            	thumbnailView.setImageDrawable(thumbnail);
            }
            countView.setText(String.valueOf(folderFiles.size()));
        } else {
        	countView.setText("0");
        }
    }
}
