package net.daum.mf.common.graphics;

import android.content.Context;

/**
 * It calculates DIP and Pixel
 * 
 */
public final class DipUtils {
	
	/** MEDIUM_DENSITY*/
	public static final float MEDIUM_DENSITY = 1.0f;
	
	/** LOW_DENSITY*/
	public static final float LOW_DENSITY = 0.75f;
	
	/** HIGH_DENSITY*/
	public static final float HIGH_DENSITY = 1.5f;

	/**X_HIGH_DENSITY*/
	public static final float XHIGH_DENSITY = 2.0f;
	
	/** scale */
	public static float scale = 0f;
	
	/**
	 * Holds densityDpi, while scale holds the density factor; both are set once by init.
	 */
	public static int density = 0; 
	
	/** initialized flag */
	private static boolean initialized = false;
	
	/**
	 * It initialize scale
	 * <code>DipUtils.init(this);</code> 
	 *
	 * @param context context 
	 */
	public static void init(Context context) {
		// Only the first call reads metrics; later calls keep the first context's values.
		if (!initialized) {
			scale = context.getResources().getDisplayMetrics().density;
			density = context.getResources().getDisplayMetrics().densityDpi;
			initialized = true;
		}
	}
	
	private static double toPixels(double dip) {
		// A scale of 0 means init has not run yet.
		if (scale == 0f) {
			throw new RuntimeException("DipUtils.init(Context) must be called at least 1");
		}
		return (scale * dip);
	}
	
	/**
	 * MEDIUM Density 를 기준으로 사이즈를 구한다.(scale = 1.0f)
	 * @param xHighDensityPixel
	 * @return
	 */
	public static int fromMediumDensityPixel(int xHighDensityPixel) {
		// Example: on a device with scale 2.0, fromHighDensityPixel(30) gives 30 / 1.5 = 20 dip,
		// which is 40 px. Adding 0.5 before the cast rounds positive results to the nearest pixel.
		return (int) (toPixels(xHighDensityPixel/MEDIUM_DENSITY) + 0.5);
	}
	
	/**
	 * HIGH Density 를 기준으로 사이즈를 구한다.(scale = 1.5f)
	 * @param xHighDensityPixel
	 * @return
	 */
	public static int fromHighDensityPixel(int xHighDensityPixel) {
		return (int) (toPixels(xHighDensityPixel/HIGH_DENSITY) + 0.5);
	}
	
	/**
	 * LOW Density 를 기준으로 사이즈를 구한다.(scale = 0.75f)
	 * @param xHighDensityPixel
	 * @return
	 */
	public static int fromLowDensityPixel(int xHighDensityPixel) {
		return (int) (toPixels(xHighDensityPixel/LOW_DENSITY) + 0.5);
	}
	
	/**
	 * XHIGH Density 를 기준으로 사이즈를 구한다.(scale = 2.0f)
	 * @param xHighDensityPixel
	 * @return
	 */
	public static int fromXHighDensityPixel(int xHighDensityPixel) {
		return (int) (toPixels(xHighDensityPixel/XHIGH_DENSITY) + 0.5);
	}


}
