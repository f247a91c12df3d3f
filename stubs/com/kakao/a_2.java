// Stands in for com.kakao.a_2, the obfuscated Kakao Link KakaoLink (no KakaoTalk): a(context) getKakaoLink, a() createKakaoTalkLinkMessageBuilder, a(message, context) sends by keeping the message, readable through getLastMessage().
package com.kakao;

import android.content.Context;

public class a_2 {

    private static volatile String lastMessage;

    private a_2() {
    }

    /** getKakaoLink */
    public static a_2 a(Context context) throws KakaoParameterException {
        if (context == null) {
            throw new KakaoParameterException("context is null");
        }
        return new a_2();
    }

    /** createKakaoTalkLinkMessageBuilder */
    public c a() {
        return new c();
    }

    /** sendMessage */
    public void a(String message, Context context) throws KakaoParameterException {
        if (message == null) {
            throw new KakaoParameterException("message is null");
        }
        lastMessage = message;
    }

    /** The last message sent, as its kakaolink URI. */
    public static String getLastMessage() {
        return lastMessage;
    }
}
