/*
 * Shows toasts through a single Toast built from the application context. Each message sets its
 * text and duration on that same Toast instead of creating a new one.
 */
package com.welnebex.guagua.utils;

import android.widget.Toast;

import com.welnebex.guagua.CartoonApplication;

public class ToastUtils {

    private static Toast toast;

    public static void showShort(String text) {
        if (toast == null) {
            toast = Toast.makeText(CartoonApplication.gContext, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Both show and showToast use the long duration.
     */
    public static void show(String text) {
        showLong(text);
    }

    public static void showToast(String text) {
        showLong(text);
    }

    public static void showLong(String text) {
        if (toast == null) {
            toast = Toast.makeText(CartoonApplication.gContext, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }
}
