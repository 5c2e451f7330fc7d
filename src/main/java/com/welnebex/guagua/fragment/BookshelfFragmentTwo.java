/*
 * Shows a comic bookshelf with two tabs, a collection grid and a reading-history list, each filled
 * page by page from a JSON POST request. switchTab sets tabType, restyles the tab headers, resets
 * pageIndex to 1 and calls requestData. Pull-to-refresh and load-more go through the same
 * requestData, with pageIndex reset or advanced. parseResponse decodes the reply into the shown
 * tab's list, clearing it on page 1, ends whichever gesture flag is set and switches between the
 * list and the empty-content panel. The paging and gesture state is shared by both tabs and only
 * holds for the tab in tabType, so replies for the other tab are dropped.
 */
package com.welnebex.guagua.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welnebex.guagua.R;
import com.welnebex.guagua.activity.CartoonDetailsActivity;
import com.welnebex.guagua.activity.LogoActivity;
import com.welnebex.guagua.activity.MainActivity;
import com.welnebex.guagua.activity.SeeCartoonActivity;
import com.welnebex.guagua.adapter.CollectAdpater;
import com.welnebex.guagua.adapter.HistoryAdpater;
import com.welnebex.guagua.bean.ColloectInfo;
import com.welnebex.guagua.bean.HistoryInfo;
import com.welnebex.guagua.utils.GridSpacingItemDecoration;
import com.welnebex.guagua.utils.decoration.DividerItemDecoration;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.LoginUtils;
import com.welnebex.guagua.utils.NetworkUtils;
import com.welnebex.guagua.utils.DeviceUtils;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.StringUtils;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookshelfFragmentTwo extends BaseFragment {

    /**
     * 收藏
     */
    @BindView(R.id.lin_collect_id_public)
    LinearLayout linCollectIdPublic;
    /**
     * 历史记录
     */
    @BindView(R.id.lin_history_id_public)
    LinearLayout linHistoryIdPublic;
    /**
     * 收藏列表
     */
    @BindView(R.id.recycle_collect_recycler)
    RecyclerView recycleCollectRecycler;
    /**
     * 历史记录列表
     */
    @BindView(R.id.recycle_history_recycler)
    RecyclerView recycleHistoryRecycler;
    @BindView(R.id.text1_public)
    TextView text1Public;
    @BindView(R.id.id_view1_public)
    View idView1Public;
    @BindView(R.id.text2_public)
    TextView text2Public;
    @BindView(R.id.id_view2_public)
    View idView2Public;
    @BindView(R.id.image_network)
    ImageView imageNetwork;
    @BindView(R.id.text_network_failure)
    TextView textNetworkFailure;
    @BindView(R.id.text_efresh)
    TextView textEfresh;
    @BindView(R.id.image_null_cartoon)
    ImageView imageNullCartoon;
    @BindView(R.id.text_cartoon)
    TextView textCartoon;
    @BindView(R.id.login_or_content_tv)
    TextView loginOrContentTv;
    /**
     * 下拉刷新布局
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_work_linear)
    LinearLayout noWorkLinear;
    @BindView(R.id.null_content_linear)
    LinearLayout nullContentLinear;

    /**
     * Taken from the hosting MainActivity in initData; the logged-in prompt and the add tile both
     * send it an empty message with what 200.
     */
    private Handler handler;
    private boolean isRefreshing = false;//是否在刷新
    private boolean isLoadingMore = false;//是否在加载数据
    /**
     * Set from the negated isLast flag of each parsed reply; while false, a load-more gesture only
     * shows a toast.
     */
    private boolean hasMore = false;//是否有更多数据
    /**
     * Sent with a fixed pageSize of 9. switchTab, reloadData and pull-to-refresh reset it to 1,
     * load-more moves it up, and loadFailed moves it back down.
     */
    private int pageIndex = 1;//当前页码

    /**
     * 收藏的集合
     */
    private ArrayList<ColloectInfo> collectList = null;

    /**
     * 历史记录的集合
     */
    private ArrayList<HistoryInfo> historyList = null;

    /**
     * 历史记录的adapter
     */
    private HistoryAdpater historyAdapter = null;

    /**
     * 收藏的adapter
     */
    private CollectAdpater collectAdapter = null;

    /**
     * 选中的布局
     */
    private int tabType = -1;

    @Override
    protected void initEventBus(Bundle savedInstanceState) {
        // The base setup runs first; only then is this fragment's layout resource handed to
        // setContentLayout.
        super.initEventBus(savedInstanceState);

        setContentLayout(R.layout.fragment_bookshelf_two);
    }


    /**
     * Selects the collection tab, which sends its first request, then builds the lists and
     * adapters that parseResponse fills, attaches the gesture listeners and takes the activity's
     * handler.
     */
    @Override
    protected void initData() {

        setType(2);

        //默认显示第一个选项
        switchTab(0);

        //初始化列表
        initRecyclerViews();

        //刷新监听
        bindRefreshListeners();

        // The cast assumes the host is a MainActivity; any other host throws ClassCastException
        // here.
        MainActivity mainActivity = (MainActivity) getActivity();
        handler = mainActivity.handler;
    }


    /**
     * Rebuilds the lists and adapters and attaches the refresh listeners again. The selected tab
     * is kept; the new lists start from page 1.
     */
    public void reloadData() {
        DebugLog.logDebug("返回键back重新加载BookshelfFragmentTwo   ");
        // switchTab would return early for the tab already shown, so the request is sent directly
        // with the current tabType.
        pageIndex = 1;
        //请求
        requestData();
        //初始化RecyclerView
        initRecyclerViews();
        //刷新点击
        bindRefreshListeners();
    }

    /**
     * 下拉刷新与加载更多
     */
    private void bindRefreshListeners() {
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;//重置页码
                // These flags are cleared by parseResponse, or by loadFailed when no page came.
                isRefreshing = true;
                requestData();
            }
        });

        //加载更多监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // hasMore comes from the last parsed reply: a reply with isLast false sets it
                // true, so the next swipe from page 2 asks for page 3.
                if (hasMore) {
                    pageIndex++;//更新页码
                    isLoadingMore = true;
                    requestData();
                } else {
                    ToastUtils.showLong("没有更多数据了");
                    // The footer still has to be finished even though no request is made, or its
                    // loading state would stay on screen.
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    /**
     * 解析后台返回来的数据
     */
    private void parseResponse(String result) {
        // Expects an object with a list field holding a JSON array and a boolean isLast; a missing
        // key or malformed text goes to the JSONException branch.
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString returns the array's JSON text, which is parsed again into a JSONArray
            // below.
            String list = jsonObject.getString("list");

            hasMore = !jsonObject.getBoolean("isLast");

            JSONArray jsonArray = new JSONArray(list);

            // tabType picks the list the page belongs to; any value other than 0 or 1 skips the
            // items and leaves the gesture flags set.
            switch (tabType) {
                //收藏
                case 0:

                    // Page 1 replaces the list and later pages append. After three pages, a
                    // pull-to-refresh sets pageIndex to 1, so the items of pages 1 to 3 are
                    // cleared before the new page is added.
                    if (pageIndex == 1) {
                        collectList.clear();
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is turned back into text with optString and decoded into
                        // ColloectInfo by the inherited gson instance.
                        ColloectInfo collectInfo = gson.fromJson(jsonArray.optString(i), ColloectInfo.class);
                        collectList.add(collectInfo);
                    }

                    // Both flags are checked because either gesture may have started the request;
                    // a request sent by switchTab has neither set.
                    if (isRefreshing) {
                        refreshLayout.finishRefresh();//结束下拉刷新
                        isRefreshing = false;
                    }

                    if (isLoadingMore) {
                        refreshLayout.finishLoadMore();//结束上拉刷新
                        isLoadingMore = false;
                    }

                    // An empty result turns the shared prompt into a call to go collecting and
                    // hides the refresh layout; requestData shows the layout again on the next
                    // request.
                    if (collectList.size() == 0) {
                        nullContentLinear.setVisibility(View.VISIBLE);
                        loginOrContentTv.setText("戳我去收藏吧");
                        refreshLayout.setVisibility(View.GONE);

                    } else {
                        nullContentLinear.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);

                        collectAdapter.notifyDataSetChanged();
                    }
                    break;

                //历史
                case 1:
                    // Same steps as the collection branch, on historyList and historyAdapter, with
                    // its own empty-state text.
                    if (pageIndex == 1) {
                        historyList.clear();
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        HistoryInfo historyInfo = gson.fromJson(jsonArray.optString(i), HistoryInfo.class);
                        historyList.add(historyInfo);
                    }

                    if (isRefreshing) {
                        refreshLayout.finishRefresh();//结束下拉刷新
                        isRefreshing = false;
                    }

                    if (isLoadingMore) {
                        refreshLayout.finishLoadMore();//结束上拉刷新
                        isLoadingMore = false;
                    }

                    if (historyList.size() == 0) {
                        nullContentLinear.setVisibility(View.VISIBLE);
                        loginOrContentTv.setText("暂无历史记录,去看看吧");
                        refreshLayout.setVisibility(View.GONE);

                    } else {
                        nullContentLinear.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);

                        historyAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Ends the running gesture; after a failed load-more, the page that failed to parse is
            // asked for again next time.
            loadFailed();
        }
    }

    /**
     * A request of the shown tab brought no page: the gesture ends, and a load-more asks for the
     * same page next time.
     */
    private void loadFailed() {
        if (isLoadingMore) {
            // Undoes the increment made in onLoadMore: if page 3 fails, pageIndex goes back to 2,
            // so the next load-more requests page 3 again.
            pageIndex--;
            refreshLayout.finishLoadMore();
            isLoadingMore = false;
        }
        if (isRefreshing) {
            refreshLayout.finishRefresh();
            isRefreshing = false;
        }
    }

    /**
     * Wired to these four views by the generated binding. The tab headers go through switchTab,
     * which does nothing for the tab already shown.
     */
    @OnClick({R.id.lin_collect_id_public, R.id.lin_history_id_public, R.id.login_or_content_tv, R.id.no_work_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_collect_id_public:
                switchTab(0);
                break;
            case R.id.lin_history_id_public:
                switchTab(1);
                break;
            //收藏点击登录
            case R.id.login_or_content_tv:
                // The same text view serves as login prompt and empty-list prompt. Logged out, it
                // opens LogoActivity with type 2; logged in, it sends message 200 to the activity
                // handler.
                if (!LoginUtils.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), LogoActivity.class).putExtra("type", 2));
                } else {
                    handler.sendEmptyMessage(200);
                }
                break;

            case R.id.no_work_linear:
                //网络判断
                if (NetworkUtils.isNetworkConnected(getActivity())) {
                    //加载数据
                    reloadData();
                } else {
                    ToastUtils.showLong("网络错误,请检查网络是否打开");
                }
                break;
        }
    }


    /**
     * 切换布局
     */
    public void switchTab(int type) {
        // Returning early keeps a repeated tap from resetting the page and sending a duplicate
        // request; tabType starts at -1, so the first call with 0 passes.
        if (tabType == type) return;
        tabType = type;

        // These defaults are overwritten by both cases below.
        idView1Public.setVisibility(View.VISIBLE);
        idView2Public.setVisibility(View.INVISIBLE);


        switch (type) {
            //收藏
            case 0:
                text1Public.setTextColor(getResources().getColor(R.color.theme));
                idView1Public.setBackgroundColor(getResources().getColor(R.color.theme));
                idView1Public.setVisibility(View.VISIBLE);
                text2Public.setTextColor(getResources().getColor(R.color.color_fb5433));
                idView2Public.setVisibility(View.INVISIBLE);

                recycleCollectRecycler.setVisibility(View.VISIBLE);
                recycleHistoryRecycler.setVisibility(View.GONE);
                break;
            //历史
            case 1:
                text1Public.setTextColor(getResources().getColor(R.color.color_fb5433));
                idView1Public.setVisibility(View.INVISIBLE);
                text2Public.setTextColor(getResources().getColor(R.color.theme));
                idView2Public.setBackgroundColor(getResources().getColor(R.color.theme));
                idView2Public.setVisibility(View.VISIBLE);

                recycleCollectRecycler.setVisibility(View.GONE);
                recycleHistoryRecycler.setVisibility(View.VISIBLE);
                break;
        }

        // Every tab switch starts again from page 1, so parseResponse clears the new tab's list
        // instead of appending to it.
        pageIndex = 1;

        // With no network, the retry panel replaces the list and no request is sent until that
        // panel is tapped.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            noWorkLinear.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            //请求网络
            requestData();
        }
    }


    /**
     * 设置收藏RecyclerView单个条目监听
     */
    private void setCollectItemListener(CollectAdpater mCollectAdpater) {
        //RecyclerView单击点击事件处理
        mCollectAdpater.setOnItemClickLitener(new CollectAdpater.OnCollectClickListener() {
            // Opens the details screen with the item's book id and name as extras.
            @Override
            public void onItemClick(View view, int position, ColloectInfo mCollectData) {
                //跳转到作品详情
                startActivity(new Intent(getActivity(), CartoonDetailsActivity.class).putExtra("CartoonBookId", mCollectData.getBookId()).putExtra("CartoonBookName", mCollectData.getBookName()));
            }


            // The add tile sends the same message 200 to the activity handler as the logged-in
            // prompt.
            @Override
            public void onAddClick(View view) {
                handler.sendEmptyMessage(200);
            }
        });

    }

    /**
     * 设置历史单个条目点击监听
     */
    private void setHistoryItemListener(HistoryAdpater mHistoryAdpater) {
        //RecyclerView单击点击事件处理
        mHistoryAdpater.setOnItemClickLitener(new HistoryAdpater.HistoryItemClickListener() {
            // Opens the reader at the recorded chapter and book, with mCollectStates set to 0.
            @Override
            public void onItemClick(View view, int position, HistoryInfo mItemTypeData) {
                startActivity(new Intent(getActivity(), SeeCartoonActivity.class).putExtra("mChapterId", mItemTypeData.getChapterId()).putExtra("mBookId", mItemTypeData.getBookId()).putExtra("mCollectStates", 0));
            }

        });

    }

    /**
     * Creates fresh lists and adapters on every call, so earlier items are dropped. The
     * decoration-count checks keep a second call from stacking another decoration on either
     * RecyclerView.
     */
    private void initRecyclerViews() {
        //初始化收藏数据
        collectList = new ArrayList<>();
        collectAdapter = new CollectAdpater(getActivity(), collectList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);


        recycleCollectRecycler.setLayoutManager(gridLayoutManager);//设置单行显示3个
        if (recycleCollectRecycler.getItemDecorationCount() == 0)
            recycleCollectRecycler.addItemDecoration(new GridSpacingItemDecoration(3, 4, false));
        recycleCollectRecycler.setAdapter(collectAdapter);

        //单个条目点击监听
        setCollectItemListener(collectAdapter);


        //初始化历史记录数据
        historyList = new ArrayList<>();
        historyAdapter = new HistoryAdpater(getActivity(), historyList);
        //RecyclerView设置分割线
        if (recycleHistoryRecycler.getItemDecorationCount() == 0)
            recycleHistoryRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 0xf6f6f6));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleHistoryRecycler.setLayoutManager(linearLayoutManager);
        recycleHistoryRecycler.setAdapter(historyAdapter);

        //单个条目点击监听
        setHistoryItemListener(historyAdapter);


        //刷新控件设置
        refreshLayout.setReboundDuration(1000);
        refreshLayout.h(false);
        refreshLayout.i(false);
        refreshLayout.j(false);
        refreshLayout.setPrimaryColors(new int[]{getActivity().getResources().getColor(R.color.theme)});
        refreshLayout.setDragRate(0.5f);
    }


    /**
     * Builds extras for the shown tab and posts them, tagged with a taskId (2010 for the
     * collection, 2008 for history) that onSucccess and onFail compare with tabType.
     */
    public void requestData() {

        String mUserId = PrefsUtils.getString("userId");

        //区分接口
        String url = "";
        //接口类型
        int taskId = 0;

        // extras is a base-class field replaced on each call, so a key such as q_mac from an
        // earlier history request does not carry over.
        extras = new HashMap<>();
        noWorkLinear.setVisibility(View.GONE);

        switch (tabType) {
            //收藏
            case 0:

                // The collection needs a login; when logged out, the empty panel becomes a login
                // prompt and no request is sent.
                if (!LoginUtils.isLoggedIn()) {
                    DebugLog.logDebug("没有登录");
                    refreshLayout.setVisibility(View.GONE);
                    nullContentLinear.setVisibility(View.VISIBLE);
                    loginOrContentTv.setText("戳我登录");
                    return;
                }

                DebugLog.logDebug("登录了");

                refreshLayout.setVisibility(View.VISIBLE);
                nullContentLinear.setVisibility(View.GONE);


                url = "https://api.comics.example/api/app/manhua/WDHVCGBRTW";
                taskId = 2010;

                break;

            //历史
            case 1:
                refreshLayout.setVisibility(View.VISIBLE);
                nullContentLinear.setVisibility(View.GONE);

                url = "https://api.comics.example/api/app/manhua/AVHVCKQRTG";
                taskId = 2008;

                //如果没有登录，则是设备号
                if (!LoginUtils.isLoggedIn()) {
                    //设备号
                    String MacUUID = DeviceUtils.getMacUuid(getActivity());
                    if (StringUtils.isEmpty(MacUUID)) {
                        MacUUID = "";
                    }
                    DebugLog.logDebug("历史记录设备号：  " + MacUUID);
                    // When logged out, history is requested with the device id as q_mac; q_userId
                    // is still added below from whatever the preferences hold.
                    extras.put("q_mac", MacUUID);
                }
                break;
        }


        // A new helper is made for each request and stored in the base-class basePresenter field.
        basePresenter = new HttpRequestHelper(getContext(), this, taskId, true, 4);

        // A page size of 9 fills three full rows of the 3-column collection grid.
        extras.put("pageSize", 9);
        extras.put("pageIndex", pageIndex);
        extras.put("q_userId", mUserId);

        basePresenter.postJson(url, extras);

    }


    @Override
    public void onSucccess(int taskId, String... params) {
        //请求结果码
        resultCode = Integer.parseInt(params[0]);
        //返回的json字符串
        resultData = params[2];

        // A reply for the tab no longer shown is dropped; showing that tab again asks anew.
        if (taskId != (tabType == 1 ? 2008 : 2010)) return;
        // Any non-200 status for the shown tab ends the gesture here, so the switch below only
        // parses 200 replies.
        if (resultCode != 200) loadFailed();

        switch (taskId) {

            case 2008://历史记录列表
                if (resultCode == 200) {
                    DebugLog.logDebug("历史记录列表   " + resultData);
                    parseResponse(resultData);
                }
                break;

            //获取收藏列表数据
            case 2010:
                if (resultCode == 200) {
                    DebugLog.logDebug("10.收藏列表   " + resultData);
                    parseResponse(resultData);
                }
                break;
        }
    }

    @Override
    public void onFail(int taskId, String... params) {
        // Request failures end the gesture only for the tab still shown: a history failure (2008)
        // that arrives after switching to the collection tab, where tabType 0 expects 2010, is
        // ignored.
        if (taskId == (tabType == 1 ? 2008 : 2010)) loadFailed();
    }
}
