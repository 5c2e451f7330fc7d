/*
 * Writes log messages under one tag only while debugEnabled is true, splitting long messages into
 * several error-level entries.
 */
package com.welnebex.guagua.utils;

import android.util.Log;

public class DebugLog {

    public static boolean debugEnabled = false;

    public static void logLong(String str) {
        if (debugEnabled) {
            // Each chunk is 1997 characters long. For example, a 4000-character message is logged
            // as 1997, then 1997, then 6 characters.
            var i = 2001 - "DOVE".length();// 长日志分段输出
            while (str.length() > i) {
                Log.e("DOVE", "CreditProject  日志 --------> " + str.substring(0, i));
                str = str.substring(i);
            }
            Log.e("DOVE", "CreditProject  日志 --------> " + str);
        }
    }

    public static void log(String msg) {
        logDebug(msg);
    }

    public static void logDebug(String msg) {
        if (debugEnabled) {
            Log.d("DOVE", "CreditProject  日志 --------> " + msg);
        }
    }

}
