/*
 * Reports the state of the ConnectivityManager's active network. Both checks return false when
 * there is no active network.
 */
package com.welnebex.guagua.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        var cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        var info = getActiveNetworkInfo(context);
        // "Available" means the network could be used; it does not mean a connection has already
        // been made.
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected(Context context) {
        var info = getActiveNetworkInfo(context);
        // This is the stricter check, true only once a connection is actually established.
        return info != null && info.isConnected();
    }
}
