/*
 * Logs a user in with a phone number and password, and lets them show or hide the password, clear
 * the phone field, or go to password reset or registration. login checks the trimmed inputs and
 * posts them as task 1003, with the password passed through EncryptUtils.encrypt. On a 200 reply,
 * onSucccess replaces the stored login values with the returned user's values, clears the cache,
 * posts a MessageEvent carrying the user and finishes. The "type" extra read in initData decides
 * whether MainActivity is started or the type is sent along with the event.
 */
package com.welnebex.guagua.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnebex.guagua.R;
import com.welnebex.guagua.bean.UserInfo;
import com.welnebex.guagua.utils.CacheUtils;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.EncryptUtils;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.StringUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.event.MessageEvent;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LogoActivity extends BaseActivity {

    @BindView(R.id.closeImag)
    ImageView closeImag;
    @BindView(R.id.forgetPwdTv)
    TextView forgetPwdTv;
    @BindView(R.id.phoneNumEdit)
    EditText phoneNumEdit;
    @BindView(R.id.clearImag)
    ImageView clearImag;
    @BindView(R.id.pwdNumEdit)
    EditText pwdNumEdit;
    @BindView(R.id.imageShowAndHide)
    ImageView imageShowAndHide;
    @BindView(R.id.hintImag)
    ImageView hintImag;
    @BindView(R.id.logoTv)
    TextView logoTv;
    @BindView(R.id.registerAccountTv)
    TextView registerAccountTv;

    //定义标识是否显示
    private int passwordVisibleState=0;
    //定义登录类型
    private int loginType=-1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logo_acyivity_layout;
    }

    @Override
    protected void initData() {
        // loginType is -1 when no "type" extra is sent; only the values 1 and 2 change what
        // onSucccess does.
        loginType=getIntent().getIntExtra("type",-1);
    }

    @OnClick({R.id.closeImag, R.id.forgetPwdTv, R.id.clearImag, R.id.imageShowAndHide, R.id.logoTv, R.id.registerAccountTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeImag://叉号
                onBackPressed();
                break;
            case R.id.imageShowAndHide://显示与隐藏
                togglePasswordVisibility();
                break;
            case R.id.logoTv://登录
                login();
                break;
            case R.id.forgetPwdTv://忘记密码
                startActivity(new Intent(this,ForgetPasswordActivity.class));
                break;
            case R.id.clearImag://清除账号
                // Clears only the phone field; the password field keeps its text.
                phoneNumEdit.setText("");
                break;
            case R.id.registerAccountTv://注册账户
                // The registration screen is opened with mJumpType 0.
                startActivity(new Intent(this,RegisteredActivity.class).putExtra("mJumpType",0));
                break;
        }
    }

    /******** 显示与隐藏密码 *********/
    private void togglePasswordVisibility(){
        // The state flips first, so the branch below applies the new value: 0 masks the password
        // and shows the open-eye icon, and 1 shows plain text with the closed-eye icon.
        passwordVisibleState=passwordVisibleState==0?1:0;
        if (passwordVisibleState==0){//隐藏密码
            pwdNumEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageShowAndHide.setImageResource(R.drawable.icon_login_open_eyes);
        }else if (passwordVisibleState==1){
            pwdNumEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageShowAndHide.setImageResource(R.drawable.icon_login_close_eye);
        }
    }

    /******** 点击登录 *********/
    private void login(){
        // Both inputs are trimmed, so a password made only of spaces counts as empty, and leading
        // or trailing spaces are not sent.
        String phone=phoneNumEdit.getText().toString().trim();
        String pass=pwdNumEdit.getText().toString().trim();
        if(StringUtils.isEmpty(phone)){
            ToastUtils.showLong("请输入您的账号");
            return;
        }
        if(StringUtils.isEmpty(pass)){
            ToastUtils.showLong("请输入密码");
            return;
        }
        // Task id 1003 is the value onSucccess matches to handle this reply.
        HttpRequestHelper httpUtils=new HttpRequestHelper(this,this,1003,true,4);
        HashMap<String,Object> params=new HashMap<>();
        params.put("phone",phone);
        params.put("appSource",1);
        // The typed password goes through EncryptUtils.encrypt before it is put in the request
        // body.
        params.put("password", EncryptUtils.encrypt(pass));
        httpUtils.postJson("https://api.comicapp.example/api/app/user/CFVRKUDFIR",params);
    }


    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);
        if(taskId==1003){//成功时的回调
            if(resultCode==200){
                // Stored login state is cleared before the puts below, so this clearing cannot
                // wipe the new user's values.
                PrefsUtils.logout(this);
                PrefsUtils.putInt("SetUpUnLogin", 1);
                // resultData is parsed into a UserInfo with the inherited gson, and the same
                // object is later put into the event bundle.
                UserInfo userInfo=gson.fromJson(resultData,UserInfo.class);
                PrefsUtils.putString("userId",userInfo.getUserId());
                PrefsUtils.putString("userToken",userInfo.getUserToken());
                PrefsUtils.putString("phone",userInfo.getPhone());
                PrefsUtils.putString("deviceToken",userInfo.getDeviceToken());
                Bundle bundle=new Bundle();
                bundle.putSerializable("userInfo",userInfo);
                bundle.putString("flag","LoginActivity");
                // The cache is cleared after the new credentials are saved.
                CacheUtils.clearAllCache(this);
                DebugLog.logDebug("登录成功的数据   "+loginType);
                // Type 1 opens MainActivity, and type 2 adds the type to the bundle instead. Any
                // other value, including the default -1, only posts the event.
                if(loginType==1){
                    startActivity(new Intent(this,MainActivity.class));
                }else if(loginType==2){//其它类型
                    bundle.putInt("type",loginType);
                }
                // The event, with the user and the "LoginActivity" flag, is posted before this
                // screen finishes.
                EventBus.getDefault().post(new MessageEvent(bundle));
                this.finish();
            }
        }
    }
}
