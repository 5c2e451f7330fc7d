/*
 * Reads the system-wide brightness value and sets a window's own brightness from the same 0–255
 * scale.
 */
package com.welnebex.guagua.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 屏幕亮度，0–255
 */
public class ScreenBrightnessUtils {

    public static int getScreenBrightness(Context context) {
        // Returns 125 when the setting can't be read as an int.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    /**
     * 只改当前窗口的亮度
     */
    public static void setScreenBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Clamps, then scales to the window's 0–1 range: 128 → 0.502 and 300 → 1.0.
        lp.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
