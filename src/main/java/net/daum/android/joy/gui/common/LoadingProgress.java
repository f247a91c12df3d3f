/*
 * Shows a loading view over an activity's content area and removes it again. A flag makes repeated
 * show or hide calls do nothing.
 */
package net.daum.android.joy.gui.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import net.daum.android.joy.R;

public class LoadingProgress {

	/**
	 * Package-private so ContextLoadingProgress can set it. It must be non-null before the first
	 * show.
	 */
	Activity activity;
	
	private boolean showing = false;
	
	private View progressView;
	
	private ViewGroup contentView;
	
	public void show() {
		if(!this.showing) {
			
			if(progressView == null) {
				progressView = View.inflate(activity, R.layout.loading_progress, null);
			}
			
			if(this.contentView == null) {
				this.contentView = (ViewGroup)this.activity.findViewById(android.R.id.content);
			}
			
			this.contentView.addView(progressView);
			
			this.showing = true;		
		}
	}
	
	
	public void hide() {
		if(this.showing) {
			this.contentView.removeView(progressView);
			
			this.showing = false;
		}
	}
}
