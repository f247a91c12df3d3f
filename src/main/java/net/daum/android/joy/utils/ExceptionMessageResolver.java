/*
 * Maps exceptions to messages read from the exception_messages XML resource, keyed by the
 * exception class's canonical name. A subclass must set context and call loadMessages before any
 * lookup, since messages stays null until then.
 */
package net.daum.android.joy.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.daum.android.joy.R;

import org.springframework.web.client.ResourceAccessException;

public class ExceptionMessageResolver {
    Context context;
    private HashMap<String, String> messages;

    void loadMessages() {
        messages = ResourceUtils.readEntriesFromXml(context, R.xml.exception_messages);

        for (Map.Entry<String, String> entry : messages.entrySet()) {
            // Turns literal backslash-n sequences from the resource into real line breaks.
            entry.setValue(org.apache.commons.lang.StringUtils.replace(entry.getValue(), "\\n", "\n"));
        }
    }

    public String getExceptionMessage(Throwable e) {
        String message = "";
        if (e instanceof ResourceAccessException) {
            // The wrapped cause is resolved first; only a null result falls through to the lookup
            // on the wrapper's own class.
            message = getExceptionMessage(e.getCause());
            if (message != null) return message;
        }

        // walk up the class hierarchy; fall back to the exception's own message
        Class<?> exceptionClass = e.getClass();
        while (true) {
            // The walk ends at Exception or Object, so keys for those classes are never read; e.g.
            // an unmapped IOException subclass checks its own name, then java.io.IOException, then
            // returns getMessage().
            if (exceptionClass == null || exceptionClass == Exception.class || exceptionClass == Object.class) {
                message = e.getMessage();
                break;
            }
            String name = exceptionClass.getCanonicalName();
            if (messages.containsKey(name)) {
                message = messages.get(name);
                if (message != null) break;
            }
            exceptionClass = exceptionClass.getSuperclass();
        }

        return message;
    }

    public String getMessageByKey(String key) {
        // Unknown keys come back unchanged, so a missing entry shows the key text.
        return messages.containsKey(key) ? messages.get(key) : key;
    }
}
