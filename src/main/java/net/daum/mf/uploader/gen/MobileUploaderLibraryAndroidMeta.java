/*
 * Reports the uploader library's version as a fixed string through a static getter.
 */
package net.daum.mf.uploader.gen;

/**
 * 안드로이드 업로드 라이브러리의 버전정보
 * 
 */
public class MobileUploaderLibraryAndroidMeta {
    protected MobileUploaderLibraryAndroidMeta() {
    }

    public static String getVersion() {
        return "1.1.8";
    }
}
