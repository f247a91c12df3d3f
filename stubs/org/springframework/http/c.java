// Stands in for org.springframework.http.c, the obfuscated Spring HttpEntity (request with a body).
package org.springframework.http;

public class c<T> extends HttpEntity<T> {

    public c(T body) {
        super(body);
    }
}
