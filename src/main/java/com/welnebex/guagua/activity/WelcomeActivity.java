/*
 * Splash screen that, when the network is up, fires a batch of startup requests and opens
 * MainActivity after a three-second countdown; offline, it shows a dialog whose button finishes
 * the screen. Each request has its own task id, and onSucccess saves each reply in preferences or
 * in static AppConfig fields. Device registration saves the user id, token and phone that the
 * password screen reads, and the version check saves the update record that the update dialog
 * clears. The countdown does not wait for these replies, and onDestroy cancels it.
 */
package com.welnebex.guagua.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welnebex.guagua.R;
import com.welnebex.guagua.bean.CheckAppInfo;
import com.welnebex.guagua.bean.UserInfo;
import com.welnebex.guagua.dialog.SingleButtonDialog;
import com.welnebex.guagua.utils.AppConfig;
import com.welnebex.guagua.utils.AppSettings;
import com.welnebex.guagua.utils.ChannelUtils;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.DeviceUtils;
import com.welnebex.guagua.utils.NetworkUtils;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.StringUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 启动闪屏界面
 */
public class WelcomeActivity extends BaseActivity
{
    @BindView(R.id.count_down_tv)
    TextView count_down_tv;
    private SingleButtonDialog errorDialog;
    /**
     * True means no countdown is running; initData checks it before creating a timer, and onFinish
     * sets it back.
     */
    private boolean countDownFinished = true;
    private SplashCountDown countDownTimer = null;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData()
    {
        errorDialog = new SingleButtonDialog(this);
        if (NetworkUtils.isNetworkConnected(this))
        {
            requestAppType();
            requestManhuaInfo();
            // The stored value is -1 only before the first connected launch, because it is set to
            // 1 at the end of this branch; offline launches leave it unset.
            boolean isFistLoad = AppSettings.getInstance().getInt("isFistLoad", -1) == -1;
            String mUserId = PrefsUtils.getString("userId");
            // Registers the device only when no user id is stored and SetUpUnLogin is not 1, so a
            // user id saved by an earlier registration skips this.
            if (PrefsUtils.getInt("SetUpUnLogin") != 1 && StringUtils.isEmpty(mUserId))
            {
                registerDevice();
            }
            requestAppConfig();
            requestVersionCheck();
            if (isFistLoad)
            {
                requestChannelConfig();
            }
            if (countDownFinished)
            {
                // A 3000 ms timer with 1000 ms ticks shows a few countdown values before onFinish
                // opens the main screen.
                countDownTimer = new SplashCountDown(3000, 1000);
                countDownTimer.start();
                countDownFinished = false;
            }
            AppSettings.getInstance().putInt("isFistLoad", 1);
        } else
        {
            ToastUtils.showLong("网络错误,请检查网络是否打开");
            errorDialog.show("退出应用");
            errorDialog.setOnItemClickLitener(new SingleButtonDialog.SingleButtonDialogListener()
            {
                @Override
                public void onConfirmClick(View v)
                {
                    finish();
                }
            });
        }
    }

    private void requestAppConfig()
    {
        DebugLog.logDebug("app配置信息 1111111111111  ");
        // The methods that use the shared httpHelper and params fields each reassign them, so
        // afterwards the fields hold the last such request; replies are told apart by task id,
        // here 4001.
        httpHelper = new HttpRequestHelper(this, this, 4001, false, 4);
        params = new HashMap<String, Object>();
        httpHelper.postJson("https://api.app-service.example/api/app/conf/HPOPAVOBRI", params);
    }

    /*****************************************************************************
     * 函数名称: requestAppType
     * 功能描述: 切换app种类
     * </p>
     *****************************************************************************/
    private void requestAppType()
    {
        // This method and requestManhuaInfo use a local helper and map, so they leave the shared
        // fields untouched.
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 6001, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("appType", 1);
        httpUtils.postJson("https://api.app-service.example/api/app/conf/HPRSRKBCAN", parmars);
    }

    /*****************************************************************************
     * 函数名称: requestManhuaInfo
     * 功能描述: 配置信息
     * </p>
     *****************************************************************************/
    private void requestManhuaInfo()
    {
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 6002, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        httpUtils.postJson("https://api.app-service.example/api/app/manhua/QHBHGGPDLJ", parmars);
    }

    /*****************************************************************************
     * 函数名称: requestChannelConfig
     * 功能描述: 获取渠道配置
     * </p>
     *****************************************************************************/
    private void requestChannelConfig()
    {
        String MacUUID = DeviceUtils.getMacAddress(this);
        // A missing MAC value is sent as an empty string.
        if (StringUtils.isEmpty(MacUUID))
        {
            MacUUID = "";
        }
        String appVersion = ChannelUtils.getVersionName(this);
        httpHelper = new HttpRequestHelper(this, this, 4003, false, 4);
        params = new HashMap<String, Object>();
        params.put("channelNo", ChannelUtils.getMetaData("UMENG_CHANNEL", this));
        params.put("version", appVersion);
        params.put("appSource", 1);
        params.put("mac", MacUUID);
        httpHelper.postJson("https://api.app-service.example/api/app/conf/UEZFMSEQCM", params);
    }

    /*****************************************************************************
     * 函数名称: requestVersionCheck
     * 功能描述: 版本检查
     * </p>
     *****************************************************************************/
    private void requestVersionCheck()
    {
        String appVersion = ChannelUtils.getVersionName(this);
        httpHelper = new HttpRequestHelper(this, this, 4002, false, 4);
        params = new HashMap<String, Object>();
        params.put("channelNo", ChannelUtils.getMetaData("UMENG_CHANNEL", this));
        params.put("version", appVersion);
        params.put("appSource", 1);
        httpHelper.postJson("https://api.app-service.example/api/app/conf/NPBKDTYZAD", params);
    }

    /*****************************************************************************
     * 函数名称: registerDevice
     * 功能描述:   注册设备
     * </p>
     *****************************************************************************/
    private void registerDevice()
    {
        String model = DeviceUtils.getModel();
        String brand = DeviceUtils.getBrand();
        String SystemVersion = DeviceUtils.getSystemVersion();
        String mAppVerCode = DeviceUtils.getAppVersionCode(this);
        // Joins brand, model, system version and app version code with slashes into one string,
        // sent under the key models.
        String ModelBrand = brand + " / " + model + " / " + SystemVersion + " / APPCode:" + mAppVerCode;
        httpHelper = new HttpRequestHelper(this, this, 1015, false, 4);
        params = new HashMap<String, Object>();
        params.put("channelNo", ChannelUtils.getMetaData("UMENG_CHANNEL", this));
        params.put("appSource", 1);
        params.put("models", ModelBrand);
        httpHelper.postJson("https://api.app-service.example/api/app/user/REGMACWQZCHH", params);
    }

    @Override
    public void onSucccess(int taskId, String... values)
    {
        super.onSucccess(taskId, values);
        switch (taskId)
        {
            case 1015:   //注册设备 后
                // On a 200 result the reply is parsed into UserInfo and its ids, token and phone
                // are saved under the keys that later screens, such as the password change screen,
                // read.
                if (resultCode == 200)
                {
                    DebugLog.logDebug("设备注册登录   " + resultData);
                    UserInfo userInfo = gson.fromJson(resultData, UserInfo.class);
                    PrefsUtils.putString("userId", userInfo.getUserId());
                    PrefsUtils.putString("userToken", userInfo.getUserToken());
                    PrefsUtils.putString("phone", userInfo.getPhone());
                    PrefsUtils.putString("deviceToken", userInfo.getDeviceToken());
                    PrefsUtils.putBoolean("newUserBinding", false);
                }
                break;
            case 6001:      //切换app种类
                if (resultCode == 200)
                {
                    // Raw reply JSON goes into static fields, so it lasts only as long as the
                    // process.
                    AppConfig.bannerJson = resultData;
                }
                break;
            case 4001:    //app配置信息
                if (resultCode == 200)
                {
                    // The first three values are all read before any is saved, so if one is
                    // missing nothing is stored. appPayTrustUrl is read after those saves, so if
                    // only it is missing the three URLs are kept but appConfigJson stays unset.
                    try
                    {
                        JSONObject jsonObject = new JSONObject(resultData);
                        String imgBaseUrl = jsonObject.getString("imgBaseUrl");
                        String protectUserUrl = jsonObject.getString("protectUserUrl");
                        String protectSecretUrl = jsonObject.getString("protectSecretUrl");
                        PrefsUtils.putString("ImgBaseUrl", imgBaseUrl);
                        PrefsUtils.putString("protectUserUrl", protectUserUrl);
                        PrefsUtils.putString("protectSecretUrl", protectSecretUrl);
                        PrefsUtils.putString("appPayTrustUrl", jsonObject.getString("appPayTrustUrl"));
                        AppConfig.appConfigJson = resultData;
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            case 6002:
                if (resultCode == 200)
                {
                    AppConfig.homeCartoonTypeJson = resultData;
                }
                break;
            case 4002:   //检查版本更新
                // The version reply is parsed whatever resultCode holds. If an update is available
                // it is saved as JSON under update; otherwise the key is cleared to an empty
                // string.
                CheckAppInfo checkAppInfo = gson.fromJson(resultData, CheckAppInfo.class);
                DebugLog.logDebug("版本更新  " + resultData);
                if (checkAppInfo.isUpdate())
                {
                    PrefsUtils.putString("update", gson.toJson(checkAppInfo));
                } else
                {
                    PrefsUtils.putString("update", "");
                    return;
                }
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (countDownTimer != null)
        { //离开闪屏后不再进入主页
            countDownTimer.cancel();
        }
    }

    private void goToMain()
    {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash, so pressing back on the main screen does not return here.
        finish();
    }

    private class SplashCountDown extends CountDownTimer
    {
        public SplashCountDown(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            count_down_tv.setTextColor(getResources().getColor(R.color.white));
            // Integer division floors the remaining time: a tick with 2999 ms left shows 2s.
            count_down_tv.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish()
        {
            // Resetting the flag lets a later initData start a new countdown.
            countDownFinished = true;
            count_down_tv.setText("0s");
            goToMain();
        }
    }
}
