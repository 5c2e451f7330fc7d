/*
 * Base class for fragments. onCreateView stores the inflater and container and registers with the
 * default EventBus, and setContentLayout later inflates a layout and binds ButterKnife views,
 * including the title_null view that initImmersionBar uses. After the activity is created,
 * initData hands control to the subclass. As an HttpCallback it keeps the code and result of a
 * successful request in resultCode and resultData. onDestroyView clears the cached views and
 * unregisters from EventBus, so the next onCreateView registers again.
 */
package com.welnebex.guagua.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.welnebex.guagua.R;
import com.welnebex.guagua.utils.event.MessageEvent;
import com.welnebex.guagua.utils.http.HttpCallback;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有Fragment的基类
 *
 */

public abstract class BaseFragment extends ImmersionFragment implements HttpCallback {


    /**
     * Set by bindViews and cleared in onDestroyView; onCreateView returns it only when it is
     * already set.
     */
    public View rootView;
    public ViewGroup container;
    protected Gson gson = null;
    protected LayoutInflater layoutInflater;
    protected HashMap<String, Object> extras;
    /**
     * Overwritten by each MessageEvent, so it holds only the most recent bundle.
     */
    protected Bundle eventBundle;
    /**
     * Null until bindViews runs ButterKnife on an inflated layout.
     */
    @BindView(R.id.title_null)
    public View title_null;
    protected HttpRequestHelper basePresenter;
    protected int resultCode;
    protected String resultData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Uses title_null both as the status bar view and as the title bar, so it depends on bindViews
     * having run first.
     */
    @Override
    public void initImmersionBar() {
        //fragment中初始化沉浸式状态

        ImmersionBar.with(this)
                .statusBarView(title_null)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .titleBar(title_null)
                .init();
    }

    public void setType(int type) {

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        this.container = container;
        initEventBus(savedInstanceState);
        gson = new Gson();
        // If no layout has been bound yet, the parent class's onCreateView result is used instead
        // of rootView.
        return rootView == null ? super.onCreateView(inflater, container, savedInstanceState) : rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so initData in subclasses can use the bound views.
        initData();
    }

    protected abstract void initData();

    protected void initEventBus(Bundle savedInstanceState) {
        // The check keeps a repeated onCreateView call from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        eventBundle = messageEvent.getBundle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        container = null;
        layoutInflater = null;
        // Pairs with the registration in onCreateView, so the fragment receives no events while it
        // has no view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setContentLayout(int layoutRes) {
        // Needs layoutInflater, which is valid only between onCreateView and onDestroyView;
        // attachToRoot is false because the fragment's view is attached by the system, not by this
        // call.
        View rootView = layoutInflater.inflate(layoutRes, container, false);
        bindViews(rootView);
    }

    public void bindViews(View rootView) {
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);

    }


    @Override
    public void onDetach() {
        Log.d("TAG", "onDetach() : ");
        super.onDetach();
    }


    @Override
    public void onDownSuccess(String url) {
        //下载成功
    }

    @Override
    public void onDownFail(String msg) {
        //下载失败

    }

    /**
     * results needs at least three entries: code (must parse as an int), message and result;
     * resultData keeps the result. The taskId argument is not used.
     */
    @Override
    public void onSucccess(int taskId, String... results) {
        //请求成功
        resultCode = Integer.parseInt(results[0]);
        resultData = results[2];
    }

    @Override
    public void onFail(int taskId, String... results) {
        //请求失败
    }

    @Override
    public void onDownloadProgress(long speed, long currentSize, long totalSize) {
        //下载进度
    }
}
