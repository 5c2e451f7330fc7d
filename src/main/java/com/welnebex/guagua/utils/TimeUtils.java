/*
 * Drives one shared countdown TextView through a Handler and also provides date, time and duration
 * formatters. startCountdown stores the view, the remaining milliseconds and the display type in
 * static fields, and posts tickRunnable only when no loop is running. Each tick subtracts a second
 * and writes text through formatRemaining or formatRemainingWithNewline. The loop stops once the
 * formatter reports the end and clears running, or once the view is detached from its window. The
 * remaining methods are stateless formatters.
 */
package com.welnebex.guagua.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    private static boolean running = false;
    private static TextView countdownView;
    private static Long remainingMillis;
    private static int couponType;


    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, so
     * that thread must have a looper.
     */
    static Handler handler = new Handler();
    static Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick subtracts 1000 from the remaining milliseconds.
            remainingMillis = remainingMillis - 1000;
            // A couponType of 0 gives single-line text; any other value puts the time on its own
            // line.
            if (couponType == 0) {
                countdownView.setText(formatRemaining(remainingMillis));
            } else {
                countdownView.setText(formatRemainingWithNewline(remainingMillis));
            }
            // Reschedules itself every second until the remaining time reaches zero or the view's
            // screen is closed; then the view is let go and the next startCountdown posts a new tick.
            if (running && countdownView.isAttachedToWindow()) {
                handler.postDelayed(this, 1000);
            } else {
                running = false;
                countdownView = null;
            }
        }
    };


    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds. For example, 3,725,000 ms
     * gives hour 1, minute 125,000/60,000 = 2 and seconds 5, producing 01:02:05. A value of zero
     * or less returns the ended text and clears running, which is what stops the tick loop.
     */
    public static String formatRemaining(long milliSecondTime) {
        //获得小时
        int hour = (int) (milliSecondTime / 3600000);
        //获得分钟
        int minute = (int) ((milliSecondTime - hour * 60 * 60 * 1000L) / 60000);
        //获得秒钟
        int seconds = (int) ((milliSecondTime - hour * 60 * 60 * 1000L - minute * 60 * 1000) / 1000);

        if (milliSecondTime <= 0) {
            running = false;
            return "限时优惠已结束";
        } else {
            if (seconds >= 60) {
                seconds = seconds % 60;
                minute = minute + seconds / 60;
            }
            if (minute >= 60) {
                minute = minute % 60;
                hour = hour + minute / 60;
            }
        }
        String stringHour;
        // Hours above 99 are printed in full, with three or more digits.
        if (hour < 10) {
            stringHour = "0" + String.valueOf(hour);
        } else {
            stringHour = String.valueOf(hour);
        }
        String stringMinute;
        if (minute < 10) {
            stringMinute = "0" + String.valueOf(minute);
        } else {
            stringMinute = String.valueOf(minute);
        }
        String stringSeconds;
        if (seconds < 10) {
            stringSeconds = "0" + String.valueOf(seconds);
        } else {
            stringSeconds = String.valueOf(seconds);
        }

        return "距活动结束剩余:" + stringHour + ":" + stringMinute + ":" + stringSeconds;
    }


    /**
     * Uses the same split, padding and end handling as formatRemaining; the only difference is the
     * newline between the label and the time.
     */
    public static String formatRemainingWithNewline(long milliSecondTime) {
        //获得小时
        int hour = (int) (milliSecondTime / 3600000);
        //获得分钟
        int minute = (int) ((milliSecondTime - hour * 60 * 60 * 1000L) / 60000);
        //获得秒钟
        int seconds = (int) ((milliSecondTime - hour * 60 * 60 * 1000L - minute * 60 * 1000) / 1000);

        if (milliSecondTime <= 0) {
            running = false;
            return "限时优惠已结束";
        } else {
            if (seconds >= 60) {
                seconds = seconds % 60;
                minute = minute + seconds / 60;
            }
            if (minute >= 60) {
                minute = minute % 60;
                hour = hour + minute / 60;
            }
        }
        String stringHour;
        if (hour < 10) {
            stringHour = "0" + String.valueOf(hour);
        } else {
            stringHour = String.valueOf(hour);
        }
        String stringMinute;
        if (minute < 10) {
            stringMinute = "0" + String.valueOf(minute);
        } else {
            stringMinute = String.valueOf(minute);
        }
        String stringSeconds;
        if (seconds < 10) {
            stringSeconds = "0" + String.valueOf(seconds);
        } else {
            stringSeconds = String.valueOf(seconds);
        }

        return "距活动结束剩余\n" + stringHour + ":" + stringMinute + ":" + stringSeconds;
    }


    /**
     * 启动倒计时
     */
    @SuppressLint("SimpleDateFormat")
    public static void startCountdown(Long remainingMillis, TextView textView, int coupon_type) {
        countdownView = textView;
        TimeUtils.remainingMillis = remainingMillis;
        couponType = coupon_type;

        // While a loop is already running, its next tick picks up the new values stored above.
        // Posting a second runnable would make two ticks subtract a second each, doubling the
        // countdown rate.
        if (!running) {
            // The first tick comes one second later, so until then the view keeps whatever text it
            // already had.
            handler.postDelayed(tickRunnable, 1000);
            running = true;
        }
    }

    /**
     * 按给定格式格式化时间戳
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(Long date, String pattern) {
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(date));
    }

    /**
     * "yyyy-MM-dd HH:mm"
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(Long date) {
        var formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(new Date(date));
    }

    /**
     * "yyyy-MM-dd"
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateOnly(Long date) {
        var formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(date));
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTimeOnly(Long date) {
        var formatter = new SimpleDateFormat("HH:mm:ss");
        var curDate = new Date();
        curDate.setTime(date);
        return formatter.format(curDate);
    }

    public static String formatDuration(Long millis) {
        // For example, 3,725,000 ms gives 1:2:5. The parts are not zero-padded, and hours are not
        // wrapped at 24.
        var hours = millis / 60 / 60 / 1000;
        var minutes = millis / 60 / 1000 - hours * 60;
        var seconds = millis / 1000L - hours * 60 * 60 - 60 * minutes;

        return hours + ":" + minutes + ":" + seconds;
    }

    public static long getCurrentTime() {
        return currentTimeMillis();
    }

    /**
     * This overload takes a primitive long and forwards it boxed to startCountdown.
     */
    public static void startCountDown(long remainingMillis, TextView textView, int coupon_type) {
        startCountdown(remainingMillis, textView, coupon_type);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Returns 0 if reading the clock throws.
     */
    public static long safeCurrentTimeMillis() {
        var unixTimeGMT = 0L;
        try {
            unixTimeGMT = System.currentTimeMillis();
        } catch (Exception e) {}
        return unixTimeGMT;
    }
}
