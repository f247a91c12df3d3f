package net.daum.mf.uploader.impl.client;

/**
 * 프로그래스 업데이트를 위한 델리게이트 <br>
 * 파일 업로드시 진행상태를 반환하기 위하여 사용된다.
 * 
 */
public interface ProgressDelegate {

    /**
     * 진행사항 표시를 위한 콜백 (바이트기준)
     * 
     * @param transferredBytes
     * @param totalBytes
     */
    void progressUpdate(long transferredBytes, long totalBytes);
}
