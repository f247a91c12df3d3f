package net.daum.mf.device.camera;

public class CameraParameter {

	public static final String FOCUS_MODE_MACRO                  = "macro";
	public static final String FOCUS_MODE_AUTO                   = "auto";
	public static final String WHITE_BALANCE_AUTO                = "auto";
	public static final String WHITE_BALANCE_INCANDESCENT        = "incandescent";
	public static final String WHITE_BALANCE_FLUORESCENT         = "fluorescent";
	public static final String WHITE_BALANCE_WARM_FLUORESCENT    = "warm-fluorescent";
	public static final String WHITE_BALANCE_DAYLIGHT            = "daylight";
	public static final String WHITE_BALANCE_CLOUDY_DAYLIGHT     = "cloudy-daylight";
	public static final String WHITE_BALANCE_TWILIGHT            = "twilight";
	public static final String WHITE_BALANCE_SHADE               = "shade";
	
	private int width = 0;
	private int height = 0;
	private int defaultCameraResolution = 640 * 600;
	private boolean forceFindPreviewCloseToDefaultResolution = false;
	private int orientation = CameraClient.MODE_LANDSCAPE;
	private String focusMode = null;
	private String whiteBalance = null;
	private int exposure = 0;
	
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * @return the force flag set by the last call of
	 * {@link #setDefaultCameraResolution(int, boolean)} (false by default)
	 */
	public boolean getForceFindPreviewCloseToDefaultResolution() {
		return forceFindPreviewCloseToDefaultResolution;
	}

	/**
	 * @return Size set by last call of setDefaultCameraResolution.
	 * If there is no call of setDefaultCameraResolution, 640 x 600 would be set by
	 * default.
	 */
	public int getDefaultCameraResolution() {
		return this.defaultCameraResolution;
	}

	/**
	 * Sets the default camera resolution to 640 x 600 and the force flag.
	 * 
	 * @param forceFindPreviewCloseToDefaultResolution whether to force finding a preview size
	 * close to the default resolution.
	 */
	public void setDefaultCameraResolution(boolean forceFindPreviewCloseToDefaultResolution) {
		setDefaultCameraResolution(640 * 600, forceFindPreviewCloseToDefaultResolution);
	}
	
	/**
	 * Sets the default camera resolution and the force flag.
	 * 
	 * @param defaultCameraResolution default Camera resolution.
	 * @param forceFindPreviewCloseToDefaultResolution whether to force finding a preview size
	 * close to the default resolution.
	 */
	public void setDefaultCameraResolution(int defaultCameraResolution, boolean forceFindPreviewCloseToDefaultResolution) {
		this.defaultCameraResolution = defaultCameraResolution;
		this.forceFindPreviewCloseToDefaultResolution = forceFindPreviewCloseToDefaultResolution;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void setWhiteBalance(String whiteBalance) {
		this.whiteBalance = whiteBalance;
	}

	public void setExposure(int exposure) {
		this.exposure = exposure;
	}

	public void setFocusMode(String focusMode) {
		this.focusMode = focusMode;
	}
	
	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getOrientation() {
		return orientation;
	}

	public String getWhiteBalance() {
		return whiteBalance;
	}

	public int getExposure() {
		return exposure;
	}

	public String getFocusMode() {
		return focusMode;
	}
	
}
