/*
 * Fragment that builds a new BrowserView in onCreateView, loads the url argument if one is given,
 * and forwards resume, pause, menu visibility, low memory, destroy and activity results to it.
 * onResume, onPause, onLowMemory, onDestroy and onActivityResult use browserView without a null
 * check, so they rely on onCreateView having run first.
 */
package net.daum.mf.browser;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * net.daum.mf.browser의 프라그먼트 구현 클래스
 * 
 */
public class BrowserViewFragment extends Fragment
{
	/**
	 * URL 인자
	 */
	public static final String URL = "url";

	private static final Log log = LogFactory.getLog(BrowserViewFragment.class);

	// 브라우저 뷰
	protected BrowserView browserView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The hardware acceleration flag is set on the host window from API 11, before
		// super.onCreate.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			// Hardware Acceleration 사용
			this.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// 액티비티 획득
		FragmentActivity activity = getActivity();

		// A view left from an earlier onCreateView is destroyed before it is replaced.
		if (this.browserView != null)
		{
			this.browserView.destroy();
		}

		this.browserView = new BrowserView(activity);

		// 매개변수가 있는 경우 처리
		Bundle arguments = this.getArguments();
		if (arguments != null)
		{
			String url = arguments.getString(URL);

			// A missing or empty url leaves the view without a page.
			if (!TextUtils.isEmpty(url))
			{
				// URL을 로드한다
				this.browserView.loadUrl(url);
			}
		}

		return this.browserView;
	}

	@Override
	public void onResume()
	{
		// browserView에 onResume 이벤트를 전달한다.
		this.browserView.onResume();
		super.onResume();
	}

	@Override
	public void onPause()
	{
		// browserView에 onPause 이벤트를 전달한다.
		this.browserView.onPause();
		super.onPause();
	}

	@Override
	public void setMenuVisibility(boolean visible)
	{
		// Menu visibility is also used to resume or pause the view; the view's resumed flag makes
		// a repeat from onResume or onPause do nothing.
		log.debug("setMenuVisibility(" + visible + ")");
		
		// browserView에 onResume/onPause 이벤트를 전달한다.
		if (visible)
		{
			if (this.browserView != null)
			{
				this.browserView.onResume();
			}
		}
		else
		{
			if (this.browserView != null)
			{
				this.browserView.onPause();
			}
		}
		
		super.setMenuVisibility(visible);
	}

	@Override
	public void onLowMemory()
	{
		// Memory부족시 browserView에 전달
		this.browserView.freeMemory();
		super.onLowMemory();
	}

	@Override
	public void onDestroy()
	{
		// browserView 제거
		this.browserView.destroy();
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results the view does not handle go on to the default Fragment handling.
		boolean bHandled = this.browserView.onActivityResult_2(requestCode, resultCode, data);
		if (bHandled == false)
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public BrowserView getBrowserView()
	{
		return this.browserView;
	}
}
