/*
 * Shows the KitKat-era title bar inside the parent BrowserView and reveals it by scrolling that
 * parent to a negative offset equal to the bar's height. Touch tracking lets onScrollChanged
 * adjust the parent only while no finger is down. updateTitleBar picks between two modes. In
 * embedded mode the bar scrolls away with the page. In fixed mode the page is laid out below the
 * bar. The bar's id marks which mode is in place.
 */
package net.daum.mf.browser;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class KitKatWebView extends WebViewEx {
	
	/**
	 * Set on ACTION_DOWN and cleared on ACTION_UP; other actions leave it unchanged.
	 */
	boolean touching = false;

	public KitKatWebView(Context context, AttributeSet attrs, int defStyle,
			boolean privateBrowsing) {
		super(context, attrs, defStyle, privateBrowsing);
	}

	public KitKatWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public KitKatWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KitKatWebView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
            touching = true;
            break;
		case MotionEvent.ACTION_UP:
			touching = false;
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(isEmbededTitleBarActive() && !touching) {
			
			BrowserView browserView = (BrowserView)getParent();
			// Reaching the top while moving up, for example from 30 to 0, scrolls the parent to
			// -titleBarHeight so the whole bar reappears.
			if(t == 0 && oldt - t > 0) {
				browserView.setScrollY(-getTitleBarHeight());
			}
			// Once the content has scrolled past the bar's height, a still-negative parent offset
			// is reset so the bar is fully hidden.
			if(t > getTitleBarHeight()) {
				if(browserView.getScrollY() < 0) {
					browserView.setScrollY(0);
				}
			}
		}
	}

	@Override
	protected void setEmbeddedTitleBarJellyBean(View titleBarView) {
		try {
			// titleBarView가 null이면 지우겠다는 뜻임.
			BrowserView parent = (BrowserView)getParent();
			if ( (embeddedTitleBarView == null) || (!embeddedTitleBarView.equals(titleBarView)) ) {
				
				if (embeddedTitleBarView != null) {
					parent.removeView(embeddedTitleBarView);
				}
				
				embeddedTitleBarView = titleBarView;
				
				if (titleBarView != null) {
					// Clearing the id marks the bar as embedded; the mode switches test for
					// android.R.id.empty to tell the two modes apart.
					embeddedTitleBarView.setId(View.NO_ID);
					parent.addView(embeddedTitleBarView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, 
							RelativeLayout.LayoutParams.MATCH_PARENT); 
					
					embeddedTitleBarView.setY(-getTitleBarHeight());
                    setLayoutParams(lp);
                    parent.setScrollY(-getTitleBarHeight());
				} else {
					// With the bar removed, the parent offset returns to zero.
					parent.setScrollY(0);
				}
				
				embeddedTitleBarView = titleBarView;
			}
		} catch (IllegalStateException e) {
			log.error(null, e);
		}
	}

	void updateTitleBar(BrowserView browserView) {
		// Below KitKat, and when no title bar view is configured, the current mode is left as it
		// is.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return;
		}
		// KitKat
		if(hasTitleBar() == false) {
			return;
		}
		log.error("vertical "+computeVerticalScrollRange() + "extent " +computeVerticalScrollExtent());
		// Equal range and extent mean the page fits without vertical scrolling, so the bar could
		// never be scrolled away and is fixed instead.
		if(computeVerticalScrollRange() == computeVerticalScrollExtent()) {
			// TitleBar를 공중 부양 모드로.
			makeFixedTitleBar(browserView);
		} else {
			// TitleBar 붙이기
			makeEmbededTitleBar(browserView);
		}
		
	}
	
	/**
	 * Acts only when the bar is attached and currently marked fixed, restoring the embedded layout
	 * and the negative parent offset. A null bar throws inside the try and is only logged.
	 */
	public void makeEmbededTitleBar(BrowserView browserView) {
		try{
		//KitKat
		if(embeddedTitleBarView.getParent() != null && embeddedTitleBarView.getId() == android.R.id.empty) {
			embeddedTitleBarView.setId(View.NO_ID);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, 
					RelativeLayout.LayoutParams.MATCH_PARENT); 
			
			embeddedTitleBarView.setY(-getTitleBarHeight());
			setLayoutParams(lp);
			browserView.setScrollY(-getTitleBarHeight());
			fixedTitleBar = false;
		}
		} catch(Exception e){
			log.error(null, e);
		}
	}
	
	//KitKat
	public void makeFixedTitleBar(BrowserView browserView) {
		try{
		// Skipped when the bar is detached, already fixed, or the page can still zoom in.
		if(embeddedTitleBarView.getParent() != null && embeddedTitleBarView.getId() != android.R.id.empty && !canZoomIn()) {
			embeddedTitleBarView.setId(android.R.id.empty);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, 
					RelativeLayout.LayoutParams.MATCH_PARENT); 
			// The BELOW rule points at the id just given to the bar, so this view is laid out
			// under it.
			lp.addRule(RelativeLayout.BELOW, android.R.id.empty);
			
			setLayoutParams(lp);
			embeddedTitleBarView.setY(0);
			browserView.setScrollY(0);
			fixedTitleBar = true;
		}
		} catch(Exception e) {
			log.error(null, e);
		}
	}
	


}
