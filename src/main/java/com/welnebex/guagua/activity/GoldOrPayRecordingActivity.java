/*
 * Shows one paged list, either payment records (titleType 1) or gold records (titleType 2), chosen
 * by the titleType intent extra. initData sets up the title bar, sends the first page request,
 * then wires the RecyclerView and the pull-to-refresh and load-more listeners. Every request is
 * built in getPayAndGoldOkGo with task id 3003 or 3004. onSucccess matches that id and hands the
 * body to parseAndShowResult. Paging state lives in pageIndex, hasMore and the
 * isRefreshing/isLoadingMore flags: the listeners set them before a request, and
 * parseAndShowResult clears each flag after it stops the matching indicator.
 */
package com.welnebex.guagua.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welnebex.guagua.R;
import com.welnebex.guagua.adapter.RecordGoldAdpater;
import com.welnebex.guagua.adapter.RecordPayAdpater;
import com.welnebex.guagua.bean.GoldRecordInfo;
import com.welnebex.guagua.bean.PaymentRecordinfo;
import com.welnebex.guagua.utils.decoration.DividerItemDecoration;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoldOrPayRecordingActivity extends BaseActivity {


    @BindView(R.id.imag_left_back)
    ImageView imagLeftBack;
    @BindView(R.id.titile_name_tv)
    TextView titileNameTv;
    @BindView(R.id.relative_back_bg)
    RelativeLayout relativeBackBg;
    @BindView(R.id.mGoldOrPayRecycler)
    RecyclerView mGoldOrPayRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.image_network)
    ImageView imageNetwork;
    @BindView(R.id.text_network_failure)
    TextView textNetworkFailure;
    @BindView(R.id.text_efresh)
    TextView textEfresh;
    @BindView(R.id.no_work_linear)
    LinearLayout noWorkLinear;
    @BindView(R.id.image_null_cartoon)
    ImageView imageNullCartoon;
    @BindView(R.id.text_cartoon)
    TextView textCartoon;
    @BindView(R.id.login_or_content_tv)
    TextView loginOrContentTv;
    @BindView(R.id.null_content_linear)
    LinearLayout nullContentLinear;


    /**
     * Set by the refresh listener and cleared in parseAndShowResult once finishRefresh has been
     * called, so only a pull-started request stops the header.
     */
    private boolean isRefreshing = false;
    /**
     * Same pairing as isRefreshing, but for the load-more footer.
     */
    private boolean isLoadingMore = false;
    /**
     * Taken from the negation of the response's isLast flag. It stays false until the first
     * response arrives, so load-more before then only shows the no-more toast.
     */
    private boolean hasMore = false;

    private String titleName;
    /**
     * 1-based page number sent as pageIndex; page 1 replaces the list contents, and higher pages
     * are appended.
     */
    private int pageIndex = 1;
    private int titleType = 0;


    private RecordPayAdpater payAdapter = null;
    private RecordGoldAdpater goldAdapter = null;


    /**
     * Only the list matching titleType is created in setupRecycler; the other stays null.
     */
    private ArrayList<PaymentRecordinfo> paymentRecords = null;
    private ArrayList<GoldRecordInfo> goldRecords = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_or_pay_recording;
    }

    @Override
    protected void initData() {


        // Both extras are read once here; titleType then picks the adapter, the URL and the parse
        // branch for the life of the activity.
        titleName = getIntent().getStringExtra("titleName");
        titleType = getIntent().getIntExtra("titleType", 0);
        relativeBackBg.setBackgroundColor(getResources().getColor(R.color.white));
        imagLeftBack.setImageResource(R.drawable.main_back_icon);
        titileNameTv.setText(titleName);
        titileNameTv.setTextColor(getResources().getColor(R.color.text_color_66));

        DebugLog.logDebug(" 标题名11 " + titleName + "   " + titleType);
        // The first load shows the loading indicator, while refresh and load-more pass false
        // because the refresh layout shows its own header or footer.
        getPayAndGoldOkGo(true);
        setupRecycler(titleType);
        setupRefreshListeners();
    }


    /**
     * Creates the list, adapter, divider and vertical layout manager for one record type. Payment
     * rows are the only ones that get the copy-on-click listener.
     */
    private void setupRecycler(int showType) {
        if (showType == 1) {
            paymentRecords = new ArrayList<>();
            payAdapter = new RecordPayAdpater(this, paymentRecords);
            mGoldOrPayRecycler.addItemDecoration(new DividerItemDecoration(
                    this, 2, 0xf6f6f6));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mGoldOrPayRecycler.setLayoutManager(linearLayoutManager);
            mGoldOrPayRecycler.setAdapter(payAdapter);
            setItemClickListener(payAdapter);
        } else if (showType == 2) {
            goldRecords = new ArrayList<>();
            goldAdapter = new RecordGoldAdpater(this, goldRecords);
            mGoldOrPayRecycler.addItemDecoration(new DividerItemDecoration(
                    this, 2, 0xf6f6f6));
            LinearLayoutManager linearLayoutManagerGold = new LinearLayoutManager(this);
            linearLayoutManagerGold.setOrientation(LinearLayoutManager.VERTICAL);
            mGoldOrPayRecycler.setLayoutManager(linearLayoutManagerGold);
            mGoldOrPayRecycler.setAdapter(goldAdapter);
        }

        // Sets a 1000 ms rebound animation. A drag rate of 0.5 moves the content half as far as
        // the finger.
        refreshLayout.setReboundDuration(1000);
        refreshLayout.h(false);
        refreshLayout.i(false);
        refreshLayout.j(false);
        refreshLayout.setPrimaryColors(new int[]{getResources().getColor(R.color.main_text_color)});
        refreshLayout.setDragRate(0.5f);

    }

    private void setupRefreshListeners() {
        // pull to refresh: reload the first page
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes parseAndShowResult clear the list before adding, so a
                // refresh replaces rather than appends.
                pageIndex = 1;
                isRefreshing = true;
                getPayAndGoldOkGo(false);
            }
        });
        // load more: request the next page if there is one
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the last response said isLast, no request is sent; finishLoadMore is still
                // called so the footer does not stay open.
                if (hasMore) {
                    pageIndex++;
                    isLoadingMore = true;
                    getPayAndGoldOkGo(false);
                } else {
                    ToastUtils.showLong("没有更多数据了");
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Expects a JSON object whose "list" holds an array of records and whose "isLast" is a
     * boolean. Example: page 1 returns 20 items with isLast false, so the list is cleared, 20
     * items are added and hasMore becomes true; the next load-more asks for page 2 and grows the
     * list to 40.
     */
    private void parseAndShowResult(String result) {

        try {

            JSONObject jsonObject = new JSONObject(result);
            // Read with getString and parsed again below, so the value may be a JSON array or a
            // string holding one.
            String listJson = jsonObject.getString("list");
            hasMore = !jsonObject.getBoolean("isLast");
            JSONArray listJsonArry = new JSONArray(listJson);
            switch (titleType) {
                case 1:
                    if (pageIndex == 1) paymentRecords.clear();
                    for (int i = 0; i < listJsonArry.length(); i++) {
                        PaymentRecordinfo record = gson.fromJson(listJsonArry.optString(i),
                                PaymentRecordinfo.class);
                        paymentRecords.add(record);
                    }

                    // Indicators are stopped before the empty check so they also close when the
                    // result is empty and the method returns early.
                    if (isRefreshing) {
                        refreshLayout.finishRefresh();
                        isRefreshing = false;
                    }
                    if (isLoadingMore) {
                        refreshLayout.finishLoadMore();
                        isLoadingMore = false;
                    }
                    // An empty list after parsing shows the empty panel with its retry text and
                    // hides the refresh layout. The early return skips notifyDataSetChanged.
                    if (paymentRecords.size() == 0) {
                        nullContentLinear.setVisibility(View.VISIBLE);
                        loginOrContentTv.setText("点我刷新");
                        textCartoon.setText("暂无消费记录哟");
                        refreshLayout.setVisibility(View.GONE);
                        return;
                    }
                    nullContentLinear.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);

                    payAdapter.notifyDataSetChanged();


                    break;

                case 2:

                    // Same flow as the payment branch, applied to the gold list and adapter.
                    if (pageIndex == 1) goldRecords.clear();
                    for (int i = 0; i < listJsonArry.length(); i++) {
                        GoldRecordInfo record = gson.fromJson(listJsonArry.optString(i),
                                GoldRecordInfo.class);
                        goldRecords.add(record);
                    }

                    if (isRefreshing) {
                        refreshLayout.finishRefresh();
                        isRefreshing = false;
                    }
                    if (isLoadingMore) {
                        refreshLayout.finishLoadMore();
                        isLoadingMore = false;
                    }
                    if (goldRecords.size() == 0) {
                        nullContentLinear.setVisibility(View.VISIBLE);
                        loginOrContentTv.setText("点我刷新");
                        textCartoon.setText("暂无消费记录哟");
                        refreshLayout.setVisibility(View.GONE);
                        return;
                    }
                    nullContentLinear.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);

                    goldAdapter.notifyDataSetChanged();
                    break;
            }

        } catch (JSONException e) {
            // A malformed body only prints the stack trace; the lists, the views and the paging
            // flags are left as they were.
            e.printStackTrace();
        }

    }


    /**
     * Bound to the back arrow and to the empty panel's retry text.
     */
    @OnClick({R.id.imag_left_back, R.id.login_or_content_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imag_left_back:
                onBackPressed();
                break;

            case R.id.login_or_content_tv:
                // Retry reloads the current pageIndex with the loading indicator shown; both
                // record types take the same path and differ only in the log line.
                if (titleType == 1) {

                    getPayAndGoldOkGo(true);
                    DebugLog.logDebug(" 标题名11 " + titleName + "   " + titleType);
                    ToastUtils.showLong("主人，我刷新了哟");
                } else if (titleType == 2) {

                    getPayAndGoldOkGo(true);
                    ToastUtils.showLong("主人，我刷新了哟");
                    DebugLog.logDebug(" 标题名222 " + titleName + "   " + titleType);
                }
                break;

        }
    }


    /**
     * Tapping a payment row copies its order number to the system clipboard and confirms with a
     * toast.
     */
    private void setItemClickListener(RecordPayAdpater adapter) {
        adapter.setOnItemClickLitener(new RecordPayAdpater.RecordPayItemClickListener() {
            @Override
            public void onItemClick(View view, int position, PaymentRecordinfo mItemTypeData) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(mItemTypeData.getOrderNum());
                ToastUtils.showLong("复制成功");
            }

        });
    }


    /**
     * Builds the request for the current titleType and pageIndex. It replaces the params and
     * httpHelper fields on every call.
     */
    public void getPayAndGoldOkGo(boolean isShowLoading) {


        String userId = PrefsUtils.getString("userId");
        String requsetUrl = "";
        int taskId = 0;

        params = new HashMap<>();
        if (titleType == 1) {
            requsetUrl = "https://api.app.example/api/app/order/JVPRRRGBRI";
            taskId = 3003;
        } else if (titleType == 2) {
            requsetUrl = "https://api.app.example/api/app/order/JVPRTGFDRI";
            taskId = 3004;
        }

        // Task ids 3003 and 3004 set above are the values onSucccess switches on.
        httpHelper = new HttpRequestHelper(this, this, taskId, isShowLoading, 4);
        // Pages hold 20 records each, and pageIndex decides which page the server returns.
        params.put("pageSize", 20);
        params.put("pageIndex", pageIndex);
        params.put("q_userId", userId);
        httpHelper.postJson(requsetUrl, params);
    }

    /**
     * Only a resultCode of 200 reaches the parser; any other code changes nothing in this class.
     */
    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);

        // Both cases feed the same parser, which branches on titleType, not on taskId.
        switch (taskId) {
            // payment records
            case 3003:
                if (resultCode == 200) {
                    DebugLog.logDebug("支付记录   " + resultData);
                    parseAndShowResult(resultData);
                }
                break;
            // gold details
            case 3004:
                if (resultCode == 200) {
                    DebugLog.logDebug("金币明细   " + resultData);
                    parseAndShowResult(resultData);
                }
                break;
        }
    }

}
