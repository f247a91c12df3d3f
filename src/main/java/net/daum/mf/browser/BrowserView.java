/*
 * Hosts a WebView inside this RelativeLayout and, in initializeBrowserView, wires it to default
 * chrome, view, download and browser-view clients, a horizontal progress bar and a script bridge
 * loader. Lifecycle calls such as onResume, onPause, foreground/background switching and destroy
 * are forwarded to the WebView, and a resumed flag makes repeated calls do nothing. On KitKat and
 * later, when the embedded title bar is active, the layout itself scrolls between minus the title
 * bar height and 0. onInterceptTouchEvent decides when to take a vertical drag, onTouchEvent moves
 * the layout or hands events back to the WebView, and computeScroll drives flings. Views can also
 * be linked into a parent/child tree.
 */
package net.daum.mf.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import java.util.Map;
import java.util.UUID;
import java.util.Vector;

import net.daum.mf.browser.glue.core.script.GlueLoader;
import net.daum.mf.browser.scheme.SchemeManager;
import net.daum.mf.browser.scheme.plugin.PluginManager;
import net.daum.mf.common.graphics.DipUtils;
import net.daum.mf.common.lang.reflect.MethodInvoker;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 브라우저 컴포넌트
 * 
 */
public class BrowserView extends RelativeLayout
{
	private static final Log log = LogFactory.getLog(BrowserView.class);

	public static final int SUPPORT_SDK_VERSION_EMBEDDED_VIEW_FOR_JELLYBEAN = 16;

	// Load Control
	private boolean builtInLoadingControl = true;
	private ProgressBar progressBar;
	/**
	 * Zero or less means no drawable has been chosen; getProgressDrawable then falls back to the
	 * settings manager's value.
	 */
	private int progressDrawableId;

	// Caution
	protected WebViewEx webView;
	/**
	 * Kept here so the setters can compare against the current client, and so clients given before
	 * initializeBrowserView survive it, since the init methods create defaults only while these
	 * are null.
	 */
	protected WebViewClient webViewClient;
	protected WebChromeClient webChromeClient;
	private BrowserViewClient browserViewClient;
	protected DownloadListener downloadListener;

	// Navigation
	private Vector<BrowserView> childBrowsers;
	/**
	 * Set by the parent's addChildBrowser and cleared again by removeFromTree on the parent.
	 */
	private BrowserView parentBrowser;

	// Status
	private boolean foreground = true;
	/**
	 * Only changed through the package-private setLoading; outside callers can read it but not set
	 * it.
	 */
	private boolean loading = false;
	/**
	 * Guards onResume and onPause so each WebView resume or pause happens once per transition; it
	 * becomes true only when a WebView exists.
	 */
	private boolean resumed;
	/**
	 * Set by destroy only when a WebView existed; loadUrl and the script helpers do nothing once
	 * it is true.
	 */
	private boolean destroyed;
	/**
	 * Makes initializeBrowserView run only once.
	 */
	private boolean initialized = false;

	// Callback
	private View.OnCreateContextMenuListener contextMenuListener;

	// MetaInfo
	private String browserViewId;

	// WebViewEmbededTitleBar
	private Scroller scroller;
	/**
	 * Last touch coordinates, shared by onInterceptTouchEvent and onTouchEvent to measure movement
	 * between events.
	 */
	private float lastTouchY;
	private float lastTouchX;
	/**
	 * Distance in pixels a finger must move before a vertical drag is claimed; filled from
	 * ViewConfiguration in initScroller.
	 */
	int touchSlop;
	/**
	 * Set once intercept decides this layout owns the vertical gesture; while true, further MOVE
	 * events are intercepted at once.
	 */
	private boolean isDragging;
	/**
	 * Only while set does computeScroll apply scroller offsets; each DOWN clears it.
	 */
	private boolean flingActive;
	/**
	 * Carries a move seen in one intercept branch over to the other, so a drag can be claimed
	 * there without waiting for the slop.
	 */
	private boolean isMoving;

	/**
	 * Obtained lazily on the first handled touch and recycled on UP.
	 */
	private VelocityTracker velocityTracker;

	private GlueLoader glueLoader;

	/**
	 * 기본 생성자
	 * 
	 * @param context
	 */
	public BrowserView(Context context)
	{
		// Initializes the WebView immediately.
		this(context, true);
	}

	/**
	 * 기본 생성자
	 * 
	 * @param context
	 * @param isInitialized
	 */
	public BrowserView(Context context, boolean isInitialized)
	{
		super(context);

		// Fills its parent unless the caller replaces these layout params.
		this.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Left null here so initializeBrowserView generates a random UUID.
		this.browserViewId = null;

		// The scroller and touch slop are prepared even when WebView creation is deferred.
		this.initScroller();

		// With false, webView stays null until initializeBrowserView is called, and most methods
		// here do nothing until then.
		if (isInitialized)
		{
			this.initializeBrowserView(context);
		}
		else
		{
			log.info("Remember that must call intializeBrowserView method.");
		}
	}

	/**
	 * Created by initBrowserPlugin on the first load with plugin support enabled, then
	 * reinitialised on each later load.
	 */
	protected PluginManager pluginManager = null;

	private void initScroller()
	{
		this.scroller = new Scroller(this.getContext());
		final ViewConfiguration configuration = ViewConfiguration.get(this.getContext());
		this.touchSlop = configuration.getScaledTouchSlop();
	}

	/**
	 * Same as initializeBrowserView, including its run-once guard.
	 */
	@Deprecated
	public void intializeBrowserView(Context context)
	{
		this.initializeBrowserView(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// By default the touch goes on to the WebView.
		boolean rtn = false;
		if (this.webView == null)
			return rtn;

		float curY = ev.getY();

		int scrollY = this.getScrollY();

		final int action = ev.getAction();

		// Before KitKat this always returns false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			// When the page is scrolled down and the layout offset is not negative, or there is no
			// embedded title bar, the layout never takes the gesture. It only records the touch,
			// so a later switch to the other branch has a fresh start point, and it stops any
			// running scroller.
			if (this.webView.getScrollY() > 0 && scrollY >= 0 || !this.webView.isEmbededTitleBarActive())
			{
				switch (action)
				{
				case MotionEvent.ACTION_DOWN:
					this.lastTouchY = curY;
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					this.isMoving = false;
					break;
				case MotionEvent.ACTION_MOVE:
					this.isMoving = true;
					this.lastTouchY = curY;
					break;
				}

				this.abortScroll();
			}
			else
			{
				// Once a drag is claimed, later moves go straight to onTouchEvent.
				if (action == MotionEvent.ACTION_MOVE && this.isDragging)
				{
					return true;
				}

				float x = ev.getX();
				switch (action)
				{
				case MotionEvent.ACTION_MOVE:
					final int xDiff = (int) Math.abs(x - this.lastTouchX);
					final int yDiff = (int) Math.abs(curY - this.lastTouchY);

					// A drag is claimed when a move was already under way, or when the vertical
					// distance exceeds both the slop and the horizontal distance. For example,
					// with a slop of 16, a move of 20 px down and 5 px sideways claims it, while
					// 10 px down does not.
					if (this.isMoving || yDiff > this.touchSlop && yDiff > xDiff)
					{
						// At layout offset 0, an upward finger move would push the layout past its
						// upper limit of 0, so the WebView keeps the event.
						if (scrollY == 0 && curY - this.lastTouchY < 0)
						{
							return rtn;
						}
						this.isDragging = true;
					}
					else
					{
						this.abortScroll();
					}
					break;

				// DOWN resets the gesture state and stores both coordinates as the start point.
				case MotionEvent.ACTION_DOWN:
					this.lastTouchY = curY;
					this.lastTouchX = x;
					this.flingActive = false;
					this.isMoving = false;
					break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					this.isDragging = false;
					this.isMoving = false;
					this.abortScroll();
					break;
				}

				// Returning true sends this and the following events to onTouchEvent.
				rtn = this.isDragging;
			}
		}
		return rtn;
	}

	private void abortScroll()
	{
		if (!this.scroller.isFinished())
		{
			this.scroller.abortAnimation();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		if (this.webView == null)
			return false;

		// Only handles touches on KitKat and later, and takes a DOWN only when it carries no edge
		// flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (ev.getAction() != MotionEvent.ACTION_DOWN || ev.getEdgeFlags() == 0))
		{
			// Without an active embedded title bar the event is declined.
			if (this.webView.isEmbededTitleBarActive())
			{
				if (this.velocityTracker == null)
				{
					this.velocityTracker = VelocityTracker.obtain();
				}
				this.velocityTracker.addMovement(ev);

				final int action = ev.getAction();
				float curY = ev.getY();
				switch (action)
				{
				case MotionEvent.ACTION_DOWN:
				{
					this.lastTouchY = curY;
					this.flingActive = false;
					this.abortScroll();
					break;
				}
				case MotionEvent.ACTION_MOVE:
				{
					// deltaY is positive when the finger moves up. The new offset is clamped to
					// the range from minus the title bar height to 0; at either limit the layout
					// is pinned and the event goes to the WebView, so the page scrolls instead.
					// Example: title bar 100, offset -40, finger up 50 px gives 10, which is at
					// least 0, so the layout snaps to 0.
					int deltaY = (int) (this.lastTouchY - curY);
					this.lastTouchY = curY;
					int scrollY = this.getScrollY() + deltaY;
					if (scrollY <= -this.webView.getTitleBarHeight())
					{
						this.scrollTo(this.getScrollX(), -this.webView.getTitleBarHeight());
						return this.webView.onTouchEvent(ev);
					}
					if (scrollY >= 0)
					{
						this.scrollTo(this.getScrollX(), 0);
						return this.webView.onTouchEvent(ev);
					}
					// When the page is scrolled down and the layout sits at 0 or above, the page
					// moves rather than the layout.
					if (this.webView.getScrollY() > 0 && this.getScrollY() >= 0)
					{
						return this.webView.onTouchEvent(ev);
					}
					// Inside the range, the layout moves by the finger distance.
					this.scrollBy(0, deltaY);
					break;
				}
				case MotionEvent.ACTION_UP:
				{
					// Cleared here as well because, once intercept has returned true, the UP is
					// delivered here and not to onInterceptTouchEvent.
					this.isDragging = false;
					VelocityTracker tracker = this.velocityTracker;
					// Velocity is in pixels per second.
					tracker.computeCurrentVelocity(1000);
					int yVelocity = (int) tracker.getYVelocity();
					if (Math.abs(yVelocity) > ViewConfiguration.get(this.getContext()).getScaledMinimumFlingVelocity())
					{
						this.flingActive = true;
						// The fling runs against the finger velocity and starts from 0, with Y
						// limited to 0 through half the height; computeScroll adds its current Y
						// to the layout offset.
						this.scroller.fling(0, 0, 0, -yVelocity, 0, 0, 0, this.getHeight() / 2);
						// When the fling would end beyond the title bar height, the WebView also
						// flings with the same velocity, so the page keeps moving.
						if (this.scroller.getFinalY() > this.webView.getTitleBarHeight())
						{
							this.webView.flingScroll(0, -yVelocity);
						}
					}

					if (this.velocityTracker != null)
					{
						this.velocityTracker.recycle();
						this.velocityTracker = null;
					}
					break;
				}
				}
				// Returning true keeps the rest of the gesture coming here.
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	public int getScrollRange()
	{
		// Content height times the scale, floored, minus the inner height, and never below 0.
		// Example: content 2000 at scale 1.5 is 3000; with an inner height of 800 the range is
		// 2200.
		return (int) Math.max(0.0F, FloatMath.floor(this.webView.getContentHeight() * this.getWebViewScale()) - (this.getHeight() - this.getPaddingBottom() - this.getPaddingTop()));
	}

	@Override
	public void computeScroll()
	{
		super.computeScroll();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			if (this.scroller.computeScrollOffset())
			{
				// Only a fling started in onTouchEvent moves the layout; other scroller runs are
				// ignored.
				if (this.flingActive)
				{
					int oldY = this.getScrollY();
					// The scroller's current Y is added to the present offset each frame, and the
					// result is capped at 0. Example: offset -60 with currY 25 gives -35, while
					// currY 80 gives 20, which becomes 0.
					int newY = oldY + this.scroller.getCurrY();

					if (newY <= 0)
					{
						this.setScrollY(newY);
					}
					else
					{
						this.setScrollY(0);
					}

					// Requests another frame when awakenScrollBars issued no invalidate, so
					// computeScroll keeps running until the scroller finishes.
					if (!this.awakenScrollBars())
					{
						this.postInvalidateOnAnimation();
					}
				}
			}
		}
	}

	/**
	 * 초기화 동작 실제 생성자
	 * 
	 * @param context
	 */
	public void initializeBrowserView(Context context)
	{
		// A second call returns immediately, even when it passes another context.
		if (this.initialized)
			return;

		this.initialized = true;

		// An id already set is kept; a new one is generated only while the field is null.
		if (this.browserViewId == null)
		{
			this.browserViewId = UUID.randomUUID().toString();
		}

		// 새로운 WebView 생성
		this.webView = this.createConfiguredWebView(context);

		// 웹뷰 설정
		BrowserSettingsManager.getInstance().update(context.getApplicationContext(), this.webView.getSettings());

		// 기본 WebChromeClient를 설정한다
		this.initWebChromeClient();

		// 기본 WebViewClient를 설정한다
		this.initWebViewClient();
		// 기본 다운로드 리스너를 설정한다
		this.setDefaultFileDownloadListener(context);
		// BrowserViewClient 설정
		this.initBrowserViewClient();

		// WebView를 붙인다
		this.addView(this.webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// Clients and settings are applied before the WebView is added. The progress bar is added
		// after the WebView, so it draws above it. The script bridge is set up last because it
		// needs webView to be set.
		this.initProgressBar(context);

		// 자바스크립트 인터페이스 추가
		this.initializeBrowserJavascriptInterface(context);
	}

	/**
	 * 웹뷰 생성
	 * 
	 * @param context
	 * @return
	 */
	protected WebView createWebView(Context context)
	{
		// Overridable factory. createConfiguredWebView casts its result to WebViewEx, so an
		// override must return that type or a subclass.
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? new KitKatWebView(context) : new WebViewEx(context);
	}

	/**
	 * 자바스크립트 인터페이스 공개
	 * 
	 * @return
	 */
	public GlueLoader getDaumGlueLoaderJavascriptInterface()
	{
		return this.glueLoader;
	}

	/**
	 * DaumGlueLoader를 초기화한다.
	 * 
	 * @param context
	 */
	public void initializeBrowserJavascriptInterface(Context context)
	{
		// Builds the loader only once and only when a WebView exists; below API 17 the loader is
		// created but not registered with the page.
		if (this.webView != null && this.glueLoader == null)
		{
			this.glueLoader = new GlueLoader(context, this);
			// Below 17 page script reaches every public method of a bridge object through reflection.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				this.webView.addJavascriptInterface(this.glueLoader, this.glueLoader.getInterfaceName());
		}
	}

	/**
	 * 자바스크립트 동작 인터페이스를 해제한다.
	 */
	public void removeBrowserJavascriptInterface()
	{
		// removeJavascriptInterface is called only from API 11; the loader is released in every
		// case.
		if (this.webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			if (this.glueLoader != null)
			{
				this.webView.removeJavascriptInterface(this.glueLoader.getInterfaceName());
			}
		}

		this.releaseGlueLoader();
	}

	/**
	 * onResume 이벤트
	 * 
	 * Activity의 onResume과 동일 역할을 담당한다.
	 */
	public void onResume()
	{
		// Repeated calls do nothing until onPause runs. Cookie sync starts even without a WebView,
		// and resumed then stays false, so the next call starts it again.
		if (this.resumed)
			return;

		// 쿠키 동기화 시작
		CookieSyncManager.getInstance().startSync();

		if (this.webView != null)
		{
			// WebView onResume 이벤트 처리
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				this.webView.onResume();
			}
			else
			{
				// Below API 11, the WebView's onResume is reached by reflection through
				// MethodInvoker.
				MethodInvoker.invokeMethod(WebView.class, this.webView, "onResume");
			}

			// resumeTimers resumes timers for every WebView in the process, not just this one.
			this.webView.resumeTimers();

			this.resumed = true;
		}
	}

	/**
	 * onPause 이벤트
	 * 
	 * Activity의 onPause와 동일 역할을 담당한다.
	 */
	public void onPause()
	{
		// Only a resumed view is paused, mirroring onResume. Any fullscreen custom view is hidden
		// on every call, whether or not the view was resumed.
		if (this.resumed)
		{
			// 쿠키 동기화 중지
			CookieSyncManager.getInstance().stopSync();

			if (this.webView != null)
			{
				// WebView onPause 이벤트 처리
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				{
					this.webView.onPause();
				}
				else
				{
					MethodInvoker.invokeMethod(WebView.class, this.webView, "onPause");
				}

				// pauseTimers pauses timers for every WebView in the process.
				this.webView.pauseTimers();

				this.resumed = false;
			}
		}

		// 비디오가 fullscreen으로 재생중일경우
		this.hideCustomViewIfVisible();
	}

	/**
	 * fullscreen 비디오가 재생중일경우 hide처리
	 * @return
	 */
	public boolean hideCustomViewIfVisible()
	{
		// Only a BaseWebChromeClient can report a showing custom view, so with other clients this
		// returns false. The result reports whether a view was showing, even when hiding it threw
		// a NullPointerException that was then logged.
		boolean isVideoPlaying = this.isVisibleCustomView();
		if (isVideoPlaying)
		{
			try
			{
				this.webChromeClient.onHideCustomView();
			}
			catch(NullPointerException e)
			{
				log.error(null, e);
			}
		}
		return isVideoPlaying;
	}
	/**
	 * back 버튼 이벤트
	 * 
	 * @return true for handled or false for not handled
	 */
	public boolean onBackPressed()
	{
		// A showing fullscreen custom view is closed first; only when none is showing does back
		// move through the history.
		boolean rtn = false;

		if (this.webView != null)
		{
			if (this.isVisibleCustomView())
			{
				this.webChromeClient.onHideCustomView();
				rtn = true;
			}
			else if (this.webView.canGoBack())
			{
				this.webView.goBack();
				rtn = true;
			}
		}

		return rtn;
	}

	/**
	 * startActivityForResult로 요청한 응답 이벤트
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param responseIntent
	 * @return
	 */
	public boolean onActivityResult_2(int requestCode, int resultCode, Intent responseIntent)
	{
		boolean rtn = false;

		// Only a BaseWebChromeClient receives the result; with any other client it is reported as
		// unhandled.
		if (this.webChromeClient instanceof BaseWebChromeClient)
		{
			rtn = ((BaseWebChromeClient) this.webChromeClient).onActivityResult(requestCode, resultCode, responseIntent);
		}

		return rtn;
	}

	/**
	 * 포그라운드 여부 반환
	 * 
	 * @return
	 */
	public boolean isForeground()
	{
		return this.foreground;
	}

	/**
	 * 포그라운드 설정
	 * 
	 * @param isForeground
	 */
	public void setForeground(boolean isForeground)
	{
		if (isForeground)
		{
			this.sendToForeground();
		}
		else
		{
			this.sendToBackground();
		}
	}

	/**
	 * 포그라운드에서 백그라운드 실행 설정
	 */
	public void sendToBackground()
	{
		// The WebView's context-menu listener is removed while in the background, but the stored
		// listener is kept for sendToForeground to reattach.
		this.foreground = false;

		// 일시정지
		this.onPause();

		if (this.webView != null)
		{
			this.webView.setOnCreateContextMenuListener(null);
		}
	}

	/**
	 * 백그라운드에서 포그라운드 실행 설정
	 */
	public void sendToForeground()
	{
		this.foreground = true;

		// 재개
		this.onResume();

		if (this.contextMenuListener != null)
		{
			if (this.webView != null)
			{
				this.webView.setOnCreateContextMenuListener(this.contextMenuListener);
			}
		}
	}

	/**
	 * ContextMenuListener 설정
	 * 
	 * @param listener
	 */
	public void setContextMenuListener(View.OnCreateContextMenuListener listener)
	{
		// The listener is always stored, but it is applied to the WebView only while in the
		// foreground; a background view receives it in sendToForeground.
		if (this.contextMenuListener != listener)
		{
			this.contextMenuListener = listener;
			if (this.foreground && this.webView != null)
			{
				this.webView.setOnCreateContextMenuListener(listener);
			}
		}
	}

	/**
	 * 웹뷰 객체 반환
	 * 
	 * @return
	 */
	public WebView getWebView()
	{
		return this.webView;
	}

	/**
	 * 
	 * 고유 ID를 반환한다.
	 * 
	 * @return
	 */
	public String getBrowserViewID()
	{
		return this.browserViewId;
	}

	public BrowserViewClient getBrowserViewClient()
	{
		return this.browserViewClient;
	}

	public void setBrowserViewClient(BrowserViewClient client)
	{
		// Can be set before initialization; initBrowserViewClient then reuses it instead of
		// creating a default.
		this.browserViewClient = client;
		if (this.webView != null)
		{
			this.webView.setBrowserViewClient(client);
		}
	}

	public WebChromeClient getChromeClient()
	{
		return this.webChromeClient;
	}

	/**
	 * WebChromeClient 설정
	 * 
	 * @param client
	 */
	public void setWebChromeClient(WebChromeClient client)
	{
		// Uses equals, while the other setters compare identity. Passing null when a client exists
		// clears it on the WebView too.
		if (this.webChromeClient == null || !this.webChromeClient.equals(client))
		{
			this.webChromeClient = client;
			if (this.webView != null)
			{
				this.webView.setWebChromeClient(this.webChromeClient);
			}
		}
	}

	/**
	 * WebViewClient 반환
	 * 
	 * @return
	 */
	public WebViewClient getWebViewClient()
	{
		return this.webViewClient;
	}

	/**
	 * WebViewClient 설정
	 * 
	 * @param client
	 */
	public void setWebViewClient(WebViewClient client)
	{
		// Set before initialization, this client takes the place of the default BaseWebViewClient
		// in initWebViewClient.
		if (this.webViewClient != client)
		{
			this.webViewClient = client;
			if (this.webView != null)
			{
				// WebViewClient 연결
				this.webView.setWebViewClient(client);
			}
		}
	}

	/**
	 * DownloadListener 반환
	 * 
	 * @return
	 */
	public DownloadListener getDownloadListener()
	{
		return this.downloadListener;
	}

	/**
	 * DownloadListener 설정
	 * 
	 * @param listener
	 */
	public void setDownloadListener(DownloadListener listener)
	{
		// Set before initialization, this listener takes the place of the default
		// BaseFileDownloadListener.
		if (this.downloadListener != listener)
		{
			this.downloadListener = listener;
			if (this.webView != null)
			{
				// DownloadListener 연결
				this.webView.setDownloadListener(listener);
			}
		}
	}

	/**
	 * WebView 텍스트 선택 처리
	 */
	public void selectText()
	{
		BrowserUtils.selectText(this.webView);
	}

	/**
	 * 페이지 공유
	 */
	public void sharePage()
	{
		if (this.webView != null)
		{
			BrowserUtils.sharePage(this.getContext(), this.webView.getTitle(), this.webView.getUrl());
		}
	}

	/**
	 * 스크롤 Top으로 이동
	 */
	public void gotoTop()
	{
		if (this.webView != null)
		{
			// Scrolls the page content through a javascript: URL; the layout's title-bar offset is
			// left as it is.
			this.webView.loadUrl("javascript:window.scrollTo(0,0);");
		}
	}

	public boolean isLoading()
	{
		return this.loading;
	}

	void setLoading(boolean loading)
	{
		this.loading = loading;
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Implements for webview
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 페이지 새로고침
	 */
	public void reload()
	{
		if (this.webView != null)
		{
			this.webView.reload();
		}
	}

	/**
	 * 페이지 로딩 중지
	 */
	public void stopLoading()
	{
		if (this.webView != null)
		{
			this.webView.stopLoading();
		}
	}

	/**
	 * 앞으로 페이지 이동
	 * 
	 * @return
	 */
	public boolean goForward()
	{
		boolean rtn = false;
		// Returns whether navigation was started.
		if (this.webView != null && this.webView.canGoForward())
		{
			this.webView.goForward();

			rtn = true;
		}

		return rtn;
	}

	/**
	 * 뒤로가기
	 * 
	 * @return
	 */
	public boolean goBack()
	{
		boolean rtn = false;
		if (this.webView != null && this.webView.canGoBack())
		{
			this.webView.goBack();
			rtn = true;
		}

		return rtn;
	}

	/**
	 * 브라우저뷰 종료
	 */
	@SuppressWarnings("deprecation")
	public void destroy()
	{
		// The script bridge is removed before the WebView is destroyed, and destroyed is set only
		// when a WebView existed. The scheme manager is told to finish this view's scheme actors
		// in every case.
		if (this.webView != null)
		{
			// GlueLoader 해제
			this.removeBrowserJavascriptInterface();

			this.webView.destroy();
			this.destroyed = true;
		}

		SchemeManager.getInstance().finishAllSchemeActorInBrowserView(this);
	}

	/**
	 * 브라우저가 종료 상태인지 체크
	 * 
	 * @return
	 */
	public boolean isDestroy()
	{
		return this.destroyed;
	}

	/**
	 * 해당 URL 로드
	 * 
	 * @param url
	 */
	public void loadUrl(String url)
	{
		this.loadUrl(url, null);
	}

	/**
	 * 해당 URL 로드
	 * 
	 * @param url
	 * @param additionalHeaders
	 *            개별 헤더 데이터
	 */
	public void loadUrl(String url, Map<String, String> additionalHeaders)
	{
		// The plugin manager is prepared before every load, even when nothing is loaded because
		// the view is destroyed or has no WebView.
		this.initBrowserPlugin(url);

		if (this.webView != null && !this.destroyed)
		{
			// A NullPointerException from either WebView load is caught and logged rather than
			// thrown to the caller.
			NullPointerException npe = null;
			if (additionalHeaders == null)
			{
				try
				{
					this.webView.loadUrl(url);
				}
				catch (NullPointerException e)
				{
					npe = e;
				}
			}
			else
			{
				try
				{
					// WebView로 하여금 해당 url을 로드하고 HTTP 헤더를 전송할수 있도록
					this.webView.loadUrl(url, additionalHeaders);
				}
				catch (NullPointerException e)
				{
					npe = e;
				}
			}

			if (npe != null)
			{
				log.error(null, npe);
			}
		}
	}

	/**
	 * 
	 * 브라우저 플러그인 사용시 초기화
	 * 
	 * @param urlToBeLoaded
	 */
	public void initBrowserPlugin(String urlToBeLoaded)
	{
		boolean usingBrowserPluginSupport = BrowserSettingsManager.getInstance().usingBrowserPluginSupport();

		if (usingBrowserPluginSupport)
		{
			if (pluginManager == null)
			{
				// The context is cast to Activity, so with plugin support enabled this view must
				// be created with an Activity context, or a ClassCastException follows.
				pluginManager = new PluginManager(this, (Activity) this.getContext());
			}
			else
			{
				pluginManager.reinit();
			}
		}
	}

	public void sendJavascript(String javascript)
	{
		// Wraps the script in a zero-delay setTimeout. Unlike the other script helpers it does not
		// check webView, so it needs an initialized view.
		this.webView.loadUrl("javascript:window.setTimeout(function() { " + javascript + " }, 0);");
	}

	@Deprecated
	public void setEmbeddedTitleBar(View view)
	{
		if (this.webView != null)
		{
			// Invokes WebView's setEmbeddedTitleBar(View) through reflection.
			MethodInvoker.invokeMethod(WebView.class, this.webView, "setEmbeddedTitleBar", new Class<?>[]
			{ View.class }, view);
		}
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Loading Control Implements
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 생성자로 부터 프로그래스바를 생성 여부
	 * 
	 * @return
	 */
	public boolean isBuiltInLoadingControl()
	{
		return this.builtInLoadingControl;
	}

	/**
	 * 생성자로 부터 승인되기 전 프로그래스바 설정<br>
	 * false시 프로그래스바 동작을 못한다
	 * 
	 * @param flag
	 */
	public void setBuiltInLoadingControl(boolean flag)
	{
		// Has effect only before initializeBrowserView, which reads it once in initProgressBar.
		if (this.builtInLoadingControl != flag)
		{
			this.builtInLoadingControl = flag;
		}
	}

	public ProgressBar getBuiltInLoadingControl()
	{
		return this.progressBar;
	}

	public int getProgressDrawable()
	{
		if (this.progressDrawableId <= 0)
		{
			// Falls back to the settings manager's drawable when none is set, and caches that
			// value in the field.
			this.progressDrawableId = BrowserSettingsManager.getInstance().getProgressDrawable();
		}
		return this.progressDrawableId;
	}

	/**
	 * 프로그래스바 색상 설정
	 * 
	 * @param drawableId
	 */
	public void setProgressDrawable(int drawableId)
	{
		if (this.progressDrawableId != drawableId)
		{
			// Ids of zero or less are ignored. A bar that already exists gets the drawable at
			// once; otherwise initProgressBar applies it later.
			if (drawableId > 0)
			{
				this.progressDrawableId = drawableId;

				if (this.progressBar != null)
				{
					this.progressBar.setProgressDrawable(this.getContext().getResources().getDrawable(drawableId));
					// mutate gives this bar its own drawable state, so the alpha of 200 out of 255
					// does not change other users of the same resource.
					this.progressBar.getProgressDrawable().mutate().setAlpha(200);
				}
			}
		}
	}

	public boolean isVisibleCustomView()
	{
		boolean rtn = false;

		if (this.webChromeClient instanceof BaseWebChromeClient)
		{
			rtn = ((BaseWebChromeClient) this.webChromeClient).isCustomViewShowing();
		}

		return rtn;
	}

	@SuppressWarnings("deprecation")
	public void freeMemory()
	{
		if (this.webView != null)
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			{
				// From KitKat, freeMemory is called by reflection; below that it is called
				// directly.
				MethodInvoker.invokeMethod(WebView.class, this.webView, "freeMemory");
			}
			else
			{
				this.webView.freeMemory();
			}
		}
	}

	/**
	 * 부모 브라우저 설정
	 * 
	 * @param parentBrowser
	 */
	public void setParentBrowser(BrowserView parentBrowser)
	{
		this.parentBrowser = parentBrowser;
	}
	
	public BrowserView getParentBrowser()
	{
		return this.parentBrowser;
	}

	/**
	 * 자식 브라우저를 추가하고 그 부모를 현재 브라우저로 설정
	 * 
	 * @param childBrowser
	 */
	public void addChildBrowser(BrowserView childBrowser)
	{
		// The list is created with the first child. Adding the same child twice stores it twice.
		// The child's parent link is overwritten, but the child is not removed from a previous
		// parent's list.
		if (this.childBrowsers == null) 
		{
			this.childBrowsers = new Vector<BrowserView>();
		}
		this.childBrowsers.add(childBrowser);
		childBrowser.setParentBrowser(this);

	}

	public Vector<BrowserView> getChildBrowsers()
	{
		return this.childBrowsers;
	}

	/**
	 * Children lose their parent link and this view is taken out of its parent's list; this view's
	 * own parent link and child list stay as they are.
	 */
	public void removeFromTree()
	{
		if (this.childBrowsers != null)
		{
			for (BrowserView browser : this.childBrowsers)
			{
				browser.setParentBrowser(null);
			}
		}
		if (this.parentBrowser != null)
		{
			this.parentBrowser.childBrowsers.remove(this);
		}		
	}
	
	public int getVisibleTitleHeight()
	{
		// Needs an initialized WebView.
		int rtn = this.webView.getVisibleTitleHeightImpl();
		return rtn;
	}
	
	public boolean isFullVisibleTitleBar()
	{
		// True only when the visible title height equals the full title bar height.
		boolean rtn = this.getVisibleTitleHeight() == this.webView.getTitleBarHeight();
		return rtn;
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public void handleEventListenerMethods()
	{
		if (this.webView == null || this.destroyed)
		{
			return;
		}

		// Replaces window.addEventListener and removeEventListener in the page. A 'devicemotion'
		// listener, in any letter case, switches the page's shake sensor object on or off and is
		// registered under '_gluedevicemotion' instead; all other events go to the original
		// functions.
		String js = "javascript:"
				+ "(function () { "
				+ "var beforeGlueAddEventListener = window.addEventListener; " 
				+ "var beforeGlueRemoveEventListener = window.removeEventListener; " 
				+ "window.addEventListener = function(n, c, b) {" 
				+ "    if ((typeof n) == 'string' && n.toLowerCase() == 'devicemotion') {"
				+ "        daumShakeSensor.activateMotionSensor();" 
				+ "        beforeGlueAddEventListener('_gluedevicemotion', c, b);" 
				+ "    } else {" 
				+ "        beforeGlueAddEventListener(n, c, b);" 
				+ "    } " 
				+ "}; "
				+ "window.removeEventListener = function(n, c, b) {" 
				+ "    if ((typeof n) == 'string' && n.toLowerCase() == 'devicemotion') {"
				+ "        daumShakeSensor.deactivateMotionSensor();" 
				+ "        beforeGlueRemoveEventListener('_gluedevicemotion', c, b);" 
				+ "    } else {" 
				+ "        beforeGlueRemoveEventListener(n, c, b);" 
				+ "    } " 
				+ "}; " 
				+ "})();";

		this.webView.loadUrl(js);
	}

	public void requestDaumGlueMeta()
	{
		if (this.webView == null || this.destroyed)
		{
			return;
		}

		// Collects every meta tag whose property starts with 'dg:' into one object and sends it as
		// JSON through prompt() with a fixed prefix; that call reaches the WebChromeClient's
		// onJsPrompt.
		String js = "javascript:"
				+ "(function () {\n   var metaList = document.getElementsByTagName('meta'), values = {};\n   for (var i = 0;i < metaList.length;i++) {\n       var meta = metaList[i];\n       var p = meta.getAttribute('property'), c = meta.getAttribute('content');\n       if (p && c && /^dg:/.test(p)) values[p] = c;\n   }\n   prompt('getDaumGlueMeta', 'daumglue:'+JSON.stringify(values));\n})();";
		this.webView.loadUrl(js);

	}

	/**
	 * Pair of clients stored by setPhoneGap; both getters return null until it has been called.
	 */
	private ClientPair phoneGapAdapter;

	private void setPhoneGapAdapter(ClientPair adapter)
	{
		this.phoneGapAdapter = adapter;
	}

	public WebChromeClient getPhoneGapWebChromeClient()
	{
		return (this.phoneGapAdapter != null) ? this.phoneGapAdapter.getWebChromeClient() : null;
	}

	public WebViewClient getPhoneGapWebViewClient()
	{
		return (this.phoneGapAdapter != null) ? this.phoneGapAdapter.getWebViewClient() : null;
	}

	public void setPhoneGap(WebViewClient webViewClient, WebChromeClient webChromeClient)
	{
		this.setPhoneGapAdapter(new ClientPair(webViewClient, webChromeClient));
	}

	@Deprecated
	public WebViewEventListener getWebViewEventListner()
	{
		// Always returns null, and the matching setter below ignores its argument.
		return null;
	}

	@Deprecated
	public void setWebViewEventListner(WebViewEventListener webViewEventListener)
	{
	}

	/**
	 * Zero means not yet known. getWebViewScale then reads WebView.getScale and keeps that value
	 * until setWebViewScale changes it.
	 */
	private float webViewScale;

	public void setWebViewScale(float scale)
	{
		this.webViewScale = scale;
	}

	public float getWebViewScale()
	{
		if (this.webView != null && this.webViewScale == 0)
		{
			this.webViewScale = this.webView.getScale();
		}
		return this.webViewScale;
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Inner Logic Implements
	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 프로그래스바 설정
	 * 
	 * @param ctx
	 */
	private void initProgressBar(Context ctx)
	{
		// progress bar 표현
		if (this.builtInLoadingControl)
		{
			// Any exception while building the bar is logged and turns built-in loading control
			// off, so isBuiltInLoadingControl reports false afterwards.
			try
			{
				this.progressBar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
				// The bar takes android.R.id.progress and the WebView takes android.R.id.content,
				// so both can be found by id.
				this.progressBar.setId(android.R.id.progress);

				this.progressBar.setIndeterminate(false);
				// progress bar 배경색 삭제
				this.progressBar.setBackgroundDrawable(null);

				// 기본 프로그래스바 설정
				if (this.progressDrawableId > 0)
				{
					this.progressBar.setProgressDrawable(this.getResources().getDrawable(this.progressDrawableId));
					this.progressBar.getProgressDrawable().mutate().setAlpha(200);
				}

				// Progress runs from 0 to 100, and the bar starts hidden.
				this.progressBar.setMax(100);
				this.progressBar.setVisibility(View.GONE);

				// 뷰 등록
				this.addView(this.progressBar, LayoutParams.MATCH_PARENT, DipUtils.fromHighDensityPixel(10));
			}
			catch (Exception e)
			{
				// 로드 컨트롤러 생성 실패시
				this.setBuiltInLoadingControl(false);

				log.error(null, e);
			}
		}
	}

	/**
	 * WebView 생성
	 * 
	 * @param ctx
	 * @return
	 */
	@SuppressWarnings("deprecation")
	private WebViewEx createConfiguredWebView(Context ctx)
	{
		// The cast relies on createWebView returning a WebViewEx.
		WebViewEx wv = (WebViewEx) this.createWebView(ctx);
		
		wv.setId(android.R.id.content);
		wv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		wv.setScrollbarFadingEnabled(true);

		// The trackball-to-arrow-key setting is applied only below API 17.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			wv.setMapTrackballToArrowKeys(false); // use trackball
		}

		wv.setVerticalScrollbarOverlay(true);
		wv.setHorizontalScrollbarOverlay(true);
		
		return wv;
	}

	/**
	 * BrowserViewClient 설정
	 */
	private void initBrowserViewClient()
	{
		if (this.browserViewClient == null)
		{
			this.browserViewClient = new BrowserViewClient();
		}

		// Goes through setBrowserViewClient so the WebViewEx receives the client as well.
		this.setBrowserViewClient(this.browserViewClient);
	}

	/**
	 * DownloadListener 설정
	 */
	private void setDefaultFileDownloadListener(Context ctx)
	{
		if (this.downloadListener == null)
		{
			this.downloadListener = new BaseFileDownloadListener(ctx);
		}

		// Set on the WebView directly, bypassing setDownloadListener's identity check, which would
		// skip it.
		this.webView.setDownloadListener(this.downloadListener);
	}

	/**
	 * WebViewClient 설정
	 */
	private void initWebViewClient()
	{
		if (this.webViewClient == null)
		{
			this.webViewClient = new BaseWebViewClient(this);
		}

		this.webView.setWebViewClient(this.webViewClient);
	}

	/**
	 * WebChromeClient 설정
	 */
	private void initWebChromeClient()
	{
		if (this.webChromeClient == null)
		{
			this.webChromeClient = new BaseWebChromeClient(this);
		}

		this.webView.setWebChromeClient(this.webChromeClient);
	}

	/**
	 * 글루엔진 로더 자원 해제
	 */
	private void releaseGlueLoader()
	{
		if (this.glueLoader != null)
		{
			// The loader is reset before the reference is dropped;
			// initializeBrowserJavascriptInterface can then build a new one.
			this.glueLoader.reset();
			this.glueLoader = null;
		}
	}
}
