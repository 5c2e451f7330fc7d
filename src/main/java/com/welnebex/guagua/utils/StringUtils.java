/*
 * Small static helpers for null-safe emptiness tests, phone-number matching, resource lookups and
 * money formatting.
 */
package com.welnebex.guagua.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Eleven digits, a leading 1 and then 3–9; a string starting 12, or only ten digits long,
     * fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 大陆手机号
     */
    public static boolean isPhoneNumber(String str) {
        return str != null && PHONE.matcher(str).matches();
    }

    /**
     * 颜色资源转为颜色代码 "#AARRGGBB"
     */
    public static String getColor(Context context, int colorRes) {
        // %08X keeps leading zeros and alpha, so opaque white gives #FFFFFFFF and transparent
        // black gives #00000000.
        return String.format(Locale.US, "#%08X", ContextCompat.getColor(context, colorRes));
    }

    public static String getString(Context context, int stringRes) {
        return context.getString(stringRes);
    }

    /**
     * 分转元，如 1250 → "12.50"
     */
    public static String formatPrice(int fen) {
        return formatAmount(fen);
    }

    public static String formatAmount(long fen) {
        // Locale.US fixes the decimal point and the sign is kept, e.g. -5 → "-0.05".
        return String.format(Locale.US, "%.2f", fen / 100.0);
    }
}
