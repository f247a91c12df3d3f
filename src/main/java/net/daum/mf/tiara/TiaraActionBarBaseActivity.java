package net.daum.mf.tiara;

import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;

/**
 * Records where the last touch began so tracking code can report the press point for this page.
 */
public class TiaraActionBarBaseActivity extends ActionBarActivity {
    
    protected boolean touchTracked = false;
    protected long pageUniqueId;
    /**
     * -1 means no ACTION_DOWN has been seen yet.
     */
    protected int clickRawPosX = -1;
    protected int clickRawPosY = -1;
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                        
            // Only the down event updates these, so move and up events keep the original press
            // point.
            clickRawPosX = (int) ev.getRawX();
            clickRawPosY = (int) ev.getRawY();
        }
       
        return super.dispatchTouchEvent(ev);
    }

    /** Get the page unique id. */
    public long getPageUniqueId() {
        // Never assigned in this class, so it stays 0 unless a subclass sets it.
        return pageUniqueId;
    }

    /** Get the x-axis value of the touched rectangle position */
    public int getClickRawPosX() {
        return clickRawPosX;
    }

    /** Get the y-axis value of the touched rectangle position */
    public int getClickRawPosY() {
        return clickRawPosY;
    }
    
}
