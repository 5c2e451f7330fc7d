package com.welnebex.guagua.utils;

import java.util.HashMap;

public class AppConfig {

    public final static HashMap<String, String> headers = new HashMap<>();
    /**
     * These start empty and must be assigned before anything reads them.
     */
    public static String appVersion = "", channelName="", deviceId="", bannerJson = "", homeCartoonTypeJson = "";

}
