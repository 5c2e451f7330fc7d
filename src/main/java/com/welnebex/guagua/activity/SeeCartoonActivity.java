/*
 * Shows one comic chapter as a vertical list of page images and runs the reading controls around
 * it: previous and next chapter, a chapter directory drawer, a collect button, a brightness
 * slider, an auto-buy switch and a pay-for-chapter popup. Each server call goes through
 * HttpRequestHelper with a numeric task id, and the reply comes back to onSucccess, which switches
 * on that id. A chapter load (2005) drives most of the flow: success stores the neighbour chapter
 * ids and rebuilds the reader, and code 40000 opens the pay popup and asks for price details
 * (2006). A successful purchase (2007) then reloads the same chapter through currentChapterId. The
 * directory drawer is paged through the shared pageIndex and hasMore fields, and every fresh
 * request resets pageIndex to 1 so parseDirectoryList knows to clear the old entries.
 */
package com.welnebex.guagua.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.FixedPreloadSizeProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.welnebex.guagua.R;
import com.welnebex.guagua.adapter.DirectoryRecycleAdpater;
import com.welnebex.guagua.adapter.SeeCartoonRecycleAdpater;
import com.welnebex.guagua.adapter.UrlPreloadProvider;
import com.welnebex.guagua.bean.CartoonDirectoryInfo;
import com.welnebex.guagua.bean.SeeCartoonInfo;
import com.welnebex.guagua.utils.ScreenBrightnessUtils;
import com.welnebex.guagua.utils.SlideAnimations;
import com.welnebex.guagua.utils.AppSettings;
import com.welnebex.guagua.utils.DeviceUtils;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.LoginUtils;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.StringUtils;
import com.welnebex.guagua.utils.decoration.DividerItemDecoration;
import com.welnebex.guagua.utils.http.HttpRequestHelper;
import com.welnebex.guagua.utils.view.MySeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseActivity supplies the getLayoutId and initData hooks, the gson parser, and the resultCode,
 * resultData and resultMessage fields that onSucccess reads after calling super.
 */
public class SeeCartoonActivity extends BaseActivity {

    @BindView(R.id.see_imag_left_back)
    ImageView seeImagLeftBack;//返回
    @BindView(R.id.see_cartoon_name)
    TextView seeCartoonName;//漫画名称
    @BindView(R.id.text_cartoon)
    TextView textCartoon;//空页面提示文字
    @BindView(R.id.recycle_seecartoon_id)
    RecyclerView recycleSeecartoonId;
    @BindView(R.id.last_word_tv)
    TextView lastWordTv;//上一话
    @BindView(R.id.next_words_tv)
    TextView nextWordsTv;//下一话
    @BindView(R.id.collect_white_tv)
    TextView collectWhiteTv;//收藏漫画
    @BindView(R.id.brightness_tv)
    TextView brightnessTv;//亮度
    @BindView(R.id.order_tv)
    TextView orderTv;//排序
    @BindView(R.id.directory_tv)
    TextView directoryTv;//目录
    @BindView(R.id.chapter_directory_num_tv)
    TextView chapterDirectoryNumTv;//目录数
    @BindView(R.id.order_recycler)
    RecyclerView orderRecycler;//目录列表
    @BindView(R.id.item_cartoon_refreshLayout)
    SmartRefreshLayout itemCartoonRefreshLayout;//下拉刷新

    @BindView(R.id.layout_order_lin)
    LinearLayout layoutOrderLin;//排序图层
    @BindView(R.id.cartoon_chapter_name)
    TextView cartoonChapterName;//章节标题
    @BindView(R.id.integral_tv)
    TextView integralTv;//账户剩余金币
    @BindView(R.id.gold_tv)
    TextView goldTv;//支付金币
    @BindView(R.id.open_vip_tv)
    TextView openVipTv;//开通会员
    @BindView(R.id.pay_chapter_tv)
    TextView payChapterTv;//支付按钮
    @BindView(R.id.pay_wind_linear)
    LinearLayout payWindLinear;//支付弹窗视图
    @BindView(R.id.wind_linear)
    RelativeLayout windLinear;//弹窗背景
    @BindView(R.id.close_imag)
    ImageView closeImag;//关闭弹窗

    @BindView(R.id.top_seecartoon_linear)
    LinearLayout topSeecartoonLinear;//顶部tab
    @BindView(R.id.bottom_seecartoon_linear)
    LinearLayout bottomSeecartoonLinear;//底部tab
    @BindView(R.id.null_content_linear)
    LinearLayout nullContentLinear;//空目录数据提示
    @BindView(R.id.login_or_content_tv)
    TextView loginOrContentTv;//登录或开通vip提示

    //指纹按钮（自动购买）
    @BindView(R.id.line_fingerprint)
    LinearLayout lineFingerprint;
    @BindView(R.id.image_fingerprint)
    ImageView imageFingerprint;//指纹图标

    @BindView(R.id.drawer_id)
    DrawerLayout drawerId;
    @BindView(R.id.mySeekBar)
    MySeekBar mySeekBar;

    //网络请求异常
    @BindView(R.id.no_work_linear)
    LinearLayout noWorkLinear;
    @BindView(R.id.image_network)
    ImageView imageNetwork;//请求异常图标
    @BindView(R.id.image_null_cartoon)
    ImageView imageNullCartoon;//空数据提示
    @BindView(R.id.text_efresh)
    TextView textEfresh;//重新刷新
    @BindView(R.id.text_network_failure)
    TextView textNetworkFailure;//没有网络

    /**
     * Chapter id from the "mChapterId" extra; it is only used for the first chapter request in
     * initData.
     */
    private String chapterId;
    private String bookId;
    /**
     * Raw "mCollectStates" extra; its value seeds isCollected, and isCollected is what the collect
     * button logic reads afterwards.
     */
    private int collectStateExtra;

    /**
     * Set from each successful 2005 reply; when it is empty the next button shows a toast instead
     * of sending a request.
     */
    private String nextChapterId;
    private String prevChapterId;
    /**
     * Set at the start of every chapter request, before any reply arrives, so the pay popup and
     * the purchase button act on the chapter last requested, not necessarily the one still on
     * screen.
     */
    private String currentChapterId;

    private SeeCartoonRecycleAdpater cartoonAdapter = null;
    /**
     * Page image URLs of the loaded chapter; the list is cleared and refilled on each 2005 success
     * and passed to both the page adapter and the preload provider.
     */
    private ArrayList<String> pageUrls = new ArrayList<>();
    /**
     * Picks the sort sent to the directory request: 1 sends orderByDesc, any other value sends
     * orderByAsc.
     */
    private int orderState = 0;//0：正序，1：倒序
    private int isCollected = 0;//0：没有收藏，1：已收藏
    /**
     * toggleControls flips this before acting, so its starting value of 0 makes the call in
     * initData show both bars.
     */
    private int controlsVisible = 0;//0：隐藏，1：显示

    private int autoBuyState = 0;//0：不自动，1：自动
    /**
     * One-based directory page sent with every 2003 request; parseDirectoryList clears the list
     * only when it is 1.
     */
    private int pageIndex = 1;
    /**
     * Negation of the last page's "isLast"; while false, a load-more pull only shows a toast.
     */
    private boolean hasMore = false;
    /**
     * Both loading flags tell parseDirectoryList which SmartRefreshLayout animation to finish once
     * a directory page has been parsed.
     */
    private boolean isRefreshing = false;//是否正在刷新
    private boolean isLoadingMore = false;//是否正在加载更多

    private String orderByAsc="asc";
    private String orderByDesc="desc";

    private DirectoryRecycleAdpater directoryAdapter = null;
    /**
     * Created in initDirectoryList and shared by reference with DirectoryRecycleAdpater, so it is
     * changed in place and the adapter sees the changes after notifyDataSetChanged.
     */
    private ArrayList<CartoonDirectoryInfo> directoryList = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_cartoon;
    }

    @Override
    protected void initData() {
        // All three extras are read before any request is sent; a missing collect state defaults
        // to 0, which means not collected.
        chapterId = getIntent().getStringExtra("mChapterId");
        bookId = getIntent().getStringExtra("mBookId");
        collectStateExtra = getIntent().getIntExtra("mCollectStates",0);
        isCollected = collectStateExtra;
        DebugLog.logDebug("章节ID  " + chapterId +"  书ID   "+ bookId +"  收藏状态：  "+collectStateExtra);

        getComicChapterOkGo(chapterId);//请求章节阅读数据
        initBrightness();//亮度
        initDirectoryList();//目录
        initRefreshLayout();//上拉加载
        // Auto-buy state comes from the local "SetAutomaticPurchase" setting (default 0) and only
        // redraws the switch icon; the server is not contacted here.
        autoBuyState = AppSettings.getInstance().getInt("SetAutomaticPurchase", 0);
        updateAutoBuyIcon();

        // controlsVisible starts at 0, so this toggle shows the top and bottom bars when the
        // screen opens.
        toggleControls();//初始显示顶部底部布局

        //更新收藏按钮状态
        if (isCollected == 1) {//已收藏
            isCollected = 1;
            // Reached only when the intent passed 1; with any other value the collect button keeps
            // the look defined in the layout.
            Drawable collectedIcon = getResources().getDrawable(R.mipmap.collect_yes);//已收藏icon
            collectedIcon.setBounds(0, 0, collectedIcon.getMinimumWidth(), collectedIcon.getMinimumHeight());
            collectWhiteTv.setCompoundDrawablePadding(10);//设置图片和text之间的边距
            collectWhiteTv.setCompoundDrawablesWithIntrinsicBounds(null, collectedIcon, null, null);//画在上边
            collectWhiteTv.setText("已收藏");
        }
    }

    //上拉加载
    private void initRefreshLayout() {
        // Pulling up asks for the next directory page in the current order. Without more pages it
        // shows a toast and ends the footer animation at once, because no reply will arrive to end
        // it.
        itemCartoonRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//上拉加载
                if (hasMore) {
                    // pageIndex grows before the request, so after page 1 reports isLast false the
                    // first pull sends pageIndex 2, and parseDirectoryList appends that page
                    // rather than clearing.
                    pageIndex++;
                    isLoadingMore = true;
                    getComicChapterListOkGo(false,bookId,orderState == 1 ? orderByDesc : orderByAsc);//请求漫画章节列表
                } else {
                    ToastUtils.showLong("没有更多数据了");
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 解析目录列表数据
     */
    private void parseDirectoryList(String result) {
        try {
            // Expects an object with "list", "isLast" and "totalRecords"; a missing key throws
            // JSONException, which is only printed and leaves the list, flags and loading
            // animations as they were.
            JSONObject jsonObject = new JSONObject(result);
            String list = jsonObject.getString("list");

            // hasMore is updated before the items are read, so the next load-more pull uses this
            // page's "isLast".
            hasMore = !jsonObject.getBoolean("isLast");
            int totalRecords = jsonObject.getInt("totalRecords");
            JSONArray jsonArray = new JSONArray(list);
            // Page 1 comes from a fresh request (the directory button or an order change), so
            // earlier entries are dropped; later pages are appended below them.
            if (pageIndex == 1) {
                directoryList.clear();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each array element is read back as JSON text with optString and parsed by gson
                // into a CartoonDirectoryInfo.
                CartoonDirectoryInfo productInfo = gson.fromJson(jsonArray.optString(i), CartoonDirectoryInfo.class);
                directoryList.add(productInfo);
            }

            // The header count comes from "totalRecords", not from the list size, so with 45
            // records and only the first page of 20 loaded it still reads 章节目录(45).
            chapterDirectoryNumTv.setText("章节目录(" + totalRecords + ")");

            if (isRefreshing) {
                itemCartoonRefreshLayout.finishRefresh();
                isRefreshing = false;
            }
            if (isLoadingMore) {
                itemCartoonRefreshLayout.finishLoadMore();
                isLoadingMore = false;
            }
            // An empty result hides the refresh layout and shows the empty prompt; the layout
            // reappears only when a later page brings items.
            if (directoryList.size() == 0) {
                nullContentLinear.setVisibility(View.VISIBLE);
                loginOrContentTv.setText("戳我去收藏吧");
                itemCartoonRefreshLayout.setVisibility(View.GONE);
            } else {
                nullContentLinear.setVisibility(View.GONE);
                itemCartoonRefreshLayout.setVisibility(View.VISIBLE);
                directoryAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //请求章节阅读数据
    public void getComicChapterOkGo(String mChapterId) {
        // Recorded before the request so a later 40000 reply or a purchase can refer back to this
        // chapter id.
        currentChapterId = mChapterId;
        String mUserId = "";
        String MacUUID = "";
        // A logged-out reader is identified by the device id in "mac" with an empty "userId"; a
        // logged-in reader sends "userId" with an empty "mac".
        if (!LoginUtils.isLoggedIn()) {//未登录
            //设备唯一标识
            MacUUID = DeviceUtils.getDeviceId(this);
            // An empty device id is sent as "".
            if (StringUtils.isEmpty(MacUUID)) {
                MacUUID = "";
            }
        } else {//已登录
            mUserId = PrefsUtils.getString("userId");
        }
        DebugLog.logDebug("设备唯一标识  7BBBB767D12B1DF0ADD13E886EBEF238F198C280    " + MacUUID);

        // Task id 2005 routes the reply to the matching case in onSucccess.
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 2005, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("id", mChapterId);
        parmars.put("mac", MacUUID);

        httpUtils.postJson("https://api.reader.example/api/app/manhua/FGOOKEDCRD", parmars);//2005
    }

    /**
     * super.onSucccess runs first, and the cases read resultCode, resultData and resultMessage
     * after it. Replies are routed by the task id given to HttpRequestHelper. Task 2016
     * (uncollect) has no case here, so its reply gets no extra handling.
     */
    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);
        switch (taskId) {
            case 2005://5.阅读漫画
                // A 200 reply hides the pay popup, which may still be open after a purchase, then
                // stores the neighbour ids and replaces the page list.
                if (resultCode == 200) {
                    payWindLinear.setVisibility(View.GONE);//隐藏支付弹窗
                    SeeCartoonInfo mseeCartoonDate = gson.fromJson(resultData, SeeCartoonInfo.class);
                    DebugLog.logDebug("5.阅读漫画CC   " + mseeCartoonDate.getNext().getId());
                    // These ids become the targets of the previous and next buttons in
                    // onViewClicked.
                    nextChapterId = mseeCartoonDate.getNext().getId();
                    prevChapterId = mseeCartoonDate.getPrev().getId();

                    seeCartoonName.setText(mseeCartoonDate.getNow().getChapterName());
                    //（1）:初始漫画
                    pageUrls.clear();
                    // pageUrls was just cleared, so the new chapter's page URLs replace the old
                    // ones in the same list object.
                    List<String> mNowBodyList = mseeCartoonDate.getNow().getBodys();
                    for (int i = 0; i < mNowBodyList.size(); i++) {
                        pageUrls.add(mNowBodyList.get(i));
                    }
                    // initReader runs on every successful chapter load and builds a new adapter
                    // and preloader over pageUrls; the notify below applies to that new adapter.
                    initReader(pageUrls);//阅读漫画  RecyclerView显示
                    cartoonAdapter.notifyDataSetChanged();
                } else if (resultCode == 1001) {//未登录
                    startActivity(new Intent(this, LogoActivity.class));
                } else if (resultCode == 40000) {//金币不足或者未开启
                    toggleControls();//切换顶部底部布局
                    DebugLog.logDebug("金币不足或者未开启   " + currentChapterId);
                    if (!StringUtils.isEmpty(currentChapterId)) {
                        payWindLinear.setVisibility(View.VISIBLE);
                        getPurchaseChapterDataOkGo(currentChapterId);
                    }
                }
                break;
            case 2006://6.购买章节信息
                //6.购买章节信息
                if (resultCode == 200) {
                    // The 2006 reply fills the pay popup from the "chapterName", "integral" and
                    // "buyGold" keys of resultData.
                    DebugLog.logDebug("购买章节信息11:  " + resultData);
                    try {
                        JSONObject jsonObject = new JSONObject(resultData);
                        cartoonChapterName.setText(jsonObject.getString("chapterName"));//章节标题
                        integralTv.setText("账户剩余金币：" + jsonObject.getString("integral") + "金币");//账户剩余金币
                        // The price is wrapped in an HTML font tag and rendered through
                        // Html.fromHtml, so only the amount is coloured.
                        goldTv.setText(Html.fromHtml("支付<font color='#FFC107' font-weight='bold'> " + jsonObject.getString("buyGold") + "</font> 金币"));//支付价格
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2007://7.购买章节
                // After a purchase the same chapter is requested again, and that 2005 reply is
                // what hides the popup and shows the pages.
                if (resultCode == 200) {
                    DebugLog.logDebug("7.购买章节:  " + currentChapterId);
                    if (!StringUtils.isEmpty(currentChapterId)) {
                        getComicChapterOkGo(currentChapterId);//购买章节后重新加载章节
                    }
                    ToastUtils.showLong("购买成功");
                } else if (resultCode == 40001) {
                    ToastUtils.showLong(resultMessage);
                }
                break;
            case 2003://3.漫画章节分页列表
                DebugLog.logDebug("3.漫画章节分页列表   " + resultData);
                // Only a 200 reply is parsed; any other code leaves the directory list untouched.
                if (resultCode == 200) {
                    parseDirectoryList(resultData);
                }
                break;

            case 1009: //自动购买章节:

                // The auto-buy reply is only logged; the local state was already saved in
                // toggleAutoBuy.
                if (resultCode == 200) {
                    DebugLog.logDebug("设置自动购买章节:  " + resultData);
                }
                break;
            // The collect reply is only logged; toggleCollect redraws the button before the
            // request is sent.
            case 2011://添加收藏回调
                    DebugLog.logDebug("添加收藏   "+ resultData);
                break;
        }

    }

    /**
     * 设置阅读漫画
     *
     * @param seeCartoonNowListString 漫画链接
     */
    private void initReader(ArrayList<String> seeCartoonNowListString) {
        DebugLog.logDebug("阅读漫画Adapter   " + seeCartoonNowListString.size());
        //获取屏幕分辨率
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Screen width in pixels becomes the preload width, so images are fetched ahead of time at
        // full screen width.
        int width = display.getWidth();
        // Preloads use a fixed height of 650 pixels for every page, together with a look-ahead of
        // 5 items.
        int indexHeight = 650;
        //预加载的图片数量
        int diplayNumbers = 5;//预加载指定区域的静态图片

        // FixedPreloadSizeProvider gives Glide the same width and height for every item, so it
        // does not need to measure views before loading.
        FixedPreloadSizeProvider sizeProvider = new FixedPreloadSizeProvider(width, indexHeight);
        //预加载数据
        UrlPreloadProvider preloadModelProvider = new UrlPreloadProvider(this, seeCartoonNowListString);
        // The RecyclerViewPreloader asks UrlPreloadProvider for the URLs of upcoming items as the
        // list scrolls and loads them through Glide ahead of display.
        RecyclerViewPreloader<String> preloader = new RecyclerViewPreloader(Glide.with(this), preloadModelProvider, sizeProvider, diplayNumbers);
        cartoonAdapter = new SeeCartoonRecycleAdpater(this, seeCartoonNowListString);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleSeecartoonId.setLayoutManager(linearLayoutManager);
        recycleSeecartoonId.addOnScrollListener(preloader);
        recycleSeecartoonId.setAdapter(cartoonAdapter);
        // Tapping any page toggles the top and bottom bars.
        cartoonAdapter.setOnItemClickLitener(new SeeCartoonRecycleAdpater.SeeCartoonItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                toggleControls();
            }
        });


        // setOnScrollListener keeps one listener of its own, apart from the list filled by
        // addOnScrollListener, so this listener and the preloader both receive scroll events.
        recycleSeecartoonId.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records the direction of the latest onScrolled call; the state changes below read
            // it.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Positions come from the LinearLayoutManager set above. With 12 pages the last
                // item is at 11, so the end is reached when lastVisibleItem equals 11.
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // 判断SCROLL_STATE_IDLE状态时是否是在最底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Stopping on the last page after a downward scroll shows the bars, so the
                    // chapter controls appear at the end of the chapter.
                    if (lastVisibleItem == totalItemCount - 1 && scrolledDown) {
                        if (controlsVisible == 0) {
                            controlsVisible = 1;
                            topSeecartoonLinear.setVisibility(View.VISIBLE);
                            bottomSeecartoonLinear.setVisibility(View.VISIBLE);
                            topSeecartoonLinear.setAnimation(SlideAnimations.slideInFromTop());
                            bottomSeecartoonLinear.setAnimation(SlideAnimations.slideInFromBottom());
                        }
                    }
                }
                // 判断SCROLL_STATE_SETTLING状态时时不是在底部
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // A fling that starts anywhere but the end, or that moves upward, hides the
                    // bars if they are showing.
                    if ((lastVisibleItem != totalItemCount - 1 || !scrolledDown)) {
                        if (controlsVisible == 1) {
                            controlsVisible = 0;
                            topSeecartoonLinear.setVisibility(View.GONE);
                            bottomSeecartoonLinear.setVisibility(View.GONE);
                            topSeecartoonLinear.setAnimation(SlideAnimations.slideOutToTop());
                            bottomSeecartoonLinear.setAnimation(SlideAnimations.slideOutToBottom());
                        }
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy greater than 0 means the content moved toward later pages; a zero dy counts
                // as not downward.
                super.onScrolled(recyclerView, dx, dy);
                // 判断是滑动方向是向上还向下
                // dy>0 表示向下滑动
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });
    }

    //目录列表
    private void initDirectoryList() {
        // The list must exist before the first directory reply, because parseDirectoryList clears
        // and fills it.
        directoryList = new ArrayList<>();
        orderRecycler.setFocusable(false);
        directoryAdapter = new DirectoryRecycleAdpater(this, directoryList);
        orderRecycler.addItemDecoration(new DividerItemDecoration(this, 2, 0xF6F6F6));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderRecycler.setLayoutManager(linearLayoutManager);
        orderRecycler.setAdapter(directoryAdapter);
        setDirectoryItemClick(directoryAdapter);
        // Refresh layout tuning: a rebound animation of 1000 ms and a drag rate of 0.5, so the
        // content moves half as far as the finger.
        itemCartoonRefreshLayout.setReboundDuration(1000);
        itemCartoonRefreshLayout.h(false);
        itemCartoonRefreshLayout.i(false);
        itemCartoonRefreshLayout.j(false);
        itemCartoonRefreshLayout.setPrimaryColors(new int[]{getResources().getColor(R.color.theme)});
        itemCartoonRefreshLayout.setDragRate(0.5F);
    }

    //目录点击：关闭抽屉并打开所选章节
    private void setDirectoryItemClick(DirectoryRecycleAdpater directoryRecycleAdpater) {
        directoryRecycleAdpater.setOnItemClickLitener(new DirectoryRecycleAdpater.DirectoryItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CartoonDirectoryInfo mItemTypeData) {
                DebugLog.logDebug("目录   " + mItemTypeData.getChapterName());
                // Entries with an empty id are ignored; otherwise the drawer closes and the
                // chapter loads through the same 2005 path as the previous and next buttons.
                if (!StringUtils.isEmpty(mItemTypeData.getId())) {
                    drawerId.closeDrawer(Gravity.LEFT);
                    getComicChapterOkGo(mItemTypeData.getId());
                }
            }
        });
    }


    /**
     * 设置支付弹窗
     *
     * @param mChapterId 章节Id
     */
    public void getPurchaseChapterDataOkGo(String mChapterId) {
        // A logged-out user gets no request, so the pay popup keeps whatever text it already has.
        if (!LoginUtils.isLoggedIn()) {//未登录
            return;
        }
        String mUserId = PrefsUtils.getString("userId");
        // Task id 2006 routes the price reply to the case that fills the popup fields.
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 2006, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("id", mChapterId);
        httpUtils.postJson("https://api.reader.example/api/app/manhua/MYHNJKQDLJ", parmars);
    }

    /**
     * 购买章节
     *
     * @param mChapterId 章节Id
     */
    public void getPurchaseChapterOkGo(String mChapterId) {
        // Purchases are only sent when logged in; otherwise the tap has no effect.
        if (!LoginUtils.isLoggedIn()) {//未登录
            return;
        }
        String mUserId = PrefsUtils.getString("userId");
        // Task id 2007 lets a successful reply reload currentChapterId.
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 2007, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("id", mChapterId);
        httpUtils.postJson("https://api.reader.example/api/app/manhua/QVHNVKQRGG", parmars);
    }

    /**
     * 收藏漫画(登录状态)
     *
     * @param mBookId 书单ID
     * @param mUserId 用户Id
     */
    public void getCollectOkGo(String mBookId, String mUserId) {
        // Parameters are bookId then userId, the reverse of getUnCollectOkGo; the reply (2011) is
        // only logged.
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 2011, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("bookId", mBookId);
        httpUtils.postJson("https://api.reader.example/api/app/manhua/WFGVBORFLBB", parmars);
    }

    /**
     * 取消收藏漫画(登录状态)
     *
     * @param mUserId 用户Id
     * @param mBookId 书单ID
     */
    public void getUnCollectOkGo(String mUserId, String mBookId) {
        // Parameters are userId then bookId. The reply uses task id 2016, which onSucccess does
        // not handle.
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 2016, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("bookId", mBookId);
        httpUtils.postJson("https://api.reader.example/api/app/manhua/EFGVBOKQRBW", parmars);
    }

    /**
     * @param isAutoBuy 是否自动购买章节   0:不自动  1：自动
     */
    private void requestAutoBuy(int isAutoBuy) {
        DebugLog.logDebug("自动购买章节（0:不自动 1：自动）  " + isAutoBuy);
        // The userId is read without a login check; toggleAutoBuy calls this only on its logged-in
        // branch.
        String mUserId = PrefsUtils.getString("userId");
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 1009, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("autoBuy", isAutoBuy);
        httpUtils.postJson("https://api.reader.example/api/app/user/KGGOSWDFCC", parmars);
    }

    /**
     * 请求漫画章节列表
     *
     * @param mBookId     书ID
     * @param mOrderBy    排序方式：  asc:正序  desc:倒序
     */
    public void getComicChapterListOkGo(boolean isReadCache, String mBookId, String mOrderBy) {
        // Page size is fixed at 20 and the page number is read from the pageIndex field, so
        // callers set pageIndex before calling.
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 2003, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("pageSize", 20);
        // For example, after the directory button resets pageIndex to 1 and two load-more pulls,
        // this sends 3.
        parmars.put("pageIndex", pageIndex);
        parmars.put("q_bookId", mBookId);//书Id
        parmars.put("q_orderBy", mOrderBy);
        httpUtils.postJson("https://api.reader.example/api/app/manhua/WDVVVAUJHF", parmars);
    }

    /**
     * ButterKnife routes clicks on each listed view id to this method.
     */
    @OnClick({R.id.see_imag_left_back, R.id.directory_tv, R.id.last_word_tv, R.id.next_words_tv, R.id.collect_white_tv, R.id.brightness_tv, R.id.order_tv, R.id.close_imag, R.id.image_fingerprint, R.id.open_vip_tv, R.id.pay_chapter_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.see_imag_left_back://返回
                onBackPressed();
                break;
            case R.id.last_word_tv://上一话
                DebugLog.logDebug("上一话  "+ prevChapterId);
                // An empty prevChapterId means the last 2005 reply had no previous chapter, or no
                // chapter has loaded yet.
                if (!StringUtils.isEmpty(prevChapterId)) {
                    getComicChapterOkGo(prevChapterId);
                } else {
                    ToastUtils.showLong("暂无上一话数据");
                }
                break;
            case R.id.next_words_tv://下一话
                DebugLog.logDebug("下一话  "+ nextChapterId);
                if (!StringUtils.isEmpty(nextChapterId)) {
                    getComicChapterOkGo(nextChapterId);
                } else {
                    ToastUtils.showLong("暂无下一话数据");
                }
                break;
            case R.id.collect_white_tv://收藏
                DebugLog.logDebug("收藏");
                toggleCollect();//收藏
                break;
            // The brightness button only logs; brightness is changed through mySeekBar, set up in
            // initBrightness.
            case R.id.brightness_tv://亮度

                DebugLog.logDebug("亮度");
                break;
            case R.id.order_tv://排序
                DebugLog.logDebug("排序");
                toggleOrder();//排序
                break;
            // Closing the popup only hides it; nothing is sent, and the chapter stays without
            // pages.
            case R.id.close_imag://支付弹窗关闭
                payWindLinear.setVisibility(View.GONE);
                break;
            case R.id.image_fingerprint://自动购买
                toggleAutoBuy();
                break;
            case R.id.open_vip_tv://开通会员
                // Logged-out users get no response from the membership button.
                if (LoginUtils.isLoggedIn()) {//已登录登录
                    Intent openIntent = new Intent(this, OpenVipActivity.class);
                    startActivity(openIntent);
                }
                break;
            case R.id.directory_tv://目录
                DebugLog.logDebug("目录");
                // The directory is requested from page 1 in the current order on every tap,
                // whether the drawer opens or closes.
                pageIndex = 1;
                getComicChapterListOkGo(false,bookId,orderState == 1 ? orderByDesc : orderByAsc);
                //抽屉打开隐藏，关闭，显示
                if (drawerId.isDrawerOpen(Gravity.LEFT)) {
                    // The drawer toggles on the left edge after the page 1 request has been sent.
                    drawerId.closeDrawer(Gravity.LEFT);
                } else {
                    drawerId.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.pay_chapter_tv://购买本章节
                DebugLog.logDebug("购买本章节 按钮  " + currentChapterId);
                // Buys the chapter last requested, which is the one that produced the 40000 reply.
                if (!StringUtils.isEmpty(currentChapterId)) {
                    getPurchaseChapterOkGo(currentChapterId);
                }
                break;

        }
    }

    //区域水平单动画动画
    private void toggleControls() {
        //点击标题栏区域，显示上下两栏布局，0：隐藏，1：显示
        controlsVisible = controlsVisible == 0 ? 1 : 0;
        // After the flip, 1 shows both bars with slide-in animations and 0 hides them with
        // slide-out animations; the scroll listener in initReader changes the same flag.
        DebugLog.logDebug("单动画显示与隐藏   " + controlsVisible);
        switch (controlsVisible) {
            case 0://隐藏
                topSeecartoonLinear.setVisibility(View.GONE);
                bottomSeecartoonLinear.setVisibility(View.GONE);
                topSeecartoonLinear.setAnimation(SlideAnimations.slideOutToTop());
                bottomSeecartoonLinear.setAnimation(SlideAnimations.slideOutToBottom());
                break;
            case 1://显示
                topSeecartoonLinear.setVisibility(View.VISIBLE);
                bottomSeecartoonLinear.setVisibility(View.VISIBLE);
                topSeecartoonLinear.setAnimation(SlideAnimations.slideInFromTop());
                bottomSeecartoonLinear.setAnimation(SlideAnimations.slideInFromBottom());
                break;
        }
    }

    //目录排序
    private void toggleOrder() {
        // Switching order resets pageIndex to 1, so the reply replaces the list instead of
        // appending to it.
        orderState = orderState == 0 ? 1 : 0;
        pageIndex = 1;
        //设置排序按钮
        switch (orderState) {
            // For example, from state 0 a tap sets 1, shows the descending icon and "倒序", and
            // requests page 1 with "desc".
            case 0:
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.toggle_order_asc);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                orderTv.setCompoundDrawablePadding(10);//设置图片和text之间的边距
                orderTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);//画在左边
                orderTv.setText("正序");

                getComicChapterListOkGo(false,bookId,orderByAsc);
                break;
            case 1:
                Drawable drawableLeft1 = getResources().getDrawable(R.mipmap.toggle_order_desc);
                drawableLeft1.setBounds(0, 0, drawableLeft1.getMinimumWidth(), drawableLeft1.getMinimumHeight());
                orderTv.setCompoundDrawablePadding(10);//设置图片和text之间的边距
                orderTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft1, null, null, null);//画在左边
                orderTv.setText("倒序");

                getComicChapterListOkGo(false,bookId,orderByDesc);
                break;
        }
    }

    /**
     * 初始化屏幕亮度调节
     */
    private void initBrightness() {
        DebugLog.logDebug("获取屏幕的亮度   " + ScreenBrightnessUtils.getScreenBrightness(this));
        // The slider starts at the current screen brightness reported by ScreenBrightnessUtils.
        int mScreenBrightness = ScreenBrightnessUtils.getScreenBrightness(this);
        mySeekBar.setProgress(mScreenBrightness);
        // The listener is attached after setProgress, so the starting value is not applied to the
        // screen again.
        mySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                DebugLog.logDebug("屏幕亮度调接  " + progress + "    " + (progress * 100));
                // Each progress change is applied at once as the new screen brightness.
                ScreenBrightnessUtils.setScreenBrightness(SeeCartoonActivity.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    //自动购买 状态
    private void toggleAutoBuy() {

        // The flipped state is saved locally before the login check; only the logged-in branch
        // redraws the icon and tells the server.
        autoBuyState = autoBuyState == 0 ? 1 : 0;
        AppSettings.getInstance().putInt("SetAutomaticPurchase", autoBuyState);
        if (LoginUtils.isLoggedIn()) {//已登录
            DebugLog.logDebug("是否登录  " + PrefsUtils.getString("userId"));
            updateAutoBuyIcon();
            //请求接口
            requestAutoBuy(autoBuyState);
        } else {//未登录
            // A logged-out tap opens the login screen without redrawing the switch icon.
            startActivity(new Intent(this, LogoActivity.class));
            DebugLog.logDebug("是否登录222  " + PrefsUtils.getString("userId"));
        }
    }

    /**
     * 设置指纹图标
     */
    private void updateAutoBuyIcon() {
        // 0 shows the closed switch and any other value shows the open one.
        if (autoBuyState == 0) {//0：不自动
            imageFingerprint.setImageResource(R.mipmap.switch_close);
        } else {//1：自动
            imageFingerprint.setImageResource(R.mipmap.switch_open);
        }
    }

    //取消收藏  或  收藏
    private void toggleCollect() {
        DebugLog.logDebug("收藏按钮切换  " + isCollected);
        String mUserId = "";
        // A logged-out tap opens the login screen with "type" 2 and leaves isCollected unchanged.
        if (!LoginUtils.isLoggedIn()) {//未登录
            DebugLog.logDebug("取消收藏AA   " + mUserId);
            startActivity(new Intent(this, LogoActivity.class).putExtra("type", 2));//跳登录注册界面
        } else {//已登录
            // isCollected flips next, before bookId is checked, so with an empty bookId the state
            // changes but nothing is sent or redrawn.
            mUserId = PrefsUtils.getString("userId");
            //切换后 isCollected = 0 取消收藏  1:收藏
            isCollected = isCollected == 0 ? 1 : 0;

            //设置收藏按钮
            switch (isCollected) {
                // State 0 after the flip means the book was collected: the remove request goes out
                // and the button switches to "收藏" without waiting for the reply.
                case 0://取消收藏
                    //取消收藏漫画(登录状态)
                    if (!StringUtils.isEmpty(bookId)) {
                        DebugLog.logDebug("取消收藏BB   " + mUserId);
                        getUnCollectOkGo(mUserId, bookId);

                        Drawable notCollectedIcon = getResources().getDrawable(R.mipmap.collect_no);
                        notCollectedIcon.setBounds(0, 0, notCollectedIcon.getMinimumWidth(), notCollectedIcon.getMinimumHeight());
                        collectWhiteTv.setCompoundDrawablePadding(10);//设置图片和text之间的边距
                        collectWhiteTv.setCompoundDrawablesWithIntrinsicBounds(null, notCollectedIcon, null, null);//画在上边
                        collectWhiteTv.setText("收藏");
                    }
                    break;
                // State 1 after the flip sends the collect request and shows "已收藏" straight away;
                // the 2011 reply is only logged.
                case 1://收藏
                    //收藏漫画(登录状态)
                    if (!StringUtils.isEmpty(bookId)) {
                        DebugLog.logDebug("添加收藏BB   " + mUserId);
                        getCollectOkGo(bookId, mUserId);

                        Drawable collectedIcon = getResources().getDrawable(R.mipmap.collect_yes);
                        collectedIcon.setBounds(0, 0, collectedIcon.getMinimumWidth(), collectedIcon.getMinimumHeight());
                        collectWhiteTv.setCompoundDrawablePadding(10);//设置图片和text之间的边距
                        collectWhiteTv.setCompoundDrawablesWithIntrinsicBounds(null, collectedIcon, null, null);//画在上边
                        collectWhiteTv.setText("已收藏");
                    }
                    break;
            }
        }
    }


}
