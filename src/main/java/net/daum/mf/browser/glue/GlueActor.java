package net.daum.mf.browser.glue;

import android.app.Activity;

import net.daum.mf.browser.BrowserView;
import net.daum.mf.browser.scheme.SchemeActorRequest;

/**
 * 글루 액터를 구현하기 위한 클래스 입니다.
 */
public abstract class GlueActor {
    /** Glue Script에서 pass되는 액션임을 나타냄 */
    public static final int GLUE_ACTOR_RESULT_PASS = 0;
    /** 서비스 성공 결과 */
    public static final int GLUE_ACTOR_RESULT_SUCCESS = 1;
    /** Glue Script에서 지원하지 않는 상태값이 떨어짐 */
    public static final int GLUE_ACTOR_RESULT_UNKNOWN_COMMAND = 2;

    /** 이 액터를 실행하는 글루 스키마 액터 */
    private GlueSchemeActor glueManager = null;

    void setGlueManager(GlueSchemeActor glueManager){
        this.glueManager = glueManager;
    }
    
    public GlueSchemeActor getGlueManager(){ 
        return glueManager;
    }
    
    /**
     * 글루 브라우저 처리 함수.
     * 
     * @param activity Activity
     * @param browserView {@link BrowserView}
     * @param schemeRequest Glue Scheme Request
     * @return 액터가 처리한 결과를 리턴
     */
    public abstract int excuteWithBrowserView(Activity activity, BrowserView browserView, SchemeActorRequest schemeRequest);

    public abstract void purge();
}
