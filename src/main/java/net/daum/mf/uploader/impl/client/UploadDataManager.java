/*
 * Tracks, in one process-wide instance, the UploadData objects with uploads in progress, so
 * UploadClientImpl can refuse a second upload of equal data with error 101. Entries are weak
 * references, so data the app drops no longer counts, and cleared entries are pruned during
 * isAlreadyUploading. startUpload adds an entry after its duplicate check, and the success, error
 * and cancel paths each remove one.
 */
package net.daum.mf.uploader.impl.client;

import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.daum.mf.uploader.UploadData;

public final class UploadDataManager {
    private static final UploadDataManager INSTANCE = new UploadDataManager();
    public List<WeakReference<UploadData>> uploadDataReferenceList = null;

    private UploadDataManager() {
        uploadDataReferenceList = new ArrayList<WeakReference<UploadData>>();
    }

    public static UploadDataManager getInstance() {
        return INSTANCE;
    }

    public void addUploadDataRef(UploadData ud) {
        uploadDataReferenceList.add(new WeakReference<UploadData>(ud));
    }

    /**
     * Removes only the first entry equal to ud. Cleared references never match and stay in the
     * list until the next isAlreadyUploading call.
     */
    public void removeUploadDataRef(UploadData ud) {
        if (uploadDataReferenceList == null || ud == null) {
            return;
        }

        for (int i = 0; i < uploadDataReferenceList.size(); i++) {
            WeakReference<UploadData> ref = uploadDataReferenceList.get(i);
            UploadData uploadData = ref.get();
            if (ud.equals(uploadData)) {
                uploadDataReferenceList.remove(i);
                return;
            }
        }
    }

    /**
     * Matches by equals rather than identity, so a different but equal UploadData instance also
     * counts as already uploading.
     */
    public Boolean isAlreadyUploading(UploadData ud) {
        Log.d(UploadDataManager.class.getName(), "uploadDataReferenceList size : " +
                uploadDataReferenceList.size());
        for (int i = 0; i < uploadDataReferenceList.size(); i++) {
            WeakReference<UploadData> ref = uploadDataReferenceList.get(i);
            UploadData uploadData = ref.get();
            if (uploadData == null) {
                uploadDataReferenceList.remove(i);
                // 제거된 자리로 당겨진 다음 항목도 검사한다
                i--;
            } else if (uploadData.equals(ud)) {
                return true;
            }
        }
        return false;
    }
}
