/*
 * A lighter base on plain Activity: onCreate sets the subclass layout, binds views with
 * ButterKnife and calls initViews. It takes HttpCallback replies like BaseActivity but keeps only
 * the third value, in resultData. It also offers the same network-change receiver through
 * setReceiver.
 */
package com.welnebex.guagua.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.welnebex.guagua.utils.receive.NetworkConnectChangedReceiver;
import com.welnebex.guagua.utils.http.HttpRequestHelper;
import com.welnebex.guagua.utils.http.HttpCallback;

import java.util.HashMap;

// 基类 Activity
public abstract class BaseDiagAcitvity extends Activity implements
        HttpCallback {

    protected HttpRequestHelper httpHelper;
    protected HashMap<String, Object> params;
    protected String resultData;  //服务器回调数据内容消息

    public NetworkConnectChangedReceiver receiver;

    // 获取Activity的布局文件
    protected abstract int getLayoutId();

    // 初始化
    protected abstract void initViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the bound views can be found.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        // Values are expected as code, message, data, and a non-numeric first value or fewer than
        // three values throws before resultData is set. result and resultExtra are locals, so only
        // resultData outlives the call.
        int result = Integer.parseInt(values[0]);
        String resultExtra = values[1];
        resultData = values[2];
    }

    @Override
    public void onFail(int taskId, String... values) {

    }

    @Override
    public void onDownSuccess(String path) {

    }

    @Override
    public void onDownFail(String error) {

    }

    @Override
    public void onDownloadProgress(long speed, long currentSize, long totalSize) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setReceiver() {
        // Each call creates and registers a new receiver for connectivity and Wi-Fi state changes.
        receiver = new NetworkConnectChangedReceiver();

        //注册广播，订阅系统的网络变化广播消息
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(receiver, intentFilter);
    }

    /**
     * 关闭窗口
     */
    protected void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finishes first, then the default back handling runs.
        closeActivity();
        super.onBackPressed();
    }

}
