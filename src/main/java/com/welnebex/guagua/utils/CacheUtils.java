/*
 * Measures and empties the app's internal and external cache directories by walking them
 * recursively. Clearing removes their contents but keeps the two directories themselves.
 */
package com.welnebex.guagua.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存目录（内部与外部 cache）的大小与清除
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Bytes become mebibytes with two decimals, e.g. 3670016 bytes → 3.5 → "3.50M".
        return String.format(Locale.US, "%.2fM", size / 1024.0 / 1024.0);
    }

    public static boolean clearAllCache(Context context) {
        boolean ok = deleteContents(context.getCacheDir());
        // The external call comes first in the expression, so it always runs even when the
        // internal clear failed.
        return deleteContents(context.getExternalCacheDir()) && ok;
    }

    private static long getFolderSize(File file) {
        // A null directory, as getExternalCacheDir can return, counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A directory is deleted only after its contents; ok turns false on any failure,
                // but the loop goes on.
                ok &= deleteContents(child) && child.delete();
            }
        }
        return ok;
    }
}
