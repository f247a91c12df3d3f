/*
 * Base Activity that reports its lifecycle to the shared TiaraManager and remembers where the user
 * last pressed. Resume and stop are forwarded every time, but destroy only when the activity is
 * really finishing, passing the subclass-settable trackOnDestroy flag. The touch position and the
 * page id are exposed through getters.
 */
package net.daum.mf.tiara;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

public class TiaraBaseActivity extends Activity {

    protected boolean trackOnDestroy = false;
    protected long pageUniqueId;    
    protected int clickRawPosX = -1;
    protected int clickRawPosY = -1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The page id is the creation time in milliseconds, so a recreated activity gets a new id.
        pageUniqueId = System.currentTimeMillis();
    }
        
    @Override
    protected void onResume() {
        super.onResume();
        TiaraManager.getInstance().onTiaraResume(getApplicationContext(), getIntent());
    }

    @Override
    protected void onStop() {
        super.onStop();
        TiaraManager.getInstance().onTiaraStop(getApplicationContext());
    }
            
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing() is false when the system destroys the activity only to recreate it, as on
        // rotation, so only a real exit reaches onTiaraDestroy.
        if (isFinishing()) {
            TiaraManager.getInstance().onTiaraDestroy(getApplicationContext(), trackOnDestroy);
        }
    }
            
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	
        // Only the press is recorded, before normal dispatch, so the values stay at the last
        // finger-down screen position through later move and up events, and stay -1 until the
        // first touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                        
            clickRawPosX = (int) ev.getRawX();
            clickRawPosY = (int) ev.getRawY();
        }
       
        return super.dispatchTouchEvent(ev);
    }

    /** Get the page unique id. */
    public long getPageUniqueId() {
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
