package net.daum.mf.browser.scheme;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import net.daum.mf.browser.BrowserView;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class SchemeManager {
    private final static Log log = LogFactory.getLog(SchemeManager.class);

    /**
     * volatile so the unsynchronized first check in getInstance never sees a partly constructed
     * manager.
     */
    private static volatile SchemeManager instance = null;

    // actors per BrowserView id, keyed by scheme
    private HashMap<String, HashMap<String, SchemeActor>> actorsByView;
    // registered actor classes, keyed by scheme
    private HashMap<String, Class<? extends SchemeActor>> actorClasses;

    private SchemeManager() {
        actorsByView = new HashMap<String, HashMap<String, SchemeActor>>();
        actorClasses = new HashMap<String, Class<? extends SchemeActor>>();
    }

    // double-checked locking
    public static SchemeManager getInstance() {
        if (instance == null) {
            synchronized (SchemeManager.class) {
                if (instance == null) {
                    instance = new SchemeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Scheme을 등록한다.
     * 
     * @param scheme
     *            (required)
     * @param schemeActorClass
     *            (required)
     * @return
     */
    public boolean registerScheme(String scheme, Class<? extends SchemeActor> schemeActorClass) {
        // A null or empty scheme is rejected. Registering a scheme again replaces its class, and
        // actors already created keep running until they are recreated or finished. A null class
        // is accepted, and createActor then returns null.
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }

        actorClasses.put(scheme, schemeActorClass);
        return true;
    }

    /**
     * Scheme을 해제한다.
     * 
     * @param scheme
     * @return
     */
    public boolean unregisterScheme(String scheme) {
        if (!isRegisteredScheme(scheme)) {
            return false;
        }

        Class<? extends SchemeActor> c = null;
        for (String registeredScheme : actorClasses.keySet()) {
            if (registeredScheme.equals(scheme)) {
                c = actorClasses.remove(registeredScheme);
                // Break right after removing so the loop does not go on iterating the modified
                // map.
                break;
            }
        }

        // unregister the actor class and finish its created actors
        if (c == null) {
            return false;
        }
        // Runs onFinish on this scheme's actor in every BrowserView, so no actor outlives its
        // registration.
        finishScheme(scheme);
        return true;
    }

    /**
     * Scheme이 등록되었는지 확인한다.
     * 
     * @param scheme
     * @return
     */
    public boolean isRegisteredScheme(String scheme) {
        for (String registeredScheme : actorClasses.keySet()) {
            if (registeredScheme.equals(scheme)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Creates the actor for the scheme in the given BrowserView. An existing single use actor is
     * returned as it is; otherwise the existing actor is finished and a new one is created.
     * 
     * @param scheme
     *            (required)
     * @param view
     *            (required)
     * @return the actor, or null if it could not be created
     */
    public SchemeActor createActor(String scheme, BrowserView view) {
        // view must not be null. For an unregistered scheme getActorClass returns null, and the
        // resulting exception is caught below, so null is returned.
        String browserViewId = view.getBrowserViewID();

        HashMap<String, SchemeActor> actorsForScheme = actorsByView.get(browserViewId);

        SchemeActor actor = (actorsForScheme == null) ? null : actorsForScheme.get(scheme);

        if (actor == null || !actor.isSingleUse()) {
            // The old actor is finished and removed before the new one is built, so it is gone
            // even if instantiation then fails.
            finishActor(scheme, browserViewId);

            try {
                actor = getActorClass(scheme).newInstance();
            } catch (Exception e) {
                // newInstance needs a public no-argument constructor, and for a nested class a
                // static one. The debug hints point at these two cases.
                log.error("createActor error : " + e);
                if (e instanceof InstantiationException) {
                    log.debug("createActor error : maybe the class is not static?");
                }
                if (e instanceof IllegalAccessException) {
                    log.debug("createActor error : maybe the class is not public?");
                }

                actor = null;
            }

            if (actor != null) {
                actor.setScheme(scheme);
                actor.setBrowserViewId(browserViewId);

                if (actorsForScheme == null) {
                    actorsForScheme = new HashMap<String, SchemeActor>();
                    actorsByView.put(browserViewId, actorsForScheme);
                }
                actorsForScheme.put(scheme, actor);
            }
        }

        return actor;
    }

    /**
     * Destroies an actor instance in the given BrowserView
     * 
     * @param browserView
     *            If the browserView is not NULL. cleans and Destroies that
     */
    public void finishAllSchemeActorInBrowserView(BrowserView browserView) {
        if (browserView != null) {
            finishBrowserView(browserView.getBrowserViewID());
        }
    }

    /**
     * Destroies all SchemeActor instance FOR ALL BrowserView
     */
    public void finishAllSchemeActor() {
        // iterate over a copy since finishBrowserView removes entries
        for (String bvId : new ArrayList<String>(actorsByView.keySet())) {
            finishBrowserView(bvId);
        }
    }

    /**
     * Cleanup the SchemeActor of the scheme in the given BrowserView
     * 
     * @param scheme
     * @param browserViewId
     */
    void finishActor(String scheme, String browserViewId) {
        destroyActor(scheme, browserViewId);
    }

    /**
     * Finishes all actors of the given BrowserView and removes its actor pool.
     */
    private void finishBrowserView(String browserViewId) {
        if (browserViewId == null) {
            return;
        }

        HashMap<String, SchemeActor> actorsForScheme = actorsByView.get(browserViewId);

        if (actorsForScheme != null) {
            // iterate over a copy since destroyActor removes entries
            for (String scheme : new ArrayList<String>(actorsForScheme.keySet())) {
                destroyActor(scheme, browserViewId);
            }

            // Drops the view's map so a later createActor for the same id starts empty.
            actorsByView.remove(browserViewId);
        }
    }

    /**
     * Finishes the actors of the given scheme in every BrowserView.
     */
    private void finishScheme(String scheme) {
        for (String browserViewId : actorsByView.keySet()) {
            // Iterating keySet directly is fine here because destroyActor removes only from the
            // inner map, never from actorsByView.
            destroyActor(scheme, browserViewId);
        }
    }

    private void destroyActor(String scheme, String browserViewId) {
        HashMap<String, SchemeActor> actorsForScheme = actorsByView.get(browserViewId);

        if (actorsForScheme == null) {
            return;
        }

        SchemeActor actor = actorsForScheme.get(scheme);
        if (actor != null) {
            // onFinish runs before removal. If it throws, the actor stays registered.
            actor.onFinish();
            actorsForScheme.remove(scheme);
        }
    }

    /**
     * Get scheme action class
     * 
     * @param scheme
     * @return
     */
    private Class<? extends SchemeActor> getActorClass(String scheme) {
        return actorClasses.get(scheme);
    }
}
