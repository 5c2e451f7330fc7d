/*
 * Wraps one private SharedPreferences file in static get and put helpers. getInstance has to run
 * first because it opens the file and fills the static prefs and editor that every other method
 * uses; before that call, those methods throw NullPointerException. Each put applies
 * asynchronously through the single shared editor. logout blanks userId and posts an unLogin
 * MessageEvent on the default EventBus.
 */
package com.welnebex.guagua.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.welnebex.guagua.utils.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class PrefsUtils {

    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private static PrefsUtils instance;

    /**
     * Each construction replaces the shared static fields, so the most recently created instance
     * decides which file all the helpers use.
     */
    public PrefsUtils(Context context, String spName) {
        prefs = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.apply();
    }


    public static synchronized PrefsUtils getInstance(Context context) {
        if (instance == null) {
            // The context is used only on the first call; later calls return the same instance
            // whatever context is passed.
            instance = new PrefsUtils(context, "CreditCardProject");
        }
        return instance;
    }

    public static void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public static int getInt(String key) {
        // A missing int key reads as -1, which cannot be told apart from a stored -1. getLong
        // behaves the same way.
        return getInt(key, -1);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        editor.putLong(key, value).apply();
    }

    public static long getLong(String key) {
        return getLong(key, -1L);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }


    public static void logout(Context ctx) {
        // userId is set to an empty string rather than removed, and LoginUtils.isLoggedIn treats
        // an empty value as logged out.
        putString("userId", "");
        var bundle = new Bundle();
        bundle.putString("flag", "unLogin");
        EventBus.getDefault().post(new MessageEvent(bundle));
    }
}
