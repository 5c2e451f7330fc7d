/*
 * Lazily creates one wrapper over the private preferences file AppSettings, offering int reads and
 * writes.
 */
package com.welnebex.guagua.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welnebex.guagua.CartoonApplication;

/**
 * 应用设置（首次启动、自动购买等），独立于 PrefsUtils 的一份偏好文件
 */
public class AppSettings {

    private static AppSettings instance;
    private final SharedPreferences prefs;

    private AppSettings(Context context) {
        prefs = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so concurrent first calls build only one instance; it needs
     * CartoonApplication.gContext, which is null before the application's onCreate.
     */
    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings(CartoonApplication.gContext);
        }
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background.
        prefs.edit().putInt(key, value).apply();
    }
}
