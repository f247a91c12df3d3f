package net.daum.mf.device.camera;

import android.Manifest;
import android.content.Context;

import net.daum.mf.common.PermissionUtils;
import net.daum.mf.device.camera.impl.CameraClientImpl;

/**
 * Manager of CameraClient.
 */
public final class CameraClientManager {

	private static final CameraClientManager instance = new CameraClientManager();
	private boolean initialized = false;
	
	private CameraClientManager() {
	}
	
	public static CameraClientManager getInstance() {
		return instance;
	}
	
	/**
	 * This method must be called before calling other methods.
	 * @param context an Activity from which this method is called.
	 */
	public void initialize(Context context) {
		
		if (initialized) return;
		
		if (!PermissionUtils.checkMandatoryPermission(context, Manifest.permission.CAMERA)) return;
		
		initialized = true;
	}
	
	@Override
	public void finalize() {
		return;
	}
	
	public CameraClient newCameraClient() {
		
		if (!initialized) return null;
		
		return new CameraClientImpl();
	}
}
