/*
 * Supplies Glide's list preloader. For each adapter position it returns that row's URL as the
 * single item to preload, or nothing when the URL is empty. It then builds a centre-cropped load
 * request for each item.
 */
package com.welnebex.guagua.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;

import java.util.Collections;
import java.util.List;

public class UrlPreloadProvider implements ListPreloader.PreloadModelProvider {

    private List<String> urls;
    private Context context;

    public UrlPreloadProvider(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @NonNull
    @Override
    public List getPreloadItems(int position) {
        // position must be a valid index into urls, and the list must follow the adapter's item order.
        String url = urls.get(position);
        // TextUtils.isEmpty is true for both null and "", so neither starts a preload.
        if (TextUtils.isEmpty(url)) {
            return Collections.emptyList();
        }
        return Collections.singletonList(url);
    }

    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull Object item) {
        // A preloaded result is reused only by a later load that uses the same model and the same
        // request options.
        return Glide.with(context).load(item).centerCrop();
    }

}
