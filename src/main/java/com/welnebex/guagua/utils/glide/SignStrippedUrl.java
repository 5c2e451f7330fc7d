package com.welnebex.guagua.utils.glide;

import com.bumptech.glide.load.o.g;

public class SignStrippedUrl extends g {

    private String url;

    public SignStrippedUrl(String url) {

        super(url);
        this.url = url;

    }

    @Override
    public String a() {
        return url.replace(extractSignParam(), "");
    }

    private String extractSignParam() {
        String signParam = "";
        int signKeyIndex = url.indexOf("?sign=") >= 0 ? url.indexOf("?sign=")
                : url.indexOf("&sign=");
        if (signKeyIndex != -1) {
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
