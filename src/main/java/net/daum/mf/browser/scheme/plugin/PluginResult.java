/*
 * Holds a status code and a message already encoded as a JavaScript literal, and renders them into
 * the object text and callback statements that plugins send to the page. Each constructor stores
 * status.ordinal() and encodes the message according to its type. getJSONString can therefore
 * splice the message in as it is. Status ordinals index statusMessages, so the enum and the array
 * must keep the same order and length.
 */
package net.daum.mf.browser.scheme.plugin;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginResult {
    /**
     * Entry i is the text for the Status whose ordinal is i; only the Status-only constructor
     * reads it.
     */
    public static final String[] statusMessages = new String[]{
            "No result",        //0
            "OK",               //1
            "Class not found",  //2
            "Illegal access",   //3
            "Instantiation error",    //4
            "Malformed url",    //5
            "IO error",         //6
            "Invalid action",   //7
            "JSON error",       //8
            "Error"             //9
    };

    @Deprecated
    public static final String[] StatusMessages = statusMessages;

    /**
     * keepCallback is the only field that can change after construction.
     */
    private boolean keepCallback = false;
    private final int status;
    private final String message;
    
    public PluginResult(Status status) {
        this.status = status.ordinal();
        // Example: new PluginResult(Status.OK) gives the message 'OK' in single quotes, a
        // JavaScript string literal.
        this.message = "'" + PluginResult .statusMessages[this.status] + "'";
    }
    
    public PluginResult(Status status, float numberResult) {
        this.status = status.ordinal();
        this.message = String.valueOf(numberResult);
    }

    public PluginResult(Status status, int numberResult) {
        this.status = status.ordinal();
        this.message = String.valueOf(numberResult);
    }
    
    public PluginResult(Status status, String message) {
        this.status = status.ordinal();
        // JSONObject.quote escapes the text and wraps it in double quotes, so it embeds as a valid
        // string literal.
        this.message = JSONObject.quote(message);
    }
    
    public PluginResult(Status status, JSONArray messages) {
        this.status = status.ordinal();
        // JSONArray and JSONObject toString yield JSON text, which embeds as an array or object
        // literal.
        this.message = messages.toString();
    }

    public PluginResult(Status status, JSONObject message) {
        this.status = status.ordinal();
        this.message = message.toString();
    }
    
    public PluginResult(Status status, boolean bool) {
        this.status = status.ordinal();
        // Booleans and numbers stay unquoted, so true arrives as a boolean.
        this.message = String.valueOf(bool);
    }
    
    /**
     * If set to true, the callback should be invoked multiple times to return results.
     * Defaults to false.
     * 
     * @param keepCallback
     */
    public void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }
    
    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
    
    public boolean getKeepCallback() {
        return keepCallback;
    }
    
    public String getJSONString() {
        // Example: Status.OK with message "hi" gives {status:1,message:"hi",keepCallback:false};
        // the keys are unquoted, so this is a JavaScript object literal rather than strict JSON.
        return "{status:" + status + ",message:" + message + ",keepCallback:" + keepCallback + "}";
    }
    
    public String toSuccessCallbackString(String callbackId) {
        // Differs from toErrorCallbackString only in the trailing flag; callbackId is JSON-quoted.
        return "_daumGlue._execCommandCallback(" + JSONObject.quote(callbackId) + "," + this.getJSONString() + ",true);";
    }
    
    public String toErrorCallbackString(String callbackId) {
        return "_daumGlue._execCommandCallback(" + JSONObject.quote(callbackId) + "," + this.getJSONString() + ",false);";
    }
    
    /**
     * The ordinal is sent as the status number, so ERROR is 9 and reordering changes what the page
     * receives.
     */
    public static enum Status {
        //do not change order of these. They corespond to statusMessages
        NO_RESULT,
        OK,
        CLASS_NOT_FOUND_EXCEPTION,
        ILLEGAL_ACCESS_EXCEPTION,
        INSTANTIATION_EXCEPTION,
        MALFORMED_URL_EXCEPTION,
        IO_EXCEPTION,
        INVALID_ACTION,
        JSON_EXCEPTION,
        ERROR
    }
}
