package net.daum.mf.uploader;

/**
 * Callbacks for one upload. onSuccessUpload has two overloads, one with and one without a video
 * URL.
 */
public interface UploadClientDelegate {
    /**
     * 업로드 에러 콜백
     *
     * @param error
     */
    public void onErrorUpload(int error);

    public void onSuccessSendData();

    /**
     * 업로드 성공 콜백
     */
    public void onSuccessUpload(String resultKey);

    /**
     * 업로드 성공 콜백 (resultKey, returnVideoUrl)
     */
    public void onSuccessUpload(String resultKey, String returnVideoUrl);

    /**
     * 업로드 진행 콜백
     *
     * @param progress
     */
    public void onProgressChanged(UploadProgress progress);

    public void onResultKeyReceived(String resultKey);

    /**
     * <pre>
     * 업로드 진행정보 데이터 클래스
     * </pre>
     */
    public static class UploadProgress {

        /**
         * Package-private, so classes in this package can set it without the setter.
         */
        int currentFileProgress;

        public int getCurrentFileProgress() {
            return currentFileProgress;
        }

        public void setCurrentFileProgress(int currentFileProgress) {
            this.currentFileProgress = currentFileProgress;
        }
    }
}
