/*
 * Holds process-wide mutable state, namely a shared pending-request map and several config and
 * JSON strings that start empty.
 */
package com.welnebex.guagua.utils;

import java.util.HashMap;

public class AppConfig {

    public final static HashMap<String, String> pendingRequests = new HashMap<>();
    public static String appVersion = "", channelName="", appConfigJson="", bannerJson = "", homeCartoonTypeJson = "";

}
