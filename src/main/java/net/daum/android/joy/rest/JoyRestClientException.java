package net.daum.android.joy.rest;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpStatusCodeException;

/**
 * An HTTP error from the API server: the status, the simple name of the server-side exception
 * (e.g. "PhoneNotExistsException") and the server's message, which getMessage returns as it came.
 */
@SuppressWarnings("serial")
public class JoyRestClientException extends HttpStatusCodeException {

    private final String exception;
    private final String message;

    public JoyRestClientException(HttpStatus statusCode, String exception, String message) {
        super(statusCode, message);
        this.exception = exception;
        this.message = message;
    }

    public HttpStatus getHttpStatus() {
        return getStatusCode();
    }

    /**
     * The server's exception name; null when the error body named none.
     */
    public String getException() {
        return exception;
    }

    public boolean isException(String name) {
        return name != null && name.equals(exception);
    }

    /**
     * Timeouts and a temporarily unavailable server are worth another try; RetryTask asks this.
     */
    public boolean isRetryable() {
        HttpStatus status = getStatusCode();
        return status == HttpStatus.REQUEST_TIMEOUT || status == HttpStatus.SERVICE_UNAVAILABLE
                || status == HttpStatus.GATEWAY_TIMEOUT;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
