/*
 * On every broadcast it receives, it only logs the intent's action and whether NetworkUtils
 * reports a connection for the context; it changes no app state.
 */
package com.welnebex.guagua.utils.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.NetworkUtils;

/**
 * 网络变化广播
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.logDebug("网络变化  " + intent.getAction() + "  已连接: " + NetworkUtils.isNetworkConnected(context));
    }
}
