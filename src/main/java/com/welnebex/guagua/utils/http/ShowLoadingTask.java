/*
 * Posted to the UI thread by DelayedShowTask; it asks that task's helper to show the loading
 * dialog for the task's URL.
 */
package com.welnebex.guagua.utils.http;

import com.welnebex.guagua.utils.DebugLog;

class ShowLoadingTask implements Runnable {
    final DelayedShowTask delayedTask;

    ShowLoadingTask(DelayedShowTask delayedTask) {
        this.delayedTask = delayedTask;
    }

    @Override
    public void run() {
        DebugLog.logDebug("runOnUiThread   " + delayedTask.url);
        delayedTask.helper.updateLoading(1,delayedTask.url);
    }
}
