/*
 * Keeps up to maxCount browser tabs in an ordered list, plus a queue of views ordered from least
 * to most recently made current. setCurrentBrowserView moves the chosen view to the end of the
 * queue and brings it to the foreground, so the queue head is the tab shown longest ago.
 * currentIndex is a position in the tab list, or -1 when no tab is current. getBrowserView
 * range-checks it, so a stale index yields null rather than an exception.
 */
package net.daum.mf.browser;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Vector;

public class BrowserViewsController {
	
	/**
	 * Position in tabList of the foreground tab, or -1 when none is current.
	 */
	private int currentIndex = -1;
	/**
	 * Upper bound on tabList size; addBrowserView refuses more views and canCreateNewBrowserView
	 * turns false once it is reached.
	 */
	private int maxCount = 8;
	private ArrayList<BrowserView> tabList = new ArrayList<BrowserView>(maxCount);	
	/**
	 * Views ordered by when each was last made current, oldest first. Views enter it through
	 * setCurrentBrowserView or addTabQueue, so a tab can be in tabList without being here.
	 */
	private ArrayList<BrowserView> tabQueue = new ArrayList<BrowserView>(maxCount);	
	
	/**
	 * Appends without checking for duplicates; once the list holds maxCount views it adds nothing
	 * and returns false.
	 */
	public boolean addBrowserView(BrowserView browserView) {
		boolean result = true;
		
		int currentCount = tabList.size();
		
		if (maxCount == currentCount) {
			result = false;
		} else {
			tabList.add(browserView);
		}
		
		return result;
	}
	
	
	/**
	 * Returns true without doing anything when the view is already current and in the foreground.
	 * Otherwise a foreground current view is sent to the background, the new view moves to the
	 * queue's end, and currentIndex becomes its tabList position (-1 if it was never added). A
	 * null argument returns false after that backgrounding step.
	 */
	public boolean setCurrentBrowserView(BrowserView browserView) {
		boolean result = true;		

		BrowserView curBrowserView = getBrowserView(currentIndex);
		
		if(curBrowserView == null || !(curBrowserView.equals(browserView) && curBrowserView.isForeground())) {
			if (curBrowserView != null) {
				if (curBrowserView.isForeground()) {
					curBrowserView.sendToBackground();
					currentIndex = -1;
				}
			}
			
			if (browserView == null) {
				result = false;
			} else {
				// Removing any earlier entry first keeps each view in the queue at most once.
				int itemIndex = tabQueue.indexOf(browserView);
				if (itemIndex != -1) {
					tabQueue.remove(itemIndex);
				}
				tabQueue.add(browserView);				
				currentIndex = tabList.indexOf(browserView);
				browserView.sendToForeground();			
			}
		}			
		
		return result;
	}	

	/**
	 * Returns false only for null. Otherwise the view is backgrounded if it was current, then
	 * destroyed, detached from the tree and dropped from the queue.
	 */
	public boolean removeBrowserView(BrowserView browserView) {
		boolean result = true;
        
		if (browserView == null) {
			result = false;
		} else {
			BrowserView currentBrowserView = getCurrentBrowserView();
			tabList.remove(browserView);
			if (currentBrowserView != null && currentBrowserView.equals(browserView)) {
				browserView.sendToBackground();	
				if (isEmpty()) {
					currentIndex = -1;
				} else {
					// Example: with three tabs and index 2 current, removing it leaves two, so the
					// index drops to 1. Removing a current tab at a lower index keeps the index,
					// so the next tab takes over as current without being sent to the foreground.
					if (currentIndex >= getCount())
						currentIndex -= 1;
				}
			} else {
				// Another tab was current, so its index is looked up again because the removal may
				// have shifted it; with no current tab this yields -1.
				currentIndex = getBrowserViewIndex(currentBrowserView);
			}			
			browserView.destroy();
			browserView.removeFromTree();
			// Each remaining tab re-registers itself as the parent of each of its child browsers.
			for (BrowserView item : tabList) {
				Vector<BrowserView> childBrowsers = item.getChildBrowsers();
				if (childBrowsers != null) {
					for (BrowserView child : childBrowsers) {
						child.setParentBrowser(item);
					}
				}
			}
			tabQueue.remove(browserView);
		}
        
		return result;
	}	
	
	public void freeMemory() {
		if(isEmpty()){
			return;
		}
		
		for(BrowserView curBrowserView : tabList){
			curBrowserView.freeMemory();
		}
	}
	
	/**
	 * Returns the queue head, which is the view made current longest ago; ArrayList.get throws
	 * IndexOutOfBoundsException on an empty queue.
	 */
	public BrowserView getUnsedBrowserView() {
		BrowserView unusedBrowserView;
		unusedBrowserView = tabQueue.get(0);
		return unusedBrowserView;
	}
	
	/**
	 * Returns the live list, so changes made by the caller change this controller's queue.
	 */
	public ArrayList<BrowserView> getTabQueue() {
		return tabQueue;
	}
	
	public void clearTabQueue() {
		if (tabQueue == null || tabQueue.isEmpty()) return;
		tabQueue.clear();
	}
	
	public int getTabQueueViewIndex(BrowserView browserView) {
		if(browserView == null){
			return -1;
		}
		return tabQueue.indexOf(browserView);
	}
	
	public void addTabQueue(BrowserView browserView) {
		tabQueue.add(browserView);
	}
	
	public BrowserView getBrowserView(int index) {
		
		if ( (index >= 0) && (index < tabList.size()) ) {
			return tabList.get(index);
		} else
			return null;
	}
	
	public BrowserView getBrowserViewFromView(WebView webView) {
		BrowserView browderView;
		int count = getCount();
		
		// Compares by reference and returns the first tab wrapping exactly this WebView, or null.
		for (int i = 0; i < count; ++i) {
			browderView = this.getBrowserView(i);
			if (browderView.getWebView() == webView) {
				return browderView;
			}
		}
		
		return null;
	}

	
	public BrowserView getCurrentBrowserView() {
		return getBrowserView(currentIndex);
	}
	
	public int getCurrentIndex() {
		return currentIndex;
	}	
	
	/**
	 * Out-of-range indices are ignored. No view is brought to the foreground or sent to the
	 * background.
	 */
	public void setCurrentIndex(int index) {
		if ( (index >= 0) && (index < tabList.size()) ) {
			currentIndex = index;
		}
	}

	public int getBrowserViewIndex(BrowserView browserView) {
		if(browserView == null){
			return -1;
		}
		return tabList.indexOf(browserView);
	}
	
	public int getCount() {
		return tabList.size();
	}
	
	public boolean isEmpty() {	
		return tabList.isEmpty();
	}
	
	public boolean canCreateNewBrowserView() {
		return maxCount != tabList.size();
	}
	
	public void pauseCurrentBrowserView() {		
		BrowserView curBrowserView = getCurrentBrowserView();
		
		if (curBrowserView != null) {
			curBrowserView.onPause();
		}
	}
	
	public void resumeCurrentBrowserView() {
		
		BrowserView curBrowserView = getCurrentBrowserView();
		
		if (curBrowserView != null) {
			curBrowserView.onResume();
		}
	}
	
	/**
	 * Destroys the views without backgrounding or detaching them, then empties both lists.
	 */
	public void destroyAll() {
		for (BrowserView item : tabList) {
			item.destroy();
		}
		
        tabList.clear();
        tabQueue.clear();
        currentIndex = -1;
	}
	
	public WebView getCurrentWebView() {
		WebView result = null;
		BrowserView view = getCurrentBrowserView();
		if (view != null) {
			result = view.getWebView();
		}
		return result;
	}
	
	public int getMaxCount() {
		return maxCount;
	}
	
	/**
	 * A different limit replaces both lists with new empty ones, so every tracked view is dropped
	 * without being destroyed. currentIndex is left as it was.
	 */
	public void setMaxCount(int count) {
		if(maxCount != count){
			this.maxCount = count;
			tabList = new ArrayList<BrowserView>(count);
			tabQueue = new ArrayList<BrowserView>(count);
		}
	}
	
	public ArrayList<BrowserView> getTabList() {
		return tabList;
	}

}
