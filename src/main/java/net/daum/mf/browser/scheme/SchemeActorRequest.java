package net.daum.mf.browser.scheme;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SchemeActorRequest parses scheme urls of the form "scheme://namespace/action/arg0/arg1?key=value"
 * into namespace, action, arguments and params.
 */
public class SchemeActorRequest {
    private String url;
    private String namespace;
    private String action;
    private ArrayList<String> arguments;
    private Map<String, String> params;

    /**
     * Constructor Parse scheme url
     * 
     * @param uri
     */
    public SchemeActorRequest(String uri) {
        Uri parsedUri = Uri.parse(uri);
        url = uri;
        namespace = parsedUri.getHost();

        arguments = new ArrayList<String>(parsedUri.getPathSegments());

        // With no path segments the action is null and there are no arguments.
        if ((arguments == null) || (arguments.size() == 0)) {
            action = null;
        }
        else {
            action = arguments.get(0);

            // the first path segment is the action, the rest are arguments
            arguments.remove(0);
        }

        params = new HashMap<String, String>();
        // A key that appears twice is put twice, and getQueryParameter returns its first value
        // both times.
        for (String key : parseQuery(parsedUri.getQuery())) {
            params.put(key, parsedUri.getQueryParameter(key));
        }
    }

    public String getUrl() {
        return url;
    }

    /**
     * Get parsed namespace
     * 
     * @return
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * Get parsed action
     * 
     * @return
     */
    public String getAction() {
        return action;
    }

    /**
     * Get arguments
     * 
     * @param i
     *            index
     * @return
     */
    public String getArg(int i) {
        // A negative or out-of-range index returns null instead of throwing.
        return ((i < 0) || (getArgSize() <= i)) ? null : arguments.get(i);
    }

    /**
     * Get arguments size
     * 
     * @return
     */
    public int getArgSize() {
        return (arguments == null) ? 0 : arguments.size();
    }

    /**
     * Get parameter
     * 
     * @param key
     * @return
     */
    public String getParam(String key) {
        return params.get(key);
    }

    private List<String> parseQuery(String query) {
        List<String> queryParameters;
        if (query == null) {
            queryParameters = Collections.emptyList();
        }
        else {
            // collects the query keys in their order of appearance
            queryParameters = new ArrayList<String>();
            // Example: "a=1&b&c=x%20y" yields keys ["a", "b", "c"]. A non-null empty query yields
            // one empty key.
            int start = 0;
            do {
                int next = query.indexOf('&', start);
                int end = (next == -1) ? query.length() : next;
                int separator = query.indexOf('=', start);
                // Clamp so that a key without '=' ends at its '&'. In "b&c=1" the '=' belongs to
                // the next pair.
                if (separator > end || separator == -1) {
                    separator = end;
                }

                // add key to parameters list
                queryParameters.add(Uri.decode(query.substring(start, separator)));
                // Skips past the '&'. A trailing '&', as in "a=1&", ends the loop without adding
                // an empty key.
                start = end + 1;
            } while (start < query.length());

            queryParameters = Collections.unmodifiableList(queryParameters);
        }

        return queryParameters;
    }
}
