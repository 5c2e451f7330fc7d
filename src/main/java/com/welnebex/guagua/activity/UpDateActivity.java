/*
 * Lets a user change the login password. The screen shows the stored phone number, and two eye
 * icons switch the old and new password fields between masked and plain text. The confirm button
 * checks that both fields are filled, then posts them with the userId and userToken that
 * WelcomeActivity stores after device registration. The reply comes back through onSucccess under
 * task 1008. On a 200 result an event flagged UpdatePwdActivity is posted before the screen
 * closes.
 */
package com.welnebex.guagua.activity;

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
import com.welnebex.guagua.utils.EncryptUtils;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.StringUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.event.MessageEvent;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Description: 修改登录密码
 */
public class UpDateActivity extends BaseActivity
{
    @BindView(R.id.close_forgetpwd_imag)
    ImageView closeForgetpwdImag;
    @BindView(R.id.update_phone_num_tv)
    TextView updatePhoneNumTv;
    @BindView(R.id.oldpwd_num_edit)
    EditText oldpwdNumEdit;
    @BindView(R.id.imageShow_old)
    ImageView imageShowOld;
    @BindView(R.id.newpwd_num_edit)
    EditText newpwdNumEdit;
    @BindView(R.id.imageShow_newpwd)
    ImageView imageShowNewpwd;
    @BindView(R.id.hint_imag)
    ImageView hintImag;
    @BindView(R.id.updatepwd_ok_tv)
    TextView updatepwdOkTv;
    ////旧的密码显示控制
    private int passwordState = 0;
    ////新的密码显示控制
    private int newPasswordState = 0;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_update;
    }

    @Override
    protected void initData()
    {
        // The phone value is written to preferences by WelcomeActivity after device registration;
        // here it is only displayed and is not part of the request.
        String phone = PrefsUtils.getString("phone");
        updatePhoneNumTv.setText(phone);
    }

    @OnClick({R.id.close_forgetpwd_imag, R.id.imageShow_old, R.id.imageShow_newpwd, R.id.updatepwd_ok_tv})
    public void onViewClicked(View view)
    {
        // Each case matches one id in the @OnClick list above, so an id added there also needs a
        // case here or its click does nothing.
        switch (view.getId())
        {
            case R.id.close_forgetpwd_imag:
                onBackPressed();    //退出该界面
                break;
            case R.id.imageShow_old:
                toggleOldPwdVisibility();
                break;
            case R.id.imageShow_newpwd:
                toggleNewPwdVisibility();
                break;
            case R.id.updatepwd_ok_tv:
                submitPasswordUpdate();
                break;
        }
    }

    /************************************************************************
     * <p>
     * 函数名称 : toggleOldPwdVisibility ()
     * 功能描述 : 旧密码显示和隐藏切换
     * 用到的类 :
     * </p>
     ***********************************************************************/
    private void toggleOldPwdVisibility()
    {
        // The state is flipped before it is applied. Starting from 0, the first tap gives 1, which
        // shows the text plainly with the open-eye icon; the next tap returns to 0 and masks it
        // again.
        passwordState = (passwordState == 0) ? 1 : 0;
        switch (passwordState)
        {
            case 0:
                oldpwdNumEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imageShowOld.setImageResource(R.mipmap.kgg_private);
                break;
            case 1:
                oldpwdNumEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imageShowOld.setImageResource(R.mipmap.kgg_pubilc);
                break;
        }
    }

    /***********************************************************************
     * <p>
     * 函数名称 : toggleNewPwdVisibility ()
     * 功能描述 : 新密码隐藏切换显示
     * 用到的类 :
     * </p>
     ***********************************************************************/
    private void toggleNewPwdVisibility()
    {
        // Same toggle as the old-password field, but with its own state, so each field is revealed
        // independently.
        newPasswordState = (newPasswordState == 0) ? 1 : 0;
        switch (newPasswordState)
        {
            case 0:
                newpwdNumEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imageShowNewpwd.setImageResource(R.mipmap.kgg_private);
                break;
            case 1:
                newpwdNumEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imageShowNewpwd.setImageResource(R.mipmap.kgg_pubilc);
                break;
        }
    }

    /*****************************************************************************
     * 函数名称: submitPasswordUpdate
     * 功能描述: 更改密码接口
     * </p>
     *****************************************************************************/
    private void submitPasswordUpdate()
    {
        // Both values are trimmed, so input of only spaces counts as empty and leading or trailing
        // spaces are never part of the password sent.
        String OldPwdNum = oldpwdNumEdit.getText().toString().trim();
        String mNewPadNum = newpwdNumEdit.getText().toString().trim();
        // The old password is checked first, so when both fields are empty only the old-password
        // prompt is shown.
        if (StringUtils.isEmpty(OldPwdNum))
        {
            ToastUtils.showLong("请输入登录旧密码");
            return;
        }
        else if (StringUtils.isEmpty(mNewPadNum))
        {
            ToastUtils.showLong("请重新设置新的登录密码");
            return;
        }

        // Task id 1008 is how onSucccess recognises this reply; the inherited helper and params
        // fields are replaced on every submit.
        httpHelper = new HttpRequestHelper(this, this, 1008, true, 4);
        params = new HashMap<String, Object>();
        params.put("userId", PrefsUtils.getString("userId"));
        params.put("userToken", PrefsUtils.getString("userToken"));
        // Both passwords pass through EncryptUtils, so only the encrypted values are placed in the
        // request body.
        params.put("oldPwd", EncryptUtils.encrypt(OldPwdNum));
        params.put("newPwd", EncryptUtils.encrypt(mNewPadNum));
        httpHelper.postJson("https://api.app-service.example/api/app/user/KGGOSETPYZ", params);
    }

    @Override
    public void onSucccess(int taskId, String... values)
    {
        super.onSucccess(taskId, values);
        // Replies with other task ids, and 1008 replies whose resultCode is not 200, fall through
        // here and leave the screen open.
        if (taskId == 1008)
        {
            if (resultCode == 200)
            {
                Bundle bundle = new Bundle();
                // The flag string lets event subscribers tell that the password change finished;
                // the event is posted before finish closes this screen.
                bundle.putString("flag", "UpdatePwdActivity");
                EventBus.getDefault().post(new MessageEvent(bundle));
                finish();
                ToastUtils.showLong("密码修改成功");
            }
        }
    }
}
