/*
 * Gives the device one stable identifier and reports model, brand, OS release and app version
 * code. getMacUUID, getMacAddress and getDeviceId all delegate to getMacUuid, so every id getter
 * returns the same stored UUID.
 */
package com.welnebex.guagua.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.UUID;

/**
 * 设备信息。设备号（作为 mac 上送）在首次使用时生成并保存，之后保持不变。
 */
public class DeviceUtils {

    public static String getMacUuid(Context context) {
        String id = PrefsUtils.getString("deviceUuid");
        // An empty stored value is replaced just like a missing one.
        if (StringUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            PrefsUtils.putString("deviceUuid", id);
        }
        return id;
    }

    public static String getMacUUID(Context context) {
        return getMacUuid(context);
    }

    public static String getMacAddress(Context context) {
        return getMacUuid(context);
    }

    public static String getDeviceId(Context context) {
        return getMacUuid(context);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns versionCode as text, e.g. 12 → "12"; any failure gives empty text.
            return String.valueOf(info.versionCode);
        } catch (Exception e) {
            return "";
        }
    }
}
