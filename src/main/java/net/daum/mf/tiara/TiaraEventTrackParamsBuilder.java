/*
 * Assembles tracking request URLs from values set through chained setters, each of which returns
 * the same instance. build() picks one of three builders by eventType: a click URL, a one-to-one
 * tagging URL carrying te1 to te5, or a page URL sent to a separate endpoint. Each builder first
 * runs a check method that throws IllegalArgumentException when a required field is missing. It
 * then appends URL-encoded parameters together with campaign, screen and device values taken from
 * the TiaraManager singleton. Building changes the instance: it fills currentTimeStamp on first
 * use and, for clicks, overwrites activityName and viewName with pageName.
 */
package net.daum.mf.tiara;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.daum.mf.MobileLibrary;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Tiara 스펙에 정의된 파라미터에 대한 빌더 패턴용 클래스
 *
 */
public class TiaraEventTrackParamsBuilder {
	/**
	 * Receives the assembly failures that the three builders catch and turn into an empty string.
	 */
	private static final Log log = LogFactory.getLog(TiaraEventTrackParamsBuilder.class);

    //클릭 이벤트 상수
    public static final int EVEN_TYPE_CLICK = 0;
    //일대일 태깅 이벤트 상수
    public static final int EVENT_TYPE_EVENT = 1;
    //page 이벤트 상수
    public static final int EVENT_TYPE_PAGE = 2;

    //앱에 대한 goid(Garden Of Infocarry Data ID)
    private String appName;
    //액티비티명(클릭 url 생성 시 페이지명으로 덮어씀)
    @Deprecated
    private String activityName;
    @Deprecated
    private String viewName;
    /**
     * Used as the last path segment of the app URL and as pname; the click check also copies it
     * into activityName and viewName.
     */
    private String pageName;
    //페이지 섹션(네비게이션 | 구분자로 구분하여 ex) game|cyworld)
	private String sections;
    //유입 URL
    private String dpath;
    //페이지UID
    private long pageUniqueId;
    /**
     * Starts as an empty string, not null. When TiaraParams.a does not flag it, it is prepended
     * with a trailing pipe to the sections parameter of click and page URLs. It never enters the
     * path built by buildAppUrl.
     */
    private String prefixSectionName = "";
    //이벤트 발생 시간(SDK 에서 자동 수집)
    private long currentTimeStamp = -1;
    //클릭한 지역 url
    private String clickUrl;
    //광고 소재 번호(cno)
    private String cno;
    //광고 소재 카피(copy)
    private String copy;
    //광고 소재 이미지
    private String imgUrl;
    //클릭 포지션 x
    private int clickPosX = -1;
    //클릭 포지션 y
    private int clickPosY = -1;
    //추가 필요 파라미터 키&밸류
    private String extra;
    //검색어(encoding 되지 않은 값)
    private String query;
    /**
     * tiaraEvent1 is required by the tagging URL; tiaraEvent2 to tiaraEvent5 are sent as te2 to
     * te5 only when TiaraParams.a does not flag them.
     */
    private String tiaraEvent1;
    private String tiaraEvent2;
    private String tiaraEvent3;
    private String tiaraEvent4;
    private String tiaraEvent5;

    //이벤트 타입
    private int eventType = EVEN_TYPE_CLICK;

	public TiaraEventTrackParamsBuilder() {
	}

    /**
     * 앱에 대한 goid(Garden Of Infocarry Data ID)
     * @return
     */
    public String getAppName() {
        return appName;
    }

    /**
     * Dpage 의 1뎁스로 추가되는 이름(앱구분)
     * @return
     */
    public String getPrefixSectionName() {
        return prefixSectionName;
    }

    /**
     * Dpage 의 1뎁스로 추가되는 이름(앱구분)
     * @return
     */
    public TiaraEventTrackParamsBuilder setPrefixSectionName(String prefixSectionName) {
        this.prefixSectionName = prefixSectionName;
        return this;
    }

    /**
     * 앱에 대한 goid(Garden Of Infocarry Data ID)
     * @return
     */
    public TiaraEventTrackParamsBuilder setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * 액티비티명
     *
     */
    @Deprecated
    public String getActivityName() {
        return activityName;
    }

    /**
     * 액티비티명
     *
     */
    @Deprecated
    public TiaraEventTrackParamsBuilder setActivityName(String activityName) {
        // Whatever is stored here is replaced by pageName as soon as a click URL is built, so it
        // never reaches the output on its own.
        this.activityName = activityName;
        return this;
    }

    /**
     * 뷰이름
     */
    @Deprecated
    public String getViewName() {
        return viewName;
    }

    /**
     * 뷰이름
     */
    @Deprecated
    public TiaraEventTrackParamsBuilder setViewName(String viewName) {
        // Like activityName, this value is overwritten with pageName by the click check.
        this.viewName = viewName;
        return this;
    }

    /**
     * 페이지명, 액션명
     *
     */
    public String getPageName() {
        return pageName;
    }

    /**
     * 페이지명, 액션명
     */
    public TiaraEventTrackParamsBuilder setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    /**
	  * sections(페이지 섹션 - &lt;pipe symble&gt;로 구분하여 ex) game|cyworld)
	  *
	  */
	public String getSections() {
		return sections;
	}

	/**
	  * sections(페이지 섹션 - &lt;pipe symble&gt;로 구분하여 ex) game|cyworld)
	  *
	  */
	public TiaraEventTrackParamsBuilder setSections(String sections) {
		// Pipe-separated; each piece becomes a path segment of the app URL, and the whole string,
		// after any prefix, is also sent as the sections parameter.
		this.sections = sections;
		return this;
	}

	/**
	  * dpath(유입 URL)
	  *
	  */
	public String getDpath() {
		return dpath;
	}

	/**
	  * dpath(유입 URL)
	  *
	  */
	public TiaraEventTrackParamsBuilder setDpath(String dpath) {
		this.dpath = dpath;
		return this;
	}

	/**
	  * page uid(페이지UID)
	  *
	  */
	public long getPageUniqueId() {
		return pageUniqueId;
	}

	/**
	  * page uid(페이지UID)
	  *
	  */
	public TiaraEventTrackParamsBuilder setPageUniqueId(long pageUniqueId) {
		// Must be greater than zero for click and page builds; the default 0 makes
		// checkClickParams and checkPageParams throw.
		this.pageUniqueId = pageUniqueId;
		return this;
	}

	/**
	  * 이벤트 발생 시간(SDK 에서 자동 수집)
	  *
	  */
	public long getCurrentTimeStamp() {
		return currentTimeStamp;
	}

	/**
	  * 이벤트 발생 시간(SDK 에서 자동 수집)
	  *
	  */
	public TiaraEventTrackParamsBuilder setCurrentTimeStamp(long currentTimeStamp) {
		// Passing -1 restores the unset state, so the next click or page build stamps the current
		// time.
		this.currentTimeStamp = currentTimeStamp;
		return this;
	}

	/**
	  * 클릭한 지역 url
	  *
	  */
	public String getClickUrl() {
		return clickUrl;
	}

	/**
	  * 클릭한 지역 url
	  *
	  */
	public TiaraEventTrackParamsBuilder setClickUrl(String clickUrl) {
		// Sent as curl, and only by the click URL.
		this.clickUrl = clickUrl;
		return this;
	}

	/**
	  * 광고 소재 번호(cno)
	  *
	  */
	public String getCno() {
		return cno;
	}

	/**
	  * 광고 소재 번호(cno)
	  *
	  */
	public TiaraEventTrackParamsBuilder setCno(String cno) {
		this.cno = cno;
		return this;
	}

	/**
	  * 광고 소재 카피(copy)
	  *
	  */
	public String getCopy() {
		return copy;
	}

	/**
	  * 광고 소재 카피(copy)
	  *
	  */
	public TiaraEventTrackParamsBuilder setCopy(String copy) {
		this.copy = copy;
		return this;
	}

	/**
	  * 광고 소재 이미지
	  *
	  */
	public String getImgUrl() {
		return imgUrl;
	}

	/**
	  * 광고 소재 이미지
	  *
	  */
	public TiaraEventTrackParamsBuilder setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
		return this;
	}

	/**
	  * 클릭 포지션 x
	  *
	  */
	public int getClickPosX() {
		return clickPosX;
	}

	/**
	  * 클릭 포지션 x
	  *
	  */
	public TiaraEventTrackParamsBuilder setClickPosX(int clickPosX) {
		this.clickPosX = clickPosX;
		return this;
	}

	/**
	  * 클릭 포지션 y
	  *
	  */
	public int getClickPosY() {
		return clickPosY;
	}

	/**
	  * 클릭 포지션 x, y
	  *
	  */
	public TiaraEventTrackParamsBuilder setClickPos(int clickPosX, int clickPosY) {
		// Sets both coordinates in one call; the createBuilder factories use this form.
		this.clickPosX = clickPosX;
		this.clickPosY = clickPosY;
		return this;
	}

	/**
	 * 클릭 포지션 y
	 *
	 */
	public TiaraEventTrackParamsBuilder setClickPosY(int clickPosY) {
		this.clickPosY = clickPosY;
		return this;
	}

	/**
	  * 추가 필요 파라미터 키&밸류
	  *
	  */
	public String getExtra() {
		return extra;
	}

	/**
	  * 추가 필요 파라미터 키&밸류
	  *
	  */
	public TiaraEventTrackParamsBuilder setExtra(String extra) {
		// Encoded as a single param_ex value by all three builders, so any key=value pairs inside
		// it are escaped rather than becoming separate parameters.
		this.extra = extra;
		return this;
	}

    /**
     * 검색어
     *
     */
    public String getQuery() {
        return query;
    }

    /**
     * 검색어
     *
     */
    public TiaraEventTrackParamsBuilder setQuery(String query) {
        // Read only by buildAppUrl, so the query reaches click and page URLs inside the url
        // parameter, never as a parameter of its own.
        this.query = query;
        return this;
    }


    public int getEventType() {
        return eventType;
    }

    /**
     * 이벤트 타입
     * @param eventType EVEN_TYPE_CLICK | EVENT_TYPE_EVENT | EVENT_TYPE_PAGE
     * @return
     */
    public TiaraEventTrackParamsBuilder setEventType(int eventType) {
        // Any value other than the three constants makes build() return an empty string.
        this.eventType = eventType;
        return this;
    }

    /**
     * http://앱이름.m.app/section1/section2/페이지명?query=검색어 형태의 url 을 생성한다.
     * @return
     */
    private String buildAppUrl() {
        // split takes a regular expression, so the pipe must be escaped. Trailing empty pieces are
        // dropped, so game| gives one segment, while a leading pipe gives an empty first piece and
        // a double slash.
        String[] sectionArray = this.sections.split("\\|");
        // Example: appName news, sections game|cyworld, pageName main and query abc give host
        // news.m.app, path game/cyworld/main and query=abc.
        StringBuilder sb = new StringBuilder(String.format("http://%s.m.app/",appName));
        for (int i = 0; i < sectionArray.length; i++) {
            sb.append(sectionArray[i]);
            sb.append('/');
        }
        // pageName becomes the final path segment, after the slash left behind by the last
        // section.
        sb.append(pageName);
        if(!TiaraParams.a(query)){
            // The query is not encoded here; it is encoded with the whole app URL when that URL
            // becomes the url parameter.
            sb.append("?").append("query").append("=").append(query);
        }
        return sb.toString();
    }

    /**
     * 클릭 url, 일대일 태깅 url 혹은 page url 반환
     * @return 설정한 이벤트 타입에 따른 full url, 알 수 없는 타입이면 빈 문자열
     */
    public String build() {
        // The check inside each builder throws IllegalArgumentException out of build() when
        // required fields are missing, while failures during assembly are logged and give an empty
        // string.
        if (eventType == EVEN_TYPE_CLICK) {
            return buildClickUrl();
        } else if (eventType == EVENT_TYPE_EVENT) {
            return buildEventUrl();
        } else if (eventType == EVENT_TYPE_PAGE) {
            return buildPageEventUrl();
        }
        return "";
    }

    /**
      * 조립한 full url 형태의 string 을 반환
      *
      */
     @Override
     public String toString() {
         // toString runs a full build, so printing or logging the builder can throw on missing
         // fields and fixes currentTimeStamp.
         return build();
     }

     /**
      * 클릭 트래킹 url 형태로 변환한다.
      * @return
      */
     private String buildClickUrl() {
         // checkClickParams either returns true or throws, and it runs outside the try, so its
         // IllegalArgumentException reaches the caller instead of being logged.
         if(!checkClickParams()) return null;
         try {
            StringBuilder analyticsUrlBuilder = new StringBuilder("http://click.tiara.example/queen/touch");
            analyticsUrlBuilder.append("?url=");
            // url carries the encoded app URL from buildAppUrl, so its slashes and query appear as
            // percent escapes inside this parameter.
            analyticsUrlBuilder.append(URLEncoder.encode(buildAppUrl(), "utf-8"));
            analyticsUrlBuilder.append("&pname=");
            analyticsUrlBuilder.append(URLEncoder.encode(pageName, "utf-8"));
            analyticsUrlBuilder.append("&sections=");
            // Example: prefix news with sections game|cyworld is sent as the encoding of
            // news|game|cyworld.
            if(!TiaraParams.a(prefixSectionName)) analyticsUrlBuilder.append(URLEncoder.encode(prefixSectionName+"|", "utf-8"));
            analyticsUrlBuilder.append(URLEncoder.encode(sections, "utf-8"));
            analyticsUrlBuilder.append("&dpath=");
            // dpath is optional; when it is null the key is still sent, with an empty value.
            if (dpath != null) analyticsUrlBuilder.append(URLEncoder.encode(dpath, "utf-8"));
            analyticsUrlBuilder.append("&puid=");
            analyticsUrlBuilder.append(pageUniqueId);

            TiaraManager tiaraManager = TiaraManager.getInstance();
            String te2 = tiaraManager.getCampaignTe2();
            String te3 = tiaraManager.getCampaignTe3();
            // Campaign values come from the TiaraManager singleton, not from this builder; cid and
            // ch are added together when either one is non-empty.
            if(!TextUtils.isEmpty(te2) || !TextUtils.isEmpty(te3)){
                analyticsUrlBuilder.append("&cid=");
                analyticsUrlBuilder.append(URLEncoder.encode(te2, "utf-8"));
                analyticsUrlBuilder.append("&ch=");
                analyticsUrlBuilder.append(URLEncoder.encode(te3, "utf-8"));
            }

            TiaraManager tiara = TiaraManager.getInstance();
            Context ctx = tiara.getApplicationContext();

            // ort comes from the current resource configuration, and res from the pixel metrics of
            // the default display; for example, 1080 by 1920 gives 1080x1920.
            analyticsUrlBuilder.append("&ort=");
            analyticsUrlBuilder.append(getOrientationParam(ctx));

            DisplayMetrics display = new DisplayMetrics();
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            Display currentDisplay = wm.getDefaultDisplay();
            currentDisplay.getMetrics(display);

            analyticsUrlBuilder.append("&res=");
            String res = String.format("%dx%d", display.widthPixels, display.heightPixels);
            analyticsUrlBuilder.append(URLEncoder.encode(res, "utf-8"));

            // The time is stamped lazily so that an explicitly set time wins and repeated builds
            // keep the first stamp.
            if (this.currentTimeStamp == -1) {
                this.currentTimeStamp = System.currentTimeMillis();
            }

            analyticsUrlBuilder.append("&cts=");
            analyticsUrlBuilder.append(currentTimeStamp);

            // Optional creative fields: each key is appended only when TiaraParams.a does not flag
            // its value.
            if(!TiaraParams.a(clickUrl)) {
                analyticsUrlBuilder.append("&curl=");
                analyticsUrlBuilder.append(URLEncoder.encode(clickUrl, "utf-8"));
            }

            if(!TiaraParams.a(cno)) {
                analyticsUrlBuilder.append("&cno=");
                analyticsUrlBuilder.append(URLEncoder.encode(cno, "utf-8"));
            }

            if(!TiaraParams.a(copy)) {
                analyticsUrlBuilder.append("&copy=");
                analyticsUrlBuilder.append(URLEncoder.encode(copy, "utf-8"));
            }

            if(!TiaraParams.a(imgUrl)) {
                analyticsUrlBuilder.append("&img=");
                analyticsUrlBuilder.append(URLEncoder.encode(imgUrl, "utf-8"));
            }

            // Example: setClickPos(120, 340) sends pos=120x340; if either coordinate is still -1
            // the key is left out.
            if(clickPosX != -1 && clickPosY != -1){
                analyticsUrlBuilder.append("&pos=");
                analyticsUrlBuilder.append(URLEncoder.encode(String.format("%dx%d",clickPosX,clickPosY), "utf-8"));
            }

            if(!TiaraParams.a(this.extra)){
                analyticsUrlBuilder.append("&param_ex=");
                analyticsUrlBuilder.append(URLEncoder.encode(extra, "utf-8"));
            }

            // These device fields are shared by all three builders. param1 is the device id from
            // TiaraManager, appended without encoding. param2 is the OS release prefixed with
            // Android|, and param3 is a fixed LIVE. param4 joins TiaraManager's app name and
            // version name with a pipe and is separate from this builder's appName. param5 is the
            // device model.
            analyticsUrlBuilder.append("&param1=");
            analyticsUrlBuilder.append(tiara.getDeviceId(ctx));

            analyticsUrlBuilder.append("&param2=");
            analyticsUrlBuilder.append(URLEncoder.encode("Android|"+Build.VERSION.RELEASE, "utf-8"));

            analyticsUrlBuilder.append("&param3=LIVE");

            analyticsUrlBuilder.append("&param4=");
            analyticsUrlBuilder.append(URLEncoder.encode(tiara.getAppName()+"|"+tiara.getAppVersionName(), "utf-8"));

            analyticsUrlBuilder.append("&param5=");
            analyticsUrlBuilder.append(URLEncoder.encode(android.os.Build.MODEL, "utf-8"));
            
            analyticsUrlBuilder.append("&version=");
            // version is the library version reported by MobileLibrary.
            analyticsUrlBuilder.append(URLEncoder.encode(MobileLibrary.getInstance().getVersion(), "utf-8"));

            return analyticsUrlBuilder.toString();

        } catch (UnsupportedEncodingException e) {
        	// Every failure during assembly, including a NullPointerException or a missing context
        	// or service, is logged and turned into an empty string, so callers should treat an
        	// empty result as no URL.
        	log.error("Failed to build analyticsParamsBuilder url", e);
        	return "";
        } catch(NullPointerException e) {
        	log.error("Failed to build analytics url", e);
        	return "";
        } catch(Exception e) {
         	log.error("Failed to build analytics url", e);
         	return "";
        }
     }

    /**
     * Maps the configuration orientation to v for portrait and h for landscape; any other value,
     * such as undefined, falls back to v.
     */
    private static String getOrientationParam(Context ctx) {
        Configuration conf = ctx.getResources().getConfiguration();
        if(conf.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return "v";
        } else if(conf.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return "h";
        }
        return "v";
    }

    /**
      * 필수 값들이 체워져 있는지 체크
      *
      * @return
      */
    private boolean checkClickParams() {
        // Requires appName, pageName and sections not flagged by TiaraParams.a and a positive
        // pageUniqueId, throwing IllegalArgumentException at the first one that fails.
        if (TiaraParams.a(appName)) {
            throw new IllegalArgumentException("appName is empty. Please enter the appName !!");
        }
        if (TiaraParams.a(pageName)) {
            throw new IllegalArgumentException("pageName is empty. Please enter the pageName !!");
        }
        // Copies pageName into activityName and viewName, so the two checks below pass whenever
        // the pageName check passed, and values set through the deprecated setters are lost.
        activityName = viewName = pageName;
        if (TiaraParams.a(activityName)) {
            throw new IllegalArgumentException("activityName is empty. Please enter the activityName !!");
        }
        if (TiaraParams.a(viewName)) {
            throw new IllegalArgumentException("viewName is empty. Please enter the viewName !!");
        }
        if (TiaraParams.a(sections)) {
            throw new IllegalArgumentException("sections is empty. Please enter the sections !!");
        }
        if (pageUniqueId <= 0) {
            throw new IllegalArgumentException("pageUniqueId is empty. Please enter the pageUniqueId !!");
        }
        return true;
    }

    /**
     * 일대일 태깅 변수
     *
     * @return
     */
    public String getTiaraEvent1() {
        return tiaraEvent1;
    }

    /**
     * 일대일 태깅 변수
     *
     * @return
     */
    public TiaraEventTrackParamsBuilder setTiaraEvent1(String tiaraEvent1) {
        this.tiaraEvent1 = tiaraEvent1;
        return this;
    }

    /**
     * 일대일 태깅 변수
     *
     * @return
     */
    public String getTiaraEvent2() {
        return tiaraEvent2;
    }

    /**
     * 일대일 태깅 변수
     *
     * @return
     */
    public TiaraEventTrackParamsBuilder setTiaraEvent2(String tiaraEvent2) {
        this.tiaraEvent2 = tiaraEvent2;
        return this;
    }

    /**
     * 일대일 태깅 변수
     *
     * @return
     */
    public String getTiaraEvent3() {
        return tiaraEvent3;
    }

    /**
     * 일대일 태깅 변수
     *
     * @return
     */
    public TiaraEventTrackParamsBuilder setTiaraEvent3(String tiaraEvent3) {
        this.tiaraEvent3 = tiaraEvent3;
        return this;
    }

    /**
     * 일대일 태깅 변수
     *
     * @return
     */
    public String getTiaraEvent4() {
        return tiaraEvent4;
    }

    /**
     * 일대일 태깅 변수
     *
     * @return
     */
    public TiaraEventTrackParamsBuilder setTiaraEvent4(String tiaraEvent4) {
        this.tiaraEvent4 = tiaraEvent4;
        return this;
    }

    /**
     * 일대일 태깅 변수
     *
     * @return
     */
    public String getTiaraEvent5() {
        return tiaraEvent5;
    }

    /**
     * 일대일 태깅 변수
     *
     * @return
     */
    public TiaraEventTrackParamsBuilder setTiaraEvent5(String tiaraEvent5) {
        this.tiaraEvent5 = tiaraEvent5;
        return this;
    }

    /**
      * 필수 값들이 체워져 있는지 체크
      *
      * @return
      */
    private boolean checkEventParams() {
        // The tagging URL needs only appName and tiaraEvent1; sections, pageName and pageUniqueId
        // are neither checked nor sent.
        if (TiaraParams.a(appName)) {
            throw new IllegalArgumentException("appName is empty. Please enter the appName !!");
        }
        if (TiaraParams.a(tiaraEvent1)) {
            throw new IllegalArgumentException("tiaraEvent1 is empty. Please enter the tiaraEvent1 !!");
        }
        return true;
    }

    /**
     * 일대일 태깅 트래킹 url 형태로 변환한다.
     * @return
     */
    public String buildEventUrl() {
         // As in buildClickUrl, the check throws before the try; on a failure inside the try, the
         // preset empty string is returned.
         if(!checkEventParams()) return null;
         String analyticsUrl = "";
         try {

             StringBuilder analyticsUrlBuilder = new StringBuilder("http://click.tiara.example/queen/touch");
             analyticsUrlBuilder.append("?url=");
             // url holds only the app root, with no section path, page or query.
             analyticsUrlBuilder.append(URLEncoder.encode(String.format("http://%s.m.app/",appName), "utf-8"));

             analyticsUrlBuilder.append("&te1=");
             analyticsUrlBuilder.append(URLEncoder.encode(tiaraEvent1, "utf-8"));

             if(!TiaraParams.a(tiaraEvent2)){
                 analyticsUrlBuilder.append("&te2=");
                 analyticsUrlBuilder.append(URLEncoder.encode(tiaraEvent2, "utf-8"));
             }

             if(!TiaraParams.a(tiaraEvent3)){
                 analyticsUrlBuilder.append("&te3=");
                 analyticsUrlBuilder.append(URLEncoder.encode(tiaraEvent3, "utf-8"));
             }

             if(!TiaraParams.a(tiaraEvent4)){
                 analyticsUrlBuilder.append("&te4=");
                 analyticsUrlBuilder.append(URLEncoder.encode(tiaraEvent4, "utf-8"));
             }

             if(!TiaraParams.a(tiaraEvent5)){
                 analyticsUrlBuilder.append("&te5=");
                 analyticsUrlBuilder.append(URLEncoder.encode(tiaraEvent5, "utf-8"));
             }

             // Same campaign rule as the click URL: cid and ch are added together when either
             // value is non-empty.
             TiaraManager tiaraMgr = TiaraManager.getInstance();
             String te2 = tiaraMgr.getCampaignTe2();
             String te3 = tiaraMgr.getCampaignTe3();
             if(!TextUtils.isEmpty(te2) || !TextUtils.isEmpty(te3)){
                 analyticsUrlBuilder.append("&cid=");
                 analyticsUrlBuilder.append(URLEncoder.encode(te2, "utf-8"));
                 analyticsUrlBuilder.append("&ch=");
                 analyticsUrlBuilder.append(URLEncoder.encode(te3, "utf-8"));
             }

             if(!TiaraParams.a(this.extra)){
                 analyticsUrlBuilder.append("&param_ex=");
                 analyticsUrlBuilder.append(URLEncoder.encode(extra, "utf-8"));
             }

             // This URL sends no ort, res, cts, dpath or puid, only the shared device fields
             // below.
             TiaraManager tiara = TiaraManager.getInstance();
             Context ctx = tiara.getApplicationContext();

             analyticsUrlBuilder.append("&param1=");
             analyticsUrlBuilder.append(tiara.getDeviceId(ctx));

             analyticsUrlBuilder.append("&param2=");
             analyticsUrlBuilder.append(URLEncoder.encode("Android|"+Build.VERSION.RELEASE, "utf-8"));

             analyticsUrlBuilder.append("&param3=LIVE");

             analyticsUrlBuilder.append("&param4=");
             analyticsUrlBuilder.append(URLEncoder.encode(tiara.getAppName()+"|"+tiara.getAppVersionName(), "utf-8"));

             analyticsUrlBuilder.append("&param5=");
             analyticsUrlBuilder.append(URLEncoder.encode(android.os.Build.MODEL, "utf-8"));
             
             analyticsUrlBuilder.append("&version=");
             analyticsUrlBuilder.append(URLEncoder.encode(MobileLibrary.getInstance().getVersion(), "utf-8"));

             analyticsUrl = analyticsUrlBuilder.toString();

         } catch (UnsupportedEncodingException e) {
        	 	log.error("Failed to build analyticsParamsBuilder url", e);
        	 	
         } catch(NullPointerException e) {
        	 	log.error("Failed to build analytics url", e);
         } catch(Exception e) {
    	 		log.error("Failed to build analytics url", e);      
         }

         return analyticsUrl;
     }

    /**
     * 빌더로 생성하기 위한 메서드
     */
    public static TiaraEventTrackParamsBuilder createBuilder() {
        return new TiaraEventTrackParamsBuilder();
    }

    /**
     * 필수 값들이 체워져 있는지 체크
     *
     * @return
     */
    private boolean checkPageParams() {
        // Page URLs require appName, sections and a positive pageUniqueId; pageName is not checked
        // here, although buildAppUrl and pname both use it.
        if (TiaraParams.a(appName)) {
            throw new IllegalArgumentException("appName is empty. Please enter the appName !!");
        }
        if (TiaraParams.a(sections)) {
            throw new IllegalArgumentException("sections is empty. Please enter the sections !!");
        }
        if (pageUniqueId <= 0) {
            throw new IllegalArgumentException("pageUniqueId is empty. Please enter the pageUniqueId !!");
        }
        return true;
    }

    /**
     * 페이지 트래킹 url 형태로 변환한다.
     * @return
     */
    public String buildPageEventUrl() {
        if(!checkPageParams()) return null;
        String analyticsUrl = "";
        try {
            TiaraManager tiaraMgr = TiaraManager.getInstance();
            Context ctx = tiaraMgr.getApplicationContext();
            // Page views go to a different endpoint from clicks and tagging events.
            StringBuilder analyticsUrlBuilder = new StringBuilder("http://track.tiara.example/queen/footsteps");
            analyticsUrlBuilder.append("?url=");
            // Unlike the click URL, puid comes before pname here, and no dpath or creative fields
            // are sent.
            analyticsUrlBuilder.append(URLEncoder.encode(buildAppUrl(), "utf-8"));
            analyticsUrlBuilder.append("&puid=");
            analyticsUrlBuilder.append(pageUniqueId);
            analyticsUrlBuilder.append("&pname=");
            analyticsUrlBuilder.append(URLEncoder.encode(pageName, "utf-8"));
            analyticsUrlBuilder.append("&sections=");
            if(!TiaraParams.a(prefixSectionName)) analyticsUrlBuilder.append(URLEncoder.encode(prefixSectionName+"|", "utf-8"));
            analyticsUrlBuilder.append(URLEncoder.encode(sections, "utf-8"));

            String te2 = tiaraMgr.getCampaignTe2();
            String te3 = tiaraMgr.getCampaignTe3();
            if(!TextUtils.isEmpty(te2) || !TextUtils.isEmpty(te3)){
                analyticsUrlBuilder.append("&cid=");
                analyticsUrlBuilder.append(URLEncoder.encode(te2, "utf-8"));
                analyticsUrlBuilder.append("&ch=");
                analyticsUrlBuilder.append(URLEncoder.encode(te3, "utf-8"));
            }
            analyticsUrlBuilder.append("&ort=");
            analyticsUrlBuilder.append(getOrientationParam(ctx));

            DisplayMetrics display = new DisplayMetrics();
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            Display currentDisplay = wm.getDefaultDisplay();
            currentDisplay.getMetrics(display);

            analyticsUrlBuilder.append("&res=");
            String res = String.format("%dx%d", display.widthPixels, display.heightPixels);
            analyticsUrlBuilder.append(URLEncoder.encode(res, "utf-8"));

            // Shares the lazy timestamp with the click builder, so click and page URLs built from
            // one instance report the same cts.
            if (this.currentTimeStamp == -1) {
                this.currentTimeStamp = System.currentTimeMillis();
            }

            analyticsUrlBuilder.append("&cts=");
            analyticsUrlBuilder.append(currentTimeStamp);

            if(!TiaraParams.a(this.extra)){
                analyticsUrlBuilder.append("&param_ex=");
                analyticsUrlBuilder.append(URLEncoder.encode(extra, "utf-8"));
            }

            analyticsUrlBuilder.append("&param1=");
            analyticsUrlBuilder.append(tiaraMgr.getDeviceId(ctx));

            analyticsUrlBuilder.append("&param2=");
            analyticsUrlBuilder.append(URLEncoder.encode("Android|"+Build.VERSION.RELEASE, "utf-8"));

            analyticsUrlBuilder.append("&param3=LIVE");

            analyticsUrlBuilder.append("&param4=");
            analyticsUrlBuilder.append(URLEncoder.encode(tiaraMgr.getAppName()+"|"+tiaraMgr.getAppVersionName(), "utf-8"));

            analyticsUrlBuilder.append("&param5=");
            analyticsUrlBuilder.append(URLEncoder.encode(android.os.Build.MODEL, "utf-8"));
            
            analyticsUrlBuilder.append("&version=");
            analyticsUrlBuilder.append(URLEncoder.encode(MobileLibrary.getInstance().getVersion(), "utf-8"));

            analyticsUrl = analyticsUrlBuilder.toString();

        } catch (UnsupportedEncodingException e) {
        	log.error("Failed to build analyticsParamsBuilder url", e);
        	
        } catch(NullPointerException e) {
        	log.error("Failed to build analytics url", e);
        } catch(Exception e) {
        	log.error("Failed to build analytics url", e);      
        }


        return analyticsUrl;
     }
    
    /**
     * 빌더로 생성하기 위한 메서드 (페이지명은 액티비티명으로 설정)
     *
     * @return
     */
    @Deprecated
    public static TiaraEventTrackParamsBuilder createBuilder(String appName, String sections, String activityName, String viewName, String dpath, long pageUniqueId, String extra, int clickPosX, int clickPosY){
        // pageName is taken from activityName, and viewName is stored only to be overwritten by
        // pageName during a click build.
        TiaraEventTrackParamsBuilder paramsBuilder = new TiaraEventTrackParamsBuilder();
        paramsBuilder.setAppName(appName);
        paramsBuilder.setSections(sections);
        paramsBuilder.setActivityName(activityName);
        paramsBuilder.setViewName(viewName);
        paramsBuilder.setPageName(activityName);
        paramsBuilder.setDpath(dpath);
        paramsBuilder.setPageUniqueId(pageUniqueId);
        paramsBuilder.setExtra(extra);
        paramsBuilder.setClickPos(clickPosX, clickPosY);
        paramsBuilder.setEventType(EVEN_TYPE_CLICK);
        return paramsBuilder;
    }
    
    /**
     * 빌더로 생성하기 위한 메서드
     *
     * @return
     */
    public static TiaraEventTrackParamsBuilder createBuilder(String appName, String sections, String pageName, String dpath, long pageUniqueId, String extra, int clickPosX, int clickPosY){
        // Prepares a click builder; pass -1 for either coordinate to leave pos out.
        TiaraEventTrackParamsBuilder paramsBuilder = new TiaraEventTrackParamsBuilder();
        paramsBuilder.setAppName(appName);
        paramsBuilder.setSections(sections);
        paramsBuilder.setPageName(pageName);
        paramsBuilder.setDpath(dpath);
        paramsBuilder.setPageUniqueId(pageUniqueId);
        paramsBuilder.setExtra(extra);
        paramsBuilder.setClickPos(clickPosX, clickPosY);
        paramsBuilder.setEventType(EVEN_TYPE_CLICK);
        return paramsBuilder;
    }

    /**
     * 빌더로 생성하기 위한 메서드
     *
     * @return
     */
    public static TiaraEventTrackParamsBuilder createTiaraEventBuilder(String appName, String tiaraEvent1, String tiaraEvent2, String tiaraEvent3, String tiaraEvent4, String tiaraEvent5, String extra){
        // Sets EVENT_TYPE_EVENT so build() produces the tagging URL; te2 to te5 values flagged by
        // TiaraParams.a are left out.
        TiaraEventTrackParamsBuilder paramsBuilder = new TiaraEventTrackParamsBuilder();
        paramsBuilder.setAppName(appName);
        paramsBuilder.setTiaraEvent1(tiaraEvent1);
        paramsBuilder.setTiaraEvent2(tiaraEvent2);
        paramsBuilder.setTiaraEvent3(tiaraEvent3);
        paramsBuilder.setTiaraEvent4(tiaraEvent4);
        paramsBuilder.setTiaraEvent5(tiaraEvent5);
        paramsBuilder.setExtra(extra);
        paramsBuilder.setEventType(EVENT_TYPE_EVENT);
        return paramsBuilder;
    }

    /**
     * 빌더로 생성하기 위한 메서드
     *
     * @return
     */
    public static TiaraEventTrackParamsBuilder createPageParamBuilder(String appName, String sections, String pageName, long pageUniqueId, String extra){
        // Sets EVENT_TYPE_PAGE; no click position or dpath is set, since the page URL does not
        // send them.
        TiaraEventTrackParamsBuilder paramsBuilder = new TiaraEventTrackParamsBuilder();
        paramsBuilder.setAppName(appName);
        paramsBuilder.setSections(sections);
        paramsBuilder.setPageName(pageName);
        paramsBuilder.setPageUniqueId(pageUniqueId);
        paramsBuilder.setExtra(extra);
        paramsBuilder.setEventType(EVENT_TYPE_PAGE);
        return paramsBuilder;
    }
}
