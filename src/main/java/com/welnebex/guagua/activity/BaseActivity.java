/*
 * Provides the shared base for the app's screens. onCreate sets the subclass layout, binds views
 * with ButterKnife and registers with EventBus. It then runs the initViews, initView and initData
 * hooks in that order and styles the status and navigation bars with ImmersionBar around
 * title_null. Server replies arrive through the HttpCallback methods, where onSucccess unpacks
 * code, message and data into shared fields for subclasses. Activity-list bookkeeping goes to the
 * application object cached in a static field, and onDestroy undoes the EventBus registration and
 * any receiver added by setReceiver.
 */
package com.welnebex.guagua.activity;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.welnebex.guagua.CartoonApplication;
import com.welnebex.guagua.R;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.event.MessageEvent;
import com.welnebex.guagua.utils.receive.NetworkConnectChangedReceiver;
import com.welnebex.guagua.utils.http.HttpRequestHelper;
import com.welnebex.guagua.utils.http.HttpCallback;
import com.welnebex.guagua.utils.listener.MessageListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类 Activity
 */
public abstract class BaseActivity extends AppCompatActivity implements HttpCallback, MessageListener {

    /**
     * Cached once by the first onCreate and shared by every instance; the static removeActivityTwo
     * relies on it having been set by some earlier onCreate.
     */
    private static CartoonApplication app;
    protected Bundle eventData;
    protected BaseActivity currentActivity;
    protected Gson gson = null;
    protected HttpRequestHelper httpHelper;
    protected HashMap<String, Object> params;
    protected Context context;

    protected int resultCode;  //服务器回调请求状态

    protected String resultData;  //服务器回调数据内容

    protected String resultMessage;  //服务器回调消息

    //状态栏自适应键盘
    protected boolean keyboardEnable = true;

    public NetworkConnectChangedReceiver receiver;

    /**
     * Must exist in every subclass layout, because binding fails if the id is missing;
     * ImmersionBar uses this view as the status-bar spacer and title bar.
     */
    @BindView(R.id.title_null)
    public View title_null;

    /**
     * 获取Activity的布局文件
     *
     * @return 布局文件id
     */
    protected abstract int getLayoutId();

    /**
     * Activity的初始化：子类覆盖其中之一
     */
    protected void initViews() {}

    protected void initView() {}

    protected void initData() {}

    protected void hideLoading() {}

    protected void postBundleEvent() {}

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up title_null and subclass
        // views inside it.
        setContentView(getLayoutId());

        if (app == null)
            app = (CartoonApplication) getApplication();

        // 初始化当前Activity
        currentActivity = this;
        context = this;
        // 对当前的Activity布局进行ButterKnife框架绑定
        ButterKnife.bind(this);
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus rejects a second registration of the same subscriber, hence the
            // isRegistered check.
            EventBus.getDefault().register(this);
        }
        gson = new Gson();
        // The hooks run after gson exists and before ImmersionBar is configured, so they can use
        // gson and change keyboardEnable in time for it to be read below.
        initViews();
        initView();
        initData();

        //对状态栏进行配置
        ImmersionBar.with(this)
                .statusBarView(title_null) //解决状态栏和布局重叠问题
                .fitsSystemWindows(true)// 解决状态栏高度适配问题
                .statusBarDarkFont(true)
                .keyboardEnable(keyboardEnable)//解决软键盘与底部输入框冲突问题
                .navigationBarColor(R.color.white)//设置底部导航颜色
                .navigationBarDarkIcon(true) //底部导航栏黑色字体
                .titleBar(title_null)
                .init();

    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    // 请求成功回调，子类可以覆盖此方法进行数据的处理
    @Override
    public void onSucccess(int taskId, String... values) {

        // Expected order is code, message, result. A non-numeric first value throws
        // NumberFormatException, and fewer than three values throws
        // ArrayIndexOutOfBoundsException. Overrides must call super to fill these fields.
        resultCode = Integer.parseInt(values[0]);

        resultMessage = values[1];

        resultData = values[2];

    }

    // 请求失败回调，子类可以覆盖此方法进行异常的处理
    @Override
    public void onFail(int taskId, String... values) {

    }

    @Override
    public void onDownloadProgress(long speed, long currentSize,
                                   long totalSize) {

    }

    @Override
    public void onDownSuccess(String path) {

    }

    @Override
    public void onDownFail(String error) {

    }

    /**
     * Only the request code is forwarded; the list of granted permissions is dropped.
     */
    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
        // 权限申请成功回调。
        onPermissionGranted(requestCode);
    }

    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        // 权限申请失败回调。
        onPermissionDenied(requestCode, deniedPermissions);
    }

    /**
     * 权限申请成功的回调
     */
    protected void onPermissionGranted(int requestCode) {
    }

    /**
     * 权限申请失败的回调
     */
    protected void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Each event replaces the previous bundle, so only the latest one is kept.
        eventData = event.getBundle();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering throws when setReceiver was never called; the catch lets onDestroy
        // continue so EventBus is still unregistered.
        try {
            //注销广播
            unregisterReceiver(receiver);
        }catch (Exception e){

        }
        EventBus.getDefault().unregister(this);
    }

    public void setReceiver() {
        receiver = new NetworkConnectChangedReceiver();
        //注册广播，订阅系统的网络变化广播消息
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registered here and released in onDestroy.
        registerReceiver(receiver, intentFilter);
    }

    /**
     * 隐藏软键盘并关闭窗口
     */
    protected void closeActivity() {
        hideSoftInput();
        finish();
    }

    /**
     * Works on any activity, not just this one, through the cached application.
     */
    public static void removeActivityTwo(Activity mActivity) {
        DebugLog.logDebug("销毁当个Activity方法  "+ mActivity);
        app.removeActivity(mActivity);
    }

    public void removeALLActivity() {
        app.removeAllActivities();
    }

    public void addActivity() {
        // currentActivity is this instance, set in onCreate.
        app.addActivity(currentActivity);
    }

    public void removeActivity() {
        app.removeActivity(currentActivity);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard and finishes before the default back handling runs.
        closeActivity();
        super.onBackPressed();
    }

}
