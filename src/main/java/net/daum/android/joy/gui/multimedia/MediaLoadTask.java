/*
 * Loads images or videos from the media store in the background for MediaStorePickerActivity,
 * groups them by the day they were last modified, and packs them into rows of up to three items.
 * The query methods fill folderNames and filesByFolder, mark entries already in
 * activity.selectedMedia as selected, and rebuild activity.mediaFiles for the preview pager. The
 * grouping methods then turn those collections into folderRows. On the UI thread, applyResult
 * gives the rows to the adapter, refreshes the preview pager and clears activity.loadTask.
 */
package net.daum.android.joy.gui.multimedia;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Video;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import net.daum.android.air.domain.AirMedia;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.multimedia.MediaStorePickerActivity.ThreeItemForList;
import net.daum.android.joy.gui.multimedia.mediastore.MediaStoreFileInfo;
import net.daum.android.joy.utils.ToastUtils;

/**
 * Media리스트를 불러오는 작업
 *
 */
class MediaLoadTask extends AsyncTask<Void, Void, Void> {
    final MediaStorePickerActivity activity;
    /**
     * Day labels in first-seen order. Because the query sorts newest first, the most recent day
     * comes first, and each label appears once.
     */
    private ArrayList<String> folderNames = new ArrayList<String>();
    private HashMap<String, ArrayList<MediaStoreFileInfo>> filesByFolder = new HashMap<String, ArrayList<MediaStoreFileInfo>>();
    /**
     * Rows for the list adapter, built only after the query from folderNames and filesByFolder.
     */
    private ArrayList<ThreeItemForList> folderRows = new ArrayList<ThreeItemForList>();
    private boolean finishAfter = false;
    
    MediaLoadTask(MediaStorePickerActivity activity) {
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
        activity.mediaListView.setAdapter(null);
        activity.commonHelper.show();
    }
    
    /**
     * 타입에 따라 이미지 비디오를 불러옵니다.
     */
    protected Void runLoad(Void... args) {
        // mediaStoreType 1 loads videos, and any other value loads images.
        if (activity.mediaStoreType == 1) {
            loadVideos();
        } else {
            loadImages();
        }
        return null;
    }
    
    @Override
    protected void onCancelled() {
        activity.commonHelper.hide();
    }
    
    /**
     * View에 뿌려줍니다.
     */
    protected void applyResult(Void args) {
        if(!finishAfter) {
            activity.commonHelper.hide();
            
            // The adapter is created once and reused on later loads through setData.
            if (activity.mediaAdapter == null) {
                activity.mediaAdapter = new FolderListAdapter(activity, activity, folderRows, filesByFolder);
            } else {
                activity.mediaAdapter.setData(folderRows, filesByFolder);
            }
            activity.mediaListView.setAdapter(activity.mediaAdapter);
            // An empty result still installs the adapter and then shows a toast naming the missing
            // media kind.
            if (folderNames.size() == 0) {
                int no = activity.mediaStoreType == 1 ? R.string.media_picker_no_video : R.string.media_picker_no_image;
                ToastUtils.showToast(activity, no);
            }
            // The preview pager is refreshed only after the query has rebuilt activity.mediaFiles.
            activity.updatePreviewPager();
            activity.loadTask = null;
        } else {
            activity.loadTask = null;
            activity.finish();
        }
    }
    
    /**
     * 이미지를 불러옵니다.
     */
    private void loadImages() {
        // Grouping must follow the query, because it reads the folderNames and filesByFolder that
        // the query fills.
        queryImages();
        groupImagesIntoRows();
    }
    
    /**
     * 이미지를 쿼리합니다.
     */
    private void queryImages() {
        ContentResolver cr = activity.getContentResolver();
        String[] MEDIA_IMAGE_LIST_COLUMN = new String[] {
            Media.DATE_MODIFIED,
            Media._ID,
            Media.DATA,
            Media.BUCKET_DISPLAY_NAME
        };

        // Rows are sorted newest first by modification time, which is the same value used below to
        // form the day label.
        Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI,
                MEDIA_IMAGE_LIST_COLUMN, null, null, Media.DATE_MODIFIED + " DESC");
        
        if (!isCancelled() && cursor != null && cursor.moveToFirst()) {
            // 수정일 추출용
            Calendar calendar = Calendar.getInstance();
            // The day label has no leading zeros on month or day. Calendar.getInstance uses the
            // default time zone, so the day a file falls on depends on the device's zone.
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy.M.d", Locale.getDefault());
            
            int dateCol = cursor.getColumnIndex(Media.DATE_MODIFIED);
            int idCol = cursor.getColumnIndex(Media._ID);
            int dataCol = cursor.getColumnIndex(Media.DATA);
            int folderCol = cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME);

            // The preview list is rebuilt from scratch on every load, on the background thread, so
            // its order matches this query.
            activity.mediaFiles.clear();
            
            do {
                // 파일 정보 추출
                calendar.setTimeInMillis(cursor.getLong(dateCol) * 1000L);
                // DATE_MODIFIED is in seconds, so it is multiplied by 1000 to get milliseconds.
                // Files modified on the same calendar day share one label and one group.
                String folder = formatter.format(calendar.getTime());
                String path = cursor.getString(dataCol);
                String folderStr = cursor.getString(folderCol);
                // Rows without a path are skipped. When folderFilter is set, only rows whose
                // bucket name equals it are kept. In a do-while, continue jumps to the loop
                // condition, so a skipped row still advances the cursor.
                if (folder == null || path == null || (activity.folderFilter != null
                        && (!activity.folderFilter.equals(folderStr)))) {
                    continue;
                }
                String id = cursor.getString(idCol);
                // 날짜별 맵에서 현재 날짜에 해당하는 리스트 추출
                ArrayList<MediaStoreFileInfo> files = filesByFolder.get(folder);
                // Type 0 marks an image.
                MediaStoreFileInfo item = new MediaStoreFileInfo(id, path, 0);
                
                // indexOfSelected returns -1 for an unselected item. Otherwise the new entry is
                // flagged as selected, and the matching selected media gets its content set to
                // this row's id.
                int selIdx = activity.indexOfSelected(item);
                if (selIdx > -1) {
                    item.setSelected(true);
                    // 선택된 미디어의 컨텐트를 업데이트함
                    AirMedia selected = activity.selectedMedia.get(selIdx);
                    selected.setContent(id);
                }
                
                // 해당 폴더의 리스트가 없다면 최초이므로,
                // 1. 맵과 2. 폴더 이름이 있는 리스트에 추가함
                if (files == null) {
                	folderNames.add(folder);
                    files = new ArrayList<MediaStoreFileInfo>();
                    files.add(item);
                    filesByFolder.put(folder, files);
                } else {
                    // 리스트가 있다면 파일을 추가만 함
                    files.add(item);
                }
                
                // 미리보기를 위해 추가
                activity.mediaFiles.add(item);
            } while (!isCancelled() && cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
    }
    
    /**
     * 이미지들을 날짜별 헤더와 세 개씩 묶은 행으로 분류합니다.
     */
    private void groupImagesIntoRows() {
        // The first row starts without a header. The first day's name is written into it below,
        // because it is still empty then.
        ThreeItemForList row = activity.new ThreeItemForList(null);
        for (String folder :folderNames) {
            // Each day starts a new row with that day as its header, unless the current row is
            // still empty. For day A with four files and day B with two, the rows are [A: A1 A2
            // A3], [A4], [B: B1 B2].
            if (row.isEmpty()) {
                row.setHeaderStr(folder);
            } else {
                // 현재 생성 중이던 row를 완료 리스트에 추가함
            	folderRows.add(row);
                // 새로 그룹을 생성 시의 객체를 생성함
                row = activity.new ThreeItemForList(folder);
            }
            
            // 리스트 추출
            ArrayList<MediaStoreFileInfo> files = filesByFolder.get(folder);
            for (MediaStoreFileInfo file : files) {
                // A full row is stored, and a header-less row continues the same day.
                if (row.hasThreeOrMore()) {
                	folderRows.add(row);
                    row = activity.new ThreeItemForList(null);
                }
                row.addMedia(file);
            }
        }
        // The last, partly filled row is kept unless it holds nothing.
        if (!row.isEmpty()) {
        	folderRows.add(row);
        }
    }

    /**
     * 비디오 불러옵니다.
     */
    private void loadVideos() {
        queryVideos();
        groupVideosIntoRows();
    }

    /**
     * 동영상을 쿼리합니다.
     */
    private void queryVideos() {
        ContentResolver cr = activity.getContentResolver();
        String[] MEDIA_VIDEO_COLUMN = new String[]
              {Video.VideoColumns.DATE_MODIFIED,
               Video.VideoColumns._ID,
               Video.VideoColumns.DATA
              };
        
        // Videos are sorted newest first by modification time, the value the day labels are built
        // from.
        Cursor cursor = cr.query(Video.Media.EXTERNAL_CONTENT_URI,
                   MEDIA_VIDEO_COLUMN, null, null, Media.DATE_MODIFIED + " DESC");

        if (!isCancelled() && cursor != null && cursor.moveToFirst()) {
            
            // 수정일 추출용
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy.M.d", Locale.getDefault());
            
            int dateCol = cursor.getColumnIndex(Media.DATE_MODIFIED);
            int idCol = cursor.getColumnIndex(Media._ID);
            int dataCol = cursor.getColumnIndex(Media.DATA);
            
            activity.mediaFiles.clear();
            do {
                
                // 파일 정보 추출
                calendar.setTimeInMillis(cursor.getLong(dateCol) * 1000L);
                String folder = formatter.format(calendar.getTime());
                String path = cursor.getString(dataCol);
                // Rows without a path are skipped, and the loop condition still moves the cursor
                // on.
                if (folder == null || path == null) {
                    continue;
                }
                String id = cursor.getString(idCol);
                // 날짜별 맵에서 현재 날짜에 해당하는 리스트 추출
                ArrayList<MediaStoreFileInfo> files = filesByFolder.get(folder);
                // Type 1 marks a video.
                MediaStoreFileInfo item = new MediaStoreFileInfo(id, path, 1);
                
                // 파일 선택 여부 설정
                int selIdx = activity.indexOfSelected(item);
                if (selIdx > -1) {
                    item.setSelected(true);
                    // 선택된 미디어의 컨텐트를 업데이트함
                    AirMedia selected = activity.selectedMedia.get(selIdx);
                    selected.setContent(id);
                }
                
                // 해당 폴더의 리스트가 없다면 최초이므로,
                // 1. 맵과 2. 폴더 이름이 있는 리스트에 추가함
                if (files == null) {
                    folderNames.add(folder);
                    files = new ArrayList<MediaStoreFileInfo>();
                    files.add(item);
                    filesByFolder.put(folder, files);
                } else {
                    // 리스트가 있다면 파일을 추가만 함
                    files.add(item);
                }
                
                // 미리보기를 위해 추가
                activity.mediaFiles.add(item);
            } while (!isCancelled() && cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
    }
    
    /**
     * 동영상을 헤더 없이 세 개씩 묶은 행 정보를 생성합니다.
     */
    private void groupVideosIntoRows() {
        // i counts videos across all days, so rows run on across day boundaries and none has a
        // header. Seven videos give rows of 3, 3 and 1.
        int i = 0;
        ThreeItemForList row = null;
        for (String folder : folderNames) {
            ArrayList<MediaStoreFileInfo> files = filesByFolder.get(folder);
            for (MediaStoreFileInfo file : files) {
                // Each new row is added to folderRows before it is filled, so the last row is
                // already stored even when it is only partly filled.
                if (i % 3 == 0) {
                    row = activity.new ThreeItemForList(null);
                    folderRows.add(row);
                }
                row.addMedia(file);
                i++;
            }
        }
    }
}
