// Stands in for Facebook SDK 3 Response: the answer of a stand-in Graph request (never an error).
package com.facebook;

public class Response {

    private final Request request;

    Response(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }
}
