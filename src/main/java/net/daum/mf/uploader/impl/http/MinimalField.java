/*
 * An immutable name-and-body pair for one header field, printed as "name: body". Only code in this
 * package can construct one.
 */
package net.daum.mf.uploader.impl.http;

public class MinimalField {

    private final String name;
    private final String body;

    MinimalField(final String name, final String body) {
        super();
        this.name = name;
        this.body = body;
    }
    
    public String getName() {
        return name;
    }
    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
       return name + ": " + body;
    }
}
