/*
 * Runs cookie sync tasks one at a time on a dedicated background thread fed by a priority queue.
 * init() must be called first, since it creates the queue, the stop flag and the thread; until
 * then both add methods drop tasks silently. Producers on any thread enqueue tasks, and the worker
 * blocks in take() and runs each task that has a non-empty URL. The worker exits once
 * destroyEventHandler sets the flag.
 */
package net.daum.mf.tiara;

import android.text.TextUtils;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TiaraEventTrackHandler implements Runnable {
    
    private static final Log log = LogFactory.getLog(TiaraEventTrackHandler.class);
    
    private AtomicBoolean destroyed;
    private Thread thread;
    private PriorityBlockingQueue<CookieSyncTask> eventQueue;

    public void init() {
        
        destroyed = new AtomicBoolean(false);
        // The order of execution is decided by TrackEventComparator, not by insertion order; 5 is
        // only the initial capacity.
        eventQueue = new PriorityBlockingQueue<CookieSyncTask>(5, new TrackEventComparator());
        thread = new Thread(this, "tiara_event_tracking");
        thread.start();
    }

    @Override
    public void run() {
        while (!destroyed.get()) {
            try {
                // Every exception, including an interruption, is logged and the loop continues;
                // only the destroyed flag ends it.
                CookieSyncTask cookieSyncTask = eventQueue.take();
                
                if (cookieSyncTask != null && !TextUtils.isEmpty(cookieSyncTask.getUrl()))                 
                    cookieSyncTask.run();

            } catch (InterruptedException e) {
                log.error(null,e);
            } catch (IllegalStateException e) {
                log.error(null,e);
            } catch (Exception e) {
                log.error(null,e);
            }
        }// end while loop
    }

    public synchronized void destroyEventHandler() {
        try {
            if (destroyed != null) {
                destroyed.set(true);
                // The extra task wakes a worker blocked in take(), so it rechecks the flag and
                // stops; if init() was never called, destroyed is null and this method does
                // nothing.
                eventQueue.add(new CookieSyncTask());
            }
        } catch (Exception e) {
            log.error("Failed to destroy the event handler", e);            
        }
    }

    /** Add a cookie sync task at last place */
    public void addTrackEvent(CookieSyncTask trackEvent) {
        try {
            if (eventQueue != null) {
                // The state set here is the queue length at insertion, for example 3 when three
                // tasks are waiting; addFirstTrackEvent uses 0 instead.
                trackEvent.setState(eventQueue.size());
                eventQueue.add(trackEvent);
            }
        } catch (Exception e) {
            log.error("Failed to add a track event at last", e);
        }
    }

    /** Add a cookie sync task at first place */
    public void addFirstTrackEvent(CookieSyncTask trackEvent) {
        try {
            if (eventQueue != null) {
                trackEvent.setState(0);
                eventQueue.add(trackEvent);   
            }            
        } catch (Exception e) {
            log.error("Failed to add a  track event at first", e);
        }
    }
    
}
