/*
 * Scans the device media store in the background and groups images or videos by the name of the
 * folder (bucket) each file sits in, for the folder list of MediaStoreFolderPickerActivity.
 * onPreExecute runs on the UI thread: it detaches the list adapter and shows the progress
 * indicator. doInBackground fills folderNames and filesByFolder from one content query.
 * onPostExecute hands both to the activity's adapter and clears activity.loadTask. If the task is
 * cancelled, onCancelled only hides the progress indicator, and whatever was collected is never
 * shown.
 */
package net.daum.android.joy.gui.multimedia;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Video;

import java.util.ArrayList;
import java.util.HashMap;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;
import net.daum.android.joy.utils.ToastUtils;

/**
 * 
 * 이미지, 동영상 폴더를 분석해서 보여줍니다.
 *
 */
class FolderLoadTask extends AsyncTask<Void, Void, Void> {
	
	final MediaStoreFolderPickerActivity activity;
	/**
	 * Folder names in the order they are first met. The query sorts by date added, newest first,
	 * so the folder holding the newest file comes first, and each name appears once.
	 */
	private ArrayList<String> folderNames = new ArrayList<String>();
    /**
     * Maps each folder name to its files in query order. Its keys are exactly the names in
     * folderNames, since both are added together.
     */
    private HashMap<String, ArrayList<MediaStoreFileInfo>> filesByFolder = new HashMap<String, ArrayList<MediaStoreFileInfo>>();
    private boolean finishAfter = false;
    
    FolderLoadTask(MediaStoreFolderPickerActivity activity) {
        this.activity = activity;
    }

    @Override
	protected Void doInBackground(Void... args) {
	    runLoad(args);
	    return null;
	}
	
	@Override
	protected void onPostExecute(Void args) {
	    applyResult(args);
	}
	
	@Override
	protected void onPreExecute() {
	    // Detaching the adapter first keeps the old list from showing while the new scan runs.
	    activity.folderListView.setAdapter(null);
	    activity.actionBarHelper.show();
	}
	
	/**
	 * 이미지 동영상 타입에 따라 분석을 합니다.
	 */
    protected Void runLoad(Void... args) {
        // mediaType 0 selects images, and any other value selects videos.
        if (activity.mediaType == 0) {
            queryImages();
        } else {
            queryVideos();
        }
        return null;
    }
	
	@Override
	protected void onCancelled() {
	    activity.actionBarHelper.hide();
	}
	
	/**
	 * 폴더 정보를 가져와서 화면에 뿌려줍니다.
	 */
	protected void applyResult(Void args) {
	    if(!finishAfter) {
	        activity.actionBarHelper.hide();
            // The adapter is created on the first load and reused afterwards, receiving the new
            // lists through setData.
            if (activity.folderAdapter == null) {
                activity.folderAdapter = new FolderPickerAdapter(activity, activity, folderNames, filesByFolder);
            } else {
                activity.folderAdapter.setData(folderNames, filesByFolder);
            }
            activity.folderListView.setAdapter(activity.folderAdapter);
            // An empty result still installs the adapter, so the list shows as empty, and a toast
            // names the missing kind: video when mediaType is 1, image otherwise.
            if (folderNames.size() == 0) {
                int no = activity.mediaType == 1 ? R.string.media_picker_no_video : R.string.media_picker_no_image;
                ToastUtils.showToast(activity, no);
            }
            // Clearing the activity's reference marks that no load is running any more.
            activity.loadTask = null;
	    } else {
	        activity.loadTask = null;
	        activity.finish();
	    }
	}
	
	 /**
	  * 이미지들을 쿼리합니다.
	  */
    private void queryImages() {
        ContentResolver cr = activity.getContentResolver();
        String[] MEDIA_IMAGE_LIST_COLUMN = new String[]
                         {Media.BUCKET_DISPLAY_NAME,
                          Media._ID,
                          Media.DATA
                         };

        // Rows come newest first by date added. query can return null, which the check below and
        // the final close both allow for.
        Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI,
                      MEDIA_IMAGE_LIST_COLUMN, null, null, Media.DATE_ADDED + " DESC");
        
        // moveToFirst is false for an empty result, so nothing is added and both collections stay
        // empty.
        if (!isCancelled() && cursor != null && cursor.moveToFirst()) {

            int bucketNameCol = cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME);
            int idCol = cursor.getColumnIndex(Media._ID);
            int dataCol = cursor.getColumnIndex(Media.DATA);
            while (true) {
                String folder = cursor.getString(bucketNameCol);
                String id = cursor.getString(idCol);
                String path = cursor.getString(dataCol);
                // Rows missing a folder name or a file path are skipped. For rows in folders A, B,
                // A, this yields folderNames [A, B], with two files under A and one under B.
                if (folder != null && path != null) {
                    ArrayList<MediaStoreFileInfo> files = filesByFolder.get(folder);
                    if (files == null) {
                        folderNames.add(folder);
                        files = new ArrayList<MediaStoreFileInfo>();
                        // The third argument 0 marks the entry as an image, while queryVideos
                        // passes 1.
                        files.add(new MediaStoreFileInfo(id, path, 0));
                        filesByFolder.put(folder, files);
                    } else {
                        files.add(new MediaStoreFileInfo(id, path, 0));
                    }
                }
                // Checking cancellation after every row lets a cancel stop a long scan early. The
                // partial result is then dropped, because onPostExecute does not run for a
                // cancelled task.
                if (isCancelled() || !cursor.moveToNext()) break;
            }
        }
        // The cursor is closed whether or not the loop ran.
        if (cursor != null) cursor.close();
    }

    
    /**
     * 동영상을 쿼리합니다.
     */
    private void queryVideos() {
        ContentResolver cr = activity.getContentResolver();
        String[] MEDIA_VIDEO_COLUMN = new String[]
               {Video.VideoColumns.BUCKET_DISPLAY_NAME,
                Video.VideoColumns._ID,
                Video.VideoColumns.DATA
               };

        // Same query shape and grouping as queryImages, but on the video table, again newest first
        // by date added.
        Cursor cursor = cr.query(Video.Media.EXTERNAL_CONTENT_URI,
                MEDIA_VIDEO_COLUMN, null, null, Video.Media.DATE_ADDED + " DESC");
       
        if (!isCancelled() && cursor != null && cursor.moveToFirst()) {

            int bucketNameCol = cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME);
            int idCol = cursor.getColumnIndex(Video.VideoColumns._ID);
            int dataCol = cursor.getColumnIndex(Video.VideoColumns.DATA);

            while (true) {
                String folder = cursor.getString(bucketNameCol);
                String id = cursor.getString(idCol);
                String path = cursor.getString(dataCol);
                if (folder != null && path != null) {
                    ArrayList<MediaStoreFileInfo> files = filesByFolder.get(folder);
                    if (files == null) {
                        folderNames.add(folder);
                        files = new ArrayList<MediaStoreFileInfo>();
                        // Type 1 marks the entry as a video.
                        files.add(new MediaStoreFileInfo(id, path, 1));
                        filesByFolder.put(folder, files);
                    } else {
                        files.add(new MediaStoreFileInfo(id, path, 1));
                    }
                }
                if (isCancelled() || !cursor.moveToNext()) break;
            }
        }
        if (cursor != null) cursor.close();
    }
}
