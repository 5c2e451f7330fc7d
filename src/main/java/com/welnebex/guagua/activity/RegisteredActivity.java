/*
 * Runs the sign-up screen: it reads a phone number and a password, lets the user reveal the
 * password and tick an agreement box, and posts a registration request whose reply is handled in
 * onSucccess. initData sets the title from the mJumpType extra, turns two fixed character ranges
 * of the agreement text into links that open pages in X5WebViewActivity, and keeps phoneText
 * current. Clicks come through onViewClicked, which flips the two 0/1 flags or starts register().
 * When task 1013 succeeds, the user data goes to PrefsUtils, MainActivity starts, a MessageEvent
 * is posted and this screen finishes.
 */
package com.welnebex.guagua.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnebex.guagua.R;
import com.welnebex.guagua.X5Tencent.X5WebViewActivity;
import com.welnebex.guagua.bean.UserInfo;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.EncryptUtils;
import com.welnebex.guagua.utils.DeviceUtils;
import com.welnebex.guagua.utils.ChannelUtils;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.StringUtils;
import com.welnebex.guagua.utils.event.MessageEvent;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class RegisteredActivity extends BaseActivity {
    @BindView(R.id.register_phone_num_edit)
    EditText registerPhoneNumEdit;
    @BindView(R.id.register_clear_imag1)
    ImageView registerClearImag1;
    @BindView(R.id.register_pwd_num_edit)
    EditText registerPwdNumEdit;
    /**
     * Mirrors the phone field's text; the watcher added in setupViews updates it on every change.
     */
    private CharSequence phoneText;
    @BindView(R.id.register_ok_tv)
    TextView registerOkTv;
    @BindView(R.id.register_protocol_imag)
    ImageView registerProtocolImag;
    @BindView(R.id.register_protocol_tv)
    TextView registerProtocolTv;
    @BindView(R.id.register_title_name_tv)
    TextView registerTitleNameTv;
    @BindView(R.id.hint_imag)
    ImageView hintImag;
    @BindView(R.id.image_show_and_hide)
    ImageView imageShowAndHide;
    @BindView(R.id.close_register_imag)
    ImageView closeRegisterImag;
    @BindView(R.id.mUserIdTv)
    TextView mUserIdTv;
    /**
     * Only 0 and 1 occur: 0 unticked (preg1), 1 ticked (preg2). toggleProtocolCheck flips between
     * them and swaps the checkbox image to match; register() refuses while it is 0.
     */
    private int protocolChecked=0;//初始为0
    /**
     * Only 0 and 1 occur: 0 masks the password and 1 shows it; toggleVisibility flips it and sets
     * the transformation and eye icon to match.
     */
    private int passwordVisible=0;//密码可见

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registered;
    }

    @Override
    protected void initData() {
        setupViews();
    }

    private void setupViews() {
        // -1 is the default when the extra is absent; that value, or any value other than 0 and 1,
        // leaves the title and ID row as the layout sets them.
        int mJumpType = getIntent().getIntExtra("mJumpType",-1);
        if(mJumpType ==0){
            registerTitleNameTv.setText("注册账户");
            mUserIdTv.setVisibility(View.GONE);
        }else if(mJumpType ==1){
            mUserIdTv.setVisibility(View.VISIBLE);
            // Shows the value stored under "phone", which onSucccess writes after a successful
            // sign-up.
            mUserIdTv.setText("ID:"+ PrefsUtils.getString("phone"));
            registerTitleNameTv.setText("更改账号");
        }
        String str = getString(R.string.agree_now);
        String appName = getString(R.string.app_name);

        // Saved so that the span click handlers can read it back and append it as the name query
        // parameter.
        PrefsUtils.put("appName",appName);

        SpannableStringBuilder stingBuilder = new SpannableStringBuilder(str);
        UserAgreementSpan userAgreementSpan = new UserAgreementSpan();
        // The span offsets are fixed indices into the agree_now string: if its text changes length
        // the links cover the wrong characters, and a string shorter than 20 characters makes
        // setSpan throw IndexOutOfBoundsException.
        stingBuilder.setSpan(userAgreementSpan, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//11到15位为用户协议
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan();
        stingBuilder.setSpan(privacyPolicySpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//16到20位为隐私协议
        registerProtocolTv.setText(stingBuilder);
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan.onClick,
        // so neither link would open.
        registerProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());//超链接跳转开始

        registerPhoneNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // charSequence holds the field's full current text, not just the changed part, so
            // phoneText tracks the latest value.
            phoneText= charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // eventData is filled by the base class's onMessageEvent, so the super call must run
        // first.
        String bundleFlag = eventData.getString("flag");
        if ("X5WebViewActivity_reg".equals(bundleFlag)) {

        }
    }

    @OnClick({R.id.close_register_imag, R.id.register_clear_imag1, R.id.image_show_and_hide, R.id.register_ok_tv, R.id.register_protocol_imag, R.id.register_protocol_tv})
    public void onViewClicked(View view) {
        // register_protocol_tv is listed in @OnClick but has no case here; taps on its links are
        // handled by the two spans.
        switch (view.getId()) {
            case R.id.close_register_imag:
                onBackPressed();
                break;
            case R.id.image_show_and_hide:
                toggleVisibility();
                break;
            case R.id.register_clear_imag1:
                // The clear icon acts only when there is text, so tapping it on an empty field
                // changes nothing.
                if (!StringUtils.isEmpty(registerPhoneNumEdit.getText().toString())) {  // 编辑筐里的内容是否为空
                    registerPhoneNumEdit.setText(""); // 点击清除edittext中文本
                }
                break;
            case R.id.register_ok_tv:
                register();
                break;
            case R.id.register_protocol_imag:
                DebugLog.log("协议勾选  AAAA  "+protocolChecked);
                toggleProtocolCheck();
                break;
        }
    }

    private void toggleProtocolCheck() {
        // The flag flips first and the image is then chosen from the new value: from 0, one tap
        // gives 1 and shows preg2, and a second tap gives 0 and shows preg1.
        protocolChecked = (protocolChecked==0)?1:0;
        switch (protocolChecked){
            case 1:
                registerProtocolImag.setImageResource(R.mipmap.preg2);
                break;
            case 0:
                registerProtocolImag.setImageResource(R.mipmap.preg1);
                break;
        }
    }

    private void toggleVisibility() {
        // HideReturnsTransformationMethod shows the characters as typed;
        // PasswordTransformationMethod shows them as dots.
        passwordVisible = (passwordVisible==0)?1:0;
        switch (passwordVisible){
            case 1:
                registerPwdNumEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imageShowAndHide.setImageResource(R.mipmap.eye2);
                break;
            case 0:
                registerPwdNumEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imageShowAndHide.setImageResource(R.mipmap.eye1);
                break;
        }
    }

    //  注册
    private void register() {
        // Both inputs are trimmed before checking, so spaces at either end count toward neither
        // length and are not sent.
        String phone = registerPhoneNumEdit.getText().toString().trim();
        String passWord = registerPwdNumEdit.getText().toString().trim();
        // The checks run in order and stop at the first failure, each showing one toast: empty
        // phone, phone under 11 characters, password outside 8 to 16 characters inclusive. For
        // example, a 7-character password stops at the third check, 16 characters passes it and 17
        // fails.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("请输入您要注册的账号");
        } else if (phone.length() < 11) {
            ToastUtils.show("请输入11位~15位的账号");
        } else if (passWord.length() < 8 || passWord.length() > 16) {
            ToastUtils.show("密码长度必须在8~16位之间");
        } else {
            // The agreement tick is checked only after the fields pass, so an input error is
            // reported before the agreement prompt.
            if (protocolChecked==0) {
                ToastUtils.show("请勾选同意并阅读服务选项");
                return;
            }
            String MacUUID = DeviceUtils.getMacUUID(this);
            // When StringUtils.isEmpty reports the device id empty it is replaced with an empty
            // string, so the mac parameter is a plain string.
            if (StringUtils.isEmpty(MacUUID)) {
                MacUUID = "";
            }
            // 1013 is the task id that onSucccess matches to recognise the reply to this request.
            HttpRequestHelper httpUtils = new HttpRequestHelper(this, this,
                    1013, true, 4);
            HashMap<String, Object> parmars = new HashMap<>();
            parmars.put("phone", phone);
            parmars.put("channelNo", ChannelUtils.getMetaData("UMENG_CHANNEL", this));
            parmars.put("appSource", 1);
            parmars.put("password", EncryptUtils.encrypt(passWord));
            parmars.put("mac", MacUUID); //  设备号
            parmars.put("inviteCode", ""); //  邀请码
            httpUtils.postJson("https://api.registration.example/api/app/user/REGCUFWQZSB", parmars);
        }
    }

    private class UserAgreementSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            // Runs whenever the span is drawn: it colours the link and leaves it without an
            // underline, while the privacy link keeps one.
            ds.setColor(context.getResources().getColor(R.color.select_spleit_color) );
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            // The page address comes from the protectUserUrl preference: with address U and app
            // name A the page opened is U?name=A, with request code 1002.
            String protectUserUrl = PrefsUtils.getString("protectUserUrl");
            String appName = PrefsUtils.getString("appName");
            X5WebViewActivity.start(RegisteredActivity.this, protectUserUrl + "?name=" + appName , 1002, "用户协议");
        }
    }

    //    "超链接：隐私政策"
    private class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.select_spleit_color) );
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View view) {
            // Works like the agreement link but reads protectSecretUrl and uses its own title.
            String protectSecretUrl = PrefsUtils.getString("protectSecretUrl");
            String appName = PrefsUtils.getString("appName");
            X5WebViewActivity.start(RegisteredActivity.this, protectSecretUrl + "?name=" + appName , 1002, "隐私协议");
        }
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        // resultCode, resultMessage and resultData are base-class fields, read only after this
        // call.
        super.onSucccess(taskId, values);
        // Any code other than 200 shows the server message and returns before the task id is
        // checked, so this applies to every request this screen makes.
        if (resultCode != 200) {
            ToastUtils.show(resultMessage);
            return;
        }
        if (taskId==1013) {//注册
            // the response carries the user and device tokens, so it is not logged
            DebugLog.log("注册用户      ");
            hideLoading();
            // resultData is parsed as UserInfo, and its id, token, phone and device token are
            // written to preferences before the event below is posted, so a subscriber reading
            // them finds the new account.
            UserInfo info = gson.fromJson(resultData, UserInfo.class);
            PrefsUtils.put("userId", info.getUserId());
            PrefsUtils.put("userToken", info.getUserToken());
            PrefsUtils.put("phone", info.getPhone());
            PrefsUtils.put("deviceToken", info.getDeviceToken());
            PrefsUtils.put("newUserBinding", true);
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfo", info);
            bundle.putString("flag", "RegisteredActivity");
            Intent intent = new Intent(RegisteredActivity.this, MainActivity.class);
            startActivity(intent);
            // The posted bundle carries the parsed UserInfo and the flag RegisteredActivity for
            // subscribers to check.
            EventBus.getDefault().post(new MessageEvent(bundle));
            hideLoading();
            finish();
            ToastUtils.show("注册成功！");
        }
    }
}
