/*
 * Drives the home recommendation screen: a vertical list of recommendation groups, a rotating
 * banner and a toolbar that changes style while scrolling. When the network is up, initData shows
 * the cached group and banner JSON from AppConfig, or asks the server for it when the cache is
 * empty. Replies come back through onSucccess as task 6002 for groups and 6001 for banners, and
 * each is parsed with gson and shown. When the network is down a dialog appears, and confirming it
 * reloads both from the server. Clicks open detail, category, search, VIP or login activities, and
 * the sort button sends a message through MainActivity's handler.
 */
package com.welnebex.guagua.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnebex.guagua.R;
import com.welnebex.guagua.dialog.SingleButtonDialog;
import com.welnebex.guagua.activity.CartoonDetailsActivity;
import com.welnebex.guagua.activity.CartoonSearchActivity;
import com.welnebex.guagua.activity.HomeMoreTypeActivity;
import com.welnebex.guagua.activity.HomeNewAndHeatActivity;
import com.welnebex.guagua.activity.LogoActivity;
import com.welnebex.guagua.activity.MainActivity;
import com.welnebex.guagua.activity.OpenVipActivity;
import com.welnebex.guagua.adapter.HomeMainRvAdapter;
import com.welnebex.guagua.adapter.ImageTitleAdapter;
import com.welnebex.guagua.bean.Bannerinfo;
import com.welnebex.guagua.bean.HomeTypeInfo;
import com.welnebex.guagua.utils.AppConfig;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.LoginUtils;
import com.welnebex.guagua.utils.NetworkUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.StringUtils;
import com.welnebex.guagua.utils.http.HttpRequestHelper;
import com.welnebex.guagua.utils.view.TranslucentScrollView;
import com.welnebex.guagua.utils.view.TranslucentToolBar;
import com.welnebex.guagua.utils.view.ToolBarListener;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements OnPageChangeListener to register with the banner, and TranslucentChangedListener so
 * the scroll view can report its toolbar alpha.
 */
public class RecommendFragment extends BaseFragment implements OnPageChangeListener, TranslucentScrollView.TranslucentChangedListener {

    @BindView(R.id.real_banner)
    RelativeLayout realBanner;
    @BindView(R.id.banner_iv)
    Banner bannerIv;
    @BindView(R.id.id_update)
    LinearLayout idUpdate;
    @BindView(R.id.id_popular)
    LinearLayout idPopular;
    @BindView(R.id.id_sort)
    LinearLayout idSort;
    @BindView(R.id.recycler_home)
    RecyclerView recyclerHome;
    @BindView(R.id.translucent_action_bar)
    TranslucentToolBar translucentActionBar;
    @BindView(R.id.translucent_scroll_view)
    TranslucentScrollView translucentScrollView;
    private SingleButtonDialog networkErrorDialog;//断网错误提示
    private ArrayList<Bannerinfo> banners;//轮播图
    /**
     * showHomeCartoons gives this a new list on each parse and does not empty it in place.
     */
    private ArrayList<HomeTypeInfo> homeTypeList = new ArrayList<>();
    /**
     * Taken from MainActivity in initData; the sort button's click sends message 100 through it.
     */
    private Handler handler;
    /**
     * Each showHomeTypes call replaces it with a new adapter.
     */
    public HomeMainRvAdapter homeAdapter;

    /**
     * The layout is set here because the views that initData uses must already exist by then.
     */
    @Override
    protected void initEventBus(Bundle savedInstanceState) {
        super.initEventBus(savedInstanceState);
        setContentLayout(R.layout.fragment_second);
    }

    @Override
    protected void initData() {

        //实例化网络错误dialog
        networkErrorDialog = new SingleButtonDialog(getActivity());
        banners = new ArrayList<>();

        // Checked once at setup; the outcome chooses between loading data and showing the offline
        // dialog.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            DebugLog.log("网络开启状态");
            // Each loader shows cached JSON if AppConfig has some and only goes to the server when
            // it is empty.
            loadHomeTypes();
            loadBanners();
        } else {
            DebugLog.log("网络关闭状态");
            // The confirm listener retries refreshData only when the network is back, or else
            // shows a toast; the dialog is dismissed in showHomeTypes once a non-empty list
            // arrives.
            networkErrorDialog.show("");
            networkErrorDialog.setOnItemClickLitener(new SingleButtonDialog.SingleButtonDialogListener() {
                @Override
                public void onConfirmClick(View view) {
                    if (NetworkUtils.isNetworkConnected(getActivity())) {
                        refreshData();
                    } else {
                        ToastUtils.showToast("网络错误,请检查网络是否打开");
                    }
                }
            });
        }

        // Turning off nested scrolling lets the outer TranslucentScrollView do the scrolling,
        // while the list still lays out every item.
        recyclerHome.scrollToPosition(0);
        recyclerHome.setFocusable(false);
        recyclerHome.setHasFixedSize(true);
        recyclerHome.setNestedScrollingEnabled(false);

        // This cast throws ClassCastException when the fragment sits in any activity but
        // MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        handler = mainActivity.handler;
        // Runs whether or not the network is up, so the toolbar and scroll effects are always set.
        setupTitleBar();

    }

    private void loadBanners() {
        // Empty or null cached JSON leads to requestBanners, and its reply arrives later in
        // onSucccess under task 6001.
        String json = AppConfig.bannerJson;
        DebugLog.log("轮播图赋值AAAA  ");
        if (StringUtils.isEmpty(json)) {
            DebugLog.log("轮播图赋值null--Json  ");
            requestBanners();
        } else {
            DebugLog.log("轮播图赋值--Json  " + json);
            showBanners(json);
        }
    }

    private void loadHomeTypes() {
        // Same choice as for banners: cached JSON is shown at once, and an empty cache means a
        // request answered in onSucccess under task 6002.
        String jsonHomeCartoonType = AppConfig.homeCartoonTypeJson;
        DebugLog.log("推荐位赋值aaaaAAA  ");
        if (StringUtils.isEmpty(jsonHomeCartoonType)) {
            DebugLog.log("推荐位赋值null--Json  ");
            requestHomeTypes();
        } else {
            DebugLog.log("推荐位赋值--Json  " + jsonHomeCartoonType);
            // The second argument is only written to the log to show where the data came from.
            showHomeCartoons(jsonHomeCartoonType, "从欢迎页得到的缓存");
        }
    }


    /**
     * fragment数据赋值
     */

    private void showHomeTypes(ArrayList<HomeTypeInfo> mHomeTypeInfo) {
        // An empty list still gets an adapter, so the dialog stays open but the list is rebuilt
        // (shown empty).
        if (mHomeTypeInfo.size() != 0) {
            DebugLog.log("首页主adapter不为空");
            networkErrorDialog.dismiss();
        }
        // Each call makes a new layout manager and a new adapter, so an earlier adapter and its
        // click listener are replaced and not updated.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerHome.setLayoutManager(layoutManager);
        recyclerHome.setFocusableInTouchMode(false);
        //设置Adapter
        homeAdapter = new HomeMainRvAdapter(getActivity(), RecommendFragment.this, mHomeTypeInfo);
        recyclerHome.setAdapter(homeAdapter);
        //添加点击回调
        homeAdapter.setOnItemClickLitener(new HomeMainRvAdapter.HomeItemClickListener() {
            @Override
            public void onItemClick(View view, int position, HomeTypeInfo mItemTypeData) {
                // A group with no name or no type id opens nothing and shows a toast instead, so
                // HomeMoreTypeActivity always gets both extras.
                if (TextUtils.isEmpty(mItemTypeData.getName())||TextUtils.isEmpty(mItemTypeData.getTypeId())){
                    ToastUtils.showToast("没有更多漫画了");
                }else{
                    startActivity(new Intent(getActivity(), HomeMoreTypeActivity.class)
                            .putExtra("BookTypeName", mItemTypeData.getName())
                            .putExtra("BookTypeId", mItemTypeData.getTypeId()));
                }
            }
        });
        //数据刷新
        homeAdapter.notifyDataSetChanged();

    }

    //recycler view中，itemTpe中的点击事件回调
    public void openCartoonDetails(HomeTypeInfo.ListBean book, int position, int tag) {
        startActivity(new Intent(getActivity(), CartoonDetailsActivity.class)
                .putExtra("CartoonBookId", book.getId()).putExtra("CartoonBookName", book.getBookName()));
    }

    /**
     * 标题栏
     *
     */

    private void setupTitleBar() {
        //标题栏按钮的点击事件
        translucentActionBar.setData("首页推荐",getActivity(), new ToolBarListener() {
            @Override
            public void onSearchClick() {
                startActivity(new Intent(getActivity(), CartoonSearchActivity.class));
            }

            @Override
            public void onVipClick() {
                //点击vip开通
                if (LoginUtils.isLoggedIn()){
                    startActivity(new Intent(getActivity(), OpenVipActivity.class));
                }else {
                    startActivity(new Intent(getContext(),LogoActivity.class));
                }

            }

            @Override
            public void onRefreshClick() {
                if (NetworkUtils.isNetworkConnected(getActivity())) {
                    // refreshData only sends the requests, so this toast appears before any reply
                    // arrives, whatever the replies turn out to be.
                    refreshData();
                    ToastUtils.showToast("刷新成功");
                } else {
                    ToastUtils.showToast("网络错误,请检查网络是否打开");
                }
            }
        });
        translucentActionBar.applyStyle();
        // The toolbar is told the status bar height; this is 0 when no such dimension resource is
        // found.
        translucentActionBar.setStatusBarHeight(getStatusBarHeight());
        translucentScrollView.setTranslucentChangedListener(this);
        // The scroll view gets the toolbar to fade, the color to fade toward, and the banner
        // container to zoom when pulled.
        translucentScrollView.setTransView(translucentActionBar);
        int color = getResources().getColor(R.color.colorWhite);
        translucentScrollView.setTransColor(color);
        translucentScrollView.setPullZoomView(realBanner);
    }


    // 获取状态栏高度
    public int getStatusBarHeight() {
        int result = 0;
        // The name has no package prefix, so getIdentifier searches the app's own package and
        // returns 0 if it finds nothing, which leaves result at 0.
        int resourceId =
                getResources().getIdentifier("status_bar_height", "dimen", getContext().getPackageName());
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // 根据透明度切换标题栏的两种显示样式
    @Override
    public void onTranslucentChanged(int transAlpha) {
        // Alpha 30 shows only the transparent layout and 80 only the opaque one; at exactly 50
        // neither condition holds, so both are GONE.
        translucentActionBar.layoutTransparent.setVisibility(transAlpha < 50 ? View.VISIBLE : View.GONE);
        translucentActionBar.layoutOpaque.setVisibility(transAlpha <= 50 ? View.GONE : View.VISIBLE);
    }

    /**
     *
     * 轮播图
     * @param bannerJson:json串
     */

    private void showBanners(String bannerJson) {
        // Cleared first so repeated calls do not add to old banners; if parsing fails partway, the
        // banner shows the items parsed before the error.
        banners.clear();
        try {
            JSONArray jsonArray = new JSONArray(bannerJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each array element is turned back into a JSON string and mapped onto Bannerinfo
                // with gson.
                Bannerinfo info = gson.fromJson(jsonArray.getString(i), Bannerinfo.class);
                banners.add(info);
            }
        } catch (JSONException e) {
            DebugLog.log("轮播图JSONException  " + e.toString());
            e.printStackTrace();
        }
        //设置监听
        bannerIv.addOnPageChangeListener(this);
        //设置圆角
        bannerIv.setBannerRound(BannerUtils.dp2px(5));
        //设置adapter
        bannerIv.setAdapter(new ImageTitleAdapter(banners, getActivity()));

        bannerIv.setIndicator(new CircleIndicator(getActivity()));
        bannerIv.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        //设置指示器边距
        bannerIv.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));

        bannerIv.setOnBannerListener((data, position) -> {
            // The clicked item is written to JSON and read back as Bannerinfo, so this works
            // whatever type the banner passes as data.
            Bannerinfo bannerinfo = gson.fromJson(gson.toJson(data), Bannerinfo.class);
            DebugLog.log("轮播图 点击    " + bannerinfo.getName() + " URL " + bannerinfo.getUrl());
            // Only type 2 links are followed: a url like "bookId-123" splits into "bookId" and
            // "123" and opens details for book 123 with an empty name; other types and prefixes do
            // nothing.
            if (bannerinfo.getType() == 2) {
                String[] strings = bannerinfo.getUrl().split("-");
                if (strings[0].equals("bookId")) {
                    String bookId = strings[1];
                    DebugLog.log("轮播图 bookId  " + bookId);
                    startActivity(new Intent(getActivity(), CartoonDetailsActivity.class)
                            .putExtra("CartoonBookId", bookId).putExtra("CartoonBookName", ""));
                }
            }
        });


    }

    /*
     *推荐位
     *
     * @param  mHomeResultjson:json串
     * @param tagName:提示信息
     */

    private void showHomeCartoons(String mHomeResultjson, String tagName) {
        DebugLog.log("首页推荐位数据赋值AA    " + tagName + "\n HOME：" + mHomeResultjson);
        // A new list is filled, so the shown adapter's list is untouched; showHomeTypes runs only
        // after the whole array parsed; on a JSONException the screen keeps its old list.
        homeTypeList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(mHomeResultjson);
            // showHomeTypes is reached only after this loop ends, so one bad element drops the
            // whole reply.
            for (int i = 0; i < jsonArray.length(); i++) {
                HomeTypeInfo homeTypeinfo = gson.fromJson(jsonArray.getString(i), HomeTypeInfo.class);
                homeTypeList.add(homeTypeinfo);
            }
            DebugLog.log("首页推荐位数据  长度 " + jsonArray.length());
            showHomeTypes(homeTypeList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * banner的生命周期
     *
     */

    @Override
    public void onStart() {
        // The banner's autoplay follows the fragment: it starts when the fragment becomes visible
        // and stops in onStop.
        super.onStart();
        //开始轮播
        bannerIv.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        bannerIv.stop();
    }

    @Override
    public void onDestroy() {
        // Releases the banner's resources when the fragment itself is destroyed, after onStop has
        // stopped it.
        super.onDestroy();
        //销毁轮播
        bannerIv.destroy();
    }

    //轮播图位置 滚动
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    //轮播图位置 被选中
    @Override
    public void onPageSelected(int position) {

    }

    //轮播图滚动状态改变
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Always asks the server and skips the AppConfig cache; the two replies are separate tasks and
     * may come back in either order.
     */
    public void refreshData() {
        requestHomeTypes();
        requestBanners();
    }

    /**
     * 请求获取首页推荐位数据
     */
    private void requestHomeTypes() {
        DebugLog.log("推荐位赋值 getOkGoHomeCartoonType  ");
        // Task id 6002 is the id onSucccess switches on to send this reply to showHomeCartoons.
        HttpRequestHelper httpUtils = new HttpRequestHelper(getActivity(), this, 6002, true, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        httpUtils.postJson("https://api.service.example/api/app/manhua/QHBHGGPDLJ", parmars);
    }

    /**
     * 请求获取首页banner图数据
     */
    private void requestBanners() {
        HttpRequestHelper httpUtils = new HttpRequestHelper(getActivity(), this, 6001, true, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        // appType 1 is the only parameter; the group request sends an empty map.
        parmars.put("appType", 1);
        httpUtils.postJson("https://api.service.example/api/app/conf/HPRSRKBCAN", parmars);
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        // resultCode and resultData, read below, are not set anywhere in this class, so the super
        // call comes first; task ids other than 6001 and 6002 are ignored.
        super.onSucccess(taskId, values);
        switch (taskId) {
            case 6001:
                DebugLog.log("轮播图banner    HOME：" + resultCode);
                // Only a resultCode of 200 updates the screen; resultData is parsed as the JSON array
                // to show.
                if (resultCode == 200) {
                    showBanners(resultData);
                }
                break;
            case 6002:
                DebugLog.log("首页推荐位数据赋值QQQ    HOME：" + resultCode);
                // A non-200 reply leaves the current list and the offline dialog unchanged.
                if (resultCode == 200) {
                    showHomeCartoons(resultData, "首页接口请求推荐位");
                }
                break;
        }
    }

    //设置各个图层的点击点击事件
    @OnClick({R.id.id_update, R.id.id_popular, R.id.id_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_popular://热点区
                // The two list screens share HomeNewAndHeatActivity and differ only by title and
                // mOrderBy: "1" for popular and "2" for recent.
                startActivity(new Intent(getActivity(), HomeNewAndHeatActivity.class).putExtra("BookTypeName", "热门漫画").putExtra("mOrderBy", "1"));
                break;
            case R.id.id_update://最近区
                startActivity(new Intent(getActivity(), HomeNewAndHeatActivity.class).putExtra("BookTypeName", "最近更新").putExtra("mOrderBy", "2"));
                break;
            case R.id.id_sort://分类区
                // This fragment opens no screen here; what message 100 does is left to
                // MainActivity's handler.
                handler.sendEmptyMessage(100);
                break;
        }
    }


}
