package net.daum.mf.device.camera;

/**
 * Thrown when the camera cannot be opened, configured or released.
 */
public class CameraException extends Exception {

	private static final long serialVersionUID = 1L;

	public CameraException(String message) {
		super(message);
	}

	public CameraException(String message, Throwable cause) {
		super(message, cause);
	}
}
