/*
 * Runs on a background thread and waits 800 ms. If the activity is still set and the URL is still
 * pending, it asks the UI thread to show the loading dialog, so quick requests never show it.
 */
package com.welnebex.guagua.utils.http;

import com.welnebex.guagua.utils.AppConfig;

class DelayedShowTask implements Runnable {
    final HttpRequestHelper helper;
    final String url;

    DelayedShowTask(HttpRequestHelper helper, String url) {
        this.helper = helper;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(800);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (helper.activity == null) {
            return;
        }
        if (url.equals(AppConfig.pendingRequests.get(url))) {
            helper.activity.runOnUiThread(new ShowLoadingTask(this));
        }
    }
}
