/*
 * Tab host base activity that reports resume, stop and finishing destroy to TiaraManager, uses its
 * creation time as a page id and records the last touch-down position.
 */
package net.daum.mf.tiara;

import android.app.TabActivity;
import android.os.Bundle;
import android.view.MotionEvent;

/**
 * Base {@link TabActivity} class for application developer.
 * This activity is used for tiara track.
 * 
 */
public class TiaraTabBaseActivity extends TabActivity
{
	protected long 	createTime;
	/**
	 * Set to true in subclasses so that finishing marks the task background.
	 */
	protected boolean 	destroyTrack = false;
	
	// clicked position for Tiara log
    protected int 		clickRawX = -1;
    /**
     * Stays -1 until the first touch-down.
     */
    protected int 		clickRawY = -1;
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Activities created in the same millisecond share one page id.
        this.createTime = System.currentTimeMillis();
    }
    
    @Override
	protected void onResume()
    {
	    super.onResume();
		TiaraManager.getInstance().onTiaraResume(getApplicationContext(), getIntent());
	}

	@Override
	protected void onStop()
    {
		super.onStop();
		TiaraManager.getInstance().onTiaraStop(getApplicationContext());
	}
	
	@Override
	protected void onDestroy()
    {
	    super.onDestroy();
		// Recreation on configuration change is not reported.
		if (isFinishing()) {
			TiaraManager.getInstance().onTiaraDestroy(getApplicationContext(), this.destroyTrack);
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
    	if (ev.getAction() == MotionEvent.ACTION_DOWN) {
    		this.clickRawX = (int)ev.getRawX();
    		this.clickRawY = (int)ev.getRawY();
    	}
		return super.dispatchTouchEvent(ev);
	}	

    public long getPageUniqueId() {
    	return this.createTime;
    }
    
    public int getClickRawPosX() {
    	return this.clickRawX;
    }
    
    public int getClickRawPosY() {
    	return this.clickRawY;
    }
}
