/*
 * Animation that grows a view's layout height from zero to the height passed to initialize.
 */
package net.daum.android.joy.gui.common;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** 높이를 바꿔주는 에니메이션 객체 */
public class HeightAnimation extends Animation {

	private View view;
	
	private int targetHeight;
	
	public HeightAnimation(View view) {
		
		this.view = view;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		// With a target of 200 pixels, at interpolatedTime 0.5 the height is set to 100. The int
		// cast drops any fraction.
		int newHeight =  (int)(targetHeight*interpolatedTime);		
		view.getLayoutParams().height = newHeight;
		view.requestLayout();
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {

		super.initialize(width, height, parentWidth, parentHeight);
		this.targetHeight = height;
	}
}
