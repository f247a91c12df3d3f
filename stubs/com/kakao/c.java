// Stands in for com.kakao.c, the obfuscated Kakao Link KakaoTalkLinkMessageBuilder (not served): a(text) addText, a(label, url) addWebButton, a() build.
package com.kakao;

import android.net.Uri;

public class c {

    private String text;
    private String buttonLabel;
    private String buttonUrl;

    c() {
    }

    /** addText */
    public c a(String text) throws KakaoParameterException {
        if (text == null || text.length() == 0) {
            throw new KakaoParameterException("text is empty");
        }
        this.text = text;
        return this;
    }

    /** addWebButton */
    public c a(String label, String url) throws KakaoParameterException {
        if (label == null || label.length() == 0 || url == null || url.length() == 0) {
            throw new KakaoParameterException("web button needs a label and a url");
        }
        this.buttonLabel = label;
        this.buttonUrl = url;
        return this;
    }

    /** build: the kakaolink URI of the message. */
    public String a() throws KakaoParameterException {
        if (text == null && buttonUrl == null) {
            throw new KakaoParameterException("message is empty");
        }
        // Only the text and button go into the URI; the real builder also puts in the app key read
        // from the manifest.
        Uri.Builder uri = new Uri.Builder().scheme("kakaolink").authority("send");
        if (text != null) {
            uri.appendQueryParameter("text", text);
        }
        if (buttonUrl != null) {
            uri.appendQueryParameter("button", buttonLabel).appendQueryParameter("url", buttonUrl);
        }
        return uri.build().toString();
    }
}
