package net.daum.mf.browser;

import android.view.MotionEvent;
import android.webkit.WebView;

import java.util.HashMap;

public class BrowserViewClient
{
	// /////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// BrowserView Handler APIs
	// /////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * target
	 */
	public String onNewTargetBrowserView(WebView view, String url, String windowName, final String extra, final String features, String previousUrl)
	{
		return extra;
	}

	/**
	 * @param item
	 */
	public void onDaumGlueMetaReceived(HashMap<String, String> item)
	{

	}

	/**
	 * 가능하다면 리턴값 생성
	 */
	public BrowserView onCreateBrowserView(WebView view, WebView.WebViewTransport transport)
	{
		return null;
	}

	/**
	 * 브라우저 컴포넌트가 터치될 경우 처리
	 * 
	 * @param view
	 * @param event
	 */
	public void onTouchBrowserView(WebView view, MotionEvent event)
	{
	}

	/**
	 * 브라우저 컴포넌트 스크롤 변화 시 처리
	 * 
	 * @param view
	 * @param scrollX
	 * @param scrollY
	 * @param oldScrollX
	 * @param oldScrollY
	 */
	public void onScrollChanged(WebView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
	{
	}
}
