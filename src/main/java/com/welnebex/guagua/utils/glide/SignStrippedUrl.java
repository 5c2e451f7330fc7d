/*
 * Gives Glide a cache key equal to the image URL minus its sign query parameter, so URLs that
 * differ only in that signature share one cached image.
 */
package com.welnebex.guagua.utils.glide;

import com.bumptech.glide.load.model.GlideUrl;

public class SignStrippedUrl extends GlideUrl {

    private String url;

    public SignStrippedUrl(String url) {

        super(url);
        this.url = url;

    }

    @Override
    public String getCacheKey() {
        return url.replace(extractSignParam(), "");
    }

    private String extractSignParam() {
        String signParam = "";
        int signKeyIndex = url.indexOf("?sign=") >= 0 ? url.indexOf("?sign=")
                : url.indexOf("&sign=");
        if (signKeyIndex != -1) {
            // When another parameter follows, the text "sign=...&" is cut, so "a?sign=x&b=1"
            // becomes "a?b=1". When sign is the last parameter, its leading separator is cut too.
            int nextAndIndex = url.indexOf("&", signKeyIndex+1);
            if (nextAndIndex != -1) {
                signParam = url.substring(signKeyIndex+1, nextAndIndex+1);
            } else {
                signParam = url.substring(signKeyIndex);
            }
        }
        return signParam;
    }

}
