/*
 * Converts every error response into a JoyRestClientException. The body is read once into a
 * string. When that string parses as a JSON object, its "exception" and "message" fields fill the
 * exception. Otherwise only the status is carried.
 */
package net.daum.android.joy.rest;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.commons.io.IOUtils;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.DefaultResponseErrorHandler;

/**
 * Turns an HTTP 4xx/5xx answer into a JoyRestClientException. The error body is JSON:
 * {"exception":"PhoneNotExistsException","message":"..."}; a body that is not JSON leaves both
 * null.
 */
public class JoyResponseErrorHandler extends DefaultResponseErrorHandler {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public void handleError(ClientHttpResponse response) throws IOException {
        HttpStatus status = response.getStatusCode();
        String exception = null;
        String message = null;
        // readBody returns "" for a missing stream or a read failure, so parsing below always gets
        // a string.
        String body = readBody(response);
        try {
            // An empty body, a non-object value or a parse failure all leave exception and message
            // null.
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                exception = getString(object, "exception");
                message = getString(object, "message");
            }
        } catch (RuntimeException e) {
            // not JSON: status only
        }
        // Reached on every path. For {"exception":"PhoneNotExistsException"} with no message,
        // getMessage falls back to the superclass text.
        throw new JoyRestClientException(status, exception, message);
    }

    private static String readBody(ClientHttpResponse response) {
        try {
            InputStream in = response.getBody();
            return in == null ? "" : IOUtils.toString(in, UTF8);
        } catch (IOException e) {
            return "";
        }
    }

    private static String getString(JsonObject object, String name) {
        JsonElement value = object.get(name);
        // A missing field and a JSON null both give null. A number comes back as its text, for
        // example 404 gives "404".
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
