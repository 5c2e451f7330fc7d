/*
 * Shows the wallet screen: a gold balance, a switch for automatic chapter purchase, and links to
 * top-up and to the two record lists. The switch state is kept in autoBuyState and mirrored under
 * "SetAutomaticPurchase" in AppSettings. It starts from the cached value and is overwritten by the
 * server's user info (task 1010). Tapping the switch flips it locally and, when logged in, sends
 * the new value to the server (task 1009). Both responses come back through onSucccess, keyed by
 * task id.
 */
package com.welnebex.guagua.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnebex.guagua.R;
import com.welnebex.guagua.bean.UserDataInfo;
import com.welnebex.guagua.utils.AppSettings;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.LoginUtils;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import java.util.HashMap;

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.image_left_back)
    ImageView imagLeftBack;
    @BindView(R.id.titile_name_tv)
    TextView titileNameTv;
    @BindView(R.id.relative_back_bg)
    RelativeLayout relativeBackBg;
    @BindView(R.id.gold_balance_tv)
    TextView goldBalanceTv;
    @BindView(R.id.top_up_tv)
    TextView topUpTv;
    @BindView(R.id.image_fingerprint)
    ImageView imageFingerprint;
    @BindView(R.id.line_fingerprint)
    LinearLayout lineFingerprint;
    @BindView(R.id.real_gold_details)
    RelativeLayout realGoldDetails;
    @BindView(R.id.real_pay_recording)
    RelativeLayout realPayRecording;
    /**
     * 0 means no automatic purchase and 1 means automatic; updateFingerprintIcon draws any
     * non-zero value as on.
     */
    private int autoBuyState = 0;

    //1初始化相关数据
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet_lp;
    }

    //2 具体逻辑
    @Override
    protected void initData() {
        relativeBackBg.setBackgroundColor(getResources().getColor(R.color.white));
        imagLeftBack.setImageResource(R.mipmap.icon_left_back_gold);
        titileNameTv.setText("我的钱包");
        titileNameTv.setTextColor(getResources().getColor(R.color.black));
        // The request only starts here; the cached value read on the next line fills the switch
        // until the 1010 response replaces it.
        UserDataOkgo();
        autoBuyState = AppSettings.getInstance().getInt("SetAutomaticPurchase", 0);
        updateFingerprintIcon();
    }

    @OnClick({R.id.image_left_back, R.id.top_up_tv, R.id.line_fingerprint, R.id.real_pay_recording, R.id.real_gold_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_left_back:
                onBackPressed();
                break;
            case R.id.top_up_tv:
                // Without a login the tap does nothing.
                if (LoginUtils.isLoggedIn()) {
                    startActivity(new Intent(this, OpenVipActivity.class));
                }
                break;
            case R.id.line_fingerprint:
                toggleAutoBuy();
                break;
            case R.id.real_pay_recording:
                // titleType 1 opens payment records and 2 opens gold details in the same activity.
                startActivity(new Intent(this, GoldOrPayRecordingActivity.class).putExtra("titleName", "支付记录").putExtra("titleType", 1));
                break;
            case R.id.real_gold_details:
                startActivity(new Intent(this, GoldOrPayRecordingActivity.class).putExtra("titleName", "金币明细").putExtra("titleType", 2));
                break;

            default:
                break;
        }

    }
    /**
     * 设置自动购买
     */
    private void requestSetAutoBuy(int mAutoBuy) {
        DebugLog.logDebug("自动购买章节（0:不自动 1：自动）  " + mAutoBuy);
        String mUserId = PrefsUtils.getString("userId");
        // Task id 1009 is how onSucccess tells this response from the user-info one.
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 1009, false,
                4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("autoBuy", mAutoBuy);
        httpUtils.postJson("https://api.reader.example/api/app/user/KGGOSWDFCC", parmars);
    }
    /**
     * 我的 - 用户信息
     */
    public void UserDataOkgo() {
        // When not logged in no request is made, so the balance is never filled and the switch
        // keeps its cached state.
        if (LoginUtils.isLoggedIn()) {
            HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 1010, false,
                    4);
            HashMap<String, Object> parmars = new HashMap<>();
            parmars.put("userId", PrefsUtils.getString("userId"));
            httpUtils.postJson("https://api.reader.example/api/app/user/GETOSUSECC", parmars);
        } else {
            DebugLog.logDebug("用户信息BBBBB   " + PrefsUtils.getString("userId"));
        }
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);
        switch (taskId) {
            case 1009:
                if (resultCode == 200) {
                    DebugLog.logDebug("设置自动购买章节:  " + resultData);
                }
                break;
            case 1010:
                if (resultCode == 200) {
                    // The server's autoBuy replaces both the field and the cached setting, so a
                    // local toggle that failed to reach the server is undone here.
                    UserDataInfo userDataInfo = gson.fromJson(resultData, UserDataInfo.class);
                    goldBalanceTv.setText(String.valueOf(userDataInfo.getIntegral()));
                    autoBuyState = userDataInfo.getAutoBuy();
                    AppSettings.getInstance().putInt("SetAutomaticPurchase", autoBuyState);
                    updateFingerprintIcon();
                }
                break;
            default:
                break;
        }
    }
    /**
     * 切换自动购买章节状态
     */
    private void toggleAutoBuy() {
        // Flips 0 to 1 and any other value to 0; the new value is cached even when not logged in.
        autoBuyState = autoBuyState == 0 ? 1 : 0;
        AppSettings.getInstance().putInt("SetAutomaticPurchase", autoBuyState);
        if (LoginUtils.isLoggedIn()) {
            DebugLog.logDebug("是否登录  " + PrefsUtils.getString("userId"));
            updateFingerprintIcon();
            requestSetAutoBuy(autoBuyState);
        } else {
            // When not logged in, the icon is left unchanged and nothing is sent, but the flipped
            // value stays cached.
            startActivity(new Intent(this, LogoActivity.class));
            DebugLog.logDebug("是否登录222  " + PrefsUtils.getString("userId"));
        }
    }
    private void updateFingerprintIcon() {
        if (autoBuyState == 0) {
            imageFingerprint.setImageResource(R.mipmap.switch_close);
        } else {
            imageFingerprint.setImageResource(R.mipmap.switch_open);
        }
    }

}
