/*
 * Runs the settings screen. initView fills the title, the version label and the cache size, and
 * sets the sign-out and phone-binding rows from login state and stored preferences. onViewClicked
 * dispatches taps by view id, and login events arriving later update the sign-out row. The version
 * check is asynchronous: checkAppVersion posts a request under task id 4002, and onSucccess later
 * either toasts the server message or opens the update dialog activity.
 */
package com.welnebex.guagua.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnebex.guagua.R;
import com.welnebex.guagua.bean.CheckAppInfo;
import com.welnebex.guagua.utils.CacheUtils;
import com.welnebex.guagua.utils.ChannelUtils;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.LoginUtils;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.event.MessageEvent;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import java.util.HashMap;

/**
 * 设置
 */
public class SetUpActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView imagLeftBack;//左边返回按钮
    @BindView(R.id.titile_name_tv)
    TextView titileNameTv;//设置
    @BindView(R.id.relative_bg)
    RelativeLayout relativeBg;
    @BindView(R.id.real_update_pass)
    RelativeLayout realUpdatePass;//修改密码
    @BindView(R.id.text_cache_size)
    TextView textCacheSize;//缓存大小
    @BindView(R.id.real_clear_cache)
    RelativeLayout realClearCache;//清除缓存
    @BindView(R.id.real_tuisong)
    RelativeLayout realTuisong;//推送设置
    @BindView(R.id.real_about)
    RelativeLayout realAbout;//关于我们
    @BindView(R.id.sign_out_tv)
    TextView sign_out_tv;//退出账号
    @BindView(R.id.relative_feedback)
    RelativeLayout feedbackRelative;//意见反馈
    @BindView(R.id.text_binding_phone)
    TextView textBindingPhone;//已绑定/随机赠送漫画金币
    @BindView(R.id.imag_right)
    ImageView rightImag;//右边箭头
    @BindView(R.id.real_binding_phone)
    RelativeLayout realBindingPhone;//绑定手机
    @BindView(R.id.text_app_version)
    TextView textAppVersion;//当前版本+版本号
    @BindView(R.id.line_app_update)
    LinearLayout lineAppUpdateVersion;//开始检查更新
    @BindView(R.id.real_switch_account)//切换账号
    RelativeLayout realSwitchAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_set_up;
    }

    @Override
    protected void initView() {
        // Overrides the shared title bar look for this screen: white background, black back icon
        // and black title text.
        relativeBg.setBackgroundColor(getResources().getColor(R.color.white));
        imagLeftBack.setImageResource(R.mipmap.guagua_back_black);
        titileNameTv.setText("设置");
        titileNameTv.setTextColor(getResources().getColor(R.color.guaguaBlack));
        textAppVersion.setText("当前版本" + ChannelUtils.getVersionName(getApplicationContext()));

        // Any failure while measuring the cache is printed and skipped, which leaves the cache
        // label at its layout default.
        try {
            textCacheSize.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
                e.printStackTrace();
        }
        // The sign-out row is shown only while logged in.
        if (LoginUtils.isLoggedIn()) {
            sign_out_tv.setVisibility(View.VISIBLE);
        } else {
            sign_out_tv.setVisibility(View.GONE);
        }
        // True hides the bind-phone row and labels it as bound; false shows the row with the
        // coin-gift text.
        boolean phoneBound = PrefsUtils.getBoolean("newUserBinding");
        DebugLog.logDebug("账号是否绑定   " + phoneBound);
        if (phoneBound) {
            realBindingPhone.setVisibility(View.GONE);
            textBindingPhone.setText("已绑定");
        } else {
            realBindingPhone.setVisibility(View.VISIBLE);
            textBindingPhone.setText("随机赠送漫画金币");
        }
    }


    @Override
    public void onMessageEvent(MessageEvent event) {
        // The base handler runs first, and this code then reads the inherited eventData for the
        // event's flag.
        super.onMessageEvent(event);
        // "unLogin" always hides the sign-out row, while "LoginActivity" rechecks the login state
        // instead of assuming a login took place.
        if ("unLogin".equals(eventData.getString("flag"))) {
            sign_out_tv.setVisibility(View.GONE);//退出登录
        } else if ("LoginActivity".equals(eventData.getString("flag"))) {
            if (LoginUtils.isLoggedIn()) {
                sign_out_tv.setVisibility(View.VISIBLE);
            } else {
                sign_out_tv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to the inflated layout after the base
        // onCreate has run.
        ButterKnife.bind(this);

    }

    /**
     * Only the ids listed here reach the switch; a new clickable row needs its id added both here
     * and as a case.
     */
    @OnClick({R.id.real_switch_account, R.id.line_app_update, R.id.image, R.id.real_update_pass,
            R.id.real_clear_cache, R.id.real_tuisong, R.id.real_about, R.id.relative_feedback, R.id.real_binding_phone, R.id.sign_out_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.real_switch_account://切换账号
                // Opens the login screen and finishes this one, so going back from there does not
                // return to settings.
                startActivity(new Intent(this, LogoActivity.class));
                finish();
                break;
            case R.id.line_app_update://检查app版本更新
                checkAppVersion();
                break;
            case R.id.image://左边按钮点击
                onBackPressed();
                break;
            case R.id.real_update_pass://修改密码
                // Users who are not logged in are sent to the login screen instead of the password
                // screen.
                if (LoginUtils.isLoggedIn()) {
                    startActivity(new Intent(this, UpDateActivity.class));
                } else {
                    startActivity(new Intent(this, LogoActivity.class));
                }
                break;
            case R.id.real_clear_cache://清除缓存
                clearCache();
                break;
            case R.id.real_binding_phone://绑定手机
                startActivity(new Intent(this, RegisteredActivity.class).putExtra("mJumpType", 1));
                break;
            case R.id.sign_out_tv://退出登录
                // Stored login data is cleared before the "SetUpUnLogin" flag is set to 1 and the
                // toast is shown.
                logout();
                PrefsUtils.putInt("SetUpUnLogin", 1);
                ToastUtils.showLong("退出登录成功");
                break;
            default:
                break;
        }
    }

    //清空所有登录信息
    private void logout() {
        PrefsUtils.logout(this);
    }

    //清除缓存
    private void clearCache() {
        // The toast and the label change only when clearAllCache returns true; on false the old
        // size stays shown.
        if (CacheUtils.clearAllCache(this)) {
            ToastUtils.showLong("缓存清除成功");
            textCacheSize.setText("0M");
        }
    }

    /**
     * Task id 4002 ties this request to the branch in onSucccess, so change both together.
     * httpHelper and params are inherited fields that are replaced on every call.
     */
    private void checkAppVersion() {
        //获取版本号
        String version = ChannelUtils.getVersionName(this);
        //开始检证服务
        httpHelper = new HttpRequestHelper(this, this, 4002, false, 4);
        // The request body holds the channel read from the UMENG_CHANNEL meta-data, the version
        // name and a fixed appSource of 1.
        params = new HashMap<>();
        params.put("channelNo", ChannelUtils.getMetaData("UMENG_CHANNEL", this));
        params.put("version", version);
        params.put("appSource", 1);
        // Posts the body as JSON; the reply comes back through onSucccess with task id 4002.
        httpHelper.postJson("https://api.comic.example/api/app/conf/NPBKDTYZAD", params);
    }




    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);
        // Other task ids get only the base handling.
        if (taskId == 4002) {
            // resultData and resultMessage are inherited fields, read here only after
            // super.onSucccess has handled this response.
            CheckAppInfo checkAppInfo = gson.fromJson(resultData, CheckAppInfo.class);
            // When no update is needed, the method ends with a toast of the server message.
            // Otherwise the parsed CheckAppInfo goes to UpdateDiagActivity as the "checkAppInfo"
            // extra, and putExtra accepts it only as a Serializable or Parcelable.
            if (!checkAppInfo.isUpdate()) {
                //不需要升级
                ToastUtils.showLong(resultMessage);
                return;
            }
            //显示升级对话框界面
            startActivity(new Intent(this, UpdateDiagActivity.class).putExtra("checkAppInfo", checkAppInfo));
        }
    }
}
