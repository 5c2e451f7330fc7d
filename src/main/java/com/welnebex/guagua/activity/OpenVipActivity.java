/*
 * Shows a purchase screen with two horizontal product lists, VIP plans and gold packs, lets the
 * user pick one item and one of three payment channels, and turns that choice into a server order.
 * initData fills the header from stored preferences, then, for a logged-in user, requests the
 * product list. The reply, handled in onSucccess, fills both lists, preselects the first VIP plan
 * (or else the first gold pack) and decides which channel rows are shown and ticked. Item clicks
 * and channel clicks rewrite shared selection fields (productId, payType, the two prices,
 * productType, givingCount, selectedName), which the pay button and CouponDialog read when
 * createOrder runs. Leaving the screen while a channel is set goes through a coupon check, and an
 * order reply either opens the returned pay URL or hands a PayReq to the opensdk.
 */
package com.welnebex.guagua.activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welnebex.guagua.R;
import com.welnebex.guagua.X5Tencent.X5WebViewActivity;
import com.welnebex.guagua.dialog.CouponDialog;
import com.welnebex.guagua.adapter.GoldListAdpater;
import com.welnebex.guagua.adapter.VIPListAdpater;
import com.welnebex.guagua.bean.CouponInfo;
import com.welnebex.guagua.bean.VipProductListCouponInfo;
import com.welnebex.guagua.bean.WxRequestData;
import com.welnebex.guagua.utils.ChannelUtils;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.LoginUtils;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.StringUtils;
import com.welnebex.guagua.utils.TimeUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.decoration.SpaceItemDecoration;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replies from each HttpRequestHelper arrive in onSucccess, told apart by the task id given when
 * the request was built. resultCode, resultData, gson and context are read here but not declared
 * in this class.
 */
public class OpenVipActivity extends BaseActivity {

    @BindView(R.id.vip_gold_recyclerview)
    RecyclerView vipGoldRecyclerview;
    @BindView(R.id.vip_pay_recyclerview)
    RecyclerView vipPayRecyclerview;
    @BindView(R.id.wx_check_pay)
    CheckBox wxCheckPay;
    @BindView(R.id.wxsdk_check_pay)
    CheckBox wxsdkCheckPay;
    @BindView(R.id.zfb_check_pay)
    CheckBox zfbCheckPay;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.top_user_data_relative)
    RelativeLayout topUserDataRelative;
    @BindView(R.id.imag_left_back)
    ImageView imagLeftBack;
    @BindView(R.id.zfb_tv)
    TextView zfbTv;
    @BindView(R.id.zfb_pay_rela)
    RelativeLayout zfbPayRela;
    @BindView(R.id.wx_tv)
    TextView wxTv;
    @BindView(R.id.wx_pay_rela)
    RelativeLayout wxPayRela;
    @BindView(R.id.wxsdk_tv)
    TextView wxsdkTv;
    @BindView(R.id.wxsdk_pay_rela)
    RelativeLayout wxSdkpayRela;
    @BindView(R.id.vip_topname)
    TextView vipTopname;
    @BindView(R.id.agreement_prompt_tv)
    TextView agreementPromptTv;
    @BindView(R.id.xsyh_tv)
    TextView xsyhTv;
    @BindView(R.id.coupon_description_tv)
    TextView couponDescriptionTv;
    @BindView(R.id.coupon_time_tv)
    TextView couponTimeTv;
    @BindView(R.id.coupon_rela_id)
    RelativeLayout couponRelaId;
    @BindView(R.id.pay_amount_tv)
    TextView payAmountTv;
    @BindView(R.id.discount_amount_tv)
    TextView discountAmountTv;
    @BindView(R.id.vip_user_herad_img)
    ImageView vipUserHeradImg;
    @BindView(R.id.vip_user_name_tv)
    TextView vipUserNameTv;
    @BindView(R.id.vip_prompt_tv)
    TextView vipPromptTv;
    @BindView(R.id.img_tip1)
    ImageView mTip1;
    @BindView(R.id.coupon_lin)
    LinearLayout couponLin;
    @BindView(R.id.bottom_relative)
    RelativeLayout bottomRelative;
    @BindView(R.id.pay_type_line)
    LinearLayout payTypeLine;

    /**
     * Backing lists handed to the two adapters. showProductList fills them in place and then calls
     * notifyDataSetChanged, so the adapters keep seeing the same list objects. They are created
     * only when initData finds a logged-in user.
     */
    private ArrayList<VipProductListCouponInfo.ProductBean.GoldBean> goldList = null;
    private ArrayList<VipProductListCouponInfo.ProductBean.VipBean> vipList = null;
    private GoldListAdpater goldAdapter = null;
    private VIPListAdpater vipAdapter = null;
    /**
     * Holds the chosen channel as one of the TYPE_ constants, or an empty string when the chosen
     * item allows no channel. An empty value blocks ordering and makes every back path leave
     * directly instead of running the coupon check.
     */
    private String payType = TYPE_WXSDK;
    /**
     * Id of the selected product, null until the product reply arrives or an item is clicked.
     * While it is null or empty, the pay button and the dialog's confirm only log.
     */
    private String productId = null;
    //当前支付价格
    private int selectedZfbPrice;//支付宝价格
    /**
     * List price of the selected item. Together with selectedZfbPrice it lets updatePayAmount
     * redraw the total when only the channel changes, without reading the item again.
     */
    private int selectedPrice;
    //商品信息
    private int productType = 0; //商品类型     0 VIP会员   1 金币
    /**
     * Bonus for the selected item: givingDay for a VIP plan and givingGold for a gold pack. It
     * fills the coupon text and is passed to CouponDialog together with productType and
     * selectedName.
     */
    private int givingCount;  //赠送天数、赠送金币
    private String selectedName; //商品名称
    //是否允许（是否在期限类内）,限时优惠的时间
    private int couponState;
    /**
     * End time of the offer as sent by the server. Subtracting the current time from it gives the
     * countdown length.
     */
    private long limitActivitiesDueTime;
    /**
     * Created once in setUpViews and reused for every show. Each show installs a new listener on
     * it.
     */
    private CouponDialog payDialog;
    /**
     * Kept as a field so the thread started in toWXPayAndSign can reach the instance that was just
     * registered.
     */
    private IWXAPI wxApi;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    protected void initData() {
        // setUpViews runs first because it creates payDialog, which the back and restart paths use
        // later. The product request is sent before initGoldList and initVipList, and its 3005
        // reply clears and fills the lists that those two calls create.
        setUpViews();
        if (LoginUtils.isLoggedIn()) {
            //请求商品列表
            requestProductList();
            initGoldList();
            initVipList();
        }
    }

    @Override
    protected void onRestart() {
        // When the activity comes back into view, for example after the viewer opened for an
        // order, the coupon logic runs again. State 0 asks the server again, and any other state
        // shows the dialog at once. Nothing happens when no channel is set.
        super.onRestart();
        DebugLog.logDebug("会员开通支付页   onRestart          " + couponState);
        if (!StringUtils.isEmpty(payType)) {
            if (couponState == 0) {
                requestCouponState();
            } else {
                payDialog.showContent(productType, selectedName, givingCount, limitActivitiesDueTime);
                // Confirm places an order for the current selection, exactly as the pay button
                // does. Close finishes the activity instead of returning to the lists.
                payDialog.setOnItemClickLitener(new CouponDialog.CouponDialogListener() {
                    @Override
                    public void onConfirmClick(View view, String mPayText) {
                        if (!StringUtils.isEmpty(productId)) {
                            DebugLog.logDebug("onRestart  AA   :" + productId + "   " + payType);
                            if (StringUtils.isEmpty(payType)) {
                                ToastUtils.showLong("暂无支付通道，无法充值哟");
                            } else {
                                createOrder(payType, productId, "我的页面");
                            }
                        } else {
                            DebugLog.logDebug("onRestart BB   :" + productId);
                        }
                    }

                    @Override
                    public void onCloseClick(View view) {
                        finish();
                    }
                });
            }
        }
    }

    private void setUpViews() {
        payDialog = new CouponDialog(this);
        // Both lists start at their first item and cannot take focus. Nested scrolling is off, so
        // scrolling is left to the surrounding layout.
        vipGoldRecyclerview.scrollToPosition(0);
        vipGoldRecyclerview.setFocusable(false);
        vipGoldRecyclerview.setHasFixedSize(true);
        vipGoldRecyclerview.setNestedScrollingEnabled(false);
        vipPayRecyclerview.scrollToPosition(0);
        vipPayRecyclerview.setFocusable(false);
        vipPayRecyclerview.setHasFixedSize(true);
        vipPayRecyclerview.setNestedScrollingEnabled(false);
        //用户名称
        String mUserName = PrefsUtils.getString("mUserName");
        // A missing mUserIsVip reads as 0, which leads to the non-VIP prompt below.
        int mUserIsVip = PrefsUtils.getInt("mUserIsVip", 0);
        long mUserVipDueTime = PrefsUtils.getLong("mUserVipDueTime");
        if (!TextUtils.isEmpty(mUserName)) {
            vipUserNameTv.setText(mUserName);
        } else {
            vipUserNameTv.setText(R.string.user_name_default);
        }
        // There are three outcomes. Flag 1 with a due time still ahead of now shows the due date.
        // Flag 1 with a due time already passed shows that date in red as expired. Any other flag
        // shows the join prompt. For example, flag 1 with a due time earlier than now gives the
        // red text.
        if (mUserIsVip == 1) {
            if (TimeUtils.getCurrentTime() < mUserVipDueTime) {
                vipPromptTv.setText("漫画VIP：" + TimeUtils.formatDateOnly(mUserVipDueTime));
            } else {
                vipPromptTv.setTextColor(getResources().getColor(R.color.red));
                vipPromptTv.setText("会员已到期:" + TimeUtils.formatDateOnly(mUserVipDueTime));
            }
        } else {
            vipPromptTv.setText("您还不是VIP会员，开通后可漫画任意看");
        }
        String str = getString(R.string.server_agreement_prompt);
        String appNameUrl = getString(R.string.app_name);
        // The app name is stored so that UserAgreementSpan can append it to the agreement URL when
        // the link is clicked.
        PrefsUtils.putString("appName", appNameUrl);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        //设置协议文字点击事件
        ClickableSpan clickableSpan = new UserAgreementSpan();
        // The end index is exclusive, so characters 9 through 14 (six in all) become the link.
        // setSpan throws if the resource string is shorter than 15 characters.
        spannableStringBuilder.setSpan(clickableSpan, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementPromptTv.setText(spannableStringBuilder);
        // LinkMovementMethod is what passes touches to the span. Without it the text would only
        // draw the link style.
        agreementPromptTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.imag_left_back, R.id.zfb_pay_rela, R.id.wx_pay_rela, R.id.wxsdk_pay_rela, R.id.pay_tv, R.id.coupon_rela_id})
    public void onViewClicked(View view) {
        // The back icon follows the same coupon rules as the hardware back key. Each channel row
        // ticks only its own box, stores the channel and redraws the total from the stored prices.
        // The pay button orders the current selection. The coupon row ignores clicks.
        switch (view.getId()) {
            case R.id.imag_left_back:
                if (!StringUtils.isEmpty(payType)) {
                    // State 0 does not leave yet: the task 3006 reply decides between showing the
                    // dialog and going back. A state other than 0 or 1 does nothing at all.
                    if (couponState == 0) {
                        DebugLog.logDebug("头部返回按钮 false " + couponState);
                        requestCouponState();
                    } else if (couponState == 1) {
                        DebugLog.logDebug("头部返回按钮 true " + couponState);
                        payDialog.showContent(productType, selectedName, givingCount, limitActivitiesDueTime);
                        payDialog.setOnItemClickLitener(new CouponDialog.CouponDialogListener() {
                            @Override
                            public void onConfirmClick(View view, String mPayText) {
                                if (!StringUtils.isEmpty(productId)) {
                                    DebugLog.logDebug("头部返回按钮AA   :" + productId + "   " + payType);
                                    if (StringUtils.isEmpty(payType)) {
                                        ToastUtils.showLong("暂无支付通道，无法充值哟");
                                    } else {
                                        createOrder(payType, productId, "我的页面");
                                    }
                                } else {
                                    DebugLog.logDebug("头部返回按钮BB   :" + productId);
                                }
                            }

                            @Override
                            public void onCloseClick(View view) {
                                finish();
                            }
                        });
                    }
                } else {
                    // With no channel there is no offer to show, so the screen goes back right
                    // away.
                    onBackPressed();
                }
                break;
            case R.id.zfb_pay_rela://支付宝
                zfbCheckPay.setChecked(true);
                wxCheckPay.setChecked(false);
                wxsdkCheckPay.setChecked(false);
                // Storing ZFB makes updatePayAmount show the ZFB price together with the saving.
                // The other two channels show the list price.
                payType = TYPE_ZFB;
                updatePayAmount();
                break;
            case R.id.wx_pay_rela://微信
                zfbCheckPay.setChecked(false);
                wxCheckPay.setChecked(true);
                wxsdkCheckPay.setChecked(false);
                payType = TYPE_WX;
                updatePayAmount();
                break;
            case R.id.wxsdk_pay_rela://微信SDK
                zfbCheckPay.setChecked(false);
                wxCheckPay.setChecked(false);
                wxsdkCheckPay.setChecked(true);
                payType = TYPE_WXSDK;
                updatePayAmount();
                break;
            case R.id.pay_tv://充值
                // An empty payType shows a toast and returns before any request is sent. A missing
                // productId is only logged.
                if (!StringUtils.isEmpty(productId)) {
                    DebugLog.logDebug("AA   :" + productId + "   " + payType);
                    if (StringUtils.isEmpty(payType)) {
                        ToastUtils.showLong("暂无支付通道，无法充值哟");
                        return;
                    }
                    createOrder(payType, productId, "我的页面");
                } else {
                    DebugLog.logDebug("BB   :" + productId);
                }
                break;
            case R.id.coupon_rela_id://限时优惠  再赠送的面额
                break;
        }
    }

    /**
     * 系统当前界面点击返回按钮
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // For state 0 the event is not passed to super and false is returned. The 3006 reply then
        // shows the dialog or calls onBackPressed. For state 1, only a back-key press is consumed
        // to show the dialog. Other events, and every event when payType is empty, go to super.
        if (!StringUtils.isEmpty(payType)) {
            if (couponState == 0) {
                DebugLog.logDebug("实体返回按钮 false " + couponState);
                requestCouponState();
                return false;
            } else if (couponState == 1) {
                DebugLog.logDebug("实体返回按钮 true " + couponState);
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    payDialog.showContent(productType, selectedName, givingCount, limitActivitiesDueTime);
                    payDialog.setOnItemClickLitener(new CouponDialog.CouponDialogListener() {
                        @Override
                        public void onConfirmClick(View view, String mPayText) {
                            if (!StringUtils.isEmpty(productId)) {
                                DebugLog.logDebug("实体返回按钮AA   :" + productId + "   " + payType);
                                if (StringUtils.isEmpty(payType)) {
                                    ToastUtils.showLong("暂无支付通道，无法充值哟");
                                } else {
                                    createOrder(payType, productId, "我的页面");
                                }
                            } else {
                                DebugLog.logDebug("实体返回按钮BB   :" + productId);
                            }
                        }

                        @Override
                        public void onCloseClick(View view) {
                            finish();
                        }
                    });
                    // Returning true consumes the back press, so the activity stays open behind
                    // the dialog.
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    //请求商品列表
    private void requestProductList() {
        // Posts the package name and the stored userId under task id 3005. onSucccess handles the
        // reply by clearing both lists and calling showProductList.
        String mUserId = PrefsUtils.getString("userId");
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 3005, false,
                4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("pkg", "com.welnebex.guagua");
        parmars.put("userId", mUserId); //userId
        httpUtils.postJson("https://api.comic-app.example/api/app/order/SRJMOFMHV2", parmars);
    }

    //请求优惠券的状态
    private void requestCouponState() {
        // Posts only the userId under task id 3006. Its reply replaces couponState and
        // limitActivitiesDueTime and then decides whether to stay or leave.
        String mUserId = PrefsUtils.getString("userId");
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 3006, false,
                4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId); //userId
        httpUtils.postJson("https://api.comic-app.example/api/app/user/YUGHJWDFUU", parmars);
    }

    //创建订单
    private void createOrder(String mPayType, String mProductId, String mSource) {
        // A logged-out user sends an empty userId rather than leaving the key out. The reply comes
        // back as task 3002 and decides how payment starts.
        String mUserId = "";
        if (!LoginUtils.isLoggedIn()) {
            mUserId = "";
        } else {
            mUserId = PrefsUtils.getString("userId");
        }
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 3002, false,
                4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("type", mPayType); //支付类型
        parmars.put("userId", mUserId); //userId
        parmars.put("productId", mProductId); //productId
        // The channel number is the value ChannelUtils reads for this activity under that
        // meta-data key.
        parmars.put("channelNo", ChannelUtils.getMetaData("UMENG_CHANNEL", this)); //渠道号
        parmars.put("source", mSource);   //支付来源
        httpUtils.postJson("https://api.comic-app.example/api/app/order/GHYBFDGHYU", parmars);
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        // Each case acts only when resultCode is 200. Any other code leaves the screen unchanged.
        super.onSucccess(taskId, values);
        switch (taskId) {
            //返回支付连接
            case 3002:
                DebugLog.logDebug("-创建订单   " + resultData);
                if (resultCode == 200) {
                    try {
                        // All three keys are read with getString, which throws JSONException when
                        // a key is missing. Both the SDK path and the URL path therefore need
                        // orderNum, payUrl and appId in the reply. On an exception nothing opens
                        // and only the stack trace is printed.
                        JSONObject jsonObject = new JSONObject(resultData);
                        String mOrderNum = jsonObject.getString("orderNum");
                        //支付链接
                        String mPayUrl = jsonObject.getString("payUrl");
                        //应用APPID
                        String wxAppId = jsonObject.getString("appId");
                        // This compares references. Every assignment to payType in this class
                        // stores one of the TYPE_ constants or an empty string, so the branch is
                        // taken when the SDK channel was the last one stored. Every other channel
                        // opens payUrl with ACTION_VIEW in whichever app handles it.
                        if (payType == TYPE_WXSDK) {
                            toWXPayAndSign(resultData, wxAppId);
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(mPayUrl);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                        DebugLog.logDebug("-支付链接 " + mPayUrl + " \n 订单号   " + mOrderNum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3005:
                //返回商品列表
                if (resultCode == 200) {
                    // showProductList appends rather than replaces, so clearing first keeps a
                    // repeated reply from doubling the lists.
                    goldList.clear();
                    vipList.clear();
                    showProductList(resultData);
                }
                break;
            case 3006:
                DebugLog.logDebug("触发限时活动  " + resultData);
                if (resultCode == 200) {
                    // CouponInfo is parsed from the whole reply. State 1 shows the offer dialog,
                    // state 0 leaves through onBackPressed, and any other value leaves the screen
                    // as it is.
                    CouponInfo couponInfo = gson.fromJson(resultData, CouponInfo.class);
                    limitActivitiesDueTime = couponInfo.getLimitActivitiesDueTime();
                    couponState = couponInfo.getState();
                    DebugLog.logDebug("触发限时活动   " + couponState);
                    if (couponState == 1) {
                        payDialog.showContent(productType, selectedName, givingCount, limitActivitiesDueTime);
                        payDialog.setOnItemClickLitener(new CouponDialog.CouponDialogListener() {
                            @Override
                            public void onConfirmClick(View view, String mPayText) {
                                if (!StringUtils.isEmpty(productId)) {
                                    DebugLog.logDebug("触发限时活动  AA   :" + productId + "   " + payType);
                                    if (StringUtils.isEmpty(payType)) {
                                        ToastUtils.showLong("暂无支付通道，无法充值哟");
                                    } else {
                                        createOrder(payType, productId, "我的页面");
                                    }
                                } else {
                                    DebugLog.logDebug("触发限时活动 BB   :" + productId);
                                }
                            }

                            @Override
                            public void onCloseClick(View view) {
                                finish();
                            }
                        });
                    } else if (couponState == 0) {
                        onBackPressed();
                    }
                }
                break;
        }
    }

    private void showProductList(String result) {
        // First resets the offer state from this reply, then appends the items to the existing
        // lists and refreshes both adapters. The first VIP plan is preselected if any exist,
        // otherwise the first gold pack, and the selection fields and channel rows are set to
        // match it. With both lists empty nothing is selected, and productId keeps its earlier
        // value.
        VipProductListCouponInfo vipProductListCouponInfo = gson.fromJson(result, VipProductListCouponInfo.class);
        //限时优惠
        couponState = vipProductListCouponInfo.getIsLimitActivitiesDueTimeOpen();
        limitActivitiesDueTime = vipProductListCouponInfo.getLimitActivitiesDueTime();
        List<VipProductListCouponInfo.ProductBean.GoldBean> mGoldeList = vipProductListCouponInfo.getProduct().getGold();
        List<VipProductListCouponInfo.ProductBean.VipBean> mVipList = vipProductListCouponInfo.getProduct().getVip();
        // Items are copied into the lists the adapters already hold instead of swapping the
        // references, so the adapters see the new items.
        for (int i = 0; i < mGoldeList.size(); i++) {
            goldList.add(mGoldeList.get(i));
        }
        for (int j = 0; j < mVipList.size(); j++) {
            vipList.add(mVipList.get(j));
        }
        goldAdapter.notifyDataSetChanged();
        vipAdapter.notifyDataSetChanged();
        if (vipList != null && vipList.size() > 0) {
            goldAdapter.setSelectedPosition(-1);//会员
            // The gold highlight is cleared with -1 and the first VIP plan is highlighted, so the
            // list matches the preselected productId.
            vipAdapter.setSelectedPosition(0);//设置选中项
            //设置当前选中Id，充值类型
            selectedZfbPrice = vipList.get(0).getZfbPrice();
            selectedPrice = vipList.get(0).getPrice();
            productId = vipList.get(0).getId();
            productType = 0;
            givingCount = vipList.get(0).getGivingDay();
            selectedName = vipList.get(0).getName();
            // If the item allows no channel, the channel row hides and payType becomes empty,
            // which blocks ordering. Otherwise the checks run ZFB, then WX, then WXSDK, each later
            // one overwriting payType, so WXSDK wins over WX and WX wins over ZFB. A box is ticked
            // only when no later channel is open. Example: ZFB and WX open with WXSDK closed gives
            // ZFB shown but unticked, WX ticked, and payType WX.
            if (!vipList.get(0).isIsOpenWx() &&
                    !vipList.get(0).isIsOpenZfb() && !vipList.get(0).isIsOpenWxSdk()) {
                DebugLog.logDebug("会员Adapter都为假 微信：  " + vipList.get(0).isIsOpenWx() + "  支付宝： " + vipList.get(0).isIsOpenZfb());
                payTypeLine.setVisibility(View.GONE);
                payType = "";
            } else {
                DebugLog.logDebug("会员Adapter 微信：  " + vipList.get(0).isIsOpenWx() + "  支付宝： " + vipList.get(0).isIsOpenZfb());
                //判断支付，支付宝显示
                if (vipList.get(0).isIsOpenZfb()) {
                    DebugLog.logDebug("金币Adapter  支付宝： " + vipList.get(0).isIsOpenZfb());
                    payTypeLine.setVisibility(View.VISIBLE);
                    zfbPayRela.setVisibility(View.VISIBLE);
                    if (vipList.get(0).isIsOpenWx() || vipList.get(0).isIsOpenWxSdk()) {
                        zfbCheckPay.setChecked(false);
                    } else {
                        zfbCheckPay.setChecked(true);
                    }
                    payType = TYPE_ZFB;
                } else {
                    zfbPayRela.setVisibility(View.GONE);
                    zfbCheckPay.setChecked(false);
                }
                //判断支付，微信显示
                if (vipList.get(0).isIsOpenWx()) {
                    payTypeLine.setVisibility(View.VISIBLE);
                    wxPayRela.setVisibility(View.VISIBLE);
                    //开启微信APP支付时，微信不勾选
                    if (vipList.get(0).isIsOpenWxSdk()) {
                        wxCheckPay.setChecked(false);
                    } else {
                        wxCheckPay.setChecked(true);
                    }
                    payType = TYPE_WX;
                } else {
                    wxPayRela.setVisibility(View.GONE);
                    wxCheckPay.setChecked(false);
                }
                //判断支付，微信SDK显示
                if (vipList.get(0).isIsOpenWxSdk()) {
                    payTypeLine.setVisibility(View.VISIBLE);
                    wxSdkpayRela.setVisibility(View.VISIBLE);
                    wxsdkCheckPay.setChecked(true);
                    payType = TYPE_WXSDK;
                } else {
                    wxSdkpayRela.setVisibility(View.GONE);
                    wxsdkCheckPay.setChecked(false);
                }
            }
            // Only ZFB shows its own price plus a saving equal to price minus zfbPrice. For
            // example, 3000 and 2500 show a total of formatPrice(2500) and a saving of
            // formatPrice(500). Other channels show the list price and hide the saving.
            if (payType == TYPE_ZFB) {
                payAmountTv.setText("总计：￥" + StringUtils.formatPrice(vipList.get(0).getZfbPrice()));
                //优惠金额
                int mDiscountedPrice = vipList.get(0).getPrice() - vipList.get(0).getZfbPrice();
                discountAmountTv.setVisibility(View.VISIBLE);
                discountAmountTv.setText("已优惠：￥" + StringUtils.formatPrice(mDiscountedPrice));
            } else {
                payAmountTv.setText("总计：￥" + StringUtils.formatPrice(vipList.get(0).getPrice()));
                discountAmountTv.setVisibility(View.GONE);
            }
            // The offer row appears only when a channel exists and couponState is 1. State 0, or
            // an empty payType, hides it.
            if (!StringUtils.isEmpty(payType)) {
                if (couponState == 0) {
                    couponRelaId.setVisibility(View.GONE);
                } else if (couponState == 1) {
                    // The countdown length is the due time minus now, in the unit both values
                    // share. For example, a due time of 1000 and a now of 400 gives 600, which
                    // startCountDown then runs down in couponTimeTv.
                    long Deadline = limitActivitiesDueTime - TimeUtils.getCurrentTime();
                    couponRelaId.setVisibility(View.VISIBLE);
                    TimeUtils.startCountDown(Deadline, couponTimeTv, 1);
                    couponDescriptionTv.setText("开通 " + selectedName + ",再赠送" + givingCount + "天会员");
                }
            } else {
                couponRelaId.setVisibility(View.GONE);
            }
            DebugLog.logDebug("-启动默认加载金币支付金额      " + payType);
        } else if (goldList != null && goldList.size() > 0) {
            //设置当前选中Id，充值类型
            selectedZfbPrice = goldList.get(0).getZfbPrice();
            // Same channel and price rules as the VIP branch, applied to the first gold pack.
            // productType 1, with the gold amount as the name, tells CouponDialog that this is a
            // gold offer.
            selectedPrice = goldList.get(0).getPrice();
            productId = goldList.get(0).getId();
            productType = 1;
            givingCount = goldList.get(0).getGivingGold();
            selectedName = goldList.get(0).getGold() + "";
            if (!goldList.get(0).isIsOpenWx() && !goldList.get(0).isIsOpenWxSdk() &&
                    !goldList.get(0).isIsOpenZfb()) {
                DebugLog.logDebug("会员Adapter都为假 微信：  " + goldList.get(0).isIsOpenWx() + "  支付宝： " + goldList.get(0).isIsOpenZfb());
                payTypeLine.setVisibility(View.GONE);
                payType = "";
            } else {
                DebugLog.logDebug("会员Adapter 微信：  " + goldList.get(0).isIsOpenWx() + "  支付宝： " + goldList.get(0).isIsOpenZfb());
                //判断支付，支付宝显示
                if (goldList.get(0).isIsOpenZfb()) {
                    DebugLog.logDebug("金币Adapter  支付宝： " + goldList.get(0).isIsOpenZfb());
                    payTypeLine.setVisibility(View.VISIBLE);
                    zfbPayRela.setVisibility(View.VISIBLE);
                    if (goldList.get(0).isIsOpenWx() || goldList.get(0).isIsOpenWxSdk()) {
                        zfbCheckPay.setChecked(false);
                    } else {
                        zfbCheckPay.setChecked(true);
                    }
                    payType = TYPE_ZFB;
                } else {
                    zfbPayRela.setVisibility(View.GONE);
                    zfbCheckPay.setChecked(false);
                }
                //判断支付，微信显示
                if (goldList.get(0).isIsOpenWx()) {
                    payTypeLine.setVisibility(View.VISIBLE);
                    wxPayRela.setVisibility(View.VISIBLE);
                    //开启微信APP支付时，微信不勾选
                    if (goldList.get(0).isIsOpenWxSdk()) {
                        wxCheckPay.setChecked(false);
                    } else {
                        wxCheckPay.setChecked(true);
                    }
                    payType = TYPE_WX;
                } else {
                    wxPayRela.setVisibility(View.GONE);
                    wxCheckPay.setChecked(false);
                }
                //判断支付，微信SDK显示
                if (goldList.get(0).isIsOpenWxSdk()) {
                    payTypeLine.setVisibility(View.VISIBLE);
                    wxSdkpayRela.setVisibility(View.VISIBLE);
                    wxsdkCheckPay.setChecked(true);
                    payType = TYPE_WXSDK;
                } else {
                    wxSdkpayRela.setVisibility(View.GONE);
                    wxsdkCheckPay.setChecked(false);
                }
            }
            //使用支付宝，默认金额，要减去已优惠
            if (payType == TYPE_ZFB) {
                payAmountTv.setText("总计：￥" + StringUtils.formatPrice(goldList.get(0).getZfbPrice()));
                //优惠金额
                int mDiscountedPrice = goldList.get(0).getPrice() - goldList.get(0).getZfbPrice();
                discountAmountTv.setVisibility(View.VISIBLE);
                discountAmountTv.setText("已优惠：￥" + StringUtils.formatPrice(mDiscountedPrice));
            } else {
                payAmountTv.setText("总计：￥" + StringUtils.formatPrice(goldList.get(0).getPrice()));
                discountAmountTv.setVisibility(View.GONE);
            }
        }

    }

    //金币列表
    private void initGoldList() {
        // Builds the gold list and adapter as a horizontal row with 10 passed to
        // SpaceItemDecoration. A click clears the VIP selection, selects the clicked pack and
        // repeats, for that pack, the channel, price and coupon steps of showProductList. Only one
        // item across both lists is ever highlighted.
        goldList = new ArrayList<VipProductListCouponInfo.ProductBean.GoldBean>();
        goldAdapter = new GoldListAdpater(this, goldList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vipGoldRecyclerview.setLayoutManager(layoutManager);
        vipGoldRecyclerview.addItemDecoration(new SpaceItemDecoration(10));
        vipGoldRecyclerview.setAdapter(goldAdapter);
        goldAdapter.setOnItemClickLitener(new GoldListAdpater.GoldItemClickListener() {
            @Override
            public void onItemClick(View view, int position, VipProductListCouponInfo.ProductBean.GoldBean mGoldData) {
                // Passing -1 removes the highlight in the VIP adapter, keeping a single selection
                // overall.
                vipAdapter.setSelectedPosition(-1);//会员
                goldAdapter.setSelectedPosition(position);//设置选中项
                //设置当前选中Id，充值类型
                productId = mGoldData.getId();
                productType = 1;
                givingCount = mGoldData.getGivingGold();
                selectedName = mGoldData.getGold() + "";
                if (!mGoldData.isIsOpenWx() && !mGoldData.isIsOpenZfb() && !mGoldData.isIsOpenWxSdk()) {
                    DebugLog.logDebug("金币Adapter都为假 微信：  " + mGoldData.isIsOpenWx() + "  支付宝： " + mGoldData.isIsOpenZfb());
                    payTypeLine.setVisibility(View.GONE);
                    payType = "";
                } else {
                    DebugLog.logDebug("金币Adapter 微信：  " + mGoldData.isIsOpenWx() + "  支付宝： " + mGoldData.isIsOpenZfb() + "  微信APP： " + mGoldData.isIsOpenWxSdk());
                    //判断支付，支付宝显示
                    if (mGoldData.isIsOpenZfb()) {
                        DebugLog.logDebug("金币Adapter  支付宝： " + mGoldData.isIsOpenZfb());
                        payTypeLine.setVisibility(View.VISIBLE);
                        zfbPayRela.setVisibility(View.VISIBLE);
                        if (mGoldData.isIsOpenWx() || mGoldData.isIsOpenWxSdk()) {
                            zfbCheckPay.setChecked(false);
                        } else {
                            zfbCheckPay.setChecked(true);
                        }
                        payType = TYPE_ZFB;
                    } else {
                        zfbPayRela.setVisibility(View.GONE);
                        zfbCheckPay.setChecked(false);
                    }
                    //判断支付，微信显示
                    if (mGoldData.isIsOpenWx()) {
                        DebugLog.logDebug("金币Adapter 微信：  " + mGoldData.isIsOpenWx() + "  支付宝： " + mGoldData.isIsOpenZfb());
                        payTypeLine.setVisibility(View.VISIBLE);
                        wxPayRela.setVisibility(View.VISIBLE);
                        //开启微信APP支付时，微信不勾选
                        if (mGoldData.isIsOpenWxSdk()) {
                            wxCheckPay.setChecked(false);
                        } else {
                            wxCheckPay.setChecked(true);
                        }
                        payType = TYPE_WX;
                    } else {
                        wxPayRela.setVisibility(View.GONE);
                        wxCheckPay.setChecked(false);
                    }
                    //判断支付，微信APP显示
                    if (mGoldData.isIsOpenWxSdk()) {
                        payTypeLine.setVisibility(View.VISIBLE);
                        wxSdkpayRela.setVisibility(View.VISIBLE);
                        wxsdkCheckPay.setChecked(true);
                        payType = TYPE_WXSDK;
                    } else {
                        wxSdkpayRela.setVisibility(View.GONE);
                        wxsdkCheckPay.setChecked(false);
                    }
                }

                //当前选中商品支付金额
                selectedZfbPrice = mGoldData.getZfbPrice();
                // Prices are stored after the channel pass, so a later channel click can redraw
                // the total through updatePayAmount without the item.
                selectedPrice = mGoldData.getPrice();
                //使用支付宝，默认金额，要减去已优惠
                if (payType == TYPE_ZFB) {
                    payAmountTv.setText("总计：￥" + StringUtils.formatPrice(mGoldData.getZfbPrice()));
                    //优惠金额
                    int mDiscountedPrice = mGoldData.getPrice() - mGoldData.getZfbPrice();
                    discountAmountTv.setVisibility(View.VISIBLE);
                    discountAmountTv.setText("已优惠：￥" + StringUtils.formatPrice(mDiscountedPrice));
                } else {
                    payAmountTv.setText("总计：￥" + StringUtils.formatPrice(mGoldData.getPrice()));
                    discountAmountTv.setVisibility(View.GONE);
                }
                DebugLog.logDebug("-金币Adapter   " + mGoldData.getGold() + "   " + payType);
                if (!StringUtils.isEmpty(payType)) {
                    if (couponState == 0) {
                        couponRelaId.setVisibility(View.GONE);
                    } else if (couponState == 1) {
                        long Deadline = limitActivitiesDueTime - TimeUtils.getCurrentTime();
                        couponRelaId.setVisibility(View.VISIBLE);
                        TimeUtils.startCountDown(Deadline, couponTimeTv, 1);
                        // Gold offers describe the bonus in gold, while VIP offers describe it in
                        // days.
                        couponDescriptionTv.setText("充值 " + selectedName + "金币，再赠送" + givingCount + "金币");
                    }
                } else {
                    couponRelaId.setVisibility(View.GONE);
                }
            }
        });
    }

    //会员列表
    private void initVipList() {
        // Mirror of initGoldList for VIP plans. This list also turns off focus in touch mode, and
        // a click clears the gold selection instead.
        vipList = new ArrayList<VipProductListCouponInfo.ProductBean.VipBean>();
        vipAdapter = new VIPListAdpater(this, vipList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vipPayRecyclerview.setLayoutManager(layoutManager);
        vipPayRecyclerview.setFocusableInTouchMode(false);
        vipPayRecyclerview.addItemDecoration(new SpaceItemDecoration(10));
        vipPayRecyclerview.setAdapter(vipAdapter);
        vipAdapter.setOnItemClickLitener(new VIPListAdpater.VipItemClickListener() {
            @Override
            public void onItemClick(View view, int position, VipProductListCouponInfo.ProductBean.VipBean mVipData) {
                // Passing -1 clears the gold highlight before the clicked plan is selected, so the
                // order always matches the one highlighted item.
                goldAdapter.setSelectedPosition(-1);//金币
                vipAdapter.setSelectedPosition(position);//设置选中项
                //设置当前选中Id，充值类型
                productId = mVipData.getId();
                productType = 0;
                givingCount = mVipData.getGivingDay();
                selectedName = mVipData.getName();
                if (!mVipData.isIsOpenWx() && !mVipData.isIsOpenZfb()&& !mVipData.isIsOpenWxSdk()) {
                    DebugLog.logDebug("会员Adapter都为假 微信：  " + mVipData.isIsOpenWx() + "  支付宝： " + mVipData.isIsOpenZfb());
                    payTypeLine.setVisibility(View.GONE);
                    payType = "";
                } else {
                    DebugLog.logDebug("会员Adapter 微信：  " + mVipData.isIsOpenWx() + "  支付宝： " + mVipData.isIsOpenZfb()+ "  微信APP： " + mVipData.isIsOpenWxSdk());
                    //判断支付，支付宝显示
                    if (mVipData.isIsOpenZfb()) {
                        DebugLog.logDebug("金币Adapter  支付宝： " + mVipData.isIsOpenZfb());
                        payTypeLine.setVisibility(View.VISIBLE);
                        zfbPayRela.setVisibility(View.VISIBLE);
                        //支付宝 微信APP
                        if (mVipData.isIsOpenWx() || mVipData.isIsOpenWxSdk()) {
                            zfbCheckPay.setChecked(false);
                        } else {
                            zfbCheckPay.setChecked(true);
                        }
                        payType = TYPE_ZFB;
                    } else {
                        zfbPayRela.setVisibility(View.GONE);
                        zfbCheckPay.setChecked(false);
                    }
                    //判断支付，微信显示
                    if (mVipData.isIsOpenWx()) {
                        payTypeLine.setVisibility(View.VISIBLE);
                        wxPayRela.setVisibility(View.VISIBLE);
                        //开启微信APP支付时，微信不勾选
                        if (mVipData.isIsOpenWxSdk()) {
                            wxCheckPay.setChecked(false);
                        } else {
                            wxCheckPay.setChecked(true);
                        }
                        payType = TYPE_WX;
                    } else {
                        wxPayRela.setVisibility(View.GONE);
                        wxCheckPay.setChecked(false);
                    }
                    //判断支付，微信APP显示
                    if (mVipData.isIsOpenWxSdk()) {
                        payTypeLine.setVisibility(View.VISIBLE);
                        wxSdkpayRela.setVisibility(View.VISIBLE);
                        wxsdkCheckPay.setChecked(true);
                        payType = TYPE_WXSDK;
                    } else {
                        wxSdkpayRela.setVisibility(View.GONE);
                        wxsdkCheckPay.setChecked(false);
                    }
                }
                selectedZfbPrice = mVipData.getZfbPrice();
                selectedPrice = mVipData.getPrice();
                //使用支付宝，默认金额，要减去已优惠
                if (payType == TYPE_ZFB) {
                    payAmountTv.setText("总计：￥" + StringUtils.formatPrice(mVipData.getZfbPrice()));
                    //优惠金额
                    int mDiscountedPrice = mVipData.getPrice() - mVipData.getZfbPrice();
                    discountAmountTv.setVisibility(View.VISIBLE);
                    discountAmountTv.setText("已优惠：￥" + StringUtils.formatPrice(mDiscountedPrice));
                } else {
                    payAmountTv.setText("总计：￥" + StringUtils.formatPrice(mVipData.getPrice()));
                    discountAmountTv.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(payType)) {
                    if (couponState == 0) {
                        couponRelaId.setVisibility(View.GONE);
                    } else if (couponState == 1) {
                        long Deadline = limitActivitiesDueTime - TimeUtils.getCurrentTime();
                        couponRelaId.setVisibility(View.VISIBLE);
                        TimeUtils.startCountDown(Deadline, couponTimeTv, 1);
                        couponDescriptionTv.setText("开通 " + selectedName + ",再赠送" + givingCount + "天会员");
                    }
                } else {
                    couponRelaId.setVisibility(View.GONE);
                }
                DebugLog.logDebug("-会员Adapter      " + payType);
            }
        });
    }

    /**
     * Redraws the total from the stored prices alone, so it relies on the last item pass having
     * set selectedPrice and selectedZfbPrice. Before any item is chosen both are 0, and the total
     * reads formatPrice(0).
     */
    private void updatePayAmount() {
        if (payType == TYPE_ZFB) {
            payAmountTv.setText("总计：￥" + StringUtils.formatPrice(selectedZfbPrice));
            //优惠金额
            int mDiscountedPrice = selectedPrice - selectedZfbPrice;
            discountAmountTv.setVisibility(View.VISIBLE);
            discountAmountTv.setText("已优惠：￥" + StringUtils.formatPrice(mDiscountedPrice));
        } else {
            payAmountTv.setText("总计：￥" + StringUtils.formatPrice(selectedPrice));
            discountAmountTv.setVisibility(View.GONE);
        }
    }

    /**
     * 协议点击事件
     */
    private class UserAgreementSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link in red and without an underline, replacing the default link look.
            ds.setColor(context.getResources().getColor(R.color.red));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            //进入新页面->会员服务协议
            String appPayTrustUrl = PrefsUtils.getString("appPayTrustUrl");
            // appName is written by setUpViews. appPayTrustUrl is only read here and is never
            // written in this class.
            String appnameUrl = PrefsUtils.getString("appName");
            // The page URL is appPayTrustUrl with the stored app name as the name parameter. For
            // example, "u" and "n" give "u?name=n".
            X5WebViewActivity.start(OpenVipActivity.this, appPayTrustUrl + "?name=" + appnameUrl, 1002, "会员服务协议");
        }
    }

    //支付方式
    public static String TYPE_ZFB = "ZFB";
    /**
     * These strings are sent as the order type and are also compared by reference against payType.
     * payType therefore has to be assigned from these fields for the SDK check in onSucccess to
     * match.
     */
    public static String TYPE_WX = "WX";
    public static String TYPE_WXSDK = "WXSDK";

    //微信APP支付
    public void toWXPayAndSign(String response, String WX_APPID) {
        // Registers the app id returned with the order and parses the same reply into
        // WxRequestData. It then builds a PayReq from that data and sends it from a new thread.
        DebugLog.logDebug("调起微信支付的方法  APPId: " + WX_APPID);
        // The API is created without an app id and registered right away with the id from the
        // order reply. The later sendReq goes through that registration.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp(WX_APPID);
        Gson gson = new GsonBuilder().create();
        WxRequestData request = gson.fromJson(response, WxRequestData.class);
        // 创建支付Runnable
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                DebugLog.logDebug("微信支付  "+request.getAppid()+"  "+request.getPartnerid()+"  "+request.getPrepayid()+"  "+request.getNoncestr()+"  "+request.getTimestamp()+"  "+request.getSign());
                //微信自带方式发起支付
                PayReq payReq = new PayReq();
                payReq.appId = request.getAppid();
                payReq.partnerId = request.getPartnerid();
                payReq.prepayId = request.getPrepayid();
                // The package value is a fixed string. Every other PayReq field is copied
                // unchanged from the parsed reply.
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = request.getNoncestr();
                payReq.timeStamp = request.getTimestamp();
                payReq.sign = request.getSign();
                wxApi.sendReq(payReq);
            }
        };
        // 创建线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
}
