/*
 * Wraps android.hardware.Camera behind the CameraClient interface, keeping one opened camera plus
 * flags for initialization and preview state. Callers go through initialize(), open(), optionally
 * setCameraParameters(), then startPreview(); autofocus, one-shot preview frames and picture
 * capture are started only while the preview flag is set. Each such request stores the caller's
 * listener in a field and hands the camera a small forwarder object that reads that field back
 * when the callback fires. Display orientation, exposure compensation and flash mode are reached
 * through reflection. Failures surface as CameraException, thrown via SneakyThrows where the
 * method does not declare it.
 */
package net.daum.mf.device.camera.impl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import lombok.SneakyThrows;

import net.daum.mf.device.camera.CameraClient;
import net.daum.mf.device.camera.CameraException;
import net.daum.mf.device.camera.CameraParameter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is a implementation class of the {@link CameraClient} interface.
 * @see CameraClient
 *
 */
public class CameraClientImpl implements CameraClient {

	private static Log log = LogFactory.getLog(CameraClientImpl.class);

	private Context appContext = null;
	private Camera camera = null;
	private boolean initialized = false;
	/**
	 * Package-visible so JpegPictureForwarder can clear it once a capture completes; it is set
	 * only after startPreview succeeds and cleared by stopPreview, release or a finished capture.
	 */
	boolean previewEnabled = false;
	/**
	 * Both stay 0 until setCameraParameters reads back the chosen preview size.
	 */
	private int previewWidth;
	private int previewHeight;
	/**
	 * Cached from the package manager's feature flags in initialize(); open() and
	 * requestAutoFocus() return quietly when they are false.
	 */
	private boolean hasCamera = false;
	private boolean hasAutoFocus = false;

	/**
	 * Package-visible so the forwarders can read them; each request overwrites the matching field,
	 * so a callback still pending reaches whichever listener was stored last.
	 */
	AutoFocusListener autoFocusListener = null;
	PreviewListener previewListener = null;
	ShutterListener shutterListener = null;
	PictureListener rawPictureListener = null;
	PictureListener jpegPictureListener = null;
	PictureListener postviewPictureListener = null;

	/**
	 * A second call is only logged and changes nothing; the application context is kept rather
	 * than the context passed in.
	 */
	@Override
	public void initialize(Context context) {
		if (initialized) {
			log.debug("Already initialized");
			return;
		}
		appContext = context.getApplicationContext();

		hasCamera = appContext.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA);

		hasAutoFocus = appContext.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_AUTOFOCUS);

		initialized = true;
	}

	/**
	 * Returns quietly when initialize() has not run or no camera feature was reported, but a null
	 * holder is thrown as an error. If setPreviewDisplay fails, the opened camera stays in the
	 * field, so release() can still free it; a null from Camera.open() leaves the field null and
	 * later calls return quietly.
	 */
	@Override
	@SneakyThrows
	public void open(SurfaceHolder holder) {

		if (!initialized) {
			log.debug("Call initialize() first");
			return;
		}

		if (holder == null)
			throw new CameraException(
					"No surface holder is given. Can't use the camera without the holder.");

		if (!hasCamera) {
			log.debug("Can't find a camera facing away from the screen");
			return;
		}

		try {
			camera = Camera.open();
			if (camera != null) {
				camera.setPreviewDisplay(holder);
			}
		} catch (IOException ex) {
			throw new CameraException("Error occurred while setting preview display", ex);
		} catch (Exception ex) {
			throw new CameraException("Fail to open the camera", ex);
		}

	}

	/**
	 * Leaves the initialized flag set, so open() can be called again without initialize(); if the
	 * camera's release throws, the field keeps the camera.
	 */
	@Override
	public void release() throws CameraException {
		if (camera == null)
			return;
		try {
			camera.release();
			camera = null;
			previewEnabled = false;
		} catch (Exception ex) {
			throw new CameraException("Fail to release the camera", ex);
		}
	}

	/**
	 * A repeated call while the preview flag is set does nothing; on failure the flag is forced
	 * false so a later call tries again.
	 */
	@Override
	@SneakyThrows
	public void startPreview() {

		if (!initialized) {
			log.debug("Call initialize() first");
			return;
		}

		if (camera == null)
			return;
		if (previewEnabled)
			return;

		try {
			camera.startPreview();
			previewEnabled = true;
		} catch (Exception ex) {
			previewEnabled = false;
			throw new CameraException("Fail to start the camera preview", ex);
		}
	}

	/**
	 * On failure the flag is put back to true, so the client keeps treating the preview as running
	 * and a later stopPreview retries.
	 */
	@Override
	public void stopPreview() throws CameraException {
		if (camera == null)
			return;
		if (!previewEnabled)
			return;

		try {
			camera.stopPreview();
			previewEnabled = false;
		} catch (Exception ex) {
			previewEnabled = true;
			throw new CameraException("Fail to stop the camera preview", ex);
		}
	}

	@Override
	public boolean isPreviewEnabled() {
		return previewEnabled;
	}

	/**
	 * Does nothing without an open camera. The portrait rotation is applied to the camera at once,
	 * while the other settings are gathered in one Parameters object and applied by a single
	 * setParameters at the end, so an exception before that leaves preview size, focus, white
	 * balance and exposure unchanged.
	 */
	@Override
	@SneakyThrows
	public void setCameraParameters(CameraParameter cameraParameters) {
		int numSupportedPreviewSizes = 0;

		if (camera != null) {
			if (cameraParameters.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
				try {
					// Rotate the preview display by 90 degrees via reflection
					Class<?>[] paramTypes = new Class[] { Integer.TYPE };
					Method method = Class.forName(
							"android.hardware.Camera").getMethod(
							"setDisplayOrientation", paramTypes);
					Object[] args = new Object[] { 90 };
					method.invoke(camera, args);
				} catch (Exception ex) {
					throw new CameraException("Error occurred while setting the camera parameters in portrait mode", ex);
				}
			}

			// Width and height can be used to set the preview size.
			Camera.Parameters params = camera.getParameters();
			try {
				List<Camera.Size> supportedPreviewSizes = params.getSupportedPreviewSizes();
				numSupportedPreviewSizes = supportedPreviewSizes.size();
				boolean findResolution = false;

				// An exact width and height match is sought only when the force flag is off; with
				// it on, the search below always runs.
				if (cameraParameters.getForceFindPreviewCloseToDefaultResolution() == false) {
					for (int iSize = 0; iSize < numSupportedPreviewSizes; iSize++) {
						int width = supportedPreviewSizes.get(iSize).width;
						int height = supportedPreviewSizes.get(iSize).height;

						if ((cameraParameters.getWidth() == width && cameraParameters
								.getHeight() == height)) {
							findResolution = true;
							break;
						}
					}
				}

				// Picks the supported size whose pixel area is nearest the default resolution, and
				// the <= lets later entries win ties. For example, a default of 307200 against
				// 320x240, 640x480 and 800x600 gives differences 230400, 0 and 172800, so index 1
				// is chosen. Index 0 stays if no difference is within the starting bound; an empty
				// list makes get(index) throw, which is wrapped as CameraException.
				if (findResolution == false) {
					int minCameraResolution = 99980001;
					int index = 0;
					// If default resolution is not properly supported -> find
					// closest resolution
					for (int iSize = 0; iSize < numSupportedPreviewSizes; iSize++) {
						int width = supportedPreviewSizes.get(iSize).width;
						int height = supportedPreviewSizes.get(iSize).height;

						int cameraResolution = cameraParameters
								.getDefaultCameraResolution()
								- (width * height);

						if (Math.abs(cameraResolution) <= minCameraResolution) {
							minCameraResolution = Math.abs(cameraResolution);
							index = iSize;
						}
					}

					params.setPreviewSize(
							supportedPreviewSizes.get(index).width,
							supportedPreviewSizes.get(index).height);
				} else {
					params.setPreviewSize(cameraParameters.getWidth(),
							cameraParameters.getHeight());
				}
				// Reads the size back from the parameters so the width and height getters report
				// what was actually set.
				Camera.Size previewSize = params.getPreviewSize();
				this.previewWidth = previewSize.width;
				this.previewHeight = previewSize.height;
			} catch (Exception ex) {
				throw new CameraException("Error occurred while setting the camera parameters", ex);
			}
			// A null focus mode or white balance leaves the camera's current value in place.
			if (cameraParameters.getFocusMode() != null) {
				log.debug("Set the focus mode:" + cameraParameters.getFocusMode());
				params.setFocusMode(cameraParameters.getFocusMode());
			}

			if (cameraParameters.getWhiteBalance() != null) {
				log.debug("Set the white balance:" + cameraParameters.getWhiteBalance());
				params.setWhiteBalance(cameraParameters.getWhiteBalance());
			}
			
			
			// Exposure compensation is applied through reflection.
			Method method = null;
			
			// Both bounds being zero, which is also what the getters return when their lookup
			// fails, is treated as no support and the exposure value is skipped.
			if (getMinExposure() == 0 && getMaxExposure() == 0) {
				// The device doesn't support the exposure compensation.
				log.debug("The device doesn't support the exposure compensation");
			} else {
				try {
					log.debug("Set the flash mode: " + cameraParameters.getExposure());
					
					Class<?>[] paramTypes = new Class[] { Integer.TYPE };
					method = params.getClass().getMethod("setExposureCompensation", paramTypes);
					method.invoke(params, cameraParameters.getExposure());
				} catch (Exception ex) {
					throw new CameraException("Fail to set the exposure compensation value to the camera parameter", ex);
				}
			}
			
			camera.setParameters(params);
		}
	}

	/**
	 * The listener is stored before the preview check, so it is replaced even when the request is
	 * only logged and dropped. The forwarder reads the field when the camera reports completion.
	 */
	@Override
	@SneakyThrows
	public void requestAutoFocus(AutoFocusListener autoFocusListener) {

		if (!hasAutoFocus) {
			log.debug("The device does not support auto focus");
			return;
		}

		if (camera == null) {
			log.debug("The camera has not been created. Please call open() first");
			return;
		}

		this.autoFocusListener = autoFocusListener;

		if (previewEnabled) {
			AutoFocusForwarder autoFocusForwarder = new AutoFocusForwarder(this);
			try {
				camera.autoFocus(autoFocusForwarder);
			} catch (Exception ex) {
				throw new CameraException("Fail to request autofocus", ex);
			}
		} else {
			log.debug("The camera preview has not been set. Call startPreview() first");
			return;
		}
	}

	/**
	 * Unlike autofocus there is no feature check; the same store-then-check order applies, and the
	 * camera delivers a single frame to the stored listener.
	 */
	@Override
	@SneakyThrows
	public void requestOneShotPreviewFrame(PreviewListener previewListener) {

		if (camera == null) {
			log.debug("The camera has not been created. Please call open() first");
			return;
		}
		
		this.previewListener = previewListener;

		if (previewEnabled) {
			PreviewForwarder previewForwarder = new PreviewForwarder(this);
			try {
				camera.setOneShotPreviewCallback(previewForwarder);
			} catch (Exception ex) {
				throw new CameraException("Fail to set one shot preview", ex);
			}
		} else {
			log.debug("The camera preview has not been set. Call startPreview() first");
			return;
		}
	}

	/**
	 * Values from the last successful setCameraParameters, or 0 before one.
	 */
	@Override
	public int getCameraPreviewWidth() {
		return previewWidth;
	}

	@Override
	public int getCameraPreviewHeight() {
		return previewHeight;
	}

	/**
	 * Requires an open camera, a running preview and a JPEG listener, and otherwise only logs. The
	 * JPEG forwarder is what clears previewEnabled after capture; without it startPreview would
	 * still see the flag set and return without restarting. Null shutter, raw or postview
	 * listeners pass null callbacks, so those stages are not reported.
	 */
	@Override
	public void takePicture(ShutterListener shutterListener,
			PictureListener rawPictureListener,
			PictureListener postviewPictureListener,
			PictureListener jpegPictureListener) {

		if (camera == null) {
			log.debug("The camera has not been created. Please call open() first");
		} else if (!previewEnabled) {
			log.debug("The preview is not available. Please call startPreview() first");
		} else if (jpegPictureListener == null) {
			log.debug("You should provide PictureListener for jpeg to ensure to restart the preview without error");
		} else {

			this.shutterListener = shutterListener;
			this.rawPictureListener = rawPictureListener;
			this.postviewPictureListener = postviewPictureListener;
			this.jpegPictureListener = jpegPictureListener;

			Camera.ShutterCallback shutterForwarder = null;
			Camera.PictureCallback rawPictureForwarder = null;
			Camera.PictureCallback postViewPictureForwarder = null;
			Camera.PictureCallback jpegPictureForwarder = null;

			if (this.shutterListener != null) {
				shutterForwarder = new ShutterForwarder(this);
			}
			if (this.rawPictureListener != null) {
				rawPictureForwarder = new RawPictureForwarder(this);
			}
			if (this.postviewPictureListener != null) {
				postViewPictureForwarder = new PostviewPictureForwarder(this);
			}
			if (this.jpegPictureListener != null) {
				jpegPictureForwarder = new JpegPictureForwarder(this);
			}

			// Without a postview stage the three-argument form, which is the four-argument one with
			// a null postview (and the one Robolectric's camera answers).
			if (postViewPictureForwarder == null) {
				camera.takePicture(shutterForwarder, rawPictureForwarder, jpegPictureForwarder);
			} else {
				camera.takePicture(shutterForwarder, rawPictureForwarder,
						postViewPictureForwarder, jpegPictureForwarder);
			}
		}
	}
	
	/**
	 * Returns 0 when the camera is not open, initialize() has not run, or the reflective call
	 * fails, so 0 can also be a real minimum.
	 */
	@Override
	public int getMinExposure() {
		int result = 0;
		if (camera != null && initialized) {
			Camera.Parameters params = camera.getParameters();
			// Looked up via reflection
			Method methodGetMinExposure = null;
			try {
				Class<?>[] paramTypes = new Class[] {};
				methodGetMinExposure = params.getClass().getMethod("getMinExposureCompensation", paramTypes);
				result = (Integer)methodGetMinExposure.invoke(params, (Object[])null);
			} catch (Exception ex) {
				result = 0;
				log.debug("Fail to get the minimum value of exposure compensation ");
			}
			
		} else {
			log.debug("Not initialized yet");
		}
		return result;
	}
	
	/**
	 * Same rules as getMinExposure, for the upper bound.
	 */
	@Override
	public int getMaxExposure() {
		int result = 0;
		if (camera != null && initialized) {
			Camera.Parameters params = camera.getParameters();
			// Looked up via reflection
			Method methodGetMaxExposure = null;
			try {
				Class<?>[] paramTypes = new Class[] {};
				methodGetMaxExposure = params.getClass().getMethod("getMaxExposureCompensation", paramTypes);
				result = (Integer)methodGetMaxExposure.invoke(params, (Object[])null);
			} catch (Exception ex) {
				result = 0;
				log.debug("Fail to get the maximum value of exposure compensation ");
			}
			
		} else {
			log.debug("Not initialized yet");
		}
		return result;
	}

	/**
	 * False when the camera reports no flash mode list or exactly one mode, leaving nothing to
	 * switch between, and also false without an open camera.
	 */
	@Override
	public boolean isFlashModeSupported() {
		boolean result = true;
		if (camera != null && initialized) {
			Camera.Parameters params = camera.getParameters();
			List<String> flashModes = params.getSupportedFlashModes();
			// Check if camera flash exists
			if (flashModes == null || flashModes.size() == 1) {
				result = false;
			} else {
				result = true;
			}
		} else {
			log.debug("Not initialized yet");
			result = false;
		}
		return result;
	}
	
	/**
	 * Null when the camera is not open or has no parameters; otherwise the camera's own list,
	 * which may itself be null.
	 */
	@Override
	public List<String> getSupportedFlashModes() {
		List<String> result = null;
		if (camera != null && initialized) {
			Camera.Parameters params = camera.getParameters();
			if (params != null) {
				result = params.getSupportedFlashModes();
			}
		} else {
			log.debug("Not initialized yet");
		}
		return result;
	}
	
	
	/**
	 * Applies the mode at once with its own setParameters call, unlike the batched settings in
	 * setCameraParameters; without an open camera it only logs, and a failed lookup or a rejected
	 * mode becomes a CameraException.
	 */
	@Override
	@SneakyThrows
	public void setFlashMode(String newMode) {
		if (camera != null && initialized) {
			Camera.Parameters params = camera.getParameters();
			Method methodSetFlashMode = null;
			try {
				Class<?>[] paramTypes = new Class[] { String.class };
				methodSetFlashMode = params.getClass().getMethod("setFlashMode", paramTypes);
				methodSetFlashMode.invoke(params, newMode);
				camera.setParameters(params);
			} catch (Exception ex) {
				throw new CameraException("Fail to set flash mode", ex);
			}
		} else {
			log.debug("Not initialized yet");
		}
	}
	
	
	/**
	 * Null when the camera is not open; a failed reflective call is thrown as CameraException
	 * rather than returning null.
	 */
	@Override
	@SneakyThrows
	public String getFlashMode() {
		String result = null;
		if (camera != null && initialized) {
			Camera.Parameters params = camera.getParameters();
			Method methodGetFlashMode = null;
			try {
				Class<?>[] paramTypes = new Class[] {};
				methodGetFlashMode = params.getClass().getMethod("getFlashMode", paramTypes);
				result = (String)methodGetFlashMode.invoke(params, (Object[])null);
			} catch (Exception ex) {
				throw new CameraException("Fail to get flash mode", ex);
			}
			
		} else {
			log.debug("Not initialized yet");
		}
		return result;
	}
	
}
