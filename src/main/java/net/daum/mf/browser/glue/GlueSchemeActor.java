package net.daum.mf.browser.glue;

import android.app.Activity;

import net.daum.mf.browser.BrowserView;
import net.daum.mf.browser.scheme.SchemeActor;
import net.daum.mf.browser.scheme.SchemeActorRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class GlueSchemeActor extends SchemeActor {
    private static final Log log = LogFactory.getLog(GlueSchemeActor.class);
    
    /** 글루 스키마 액터를 구현한 액터를 저장 */
    private GlueActor actor;

    /** 
     * 스키마 요청에 따라 GlueActor 클래스를 생성하여 로직을 처리한다.
     * @Override SchemeActor#executeWithBrowserView(
     * android.app.Activity, net.daum.mf.browser.BrowserView,
     * net.daum.mf.browser.scheme.SchemeActorRequest)
     */
    @Override
    public boolean executeWithBrowserView(Activity activity,
            BrowserView browserView, SchemeActorRequest schemeRequest) {
        Class<? extends GlueActor> actorClass = GlueActorManager
                .getInstance().getActorClass(schemeRequest.getNamespace());
        if (actorClass != null) {
            try {
                GlueActor actor = actorClass.newInstance();
                actor.setGlueManager(this);
                setActor(actor);

                if (actor.excuteWithBrowserView(activity, browserView, schemeRequest) != GlueActor.GLUE_ACTOR_RESULT_UNKNOWN_COMMAND) {
                    return true;
                }
            } catch (Exception e) {
                log.error("executeWithBrowserView", e);

                if (e instanceof InstantiationException) {
                    log.debug("createGlueActor error : maybe the class is not static?");
                }

                if (e instanceof IllegalAccessException) {
                    log.debug("createGlueActor error : maybe the class is not public?");
                }
                return true;
            }

            // 지원하지 않는 스키마라면 에러처리.
            String onError = schemeRequest.getParam("onError");
            if (onError != null) {
                GlueActorManager.getInstance().loadGlueError(
                        browserView.getWebView(), onError, 10005,
                        "Not supported error", null);
            }
        }
        return true;
    }

    /** 
     * 글루 액터는 한번 사용되야 한다.
     * @Override SchemeActor#isSingleUse()
     */
    @Override
    public boolean isSingleUse() {
        return true;
    }
    
    /** 
     * @Override SchemeActor#onFinish()
     */
    @Override
    public void onFinish() {
        clearActor();
    }
        
    /**
     * 글루 브라우저 서비스 액터가 완료를 알린다.
     * @param actor 완료를 알리는 글루 브라우저 서비스 액터
     */
    public void didActorFinish(GlueActor actor) {
        if (this.actor != null && this.actor.equals(actor)) {
            clearActor();
        }
    }
    
    /**
     * 실행된 액터 객체 전달.
     * @return 액터
     */
    public GlueActor getActor() {
        return this.actor;
    }
    
    /**
     * 액터 세팅.
     * @param actor 속성으로 저장할 액터
     */
    private void setActor(GlueActor actor) {
        clearActor();
        this.actor = actor;
    }
    
    /**
     * 액터 제거
     */
    private void clearActor() {
        if (this.actor != null) {
            this.actor.purge();
            this.actor = null;
        }
    }
}
