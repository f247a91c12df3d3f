// Stands in for com.kakao.a_2, the obfuscated Kakao Link KakaoLink: a(context) getKakaoLink, a() createKakaoTalkLinkMessageBuilder, a(message, context) sends by handing the message's kakaolink URI to KakaoTalk as an ACTION_VIEW intent, and keeps it, readable through getLastMessage().
package com.kakao;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message)));
    }

    /** The last message sent, as its kakaolink URI. */
    public static String getLastMessage() {
        return lastMessage;
    }
}
