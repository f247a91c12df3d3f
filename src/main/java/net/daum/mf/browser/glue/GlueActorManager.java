package net.daum.mf.browser.glue;

import android.net.Uri;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Set;

import net.daum.mf.browser.MobileBrowserLibrary;
import net.daum.mf.browser.glue.core.script.GlueLoader;

/**
 * 글루 액터를 관리하는 클래스
 */
public final class GlueActorManager {
    /** 단일 객체를 위한 인스턴스 */
    private static volatile GlueActorManager instance = null;
    
    /** 네임스페이스별 로직 구현 클래스들을 저장 */
    private HashMap<String, Class<? extends GlueActor>> actorClasses;

    private GlueActorManager() {
        actorClasses = new HashMap<String, Class<? extends GlueActor>>();
    }

    /**
     * 단일 객체를 돌려주는 함수
     */
    public static GlueActorManager getInstance() {
        if (instance == null) {
            synchronized (GlueActorManager.class) {
                if (instance == null) {
                    instance = new GlueActorManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * 네임 스페이스를 기준으로 글루 액터를 등록한다.
     * @param namespace 네임스페이스
     * @param glueActorClass 클래스 객체
     * @return 등록 성공 여부
     */
    public boolean addGlueActorClass(String namespace, Class<? extends GlueActor> glueActorClass){
        actorClasses.put(namespace, glueActorClass);
        return true;
    }

    /**
     * 네임 스페이스를 기준으로 글루액터를 삭제한다.
     * @param namespace 네임스페이스
     */
    public void removeGlueActorClass(String namespace){
        actorClasses.remove(namespace);
    }

    /**
     *  등록된 모든 네임스페이스의 글루액터를 삭제한다.
     */
    public void removeAllGlueActorClasses(){
        actorClasses.clear();
    }

    /**
     *  등록된 모든 네임스페이스를 얻을 수 있다.
     *  @return Set<네임스페이스>
     */
    public Set<String> getAllNamespaces(){
        return actorClasses.keySet();
    }
    
    /**
     *  등록된 글루액터의 실행 클래스를 얻을 수 있다.
     *  @param namespace - 글루액터의 네임스페이스
     *  @return Class<? extends GlueActor> - 등록된 GlueActor 클래스
     */
    public Class<? extends GlueActor> getActorClass(String namespace) {
        return actorClasses.get(namespace);
    }
    
    /**
     * 글루 브라우저 함수를 실행 실패한 경우에 에러를 알리는 글루 스크립트를 실행한다.
     * @param webView 웹뷰
     * @param jsFunction 글루 함수
     * @param errorCode 에러 코드
     * @param reason 에러 메시지
     * @param extraJson 추가 정보 JSON
     */
    public void loadGlueError(WebView webView, String jsFunction, int errorCode, String reason, String extraJson) {
        final MobileBrowserLibrary browserLibrary = MobileBrowserLibrary.getInstance();

        String application = browserLibrary.getAppName();
        String applicationVersion = browserLibrary.getAppVersionName();

        StringBuffer buffer = new StringBuffer(100);
        buffer.append("{name:").append("\"GlueApiError\"");
        if (extraJson != null)
            buffer.append(", ").append(extraJson);
        buffer.append(", message:").append('\"').append(reason).append('\"');
        buffer.append(", code:").append(errorCode);
        buffer.append(", glueApp:").append('\"').append(application).append('/').append(applicationVersion).append('\"');
        buffer.append('}');
        String script = String.format("%s(%s)", jsFunction, buffer.toString());
        if (webView != null)
            webView.loadUrl("javascript:" + script);
    }

    /**
     * 사용자 정의 data-* 속성데이터를 처리해야 하는 URL인가
     * @param webView webView
     * @param url URL
     * @param loader 글루 스크립트 로더
     * @return 처리할 URL이면 true, 아니면 false
     */
    public boolean shouldHandleCustomDataAttributes(WebView webView, Uri url, GlueLoader loader) {
        boolean handling = false;
        if (url.isHierarchical()) {
            String dg_a_id = url.getQueryParameter("dg_a_id"); 
            if (dg_a_id != null) {
                loader.findTarget(webView, dg_a_id, url.toString());
                handling = true;
            }
        }
        return handling;
    }
}
