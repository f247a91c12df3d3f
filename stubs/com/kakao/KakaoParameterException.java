// Stands in for the Kakao Link SDK KakaoParameterException (not served): a message part is missing or wrong.
package com.kakao;

public class KakaoParameterException extends Exception {

    public KakaoParameterException(String message) {
        super(message);
    }
}
