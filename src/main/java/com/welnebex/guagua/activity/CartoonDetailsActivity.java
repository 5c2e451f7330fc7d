/*
 * Shows the detail screen for one comic book. It requests the book's details, a paged chapter
 * directory, the reader's continue-reading and collection state, and a short list of same-type
 * recommendations. Each request is built with a numeric task id (2003, 2004, 2009, 2011, 2012,
 * 2014, 5001, 5002), and onSucccess switches on that id to handle the matching reply. Click
 * handlers and reply handlers share fields such as pageIndex, orderState, hasMore, chapterId, scId
 * and collectState. Some replies start further requests: the details reply (2004) requests
 * recommendations, and a successful collect (2011) requests continue-reading state again. The like
 * state is also stored locally in PrefsUtils under keys built from the book id.
 */
package com.welnebex.guagua.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.welnebex.guagua.R;
import com.welnebex.guagua.adapter.DirectoryRecycleAdpater;
import com.welnebex.guagua.adapter.YouLikeAdapter;
import com.welnebex.guagua.bean.CartoonDetailsInfo;
import com.welnebex.guagua.bean.CartoonDirectoryInfo;
import com.welnebex.guagua.bean.ContinueeadingInfo;
import com.welnebex.guagua.bean.HomeCartoonItemInfo;
import com.welnebex.guagua.utils.decoration.DividerItemDecoration;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.LoginUtils;
import com.welnebex.guagua.utils.DeviceUtils;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.StringUtils;
import com.welnebex.guagua.utils.event.MessageEvent;
import com.welnebex.guagua.utils.glide.SignStrippedUrl;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * gson, resultCode, resultData, eventData and context are used below but not declared here, so
 * they are inherited from BaseActivity, and getLayoutId, initViews, onSucccess and onMessageEvent
 * override its hooks. The Butter Knife bindings below must match ids in activity_cartoon_details.
 */
public class CartoonDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar_1)
    Toolbar toolbar1;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.cartoonIntroductionTv)
    TextView cartoonIntroductionTv;
    @BindView(R.id.orderTv)
    TextView orderTv;
    @BindView(R.id.comment_tv)
    TextView commentTv;
    @BindView(R.id.praise_gray_tv)
    TextView praiseGrayTv;
    @BindView(R.id.collectAndHistoryLin)
    LinearLayout collectAndHistoryLin;
    @BindView(R.id.start_reading_tv_main)
    TextView startReadingTvMain;
    @BindView(R.id.comment_tv_main)
    TextView commentTvMain;
    @BindView(R.id.praise_gray_tv_main)
    TextView praiseGrayTvMain;
    @BindView(R.id.writeReviewTv)
    TextView writeReviewTv;
    @BindView(R.id.refreshTv)
    TextView refreshTv;
    @BindView(R.id.refreshLine)
    LinearLayout refreshLine;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.title_tag_tv)
    TextView titleTagTv;
    @BindView(R.id.text_2_directory)
    TextView text2Directory;
    @BindView(R.id.text_1_details)
    TextView text1Details;
    @BindView(R.id.id_view_2)
    View idView2;
    @BindView(R.id.id_view_1)
    View idView1;
    @BindView(R.id.orderRecycler)
    RecyclerView orderRecycler;
    @BindView(R.id.you_like_recycler)
    RecyclerView youLikeRecycler;
    @BindView(R.id.comment_recycler)
    RecyclerView commentRecycler;
    @BindView(R.id.noWorkLinear)
    LinearLayout noWorkLinear;
    @BindView(R.id.chapterDirectoryNumTv)
    TextView chapterDirectoryNumTv;
    @BindView(R.id.lin_details_id)
    LinearLayout linDetailsId;
    @BindView(R.id.lin_directory_id)
    LinearLayout linDirectoryId;

    @BindView(R.id.text_cartoon)
    TextView textCartoon;
    @BindView(R.id.image_network)
    ImageView imageNetwork;
    @BindView(R.id.text_networkFailure)
    TextView textNetworkFailure;
    @BindView(R.id.text_efresh)
    TextView textEfresh;
    @BindView(R.id.bottom_line_id)
    LinearLayout bottomLineId;
    @BindView(R.id.image_null_cartoon)
    ImageView imageNullCartoon;
    @BindView(R.id.loginOrContentTv)
    TextView loginOrContentTv;
    @BindView(R.id.itemCartoonRefreshLayout)
    SmartRefreshLayout itemCartoonRefreshLayout;
    @BindView(R.id.null_content_linear)
    LinearLayout nullContentLinear;
    @BindView(R.id.layout_details_lin)
    LinearLayout layoutDetailsLin;
    @BindView(R.id.layout_order_lin)
    LinearLayout layoutOrderLin;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;


    private boolean isRefreshing = false;
    /**
     * Set to true by the load-more listener just before it requests the next page.
     * parseDirectoryResult resets it after calling finishLoadMore, so the spinner stops only once
     * that page has been parsed.
     */
    private boolean isLoadingMore = false;
    /**
     * The 1-based page number sent with chapter list requests, which use 20 items per page. It
     * starts at 1, goes up by one on each load-more, and toggleOrder resets it to 1. For example,
     * after two load-mores it is 3, so the third page of 20 chapters is requested. The comment
     * list request also sends this same value.
     */
    private int pageIndex = 1;
    /**
     * Set to the inverse of the server's isLast flag on every parsed chapter page. The load-more
     * listener reads it to decide whether to request another page or only show a toast.
     */
    private boolean hasMore = false;
    private int orderState = 0;// 0 = ascending, 1 = descending
    private int praiseState = 0;// 0 = not liked, 1 = liked
    private int collectState = 0;// 0 = not collected, 1 = collected
    /**
     * Shares the directoryList object with parseDirectoryResult. That method changes the list in
     * place and then notifies this adapter, so the list must never be swapped for a new object.
     */
    private DirectoryRecycleAdpater directoryAdapter = null;
    private YouLikeAdapter youLikeAdapter = null;
    /**
     * Stays null until initDirectoryList runs, which happens only when the intent supplied a
     * non-empty bookId.
     */
    private ArrayList<CartoonDirectoryInfo> directoryList = null;
    /**
     * orderAsc and orderDesc are the literal q_orderBy values sent with chapter list requests.
     * orderState chooses between them: 0 sends orderAsc and 1 sends orderDesc.
     */
    private String orderAsc = "asc";
    private String orderDesc = "desc";
    private ArrayList<HomeCartoonItemInfo> youLikeList = new ArrayList<>();
    private String bookId;
    private String bookName;
    /**
     * The chapter to open from the start/continue button. It comes from the latest
     * continue-reading (2009) reply whose request type was not 2.
     */
    private String chapterId;
    /**
     * The id of this book's collection record, taken from 2009 replies. getUnCollectOkGo sends it
     * to remove the book, and toggleCollect refuses to uncollect while it is empty.
     */
    private String scId;
    /**
     * Filled from the details reply. The refresh button reuses it to fetch a new set of
     * recommendations.
     */
    private String typeId;
    /**
     * Holds the recommended book last tapped. The type-2 branch of the 2009 handler passes it to
     * the reader as mBookId.
     */
    private String youLikeBookId;
    private int seeCartoonType = 0;// 2 = open the chapter of a "you may like" book
    /**
     * Starts at -1, which matches neither tab, so the first switchTab call with 0 or 1 always
     * updates the views.
     */
    private int currentTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cartoon_details;
    }

    /**
     * Runs the setup in order: status bar, recommendation list, like state from prefs, toolbar,
     * then the initial requests. The requests and directory setup run only when the intent
     * supplied a book id.
     */
    @Override
    protected void initViews() {
        // On API 19 and above, the translucent status bar flag lets the collapsing header draw
        // under the status bar. The scrim colors set at the end of this method then tint that area
        // once the header collapses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The recommendation list sits inside the page's scrolling content. Turning off focus and
        // nested scrolling stops it from grabbing focus and lets the outer scroll handle drags.
        youLikeRecycler.scrollToPosition(0);
        youLikeRecycler.setFocusable(false);
        youLikeRecycler.setHasFixedSize(true);
        youLikeRecycler.setNestedScrollingEnabled(false);

        // Both extras come from the intent that opened this screen. If CartoonBookId is missing or
        // empty, no request is made and directoryList stays null.
        bookId = getIntent().getStringExtra("CartoonBookId");
        bookName = getIntent().getStringExtra("CartoonBookName");
        // toggleLike writes two prefs entries: an int under bookId (1 liked, 0 not) and bookId
        // itself as a string under bookId + bookName. For example, for book "42" named "X", the
        // liked look is restored only when key "42" holds 1 and key "42X" holds "42".
        int mUserSerlectLike = PrefsUtils.getInt(bookId);
        String mBookNameType = PrefsUtils.getString(bookId + bookName);
        if (mBookNameType != null) {
            if (mBookNameType.equals(bookId) && mUserSerlectLike == 1) {
                // Restoring only shows the liked look and sets praiseState to 1; the server
                // already counts the like, so nothing is sent.
                praiseState = 1;
                Drawable likeDraw = getResources().getDrawable(R.mipmap.cartoon_details_like_bg);
                likeDraw.setBounds(0, 0, likeDraw.getMinimumWidth(), likeDraw.getMinimumHeight());
                praiseGrayTvMain.setCompoundDrawablesWithIntrinsicBounds(likeDraw, null, null, null);
                praiseGrayTvMain.setText("已点赞");
            }
        }

        initToolbar();

        // The details request may be answered from cache, but the chapter list always goes to the
        // network. The chapter list starts ascending at pageIndex 1, and the continue-reading
        // request uses type 0, which makes the 2009 handler update this book's own buttons.
        if (!StringUtils.isEmpty(bookId)) {
            DebugLog.logDebug("漫画详情BookID    " + bookId);
            getComicDetailsOkGo(true, bookId);
            getComicChapterListOkGo(false, bookId, orderAsc);
            getContinueeadingOkGo(bookId, 0);
            // Creates the list and adapter that the 2003 reply handler fills. parseDirectoryResult
            // expects both to exist when a chapter page arrives.
            initDirectoryList();

            initRefresh();
        }

        // The title first comes from the intent's book name. bindDetails replaces it with the name
        // from the server once the details reply arrives.
        collapsingToolbarLayout.setTitle(bookName);// 设置 CollapsingToolbarLayout 的标题栏文字
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.colorToolbarTitle));// 设置CollapsingToolbarLayout折叠(收缩)后标题栏的文字颜色
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.colorToolbarTitle));// 设置CollapsingToolbarLayout扩展后标题栏的文字颜色
        collapsingToolbarLayout.setStatusBarScrimColor(getResources().getColor(R.color.colorPrimary));// 设置 CollapsingToolbarLayout被Scrim时状态栏的颜色 (从透明渐变到此颜色)
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.colorPrimary));// 设置 CollapsingToolbarLayout被Scrim包围时 状态栏和标题栏的显示颜色

    }

    //初始化toolbar
    private void initToolbar() {
        // 设置 Toolbar 为 Activity 的ActionBar
        setSupportActionBar(toolbar1);

        // 设置 Toolbar Navigation Button 点击监听器
        toolbar1.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        // The back arrow only finishes this activity; no result is set.
        toolbar1.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 设置菜单栏单击监听时调用
        toolbar1.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            // Returning true marks every menu item click as handled without doing anything.
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return true;
            }
        });
    }

    /**
     * The support library's MenuBuilder normally hides icons in the overflow menu, so this calls
     * its setOptionalIconsVisible(true) by reflection. The class is matched by its simple name
     * only. If the reflective call fails, the stack trace is printed and the menu opens as usual
     * through super.
     */
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (menu != null) {
            if ("MenuBuilder".equalsIgnoreCase(menu.getClass().getSimpleName())) {
                try {
                    Method m = menu.getClass()
                            .getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Butter Knife sends taps on every listed view to this method, and the view id picks the
     * action. Tabs, order, like and collect each go to their own helper.
     */
    @OnClick({R.id.lin_details_id, R.id.lin_directory_id, R.id.iv_bg, R.id.writeReviewTv, R.id.refreshTv, R.id.orderTv, R.id.praise_gray_tv_main, R.id.comment_tv_main, R.id.start_reading_tv_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_details_id:
                switchTab(0);
                break;
            case R.id.lin_directory_id:
                switchTab(1);
                break;
            case R.id.iv_bg:
                break;
            case R.id.writeReviewTv:
                break;
            // typeId is known only after the details reply, so this button does nothing until
            // then. Each successful tap rebuilds the recommendation list through the 2014 reply.
            case R.id.refreshTv:
                if (!StringUtils.isEmpty(typeId)) {
                    getYouLikeOkGo(typeId);
                }
                break;
            case R.id.orderTv:
                toggleOrder();
                break;
            case R.id.praise_gray_tv_main:
                toggleLike();
                break;
            case R.id.comment_tv_main:
                toggleCollect();
                break;
            // chapterId comes from the last type-0 continue-reading reply. The reader also
            // receives collectState so it knows whether the book is collected.
            case R.id.start_reading_tv_main:
                DebugLog.logDebug("开始阅读    " + chapterId);
                if (StringUtils.isEmpty(chapterId)) {
                    ToastUtils.showLong("暂无可读章节");
                } else {
                    startActivity(new Intent(this, SeeCartoonActivity.class).putExtra("mChapterId", chapterId)
                            .putExtra("mBookId", bookId)
                            .putExtra("mCollectStates", collectState));
                }

                break;
        }
    }

    /**
     * onStart runs again whenever the screen becomes visible, for example on returning from the
     * reader. Re-requesting type-0 continue-reading state then refreshes the button text,
     * chapterId, scId and the collect button.
     */
    @Override
    protected void onStart() {
        super.onStart();
        DebugLog.logDebug("返回键back重新加载   ");
        getContinueeadingOkGo(bookId, 0);
    }

    /**
     * Only a "CartoonDetails" event changes anything here, and it replaces just bookId and
     * bookName. No request is sent again, so the data on screen stays that of the earlier book
     * until another request uses the new id.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        DebugLog.logDebug("接收消息11   " + eventData.getString("flag"));
        if ("CartoonDetails".equals(eventData.getString("flag"))) {
            bookId = eventData.getString("CartoonBookId");
            bookName = eventData.getString("CartoonBookName");
            DebugLog.logDebug("接收消息22   " + bookId + "   " + bookName);
        }
    }

    /**
     * Load-more keeps the current sort order by choosing the q_orderBy value from orderState. When
     * hasMore is false, finishLoadMore is called at once so the footer spinner stops without any
     * request.
     */
    private void initRefresh() {
        itemCartoonRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasMore) {
                    pageIndex++;
                    isLoadingMore = true;
                    getComicChapterListOkGo(false, bookId, orderState == 1 ? orderDesc : orderAsc);
                } else {
                    ToastUtils.showLong("没有更多数据了");
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Parses a chapter page with fields list, isLast and totalRecords. The list is read as text
     * and then parsed again as an array of chapter objects. Page 1 replaces the list and later
     * pages are appended. For example, with totalRecords 45, pages 1, 2 and 3 bring the list to
     * 20, 40 and 45 items, and only page 3 has isLast true. On a JSONException the remaining steps
     * are skipped, so the adapter is not notified and the refresh flags stay as they were.
     */
    private void parseDirectoryResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String list = jsonObject.getString("list");
            hasMore = !jsonObject.getBoolean("isLast");
            int totalRecords = jsonObject.getInt("totalRecords");
            JSONArray jsonArray = new JSONArray(list);

            // A pageIndex of 1 means a first load or a new sort order, so earlier rows are dropped
            // instead of mixed with the new order.
            if (pageIndex == 1) {
                directoryList.clear();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                CartoonDirectoryInfo productInfo = gson.fromJson(jsonArray.optString(i), CartoonDirectoryInfo.class);
                directoryList.add(productInfo);
            }
            // The heading shows the server's total, not the number of rows loaded so far.
            chapterDirectoryNumTv.setText("章节目录(" + totalRecords + ")");
            if (!directoryList.isEmpty()) {
                DebugLog.logDebug("漫画IDAAA  " + directoryList.get(0).getId());
            }
            directoryAdapter.notifyDataSetChanged();
            if (isRefreshing) {
                itemCartoonRefreshLayout.finishRefresh();
                isRefreshing = false;
            }
            if (isLoadingMore) {
                itemCartoonRefreshLayout.finishLoadMore();
                isLoadingMore = false;
            }
            // An empty result swaps the refresh layout for the empty-content panel, which has its
            // own prompt text.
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

    /**
     * Requests one page of 20 chapters for the current pageIndex and the given order. Task id 2003
     * sends the reply to parseDirectoryResult through onSucccess.
     */
    public void getComicChapterListOkGo(boolean isReadCache, String mBookId, String mOrderBy) {
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 2003, isReadCache, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("pageSize", 20);
        parmars.put("pageIndex", pageIndex);
        parmars.put("q_bookId", mBookId);
        parmars.put("q_orderBy", mOrderBy);
        httpUtils.postJson("https://api.comicreader.example/api/app/manhua/WDVVVAUJHF", parmars);
    }

    /**
     * Task id 2004 sends the reply to bindDetails. Passing true for isReadCache lets a cached copy
     * answer the request.
     */
    public void getComicDetailsOkGo(boolean isReadCache, String mBookId) {
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 2004, isReadCache, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("bookId", mBookId);
        httpUtils.postJson("https://api.comicreader.example/api/app/manhua/MHOKWDQDLJ", parmars);
    }

    /**
     * seeCartoonType holds the type of the most recent call, and the 2009 handler reads it when
     * the reply arrives. Type 2 opens the reader for a recommended book, and any other type
     * updates this book's buttons.
     */
    public void getContinueeadingOkGo(String mBookId, int mSeeCartoonType) {
        String mUserId;
        String MacUUID;
        seeCartoonType = mSeeCartoonType;
        // without login the device id identifies the reader
        if (!LoginUtils.isLoggedIn()) {
            mUserId = "";
            DebugLog.logDebug("继续阅读信息AA  " + PrefsUtils.getString("userId"));
            MacUUID = DeviceUtils.getMacUuid(this);
            if (StringUtils.isEmpty(MacUUID)) {
                MacUUID = "";
            }
        } else {
            mUserId = PrefsUtils.getString("userId");
            MacUUID = "";
            DebugLog.logDebug("继续阅读信息BB  " + mUserId);
        }
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 2009, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("bookId", mBookId);
        parmars.put("mac", MacUUID);
        httpUtils.postJson("https://api.comicreader.example/api/app/manhua/VYHNJKQDLR", parmars);
    }

    /**
     * Adds the book to the user's collection. A successful 2011 reply requests continue-reading
     * state again, which brings the new scId.
     */
    public void getCollectOkGo(String mBookId, String mUserId) {
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 2011, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("userId", mUserId);
        parmars.put("bookId", mBookId);
        httpUtils.postJson("https://api.comicreader.example/api/app/manhua/WFGVBORFLBB", parmars);
    }

    /**
     * toggleLike calls this with type 1, an empty plId, and praise 1 to like or -1 to unlike. The
     * 5002 reply is only logged, so the on-screen count is changed locally by the caller.
     */
    public void getBookCommentLikeOkGo(int mType, String mBookId, String mPlId, int mPraise, String mUserId) {
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 5002, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("type", mType);
        parmars.put("bookId", mBookId);
        parmars.put("plId", mPlId);
        parmars.put("praise", mPraise);
        parmars.put("userId", mUserId);
        httpUtils.postJson("https://api.comicreader.example/api/app/manhua/AAVBNOKQRNN", parmars);
    }

    /**
     * Removes the collection record given by scId. The 2012 reply is only logged, because
     * toggleCollect has already switched the button to the uncollected look.
     */
    public void getUnCollectOkGo( String mSCId) {
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 2012, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("ids", mSCId);
        httpUtils.postJson("https://api.comicreader.example/api/app/manhua/WFGVBOKQRBB", parmars);
    }

    /**
     * Uses the same pageIndex field as the chapter list, with 10 items per page. An empty stored
     * userId is sent as "". Its 5001 reply is only logged.
     */
    public void getCommentListOkGo(boolean isReadCache, String mBookId) {
        String userId = PrefsUtils.getString("userId");
        String myUserId;
        if (StringUtils.isEmpty(userId)) {
            myUserId = "";
            DebugLog.logDebug("评论分页11    " + myUserId);
        } else {
            myUserId = userId;
            DebugLog.logDebug("评论分页22    " + myUserId);
        }
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 5001, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("pageSize", 10);
        parmars.put("pageIndex", pageIndex);
        parmars.put("q_userId", myUserId);
        parmars.put("q_bookId", mBookId);
        httpUtils.requestWithCache("https://api.comicreader.example/api/app/manhua/JOOOOAVBRI", parmars, isReadCache);
    }

    /**
     * Builds a new horizontal adapter over the given list each time it is called, replacing any
     * earlier adapter on the recycler.
     */
    private void initYouLikeList(ArrayList<HomeCartoonItemInfo> mHomeTypeInfo) {
        youLikeAdapter = new YouLikeAdapter(this, mHomeTypeInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        youLikeRecycler.setLayoutManager(layoutManager);
        youLikeRecycler.setFocusableInTouchMode(false);
        youLikeRecycler.setAdapter(youLikeAdapter);
        youLikeAdapter.setOnItemClickLitener(new YouLikeAdapter.YouLikeItemClickListener() {
            @Override
            public void onItemClick(View view, int position, HomeCartoonItemInfo mItemTypeData) {
                // Asks for the recommended book's continue-reading chapter with type 2, so the
                // 2009 handler opens the reader for it.
                getContinueeadingOkGo(mItemTypeData.getId(), 2);
                // Stored for the 2009 handler, which uses only the chapter id from the reply and
                // takes the book id from this field.
                youLikeBookId = mItemTypeData.getId();

                DebugLog.logDebug("猜你喜欢adapter  BookID" + youLikeBookId);

            }
        });
    }

    /**
     * Requests books of the same type for the "you may like" list.
     *
     * @param mCartoonTypeId
     */
    private void getYouLikeOkGo(String mCartoonTypeId) {
        // Asks for up to 3 books of the given type. The 2014 reply replaces youLikeList and
        // rebuilds the adapter.
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 2014, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("q_limit", 3);
        parmars.put("q_typeId", mCartoonTypeId);
        httpUtils.postJson("https://api.comicreader.example/api/app/manhua/JMMNVAVBRI", parmars);
    }

    /**
     * Runs the base handling first, then reads the inherited resultCode and resultData for this
     * reply. Every case that changes state does so only when resultCode is 200; the 2012 and 5002
     * cases only log.
     */
    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);
        switch (taskId) {
            case 5001:// comment list
                if (resultCode == 200) {
                    DebugLog.logDebug("漫画评论分页列表   " + resultData);
                }
                break;
            case 2003:// chapter list
                if (resultCode == 200) {
                    DebugLog.logDebug("3.漫画章节分页列表   " + resultData);
                    parseDirectoryResult(resultData);
                }
                break;
            case 2004:// book details
                DebugLog.logDebug("4.漫画详情   " + resultData);
                if (resultCode == 200) {
                    // The whole details body is mapped by gson onto CartoonDetailsInfo before
                    // binding.
                    CartoonDetailsInfo cartoonDetailsInfo = gson.fromJson(resultData, CartoonDetailsInfo.class);
                    bindDetails(cartoonDetailsInfo);
                }
                break;
            case 2009:// continue reading
                DebugLog.logDebug("继续阅读信息   " + resultData);
                if (resultCode == 200) {
                    ContinueeadingInfo continueeadingInfo = gson.fromJson(resultData, ContinueeadingInfo.class);
                    // Type 2 is the reply for a "you may like" book: it opens the reader for
                    // youLikeBookId without mCollectStates, and leaves this book's chapterId, scId
                    // and buttons as they were. Other types refresh them.
                    if (seeCartoonType == 2) {
                        String youLikeChapterId = continueeadingInfo.getChapterId();
                        if (!StringUtils.isEmpty(youLikeChapterId)) {
                            DebugLog.logDebug("猜你喜欢 继续阅读信息  " + youLikeChapterId + "  漫画详情BOOKID: " + bookId + "  猜你喜欢 BookID " + youLikeBookId);
                            startActivity(new Intent(this, SeeCartoonActivity.class).putExtra("mChapterId", youLikeChapterId)
                                    .putExtra("mBookId", youLikeBookId));
                        } else {
                            ToastUtils.showLong("暂无可读章节");
                        }
                        break;
                    }
                    // chapterId and scId are taken from every other 2009 response. The start
                    // button and uncollect both depend on them.
                    chapterId = continueeadingInfo.getChapterId();
                    scId = continueeadingInfo.getScId();
                    DebugLog.logDebug("漫画ID  BBB  " + chapterId);
                    // readState 1 shows the start label and 2 shows the continue label. Any other
                    // value leaves the button text as it was.
                    if (continueeadingInfo.getReadState() == 1) {
                        startReadingTvMain.setText("开始阅读");
                    } else if (continueeadingInfo.getReadState() == 2) {
                        startReadingTvMain.setText("继续阅读");
                    }
                    // isCollection 2 means collected and sets collectState to 1. Any other value
                    // means not collected and sets it to 0.
                    if (continueeadingInfo.getIsCollection() == 2) {
                        collectState = 1;
                        Drawable leftDraw2 = getResources().getDrawable(R.mipmap.item_cartoon_details_collected_bg);
                        leftDraw2.setBounds(0, 0, leftDraw2.getMinimumWidth(), leftDraw2.getMinimumHeight());
                        commentTvMain.setCompoundDrawablePadding(10);
                        commentTvMain.setCompoundDrawablesWithIntrinsicBounds(leftDraw2, null, null, null);
                        commentTvMain.setText("已收藏");
                    } else {
                        collectState = 0;
                        Drawable leftDraw = getResources().getDrawable(R.mipmap.item_cartoon_details_not_collect_bg);
                        leftDraw.setBounds(0, 0, leftDraw.getMinimumWidth(), leftDraw.getMinimumHeight());
                        commentTvMain.setCompoundDrawablePadding(10);
                        commentTvMain.setCompoundDrawablesWithIntrinsicBounds(leftDraw, null, null, null);
                        commentTvMain.setText("收藏");

                    }
                }
                break;
            case 2011:// add to collection
                DebugLog.logDebug("添加收藏   " + resultData);
                // The new collection record id (scId) comes with the next 2009 reply.
                if (resultCode == 200) {
                    getContinueeadingOkGo(bookId, 0);
                }
                break;
            case 2012:// remove from collection
                DebugLog.logDebug("取消收藏   " + resultData);
                break;
            case 2014:// you may like
                if (resultCode == 200) {
                    DebugLog.logDebug("猜你喜欢   " + resultData);
                    // The same list object is cleared and refilled, then passed again to
                    // initYouLikeList. If the JSON fails partway, the list keeps the items read so
                    // far and no new adapter is built.
                    youLikeList.clear();
                    try {
                        JSONArray jsonArray = new JSONArray(resultData);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            HomeCartoonItemInfo homeTypeInfo = gson.fromJson(jsonArray.getString(i), HomeCartoonItemInfo.class);
                            youLikeList.add(homeTypeInfo);
                        }
                        DebugLog.logDebug("猜你喜欢22   " + youLikeList.size());
                        initYouLikeList(youLikeList);
                        // initYouLikeList has just attached a new adapter to this list, so this
                        // notify only redraws the rows already bound.
                        youLikeAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5002:// book like
                DebugLog.logDebug("书和评论点赞   " + resultData);
                break;
        }
    }

    /**
     * The adapter wraps the directoryList object created here. parseDirectoryResult must add to
     * and clear this same object for the rows to update, and item clicks go to
     * setDirectoryClickListener.
     */
    private void initDirectoryList() {
        directoryList = new ArrayList<>();
        orderRecycler.setFocusable(false);
        directoryAdapter = new DirectoryRecycleAdpater(this, directoryList);
        orderRecycler.addItemDecoration(new DividerItemDecoration(this, 2, 0xF6F6F6));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderRecycler.setLayoutManager(linearLayoutManager);
        orderRecycler.setAdapter(directoryAdapter);
        setDirectoryClickListener(directoryAdapter);
    }

    /**
     * Fills the synopsis, comment count, like count and title from the details reply. It then
     * stores typeId and requests recommendations for it. praiseGrayTv must hold a plain integer
     * here, because toggleLike parses it to add or subtract one.
     */
    private void bindDetails(CartoonDetailsInfo cartoonDetailsInfo) {
        cartoonIntroductionTv.setText(cartoonDetailsInfo.getSynopsis());
        commentTv.setText(String.valueOf(cartoonDetailsInfo.getComments()));
        praiseGrayTv.setText(String.valueOf(cartoonDetailsInfo.getGiveLike()));

        collapsingToolbarLayout.setTitle(cartoonDetailsInfo.getBookName());// 设置 CollapsingToolbarLayout 的标题栏文字

        typeId = cartoonDetailsInfo.getTypeId();
        getYouLikeOkGo(cartoonDetailsInfo.getTypeId());
        // the tags come as a JSON object; its values are joined with spaces
        String mCartoonTagTV = "";
        // The tags string is parsed as a JSON object, and each value is appended followed by a
        // space, in the order the keys are iterated. For example, {"a":"Action","b":"Comedy"}
        // gives "Action Comedy ". If the whole string fails to parse, the label is set to an empty
        // string.
        String mTag = cartoonDetailsInfo.getTags();
        try {
            JSONObject tagsJson = new JSONObject(mTag);
            mCartoonTagTV = "";
            Iterator<String> iter = tagsJson.keys();
            while (iter.hasNext()) {
                String key = iter.next();

                try {
                    String value = String.valueOf(tagsJson.get(key));
                    mCartoonTagTV += value + " ";
                } catch (JSONException e1) {
                    // skip a tag that cannot be read
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        titleTagTv.setText(mCartoonTagTV);

        // The cover URL is the stored ImgBaseUrl prefix followed by the cover path from the
        // details. Glide shows the placeholder while loading and on error, and rounds the corners
        // with a radius of 20 pixels.
        String MyimgBaseUrl = PrefsUtils.getString("ImgBaseUrl");
        String imgUrl = MyimgBaseUrl + cartoonDetailsInfo.getCoverCrossImg();
        Glide.with(context)
                .load(new SignStrippedUrl(imgUrl))
                .error(R.mipmap.emptyzhanwei0)
                .placeholder(R.mipmap.emptyzhanwei0)
                .error(R.mipmap.emptyzhanwei0)
                .transform(new RoundedCorners(20))
                .into(ivBg);

    }

    //初始化标签切换
    private void switchTab(int type) {
        // Tapping the tab that is already shown does nothing.
        if (currentTab == type) return;
        currentTab = type;
        // These defaults are applied first; each case then sets both underlines and both content
        // panels for its tab. A type other than 0 or 1 would leave the first underline visible
        // without changing the panels.
        idView1.setVisibility(View.VISIBLE);
        idView2.setVisibility(View.GONE);
        switch (type) {
            case 0:
                text1Details.setTextColor(getResources().getColor(R.color.colorPrimary));
                idView1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                idView1.setVisibility(View.VISIBLE);

                text2Directory.setTextColor(getResources().getColor(R.color.colorTextGray));
                idView2.setVisibility(View.GONE);

                layoutDetailsLin.setVisibility(View.VISIBLE);
                layoutOrderLin.setVisibility(View.GONE);
                break;

            case 1:
                text1Details.setTextColor(getResources().getColor(R.color.colorTextGray));
                idView1.setVisibility(View.GONE);

                text2Directory.setTextColor(getResources().getColor(R.color.colorPrimary));
                idView2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                idView2.setVisibility(View.VISIBLE);

                layoutDetailsLin.setVisibility(View.GONE);
                layoutOrderLin.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens a chapter from the directory; VIP chapters need a login.
     */
    private void setDirectoryClickListener(DirectoryRecycleAdpater directoryRecycleAdpater) {
        // A chapter with isvip 0 opens directly. Any other value requires a login, and a guest is
        // sent to LogoActivity with no extras. The reader gets the chapter's own book id, along
        // with the current collectState.
        directoryRecycleAdpater.setOnItemClickLitener(new DirectoryRecycleAdpater.DirectoryItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CartoonDirectoryInfo mItemTypeData) {
                if (mItemTypeData.getIsvip() == 0) {
                    startActivity(new Intent(CartoonDetailsActivity.this, SeeCartoonActivity.class).putExtra("mChapterId", mItemTypeData.getId())
                            .putExtra("mBookId", mItemTypeData.getBookId())
                            .putExtra("mCollectStates", collectState));
                } else {
                    if (LoginUtils.isLoggedIn()) {
                        startActivity(new Intent(CartoonDetailsActivity.this, SeeCartoonActivity.class).putExtra("mChapterId", mItemTypeData.getId())
                                .putExtra("mBookId", mItemTypeData.getBookId())
                                .putExtra("mCollectStates", collectState));
                    } else {
                        startActivity(new Intent(CartoonDetailsActivity.this, LogoActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Switches the chapter order between ascending and descending.
     */
    private void toggleOrder() {
        // Flipping the order and resetting pageIndex to 1 makes the next 2003 reply replace the
        // list instead of appending to it. For example, switching from ascending to descending
        // sends q_orderBy "desc" for page 1. hasMore keeps its old value until that reply arrives.
        orderState = orderState == 0 ? 1 : 0;
        pageIndex = 1;

        switch (orderState) {
            case 0:
                Drawable leftDraw = getResources().getDrawable(R.mipmap.item_cartoon_details_order_asc_bg);
                leftDraw.setBounds(0, 0, leftDraw.getMinimumWidth(), leftDraw.getMinimumHeight());
                orderTv.setCompoundDrawablePadding(10);
                orderTv.setCompoundDrawablesWithIntrinsicBounds(leftDraw, null, null, null);
                orderTv.setText("正序");
                getComicChapterListOkGo(false, bookId, orderAsc);
                break;
            case 1:
                Drawable leftDraw2 = getResources().getDrawable(R.mipmap.item_cartoon_details_order_desc_bg);
                leftDraw2.setBounds(0, 0, leftDraw2.getMinimumWidth(), leftDraw2.getMinimumHeight());
                orderTv.setCompoundDrawablePadding(10);
                orderTv.setCompoundDrawablesWithIntrinsicBounds(leftDraw2, null, null, null);
                orderTv.setText("倒序");
                getComicChapterListOkGo(false, bookId, orderDesc);
                break;
        }
    }

    /**
     * Likes or unlikes the book and remembers the choice locally.
     */
    private void toggleLike() {
        // A guest is sent to LogoActivity with type 2, and praiseState stays unchanged. A
        // logged-in reader's praiseState flips first. The button, the request and the local count
        // change only when bookId is non-empty. For example, a count showing "12" becomes "13" on
        // like and goes back to "12" on unlike.
        DebugLog.logDebug("点赞按钮切换   " + PrefsUtils.getInt(bookId));
        if (!LoginUtils.isLoggedIn()) {
            String mUserId;
            mUserId = "";
            DebugLog.logDebug("取消收藏AA   " + mUserId);

            startActivity(new Intent(this, LogoActivity.class).putExtra("type", 2));
            return;
        } else {
            String mUserId;
            mUserId = PrefsUtils.getString("userId");
            praiseState = praiseState == 0 ? 1 : 0;
            switch (praiseState) {
                case 0:
                    if (!StringUtils.isEmpty(bookId)) {
                        Drawable leftDraw = getResources().getDrawable(R.mipmap.cartoon_details_down_bg);
                        leftDraw.setBounds(0, 0, leftDraw.getMinimumWidth(), leftDraw.getMinimumHeight());
                        praiseGrayTvMain.setCompoundDrawablePadding(10);
                        praiseGrayTvMain.setCompoundDrawablesWithIntrinsicBounds(leftDraw, null, null, null);
                        praiseGrayTvMain.setText("点赞");
                        getBookCommentLikeOkGo(1, bookId, "", -1, mUserId);
                        int mPraiseNum = Integer.parseInt(praiseGrayTv.getText().toString()) - 1;
                        DebugLog.logDebug("点赞数减去一   " + mPraiseNum);
                        praiseGrayTv.setText(String.valueOf(mPraiseNum));
                        // Both branches write the two prefs keys that initViews reads, so the like
                        // look survives reopening this screen.
                        PrefsUtils.putString(bookId + bookName, bookId);
                        PrefsUtils.putInt(bookId, 0);
                    }
                    break;
                case 1:
                    if (!StringUtils.isEmpty(bookId)) {
                        Drawable leftDraw2 = getResources().getDrawable(R.mipmap.cartoon_details_like_bg);
                        leftDraw2.setBounds(0, 0, leftDraw2.getMinimumWidth(), leftDraw2.getMinimumHeight());
                        praiseGrayTvMain.setCompoundDrawablePadding(10);
                        praiseGrayTvMain.setCompoundDrawablesWithIntrinsicBounds(leftDraw2, null, null, null);
                        praiseGrayTvMain.setText("已点赞");
                        getBookCommentLikeOkGo(1, bookId, "", 1, mUserId);
                        int mPraiseNum = Integer.parseInt(praiseGrayTv.getText().toString()) + 1;
                        DebugLog.logDebug("点赞数加一   " + mPraiseNum);
                        praiseGrayTv.setText(String.valueOf(mPraiseNum));
                        PrefsUtils.putString(bookId + bookName, bookId);
                        PrefsUtils.putInt(bookId, 1);
                    }
                    break;

            }
        }
    }

    /**
     * Adds the book to or removes it from the collection.
     */
    private void toggleCollect() {
        // A guest is sent to LogoActivity with type 2 and nothing else changes. For a logged-in
        // reader, collecting sends bookId and userId (2011), and its reply leads to a 2009 request
        // that supplies scId. Uncollecting sends the current scId (2012). scId keeps its old value
        // after an uncollect until a later 2009 reply replaces it.
        DebugLog.logDebug("收藏按钮切换  " + collectState);

        if (!LoginUtils.isLoggedIn()) {
            String mUserId;
            mUserId = "";
            DebugLog.logDebug("取消收藏AA   " + mUserId);

            startActivity(new Intent(this, LogoActivity.class).putExtra("type", 2));
            return;

        } else {
            String mUserId;
            mUserId = PrefsUtils.getString("userId");
            // The state flips before the request is sent. Uncollecting needs scId from a 2009
            // response, and collecting needs bookId; until scId has come, a tap on a collected
            // book changes nothing.
            if (collectState == 1 && StringUtils.isEmpty(scId)) return;
            // The button look is switched in each case right when the request is sent; the reply
            // does not decide it. For example, with collectState 0 a tap sets it to 1, sends 2011
            // and shows the collected icon at once.
            collectState = collectState == 0 ? 1 : 0;

            switch (collectState) {
                case 0:
                    if (!StringUtils.isEmpty(scId)) {
                        DebugLog.logDebug("取消收藏BB   " + mUserId);
                        getUnCollectOkGo(scId);
                        Drawable leftDraw = getResources().getDrawable(R.mipmap.item_cartoon_details_not_collect_bg);
                        leftDraw.setBounds(0, 0, leftDraw.getMinimumWidth(), leftDraw.getMinimumHeight());
                        commentTvMain.setCompoundDrawablePadding(10);
                        commentTvMain.setCompoundDrawablesWithIntrinsicBounds(leftDraw, null, null, null);
                        commentTvMain.setText("收藏");
                    }
                    break;
                case 1:
                    if (!StringUtils.isEmpty(bookId)) {
                        DebugLog.logDebug("添加收藏BB   " + mUserId);
                        getCollectOkGo(bookId, mUserId);
                        Drawable leftDraw2 = getResources().getDrawable(R.mipmap.item_cartoon_details_collected_bg);
                        leftDraw2.setBounds(0, 0, leftDraw2.getMinimumWidth(), leftDraw2.getMinimumHeight());
                        commentTvMain.setCompoundDrawablePadding(10);
                        commentTvMain.setCompoundDrawablesWithIntrinsicBounds(leftDraw2, null, null, null);
                        commentTvMain.setText("已收藏");
                    }
                    break;

            }
        }
    }


}
