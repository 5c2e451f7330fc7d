/*
 * Builds and shows a coupon dialog each time showContent is called. The dialog's text depends on
 * whether it was opened from the VIP or the coin purchase entry. It also shows a countdown to the
 * coupon's due time, or a message that the offer has ended. Both buttons close the dialog and then
 * notify the listener set through setOnItemClickLitener. The dialog field holds the most recently
 * shown dialog, which is the one dismiss closes.
 */
package com.welnebex.guagua.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnebex.guagua.R;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.TimeUtils;

/**
 * 描述：优惠券弹窗
 */
public class CouponDialog  implements View.OnClickListener{

    /**
     * Must be set before the user taps a button, since onClick calls it without a null check.
     */
    private CouponDialogListener listener;
    private Activity activity;
    /**
     * Replaced on each showContent call, so dismiss only reaches the latest dialog.
     */
    private Dialog dialog;



    public CouponDialog(Activity context) {
        activity = context;
    }


    /**
     * @param EnterType   是哪个入口 0、开通VIP 1  购买金币
     */
    public void showContent(final int EnterType, String productName, int mCouponDay, Long mCouponDueTime) {
        // mCouponDueTime is unboxed in the comparison below, so it must not be null.
        DebugLog.logDebug("setContent  "+"赠送天数 "+mCouponDay+" "+"到期时间:  "+mCouponDueTime);

        View view = LayoutInflater.from(activity).inflate(R.layout.view_coupon_sign_dialog, null);
        ImageView dialogCloseImag =view.findViewById(R.id.dialogCloseImag);
        TextView couponBtn=view.findViewById(R.id.couponBtn);
        TextView dayTv=view.findViewById(R.id.dayTv);
        TextView dayOrGoidTv=view.findViewById(R.id.dayOrGoidTv);
        TextView dialogProductNameTv=view.findViewById(R.id.dialogProductNameTv);
        TextView vipDueTimeTv=view.findViewById(R.id.vipDueTimeTv);
        TextView vipDueDayTv=view.findViewById(R.id.vipDueDayTv);

        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        // Touching outside does not close the dialog; the two buttons are the intended way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();


        dialogCloseImag.setOnClickListener(this);
        couponBtn.setOnClickListener(this);

        // Any EnterType other than 0 or 1 leaves these three texts as the layout defines them.
        if (EnterType==0){
            dayTv.setText(String.valueOf(mCouponDay));
            dialogProductNameTv.setText("开通 "+productName);
            dayOrGoidTv.setText("天会员");
        }else if (EnterType==1){
            dayTv.setText(String.valueOf(mCouponDay));
            dialogProductNameTv.setText("充值 "+productName+" 金币");
            dayOrGoidTv.setText("金币");
        }


        DebugLog.logDebug("后台获取时间  "+ TimeUtils.formatTimeOnly(mCouponDueTime)
                +"  当前时间： "+TimeUtils.formatTimeOnly(TimeUtils.currentTimeMillis())
                +"  当前时间22： "+TimeUtils.formatTimeOnly(TimeUtils.safeCurrentTimeMillis()));

        // A due time equal to the current time already counts as ended.
        if (mCouponDueTime <= TimeUtils.currentTimeMillis()) {
            vipDueTimeTv.setText("限时优惠已结束");
        } else {
            // Example: a due time of 1,000,000 with a current time of 940,000 gives 60,000
            // remaining, in the same units as TimeUtils.currentTimeMillis.
            long Deadline=mCouponDueTime-TimeUtils.currentTimeMillis();
            DebugLog.logDebug("后台获取时间222  " + TimeUtils.formatDuration(Deadline));
            TimeUtils.startCountdown(Deadline, vipDueTimeTv, 0);
        }

    }


    public void setOnItemClickLitener(CouponDialogListener mOnItemClickListener) {
        listener = mOnItemClickListener;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    @Override
    public void onClick(View view) {
         switch (view.getId()){
             case R.id.couponBtn:
                 // The dialog is dismissed before the listener runs, so the listener can open
                 // another dialog without this one still showing.
                 dismiss();
                 listener.onConfirmClick(view,"");
                 break;
             case R.id.dialogCloseImag:
                 dismiss();
                 listener.onCloseClick(view);
                 break;
                 default:
                     break;
         }
    }

    /**
     * 外部点击事件监听
     */
    public interface CouponDialogListener {
        void onConfirmClick(View view,String content);

        void onCloseClick(View view);
    }
}
