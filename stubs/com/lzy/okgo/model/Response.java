// Stand-in for OkGo 3.x's com.lzy.okgo.model.Response (not served): what a callback receives.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    /** The converted body; null in onError. */
    public T body() {
        return body;
    }

    /** The HTTP status, -1 when no response came. */
    public int code() {
        return code;
    }

    /** Why the request failed; null in onSuccess. */
    public Throwable getException() {
        return exception;
    }
}
