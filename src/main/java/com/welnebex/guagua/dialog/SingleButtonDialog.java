/*
 * Shows a one-button prompt that the user cannot cancel by tapping outside or pressing back. show
 * inflates the layout, optionally replaces the button text and shows the dialog. A tap on the
 * button is passed to the listener, but the dialog does not close itself; the caller must call
 * dismiss.
 */
package com.welnebex.guagua.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnebex.guagua.R;

/**
 * 描述：只有一个按钮的提示弹窗
 */
public class SingleButtonDialog implements View.OnClickListener{

    private  TextView confirmTv;
    private SingleButtonDialogListener listener;
    private Dialog dialog;
    private Context context;


    public SingleButtonDialog(Context context) {
        this.context=context;
        // The cast throws ClassCastException when the context passed in is not an Activity.
        Activity activity = (Activity) context;
    }


    /**
     * @param buttonText   按钮文字
     */
    public void show(String buttonText) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_single_button_sign_dialog, null);
        ImageView closeImag =view.findViewById(R.id.closeImag);
        TextView titleTv =view.findViewById(R.id.titleTv);
        confirmTv=view.findViewById(R.id.confirmTv);

        // A null or empty buttonText keeps the button text from the layout.
        if (!TextUtils.isEmpty(buttonText)){
            confirmTv.setText(buttonText);
        }
        confirmTv.setOnClickListener(this);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.show();
        // Applied after show, and from then on the back key does not close the dialog.
        dialog.setCancelable(false);

    }


    public void setOnItemClickLitener(SingleButtonDialogListener mOnItemClickListener) {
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
             case R.id.confirmTv:
                 // Passes the button itself, not the clicked view argument; the listener must
                 // already be set.
                 listener.onConfirmClick(confirmTv);
                 break;
                 default:
                     break;
         }
    }

    /**
     * 外部点击事件监听
     */
    public interface SingleButtonDialogListener {
        void onConfirmClick(View view);
    }
}
