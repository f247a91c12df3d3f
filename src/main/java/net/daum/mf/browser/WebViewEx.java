/*
 * WebView subclass that shows a title bar view above the page and reports how much of it is
 * visible across Android versions. Before Jelly Bean the bar goes to WebView's hidden
 * setEmbeddedTitleBar by reflection. From Jelly Bean on it is added as a child view, and
 * KitKatWebView moves it into the parent. setEmbededView sets and measures the bar, and
 * setUseEmbededView shows or hides it. scrollTo and subclasses rely on the heights reported by
 * getTitleHeight and getVisibleTitleHeightImpl. Scroll changes are forwarded to an optional
 * BrowserViewClient.
 */
package net.daum.mf.browser;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.daum.mf.common.lang.reflect.MethodInvoker;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WebViewEx extends WebView {
	protected static final Log log = LogFactory.getLog(WebViewEx.class);

	/**
	 * Configured title bar view; embeddedTitleBarView is the one currently attached.
	 */
	protected View embededView;
	protected View embeddedTitleBarView;		// for runtime
	protected int titleBarHeight;
	/**
	 * Starts true, so nothing is shown until setUseEmbededView(true) runs.
	 */
	protected boolean titleBarHidden = true;
	/**
	 * Set by KitKatWebView while the page is laid out below the bar instead of scrolling under it.
	 */
	protected boolean fixedTitleBar; 
	
	private boolean disabledEmbededView = false;
	private BrowserViewClient browserViewClient;

	public WebViewEx(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
		super(context, attrs, defStyle, privateBrowsing);
	}
	
	public WebViewEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}
	
	public WebViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public WebViewEx(Context context) {
		super(context);
	}

	public void drawContent(Canvas canvas) {
		onDraw(canvas);
	}
	
	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		// keeps the embedded view horizontally aligned with the current scroll position
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && child != null && child.equals(embededView)) {
			// Shifts the view by the gap between scrollX and its left edge; for example, left 0
			// and scrollX 120 move it 120 pixels right.
			embededView.offsetLeftAndRight(getScrollX() - embededView.getLeft());
		}
		
		return super.drawChild(canvas, child, drawingTime);
	}
	
	@Override
	public void scrollTo(int x, int y) {
		// a target equal to the title height is treated as the top of the page
		if ((getTitleHeight() != y) && (getTitleHeight() != y - 2)) 
		{
			super.scrollTo(x, y);
		} else {
			// Example: with a 48-pixel title, targets 48 and 50 both become 0; with no title
			// (height 0), targets 0 and 2 become 0.
			super.scrollTo(x, 0);
		}
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // A NullPointerException from the framework handler is swallowed so the client is still
        // notified.
        try {
            super.onScrollChanged(l, t, oldl, oldt);
        } catch (NullPointerException e) {
            // ignored
        }
		if (browserViewClient != null) {
			browserViewClient.onScrollChanged(this, l, t, oldl, oldt);
		}
	}
	
	/**
	 * Showing acts only while the bar is hidden, so repeated calls do not re-attach it; hiding
	 * runs every time.
	 */
	public void setUseEmbededView(boolean value) {
		if (value) {
			if(titleBarHidden) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					setEmbeddedTitleBarJellyBean(this.embededView);
				} else {
					// Invoked by reflection because setEmbeddedTitleBar is not part of the public
					// WebView API.
					MethodInvoker.invokeMethod(WebView.class, this, "setEmbeddedTitleBar",
							new Class<?>[] { View.class }, embededView);
				}
				titleBarHidden = false;
			}
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				setEmbeddedTitleBarJellyBean(null);
			} else {
				MethodInvoker.invokeMethod(WebView.class, this, "setEmbeddedTitleBar",
						new Class<?>[] { View.class }, (View)null);
			}

			titleBarHidden = true;
		}
	}
	
	/**
	 * The identity check keeps the same view from being removed and re-added. A new view is placed
	 * at 0,0 across the full width.
	 */
	protected void setEmbeddedTitleBarJellyBean(View titleBarView) {
		try {
			// titleBarView가 null이면 지우겠다는 뜻임.
			
			if ( (embeddedTitleBarView == null) || (!embeddedTitleBarView.equals(titleBarView)) ) {
				
				if (embeddedTitleBarView != null) {
					removeView(embeddedTitleBarView);
				}
				
				if (titleBarView != null) {
					addView(titleBarView, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0));
				}
				
				// Not reached when addView throws IllegalStateException, as ViewGroup does for a
				// child that already has a parent, so the field keeps its old value.
				embeddedTitleBarView = titleBarView;
			}
		} catch (IllegalStateException e) {
		}
	}
	
	public boolean isDisabledEmbededView() {
		return disabledEmbededView;
	}
	
	/**
	 * Disabling also hides the bar; enabling again does not show it.
	 */
	public void setDisabledEmbededView(boolean value) {
		if (disabledEmbededView != value) {
			disabledEmbededView = value;
			
			if (value) {
				setUseEmbededView(false);
			}
		}
	}
	
	public View getEmbededView() {
		return embededView;
	}
	
	public void setEmbededView(View value) {
		embededView = value;
		if(value != null) {
			Context context = this.getContext();
			// The context must be an Activity, or the cast fails.
			Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
			
			// measures the view against the display size to get the title bar height
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
                // Raw pixel sizes carry no mode bits, which MeasureSpec reads as UNSPECIFIED, so
                // the measured height is the view's own preferred height.
                value.measure(display.getWidth(), display.getHeight());
            } else {
                Point p = new Point();
                display.getSize(p);
                value.measure(p.x, p.y);
            }
			titleBarHeight = value.getMeasuredHeight();

        } else {
            titleBarHeight = 0;
        }
	}
	
	public int getTitleBarHeight() {
		return titleBarHeight;
	}
	
	/**
	 * On KitKat with an active bar, the bar moves to the new negative offset and the parent
	 * scrolls by the difference. For example, going from 60 to 48 gives deltaY 12 and takes a
	 * parent at -60 to -48.
	 */
	public void setTitleBarHeight(int value) {
		int deltaY = titleBarHeight - value;
		if(titleBarHeight != value) {
			titleBarHeight = value;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && isEmbededTitleBarActive()) {

				BrowserView browserView = (BrowserView)getParent();
				
				embeddedTitleBarView.setY(-value);
				browserView.scrollBy(0, deltaY);
			}
		}
	}
	
	public void setBrowserViewClient(BrowserViewClient client) {
		this.browserViewClient = client;
	}
	
	public BrowserViewClient getBrowserViewClient() {
		return this.browserViewClient;
	}

	/**
	 * Returns 0 when the bar is not active. On KitKat the bar's parent must be a BrowserView, and
	 * the absolute value of its scroll offset is the visible height. The oldest versions use bar
	 * height minus the non-negative scrollY, floored at 0: height 48 with scrollY 20 gives 28, and
	 * scrollY 60 gives 0.
	 */
	protected int getVisibleTitleHeightImpl() {
		return isEmbededTitleBarActive() 
			   ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? Math.abs(((BrowserView)embededView.getParent()).getScrollY()) :
				 Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? getVisibleTitleHeightOnJB() :
				 Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? getVivibleTitleHeightOnHC() : 
				 Math.max(embededView.getHeight() - Math.max(0, getScrollY()), 0) : 
			   0;
	}
	
	/**
	 * Calls WebView's private getVisibleTitleHeight. A failed lookup or invocation, or a
	 * non-numeric result, yields 0.
	 */
	private int getVivibleTitleHeightOnHC() {
		int ret = 0;
		try {
			Method getVisibleTitleHeightMethod = WebView.class.getDeclaredMethod("getVisibleTitleHeight");
			getVisibleTitleHeightMethod.setAccessible(true);
			Object retobj = getVisibleTitleHeightMethod.invoke(this);
			ret = (retobj instanceof Number) ? ((Number)retobj).intValue() : 0;
		} catch (NoSuchMethodException e) {
			log.error(null, e);
		} catch (IllegalArgumentException e) {
			log.error(null, e);
		} catch (IllegalAccessException e) {
			log.error(null, e);
		} catch (InvocationTargetException e) {
			log.error(null, e);
		}
		return ret;
	}
	
	/**
	 * Asks the WebView provider for the height; if either reflective call returns null, the
	 * formula for the oldest versions is used.
	 */
	private int getVisibleTitleHeightOnJB() {
		Integer rc = null;
		Object retObj = MethodInvoker.invokeMethod(WebView.class,this, "getWebViewProvider");
		if(retObj != null) {
			rc = (Integer)MethodInvoker.invokeMethod(retObj.getClass(), retObj, "getVisibleTitleHeight");
		}
		
		return rc != null ? rc : Math.max(embededView.getHeight() - Math.max(0, getScrollY()), 0);
	}

	/**
	 * Zero when the bar is disabled, hidden or absent; otherwise the measured height, whether or
	 * not the bar is scrolled into view.
	 */
	public int getTitleHeight() {
		return disabledEmbededView || titleBarHidden || embededView == null
		       ? 0 
		       : titleBarHeight;
	}
	
	public void onSetEmbeddedTitleBar(View title) {
		// do nothing
	}
	
	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		// The superclass handler runs only above GINGERBREAD_MR1, that is from Honeycomb on.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			super.onConfigurationChanged(newConfig);
		}
	}
	
	public boolean hasTitleBar() {
		return embededView != null;
	}
	
	public boolean isShowingTitleBar() {
		return !titleBarHidden;
	}
	
	public boolean isFixedTitlaBar() {
		return fixedTitleBar;
	}
	
	/**
	 * True only when a bar is set, shown and not in fixed mode; the KitKat scroll adjustments
	 * depend on it.
	 */
	boolean isEmbededTitleBarActive() {
		return embededView != null 
			   && !titleBarHidden 
			   && !fixedTitleBar;
	}
	
}
