package net.daum.mf.device.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import java.util.List;

public interface CameraClient {

	/**
	 * 세로모드
	 */
    public int MODE_PORTRAIT = 1;
    /**
	 * 가로모드 (default)
	 */
    public int MODE_LANDSCAPE = 2;
    
    /**
     * <p>It must be called before calling other methods.
     * @param context a valid context. It usually comes from the activity using this object.
     */
    void initialize(Context context);
    
    /**
     * <p>Open the camera. You must call initialize() before calling this method.</p>
	 * @param holder
	 */
    void open(SurfaceHolder holder);
    
    /**
     * <p>Clear up resources acquired to use the camera device.</p>
	 * <p>This method must be called in the following sequence:
	 * <dl>
	 * 		<dt>initialize()</dt>
	 * 		<dd>open()</dd>
	 * 		<dd>...(depending on the application)</dd>
	 * 		<dd><b>release()</b></dd>
	 * </dl></p>
	 * @throws CameraException
	 */
    void release() throws CameraException;
    
    /**
     * Apply the given camera parameters.
     * @param cameraParameter
     */
    void setCameraParameters(CameraParameter cameraParameter);
    
    /**
     * Start capturing image.
     */
    void startPreview();
    
    /**
     * Stop capturing image.
     * @throws CameraException
     */
    void stopPreview() throws CameraException;
    
    /**
     * <p>Take a picture.</p>
     * @param shutterListener
     * @param rawListener
     * @param postviewListener
     * @param jpegListener
     */
    void takePicture(ShutterListener shutterListener, PictureListener rawListener, PictureListener postviewListener, PictureListener jpegListener);
    
    /**
     * Request auto-focus.
     * 
     * @param listener The listener for informing the caller when auto-focusing has completed.
     */
    void requestAutoFocus(AutoFocusListener listener);
    
    /**
     * <p>Request to grab one preview frame.</p>
     * @param listener The listener for informing the caller when a preview frame has been delivered.
     */
    void requestOneShotPreviewFrame(PreviewListener listener);
    
    /**
     * 플래시 모드 설정
     * @param flashModes
     */
    void setFlashMode(String flashModes);
    
    /**
     * 현재 플래시 모드 확인
     * @return String
     */
    String getFlashMode();
    
    /**
     * 기기가 플래시를 지원하는지 확인
     * @return boolean
     */
    boolean isFlashModeSupported();
    
    /**
     * 기기가 지원하는 플래시 모드 조회
     * @return List
     */
    List<String> getSupportedFlashModes();
    
	/**
	 * 현재 카메라가 미리보기 상태인지 확인<br>
	 * @return boolean
	 */
    boolean isPreviewEnabled();
    
    /**
     * 최소 exposure 값
     * @return int
     */
    int getMinExposure();
    
    /**
     * 최대 exposure 값
     * @return int
     */
    int getMaxExposure();
    
    /**
     * 미리보기 가로 사이즈
     * @return int
     */
    int getCameraPreviewWidth();
    
    /**
     * 미리보기 세로 사이즈
     * @return int
     */
    int getCameraPreviewHeight();

    /**
     * 이미지 캡쳐를 알리는 listener
     *
     */
    public interface ShutterListener {
    	/**
    	 * 캡쳐 시 호출되는 함수
    	 */
        void onShutter();
    };

    /**
     * 프리뷰를 캡쳐하는 listener
     *
     */
    public interface PreviewListener {
        /**
         * @param frame The captured frame image.
         */
        public void onPreviewFrame(final byte[] frame);
    }

    public interface PictureListener {
        public void onPictureTaken(final byte[] image);
    }

    public interface AutoFocusListener {
        /**
         * @param success Whether auto-focusing succeeded or not.
         */
        public void onAutoFocus(final boolean success);// 성공여부
    }
}
