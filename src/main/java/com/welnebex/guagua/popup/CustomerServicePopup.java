/*
 * Shows a centred popup listing customer-service entries taken from an app-config JSON string, and
 * copies an entry's text to the clipboard when it is tapped. showPopup works as a toggle: if a
 * window exists it dismisses it and hides the anchor; otherwise it parses the JSON into
 * configInfo, builds the window through togglePopup and initPopup, and shows it with the anchor
 * made visible. dismissPopup and the close button dismiss the window, hide the anchor and drop the
 * window, so the next showPopup builds a new one. initPopup reads configInfo, so it must only run
 * after showPopup has parsed it.
 */
package com.welnebex.guagua.popup;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welnebex.guagua.R;
import com.welnebex.guagua.adapter.AdvisoryAdapter;
import com.welnebex.guagua.bean.APPConfigInfo;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.StringUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerServicePopup implements View.OnClickListener {
    /**
     * activity and activityContext both refer to the same Activity passed to the constructor.
     */
    private Activity activity;
    private Activity activityContext;
    private View anchorView;
    private PopupWindow popupWindow;
    private View popupView;
    private ImageView closeImage;
    private RecyclerView recyclerView;
    /**
     * Read once per instance; initPopup uses it to choose how the window is made focusable.
     */
    private int sdkVersion = android.os.Build.VERSION.SDK_INT;
    private APPConfigInfo configInfo;
    private Gson gson = null;
    private AdvisoryAdapter adapter;
    private ClipboardManager clipboardManager = null;
    /**
     * customerServices is the config's own list, while customerServiceList is a copy given to the
     * adapter; the same copy object is reused on every build.
     */
    private List<APPConfigInfo.CustomerServiceBean> customerServices = null;
    private ArrayList<APPConfigInfo.CustomerServiceBean> customerServiceList = new
            ArrayList<APPConfigInfo.CustomerServiceBean>();

    public CustomerServicePopup(Activity context, View anchorView) {
        this.activity = context;
        this.activityContext = context;
        this.anchorView = anchorView;
        gson = new Gson();
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

    }


    /**
     * Inflates the layout, fills the list from configInfo and creates the PopupWindow, popup_width
     * wide with wrapped height; it does not show the window.
     */
    private void initPopup() {
        popupView = LayoutInflater.from(activity).inflate(R.layout.popup_customer_service, null);
        closeImage = popupView.findViewById(R.id.close);
        recyclerView = popupView.findViewById(R.id.recycle);

        closeImage.setOnClickListener(this);

        popupView.setFocusable(true);
        //设置焦点可触摸
        popupView.setFocusableInTouchMode(true);
        // Cleared first so a rebuilt popup does not list the entries twice.
        customerServiceList.clear();
        // With a null or empty list no adapter is attached, so the RecyclerView stays empty.
        if (configInfo.getCustomerService() != null && !configInfo.getCustomerService().isEmpty()) {
            DebugLog.logDebug(" 客服弹窗。。。。 " + configInfo.getCustomerService().get(0).getName());
            customerServices = configInfo.getCustomerService();
            if (customerServices.size() > 0) {
                for (int i = 0; i < customerServices.size(); i++) {
                    customerServiceList.add(customerServices.get(i));
                }
                initRecyclerView(customerServiceList);
            }
        }
        WindowManager wm = (WindowManager) activityContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int popupWidth = (int) activityContext.getResources().getDimension(R.dimen.popup_width);

        // Below Android M the window is created focusable and the view handles BACK itself: it
        // dismisses the popup and posts a MessageEvent with flag "dismissShare" to EventBus
        // subscribers, such as BaseFragment. From M up the window is not focusable and no key
        // listener is set.
        if (sdkVersion < Build.VERSION_CODES.M) {
            popupWindow = new PopupWindow(popupView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // 关闭popWindow
                        Bundle bundle = new Bundle();
                        dismissPopup();
                        bundle.putString("flag", "dismissShare");
                        EventBus.getDefault().post(new MessageEvent(bundle));
                        return true;
                    }
                    return false;
                }
            });
        } else {
            popupWindow = new PopupWindow(popupView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        }

        // Setting a listener, even an empty one, makes the anchor clickable, so touches on it are
        // consumed rather than passed to the views beneath it.
        anchorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        popupWindow.setAnimationStyle(R.style.PopupAnimation);

    }

    /**
     * Lays the entries out in a vertical list; tapping a row passes that entry's text to copyText.
     */
    private void initRecyclerView(ArrayList<APPConfigInfo.CustomerServiceBean> mCustomerServiceInfo) {
        adapter = new AdvisoryAdapter(activityContext, mCustomerServiceInfo);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickLitener(new AdvisoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int posithon, APPConfigInfo.CustomerServiceBean customerService) {
                copyText(customerService.getText());
            }
        });

    }


    public void showPopup(String result) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            anchorView.setVisibility(View.GONE);
            popupWindow = null;
            return;
        }

        // The result string must parse as an APPConfigInfo object, and every later step reads
        // configInfo.
        configInfo = gson.fromJson(result, APPConfigInfo.class);

        // popupWindow is null here because of the early return above, so this call always builds a
        // new window.
        togglePopup();

        // With no entries a toast is shown instead, and the anchor stays hidden.
        if ((configInfo.getCustomerService() == null || configInfo.getCustomerService().isEmpty())) {
            ToastUtils.showLong(StringUtils.getString(activity, R.string.no_customer_service));
            return;
        }
        anchorView.setVisibility(View.VISIBLE);
        // The anchor is made visible first, then the popup is centred in the window that holds the
        // anchor.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismissPopup();
        }
    }

    public void copyText(String string) {
        // Only non-blank text is placed on the clipboard, as a plain-text clip with a fixed label.
        if (!StringUtils.isBlank(string)) {
            ClipData clip = ClipData.newPlainText("copy from Contact information", string);
            clipboardManager.setPrimaryClip(clip);
        }
        ToastUtils.showLong(StringUtils.getString(activity, R.string.copy_success));
    }

    /**
     * Dismisses an existing window; otherwise it builds a new one without showing it.
     */
    private void togglePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        } else {
            initPopup();
        }
    }


    /**
     * Needs a live popupWindow; it is called from the close button and from the BACK key handler.
     */
    public void dismissPopup() {
        popupWindow.dismiss();
        anchorView.setVisibility(View.GONE);
        popupWindow = null;
    }
}
