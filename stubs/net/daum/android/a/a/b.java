// Stands in for net.daum.android.a.a.b, an obfuscated Daum library class used by DateTextUtils: b = Korean language, d = Korean locale (ko_KR).
package net.daum.android.a.a;

import android.content.Context;

import java.util.Locale;

public final class b {

    private b() {
    }

    /**
     * True when the app's language is Korean.
     */
    public static boolean b(Context context) {
        return Locale.KOREAN.getLanguage().equals(locale(context).getLanguage());
    }

    /**
     * True for Korean as used in Korea (ko_KR), where dates take the "M월 d일 (E)" form.
     */
    public static boolean d(Context context) {
        return Locale.KOREA.equals(locale(context));
    }

    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().locale;
    }
}
