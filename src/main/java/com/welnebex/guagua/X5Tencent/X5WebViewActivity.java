/*
 * Shows a web page in an X5WebView under a title bar, with a progress bar and a button that opens
 * the same address in another app. initViews reads the address, title and an integer tag from the
 * launch extras, which start() writes, then loads the page and installs a chrome client. The
 * chrome client updates the progress bar and answers every file chooser request with no file. On
 * destroy, the activity posts a MessageEvent whose bundle depends on the tag, hides the web view
 * and destroys it 500 ms later.
 */
package com.welnebex.guagua.X5Tencent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnebex.guagua.R;
import com.welnebex.guagua.activity.BaseActivity;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.event.MessageEvent;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

public class X5WebViewActivity extends BaseActivity {
    @BindView(R.id.imagLeftBack)
    ImageView imagLeftBack;
    @BindView(R.id.titileNameTv)
    TextView titileNameTv;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.mWebView)
    X5WebView mWebView;
    @BindView(R.id.relativeBackBg)
    RelativeLayout relativeBackBg;
    @BindView(R.id.browserTv)
    TextView browserTv;
    /**
     * Filled from the launch extras in initViews; url is also what the browser button hands to
     * other apps.
     */
    private String url;
    private String titleText;
    /**
     * Selects the bundle that postBundleEvent sends on destroy: 1001, 1002, or an empty bundle for
     * any other value.
     */
    private int intentTag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_webview;
    }

    @Override
    protected void initViews() {
        relativeBackBg.setBackgroundColor(getResources().getColor(R.color.common_title));
        imagLeftBack.setImageResource(R.mipmap.common_back_white);
        titileNameTv.setTextColor(getResources().getColor(R.color.common_whiteff));


        // Expects the extras that start() puts in the intent; the key strings here must match the
        // ones used there.
        Bundle mBundle = getIntent().getExtras();
        titleText = mBundle.getString("name_title");
        url = mBundle.getString("my_url");
        // Bundle.getInt returns 0 when the key is absent, which falls through to the empty event
        // bundle.
        intentTag = mBundle.getInt("mIntentTag");
        titileNameTv.setText(titleText);

        loadUrl(url);
        initWebChromeClient();
    }

    @OnClick({R.id.imagLeftBack,R.id.browserTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imagLeftBack:
                onBackPressed();
                break;
            // The system chooses which app handles ACTION_VIEW for this address; this activity
            // stays open underneath.
            case R.id.browserTv://使用默认浏览器打开
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
                break;
            default:
                break;
        }
    }



    private void initWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String mTitle) {
                super.onReceivedTitle(view, mTitle);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: a value of 40 shows the bar filled to 40, and 100 hides it until the
                // next load reports progress again.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar1.setProgress(newProgress);//设置进度值
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // Older chooser hook; answering with null at once closes the request without a
                // file.
                uploadMsg.onReceiveValue(null);
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that this client has taken the file chooser
                // request. No chooser is shown: the request is answered at once with no file, so
                // the page's file input ends empty and can ask again.
                filePathCallback.onReceiveValue(null);
                return true;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields once the base class has set up the activity.
        ButterKnife.bind(this);
    }


    /**
     * Finishes the activity only for messages whose what is 0; any other message value is ignored
     * here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                X5WebViewActivity.this.finish();
            }
        }
    };
    private boolean isTimerEnabled = false;
    @Override
    protected void onResume() {
        super.onResume();
        if (isTimerEnabled) {
            // Queues message 1 to arrive 5 seconds after resuming, but only when isTimerEnabled is
            // set.
            handler.sendEmptyMessageDelayed(1, 5 * 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops a still-pending message 1 so it is not delivered while the activity is paused.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    public static boolean isWxpay = false;
    @Override
    protected void onDestroy() {
        DebugLog.logDebug("onDestroy");
        // The event goes out before the web view is torn down, so receivers hear about the close
        // even if teardown fails.
        postBundleEvent();
        if (mWebView != null) {
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.setVisibility(View.GONE);
            long time = ViewConfiguration.getZoomControlsTimeout();
            Log.i("time==", time + "");
            // The web view is hidden at once but destroyed 500 ms later on a Handler tied to the
            // calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mWebView.destroy();
                }
            }, 500);
        }
        super.onDestroy();

    }


    private void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    protected void postBundleEvent() {
        // Example: tag 1001 gives index 0 plus flag "X5WebViewActivity"; tag 1002 gives only the
        // "_reg" flag; any other tag still posts, with an empty bundle.
        Bundle mbundle=new Bundle();
        switch (intentTag){
            case 1001:
                mbundle.putInt("index", 0);
                mbundle.putString("flag", "X5WebViewActivity");
                break;
            case 1002:
                mbundle.putString("flag", "X5WebViewActivity_reg");
                break;
        }

        EventBus.getDefault().post(new MessageEvent(mbundle));
        super.postBundleEvent();
    }


    /**
     * Packs the three extras that initViews reads; mIntentTag later decides which event this page
     * posts when it is destroyed.
     */
    public static void start(Context context,String mUrl,int mIntentTag,String mName) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        Bundle mbundle = new Bundle();
        mbundle.putString("my_url", mUrl);
        mbundle.putInt("mIntentTag",mIntentTag);
        mbundle.putString("name_title",mName);
        intent.putExtras(mbundle);
        context.startActivity(intent);
    }


}
