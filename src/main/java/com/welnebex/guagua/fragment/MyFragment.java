/*
 * Shows the user's profile page: login state, ID, VIP status and expiry, coins and a phone-binding
 * prompt, plus entries to wallet, VIP purchase, settings and a customer-service popup. initData
 * builds the dialogs and either refreshes at once or shows a network-error dialog that retries on
 * confirm. refreshUserInfo resets the views for a logged-out user or fills the ID from preferences
 * and fires a user-info request. onSucccess then handles that response (task 1010) and the
 * app-config response (task 4001). Login, registration, logout and password-change events all
 * trigger the same refresh. mainView is read only in initData, so setMainView must come before it.
 */
package com.welnebex.guagua.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnebex.guagua.R;
import com.welnebex.guagua.bean.UserDataInfo;
import com.welnebex.guagua.activity.LogoActivity;
import com.welnebex.guagua.activity.MainActivity;
import com.welnebex.guagua.activity.MyWalletActivity;
import com.welnebex.guagua.activity.OpenVipActivity;
import com.welnebex.guagua.activity.RegisteredActivity;
import com.welnebex.guagua.activity.SetUpActivity;
import com.welnebex.guagua.dialog.SingleButtonDialog;
import com.welnebex.guagua.popup.CustomerServicePopup;
import com.welnebex.guagua.utils.AppConfig;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.LoginUtils;
import com.welnebex.guagua.utils.NetworkUtils;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.StringUtils;
import com.welnebex.guagua.utils.TimeUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.event.MessageEvent;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import java.util.HashMap;

/**
 * 我的
 */
public class MyFragment extends BaseFragment{

    /**
     * Taken from MainActivity in initData; the history-record tap sends its message through it, so
     * that tap relies on initData having run.
     */
    private Handler mainHandler;
    private View mainView;
    /**
     * Created in initData with mainView. It is shown either from the cached config in
     * showAppConfig or when the 4001 response arrives.
     */
    private CustomerServicePopup configDialog = null;
    /**
     * Shown only when initData finds no network; it stays open until a confirm tap finds the
     * network connected.
     */
    private SingleButtonDialog networkErrorDialog;
    @BindView(R.id.user_herad_imag)
    ImageView userHeradImag;//头像
    @BindView(R.id.username_tv)
    TextView usernameTv;//用户名
    @BindView(R.id.imag_vip)
    ImageView imagVip;//vip图标
    @BindView(R.id.usernum_tv)
    TextView usernumTv;//用户id
    @BindView(R.id.comment_tv)
    TextView commentTv;//会员开通状态
    @BindView(R.id.coupon_money_tv)
    TextView couponMoneyTv;//会员金币
    @BindView(R.id.order_line_imag)
    LinearLayout orderLineImag;//我的钱包
    @BindView(R.id.my_coupon_line)
    LinearLayout myCouponLine;//我的优惠券
    @BindView(R.id.vip_name_tv)
    TextView vipNameTv;//vip名称
    @BindView(R.id.vip_type_tv)
    TextView vipTypeTv;//vip会员类型
    @BindView(R.id.open_vip_tv)
    TextView openVipTv;//开通会员
    @BindView(R.id.daily_task_line)
    LinearLayout dailyTaskLine;
    @BindView(R.id.history_record_line)
    LinearLayout historyRecordLine;
    @BindView(R.id.invite_friends_relative)
    RelativeLayout inviteFriendsRelative;//邀请好友
    @BindView(R.id.write_invite_friends_relative)
    RelativeLayout writeInviteFriendsRelative;//填写邀请码
    @BindView(R.id.customer_service_relative)
    RelativeLayout customerServiceRelative;//客服
    @BindView(R.id.right_imag)
    ImageView rightImag;
    @BindView(R.id.text_binding_phone)
    TextView textBindingPhone;
    @BindView(R.id.set_up_relative)
    RelativeLayout setUpRelative;//设置
    @BindView(R.id.real_binding_phone)
    RelativeLayout realBindingPhone;//真实绑定手机
    @BindView(R.id.login_registered_lin)
    LinearLayout loginRegisteredLin;//登录/注册
    @BindView(R.id.vip_linear_id)
    LinearLayout vipLinearId;//VIP布局
    @BindView(R.id.open_vip_relative)
    RelativeLayout openVipRelative;//开通会员布局


    /**
     * Only the value present when initData runs reaches the popup; a later call has no effect on
     * it.
     */
    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void initEventBus(Bundle savedInstanceState) {
        // The base setup runs first, then the layout is chosen for this fragment.
        super.initEventBus(savedInstanceState);
        //设置内容布局
        setContentLayout(R.layout.fragment_my);
    }

    @Override
    protected void initData() {
        configDialog = new CustomerServicePopup(getActivity(), mainView);
        networkErrorDialog = new SingleButtonDialog(getActivity());
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        // 获取到自己全局的handler对象
        mainHandler = mainActivity.handler;
        // Without a network nothing is requested or reset, so the views keep their layout defaults
        // until the dialog's retry succeeds.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            refreshUserInfo();
        }else{
            DebugLog.logDebug("网络关闭状态");
            networkErrorDialog.show("");
            networkErrorDialog.setOnItemClickLitener(new SingleButtonDialog.SingleButtonDialogListener() {
                @Override
                public void onConfirmClick(View view) {
                    // Network state is checked again on each confirm tap. The dialog is dismissed
                    // only on success; otherwise a toast is shown and the dialog stays.
                    if (NetworkUtils.isNetworkConnected(getActivity())) {
                        refreshUserInfo();
                        networkErrorDialog.dismiss();
                    }else {
                        ToastUtils.showLong("网络错误,请检查网络是否打开");
                    }

                }
            });

        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // All four flags lead to the same refresh; any other flag is ignored. eventBundle is read
        // after super.onMessageEvent has run.
        if ("LoginActivity".equals(eventBundle.getString("flag"))) {
            refreshUserInfo();
        }else if ("RegisteredActivity".equals(eventBundle.getString("flag"))) {
            refreshUserInfo();
        } else if ("unLogin".equals(eventBundle.getString("flag"))) {
            refreshUserInfo();
        }else if ("UpdatePwdActivity".equals(eventBundle.getString("flag"))) {
            refreshUserInfo();
        }
    }

    @OnClick({R.id.login_registered_lin, R.id.open_vip_relative, R.id.order_line_imag,
            R.id.my_coupon_line, R.id.daily_task_line, R.id.history_record_line,
            R.id.invite_friends_relative, R.id.write_invite_friends_relative,
            R.id.customer_service_relative, R.id.real_binding_phone,R.id.set_up_relative})
    public void onViewClicked(View view) {
        // Login gate: while logged out, every bound view except customer service and settings
        // opens LogoActivity and returns. For example, a logged-out tap on the wallet row never
        // reaches the switch. The login/register row reaches the login screen only through this
        // gate.
        if (!LoginUtils.isLoggedIn()) {
            if (view.getId() != R.id.customer_service_relative) {
                if (view.getId() != R.id.set_up_relative) {
                    // 如果用户未登录，则跳转到登录界面
                    DebugLog.logDebug("是否登录  "+LoginUtils.isLoggedIn());
                    Intent intent = new Intent(getContext(), LogoActivity.class);
                    startActivity(intent);
                    return;
                }
            }
        }
        switch (view.getId()) {
            case R.id.order_line_imag:
                if (LoginUtils.isLoggedIn()) {
                    //我的钱包
                    Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_coupon_line:
                //暂无优惠活动
                ToastUtils.showLong("暂无优惠活动");
                break;
            case R.id.history_record_line:
                // The message code 300 is interpreted by MainActivity's handler, not here.
                mainHandler.sendEmptyMessage(300);
                break;
            case R.id.customer_service_relative:
                //客服
                showAppConfig();
                break;
            case R.id.open_vip_relative:
                if (LoginUtils.isLoggedIn()) {
                    //开通VIP
                    startActivity(new Intent(getActivity(), OpenVipActivity.class));
                }
                break;
            case R.id.real_binding_phone:
                // 真实绑定手机
                Intent intentPhone = new Intent(getActivity(), RegisteredActivity.class);
                // The extra mJumpType with value 1 is passed to RegisteredActivity, which reads
                // it.
                intentPhone.putExtra("mJumpType",1);

                startActivity(intentPhone);
                break;
            case R.id.set_up_relative:
                // 设置
                startActivity(new Intent(getActivity(), SetUpActivity.class));
                break;
        }
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        // Logged-out branch: every view that the 1010 response or the logged-in branch can change
        // is set back to its guest state.
        if (!LoginUtils.isLoggedIn()) {
            usernameTv.setText("登录/注册");
            usernumTv.setText("用户ID");
            vipTypeTv.setText("未登录账户");
            couponMoneyTv.setVisibility(View.GONE);
            openVipTv.setVisibility(View.VISIBLE);
            // A previous account's VIP avatar, status, expired colour and hidden binding row go too.
            userHeradImag.setImageResource(R.mipmap.cartoon_default);
            commentTv.setText("未开通");
            vipTypeTv.setTextColor(getResources().getColor(R.color.white));
            realBindingPhone.setVisibility(View.VISIBLE);
        } else {
            // Phone is preferred over userId for the ID label. For example, with phone empty and
            // userId "42" the label reads "ID: 42".
            String mPhone = PrefsUtils.getString("phone");
            String mUserId = PrefsUtils.getString("userId");
            // With an empty userId nothing is requested and no view is changed, even though the
            // user counts as logged in.
            if (!StringUtils.isEmpty(mUserId)) {
                // The request is asynchronous. The ID label and binding row below are set right
                // away, while name, VIP and coin views change only when onSucccess receives task
                // 1010.
                requestUserInfo();
                if (!StringUtils.isEmpty(mPhone)) {
                    usernumTv.setText("ID: "+mPhone);
                }else {
                    usernumTv.setText("ID: "+mUserId);
                }
                boolean newUserBinding = PrefsUtils.getBoolean("newUserBinding");
                DebugLog.logDebug("账号是否绑定   "+ newUserBinding);
                // A stored true hides the phone-binding row; false or an absent value shows it
                // with the bonus-coins text.
                if (newUserBinding) {
                    realBindingPhone.setVisibility(View.GONE);
                }else {
                    realBindingPhone.setVisibility(View.VISIBLE);
                    textBindingPhone.setText("随机赠送漫画金币");
                }



            }
        }
    }
    public void requestUserInfo() {
        if (LoginUtils.isLoggedIn()) {
            // Task id 1010 is what routes the reply to the user-info branch of onSucccess.
            HttpRequestHelper httpHelper = new HttpRequestHelper(getActivity(), this, 1010, false, 4);
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", PrefsUtils.getString("userId"));
            httpHelper.postJson("https://api.comics.example/api/app/user/GETOSUSECC", params);
        }else {
            DebugLog.logDebug("用户信息BBBBB   "+PrefsUtils.getString("userId"));
        }
    }

    /**
     * 获取app配置信息
     */
    private void requestAppConfig() {
        DebugLog.logDebug("app配置信息 1111111111111  ");
        // basePresenter and extras are inherited fields, replaced on each config request; 4001
        // routes the reply to the config branch of onSucccess.
        basePresenter = new HttpRequestHelper(getActivity(), this, 4001, false, 4);
        extras = new HashMap<>();
        basePresenter.postJson("https://api.comics.example/api/app/conf/HPOPAVOBRI", extras);
    }
    @Override
    public void onSucccess(int taskId, String... values) {
        // The base class runs first; resultCode and resultData are read only after it.
        super.onSucccess(taskId, values);
        // The config and user-info responses are parsed only with resultCode 200. resultData holds the
        // response body as set by the base class.
        if (taskId == 4001 && resultCode == 200) {
            // Caching the body lets later customer-service taps show the popup without another
            // request.
            AppConfig.appConfigJson = resultData;
            configDialog.showPopup(resultData);
        }
        if (taskId == 1010 && resultCode == 200) {
            UserDataInfo userDataInfo = gson.fromJson(resultData, UserDataInfo.class);
            DebugLog.logDebug("用户信息会员状态   "+userDataInfo.getIsVip());
            // The VIP state, due time and name are written to preferences before the views are
            // updated, and this happens whether or not the name is empty.
            PrefsUtils.putInt("mUserIsVip", userDataInfo.getIsVip());//当前用户的会员状态，0代表否，1代表是
            PrefsUtils.putLong("mUserVipDueTime", userDataInfo.getVipDueTime());//当前用户的会员到期时间
            PrefsUtils.putString("mUserName", userDataInfo.getUserName());
            if (!TextUtils.isEmpty(userDataInfo.getUserName())) {
                usernameTv.setText(userDataInfo.getUserName());
            } else {
                usernameTv.setText(R.string.str_tourist);
            }
            // Only 0 and 1 are handled; any other isVip value leaves the VIP views as they were.
            if (userDataInfo.getIsVip() == 0) {
                commentTv.setText("未开通");
                vipTypeTv.setText("暂未开通");
                couponMoneyTv.setVisibility(View.GONE);
                openVipTv.setVisibility(View.VISIBLE);
            } else if (userDataInfo.getIsVip() == 1) {
                commentTv.setText("已开通");
                // The VIP avatar stays until the logged-out branch of refreshUserInfo restores the
                // default image.
                userHeradImag.setImageResource(R.mipmap.vip_more_img);
                long currentTimeMillis = TimeUtils.currentTimeMillis();
                // The current time and vipDueTime are compared directly, so both must use the same
                // unit. A due time in the future shows the expiry date; otherwise the text turns
                // to the tab_selected colour, which only the logged-out reset changes back to
                // white.
                if (currentTimeMillis < userDataInfo.getVipDueTime()) {
                    vipTypeTv.setText("VIP有效期至:" +
                            TimeUtils.formatDateOnly(userDataInfo.getVipDueTime()));//当前用户VIP的会员到期时间
                } else {
                    vipTypeTv.setTextColor(getResources().getColor(R.color.tab_selected));
                    vipTypeTv.setText("会员已到期:" +
                            TimeUtils.formatDateOnly(userDataInfo.getVipDueTime()));//当前用户VIP的会员到期时间
                }
                // The integral value is shown with the coin suffix, e.g. 50 becomes "50金币".
                couponMoneyTv.setText(userDataInfo.getIntegral() + "金币");
                openVipTv.setVisibility(View.GONE);
                couponMoneyTv.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * While AppConfig.appConfigJson is empty, the tap starts a config request and the popup is shown
     * when its response arrives.
     */
    private void showAppConfig() {
        String value =AppConfig.appConfigJson;
        // With nothing cached, the tap starts a request and returns; the popup then appears only
        // if the 4001 reply has resultCode 200.
        if (StringUtils.isEmpty(value)) {
            requestAppConfig();
        }else {
            if (!value.isEmpty()){
                configDialog.showPopup(value);
            }
        }
    }
}
