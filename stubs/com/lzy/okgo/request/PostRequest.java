// Stand-in for OkGo 3.x's com.lzy.okgo.request.PostRequest (not served): an HTTP POST whose body is the upString text,
// sent as text/plain;charset=utf-8.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType TEXT = MediaType.parse("text/plain;charset=utf-8");
    private String content = "";

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upString(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder method(okhttp3.Request.Builder builder) {
        return builder.post(RequestBody.create(TEXT, content));
    }
}
