// Stand-in for OkGo 3.x's com.lzy.okgo.request.base.Request (not served): a request's settings, sent with the OkHttp
// client given to OkGo. HTTP 404 and >= 500 and IO failures reach onError (body null, exception set); any other
// status is converted and reaches onSuccess; both on the main thread. The tag is the OkHttp request's tag; cacheKey and
// cacheMode are kept as settings only (no caching).
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** The method and body of this request. */
    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    public void execute(final Callback<T> callback) {
        okhttp3.Request request = method(new okhttp3.Request.Builder().url(url).tag(tag)).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<>(null, -1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                int code = raw.code();
                try {
                    if (code == 404 || code >= 500) {
                        deliver(callback, new Response<>(null, code, new IOException("network error: HTTP " + code)));
                    } else {
                        deliver(callback, new Response<>(callback.convertResponse(raw), code, null));
                    }
                } catch (Throwable t) {
                    deliver(callback, new Response<>(null, code, t));
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (response.getException() == null) callback.onSuccess(response);
            else callback.onError(response);
        });
    }
}
