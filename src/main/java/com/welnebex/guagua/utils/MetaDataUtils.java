package com.welnebex.guagua.utils;

import android.content.Context;

/**
 * manifest meta-data
 */
public class MetaDataUtils {

    public static String getMetaData(String key, Context context) {
        return ChannelUtils.getMetaData(key, context);
    }
}
