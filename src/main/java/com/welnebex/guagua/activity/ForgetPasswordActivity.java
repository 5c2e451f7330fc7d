/*
 * Password reset screen. On open it carries over any running SMS countdown onto the code button.
 * Clicks are routed by view id to close, clear the phone box, request a code (task 1006), toggle
 * password visibility or submit the reset (task 1007). Replies from both requests come back
 * through onSucccess, which tells them apart by task id.
 */
package com.welnebex.guagua.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnebex.guagua.R;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.EncryptUtils;
import com.welnebex.guagua.utils.SmsCodeCountdown;
import com.welnebex.guagua.utils.StringUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import java.util.HashMap;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.close_forgetpwd_imag)
    ImageView closeForgetpwdImag;
    @BindView(R.id.forgetpwd_phone_num_edit)
    EditText forgetpwdPhoneNumEdit;
    @BindView(R.id.forgetpwd_clear_imag1)
    ImageView forgetpwdClearImag1;
    @BindView(R.id.forgetpwd_captcha_edit)
    EditText forgetpwdCaptchaEdit;
    @BindView(R.id.forgetpwd_captcha_tv)
    TextView forgetpwdCaptchaTv;
    @BindView(R.id.forgetpwd_num_edit)
    EditText forgetpwdNumEdit;
    @BindView(R.id.image_show_and_hide_forgetpwd)
    ImageView imageShowAndHideForgetpwd;
    @BindView(R.id.hint_imag)
    ImageView hintImag;
    @BindView(R.id.forgetpwd_ok_tv)
    TextView forgetpwdOkTv;

    /**
     * 0 means masked and 1 means visible. The toggle flips the value before applying it, so the
     * first tap shows the password.
     */
    private int passwordVisibility = 0;

    /**
     * Seconds left, copied from SmsCodeCountdown.secondsLeft when the screen opens.
     */
    private int countdownSeconds = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        restoreCountdown();
    }

    /**
     * 倒计时
     */
    private void restoreCountdown() {
        // When a countdown instance exists, its remaining seconds restart the countdown on this
        // screen's button. Any exception during that falls back to the plain label.
        if (SmsCodeCountdown.getInstance() != null) {
            try {
                countdownSeconds = SmsCodeCountdown.secondsLeft;
                DebugLog.logLong(">>>RegisterActivity>>totalTime>>>" + countdownSeconds);
                SmsCodeCountdown.create(this, forgetpwdCaptchaTv, countdownSeconds)
                        .startCountdown();
            } catch (Exception e) {
                forgetpwdCaptchaTv.setText("获取验证码");
            }
        } else {
            forgetpwdCaptchaTv.setText("获取验证码");
        }

    }

    @OnClick({R.id.close_forgetpwd_imag, R.id.forgetpwd_clear_imag1, R.id.forgetpwd_captcha_tv, R.id.image_show_and_hide_forgetpwd, R.id.forgetpwd_ok_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_forgetpwd_imag:
                onBackPressed();
                break;
            case R.id.forgetpwd_clear_imag1:
                // Clears only the phone number; the code and password boxes keep their text.
                forgetpwdPhoneNumEdit.setText("");
                break;
            case R.id.forgetpwd_captcha_tv:
                sendSmsCode();
                break;
            case R.id.image_show_and_hide_forgetpwd:
                togglePasswordVisibility();
                break;
            case R.id.forgetpwd_ok_tv://确定 重置密码
                resetPassword();
                break;
        }
    }

    /**
     * 密码显示与隐藏
     */
    private void togglePasswordVisibility() {
        // Example: from 0 it becomes 1 and applies HideReturnsTransformationMethod, which shows
        // the characters; the next tap goes back to 0 and masks them again.
        passwordVisibility = passwordVisibility == 0 ? 1 : 0;
        switch (passwordVisibility) {
            case 0: {
                forgetpwdNumEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imageShowAndHideForgetpwd.setImageResource(R.mipmap.icon_password_hide);
                break;
            }
            case 1: {
                forgetpwdNumEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imageShowAndHideForgetpwd.setImageResource(R.mipmap.icon_password_show);
                break;
            }
        }
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        // All three values are trimmed, so input that is only spaces counts as empty.
        String phone = forgetpwdPhoneNumEdit.getText().toString().trim();
        String code = forgetpwdCaptchaEdit.getText().toString().trim();
        String pass = forgetpwdNumEdit.getText().toString().trim();
        // Checks run in order: phone format, then code, then password. The first failure shows a
        // toast and returns without sending anything.
        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.showLong("请输入正确手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showLong("请输入短信验证码");
            return;
        }
        if (StringUtils.isEmpty(pass)) {
            ToastUtils.showLong("请输入密码");
            return;
        }
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this,
                1007, true, 4);
        HashMap<String, Object> parmars = new HashMap<String, Object>();
        parmars.put("phone", phone);
        parmars.put("code", code);
        // Only the password goes through EncryptUtils.encrypt; the phone and code are sent as
        // trimmed text.
        parmars.put("password", EncryptUtils.encrypt(pass));
        httpUtils.postJson("https://api.comics.example/api/app/user/XNGVEBZPPJ", parmars);
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        String phone = forgetpwdPhoneNumEdit.getText().toString().trim();
        // Only emptiness is checked here; the phone format is checked only when the reset is
        // submitted.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入您的账号！");
            return;
        }
        // 1006 is the task id that onSucccess uses to route this reply to the SMS case.
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this,
                1006, true, 4);
        HashMap<String, Object> parmars = new HashMap<String, Object>();
        parmars.put("phone", phone);
        httpUtils.postJson("https://api.comics.example/api/app/user/DFDVLGEDXB", parmars);
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        // The base call runs first, and resultCode and resultMessage are read after it.
        super.onSucccess(taskId, values);
        switch (taskId) {
            case 1006://发送短信
                if (resultCode != 200) {
                    ToastUtils.showLong(resultMessage);
                } else {
                    ToastUtils.showLong("短信验证码发送成功");
                }
                // The 60-second countdown starts whatever the resultCode, after either toast.
                SmsCodeCountdown.create(this, forgetpwdCaptchaTv, 60).startCountdown();
                break;
            case 1007://重置密码
                // Only a reset the server accepted shows this toast and closes the screen.
                if (resultCode != 200) {
                    ToastUtils.showLong(resultMessage);
                    break;
                }
                ToastUtils.showLong("密码重置成功，请重新登录");
                finish();
                break;
        }
    }
}
