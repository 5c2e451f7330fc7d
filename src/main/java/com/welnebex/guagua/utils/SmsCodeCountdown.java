/*
 * Runs a one-second countdown on an SMS-code TextView. A background thread decrements the static
 * secondsLeft and posts refreshView to the activity's UI thread; refreshView disables the view and
 * shows the seconds left, then re-enables it at zero. create replaces any earlier instance by
 * cancelling it, and startCountdown must be called afterwards for ticking to begin.
 */
package com.welnebex.guagua.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

public class SmsCodeCountdown {

    /**
     * This value is static and read by the running thread, so each new countdown resets the value
     * that refreshView shows.
     */
    public static int secondsLeft;
    private static SmsCodeCountdown instance = null;
    private TextView countdownView;
    private Activity activity;
    private Thread thread;

    public static SmsCodeCountdown getInstance() {
        return instance;
    }

    public static SmsCodeCountdown create(Context ctx, TextView control, int totalSecs) {
        if (instance == null) {
            instance = new SmsCodeCountdown(ctx, control, totalSecs);
        } else {
            // cancel nulls the instance, so the recursive create call takes the first branch and
            // builds a fresh countdown.
            instance.cancel();
            create(ctx, control, totalSecs);
        }
        return instance;
    }

    public void cancel() {
        instance = null;
        // Stops this countdown's thread, so a restarted countdown is the only one counting.
        if (thread != null) {
            thread.interrupt();
        }
    }

    public SmsCodeCountdown(Context ctx, TextView control, int totalSecs) {
        countdownView = control;
        // The context must be an Activity; any other context throws ClassCastException at this
        // cast.
        activity = (Activity) ctx;
        secondsLeft = totalSecs;
        instance = this;
    }

    public void startCountdown() {
        // The starting value is drawn immediately, because the thread first updates only after one
        // second.
        refreshView();
        thread = new Thread() {
            @Override
            public void run() {
                // For example, with totalSecs of 60 the view shows 60秒后重试 straight away, then 59
                // and so on, until 0 restores the 发送验证码 text and re-enables it.
                while (secondsLeft > 0) {
                    try {
                        Thread.sleep(1000);
                        secondsLeft--;
                        // TextView changes must run on the UI thread, so each tick posts its
                        // update there.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshView();
                            }
                        });
                    } catch (InterruptedException e) {
                        return;     // cancel()
                    }
                }

            }
        };
        thread.start();
    }


    /**
     * 根据剩余秒数更新视图
     */
    private void refreshView() {
        // The value is clamped to zero so that the zero branch restores the button even if the
        // count goes below zero.
        if (secondsLeft < 0) {
            secondsLeft = 0;
        }
        if (secondsLeft == 0) {
            countdownView.setEnabled(true);
            countdownView.setFocusable(true);
            countdownView.setText("发送验证码");
        } else {
            countdownView.setEnabled(false);
            countdownView.setFocusable(false);
            countdownView.setText(String.valueOf(secondsLeft) + "秒后重试");
        }
    }
}
