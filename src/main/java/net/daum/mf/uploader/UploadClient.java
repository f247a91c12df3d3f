package net.daum.mf.uploader;

/**
 * 업로드 클라이언트. MobileUploaderLibrary.newUploadClient()로 얻는다.
 */
public interface UploadClient {

    /**
     * 업로드를 시작한다. 진행과 결과는 delegate로 전달된다.
     */
    void startUpload(UploadData uploadData, UploadClientDelegate delegate);

    /**
     * 진행중인 업로드를 취소한다.
     * 
     * @return 취소 성공 여부
     */
    boolean cancelUpload();

    /**
     * @return 업로드가 진행중이면 true
     */
    boolean isRunning();
}
