/*
 * Shows a filterable, paged list of cartoon titles with a grid of type buttons above it, and keeps
 * the filter state that every list request sends. On the first data setup it checks connectivity
 * and then either builds the list, the type grid and the pull-to-refresh handlers, or shows an
 * offline panel whose tap retries the same setup. Type taps, filter taps, pull refresh, load-more
 * and reloadList all go through loadCartoonList with the current typeId, orderBy, gender, endState
 * and pageIndex. Replies come back to onSucccess, where task 2001 fills the type grid and task
 * 2002 fills or extends the title list and updates hasMore.
 */
package com.welnebex.guagua.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import com.welnebex.guagua.activity.CartoonSearchActivity;
import com.welnebex.guagua.activity.LogoActivity;
import com.welnebex.guagua.activity.OpenVipActivity;
import com.welnebex.guagua.adapter.CartoonBaseTypeAdpater;
import com.welnebex.guagua.adapter.CartoonRecycleAdpater;
import com.welnebex.guagua.bean.CartoonTypesInfo;
import com.welnebex.guagua.bean.ItemTypeChoiceInfo;
import com.welnebex.guagua.utils.GridSpacingItemDecoration;
import com.welnebex.guagua.utils.decoration.DividerItemDecoration;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.LoginUtils;
import com.welnebex.guagua.utils.NetworkUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartoonFragment extends BaseFragment {
    @BindView(R.id.scrollView_data)
    NestedScrollView scrollViewData;
    @BindView(R.id.recycler_choice)
    RecyclerView recyclerChoice;
    @BindView(R.id.my_grid_recycler_type)
    RecyclerView myGridRecyclerType;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.text_efresh)
    TextView textEfresh;
    @BindView(R.id.lay_transroot)
    LinearLayout layTransroot;
    @BindView(R.id.no_work_linear)
    LinearLayout noWorkLinear;
    @BindView(R.id.image_network)
    ImageView imageNetwork;
    @BindView(R.id.text_network_failure)
    TextView textNetworkFailure;
    @BindView(R.id.text_look_more)
    TextView textLookMore;
    /**
     * The orderBy, gender and endState views form three single-choice groups of three, four and
     * three options; a tap stores that option's value and recolours its group so only the chosen
     * view uses the theme colour.
     */
    @BindView(R.id.orderBy_tv1)
    TextView orderBy_tv1;
    @BindView(R.id.orderBy_tv2)
    TextView orderBy_tv2;
    @BindView(R.id.orderBy_tv3)
    TextView orderBy_tv3;
    @BindView(R.id.gender_tv1)
    TextView gender_tv1;
    @BindView(R.id.gender_tv2)
    TextView gender_tv2;
    @BindView(R.id.gender_tv3)
    TextView gender_tv3;
    @BindView(R.id.gender_tv4)
    TextView gender_tv4;
    @BindView(R.id.endState_tv1)
    TextView endState_tv1;
    @BindView(R.id.endState_tv2)
    TextView endState_tv2;
    @BindView(R.id.endState_tv3)
    TextView endState_tv3;
    @BindView(R.id.null_content_linear)
    LinearLayout nullContentLinear;
    @BindView(R.id.image_null_cartoon)
    ImageView imageNullCartoon;
    @BindView(R.id.text_cartoon)
    TextView textCartoon;
    @BindView(R.id.login_or_content_tv)
    TextView loginOrContentTv;
    @BindView(R.id.edit_text_linear)
    LinearLayout editTextLinear;
    @BindView(R.id.edit_name_public)
    EditText editNamePublic;
    @BindView(R.id.tv_search_right_public)
    TextView tvSearchRightPublic;
    @BindView(R.id.id_iv_search_public)
    LinearLayout idIvSearchPublic;
    @BindView(R.id.image_vip_public)
    ImageView imageVipPublic;

    /**
     * Both adapters and their backing lists stay null until initTypeGrid and initChoiceList run,
     * which happens only once a network connection is found.
     */
    private CartoonBaseTypeAdpater typeAdapter = null;
    private CartoonRecycleAdpater choiceAdapter = null;
    /**
     * These are set to true when a pull refresh or a load-more starts, so that onSucccess knows
     * which indicator to close once the list reply arrives.
     */
    private boolean isPullRefresh=false;
    private boolean isLoadMore=false;
    /**
     * This is the 1-based page sent with the next list request. Refresh, a type tap, a filter tap
     * and reloadList reset it to 1, and load-more adds 1 only while hasMore is true.
     */
    private int pageIndex = 1;
    /**
     * This is derived from the last non-empty list reply: it is true while the reply's page is
     * below its totalPages.
     */
    private boolean hasMore=false;
    private ArrayList<ItemTypeChoiceInfo> choiceList = null;
    private ArrayList<CartoonTypesInfo> typeList = null;
    /**
     * These are built and given bounds in initTypeGrid, then swapped onto textLookMore by
     * toggleTypeExpand.
     */
    private Drawable collapseDrawable;
    private Drawable expandDrawable;
    /**
     * These are the current query filters sent with each list request. The orderBy, gender and
     * endState defaults equal the values set by each group's first option in onViewClicked.
     */
    private String typeId ="";
    private String orderBy="1";
    private String gender="-1";
    private String endState="-1";

    @Override
    protected void initEventBus(Bundle savedInstanceState) {
        super.initEventBus(savedInstanceState);
        // The layout is set here, before initData runs, because initData uses the bound views.
        setContentLayout(R.layout.fragment_cartoon);
    }
    @Override
    protected void initData() {
        // 禁止EditText自动弹出键盘
        editNamePublic.setFocusable(false);
        editNamePublic.setFocusableInTouchMode(false);
        // Offline, neither list is created. typeList stays null, which is why onSucccess returns
        // early, and the offline panel becomes the retry button.
        if(NetworkUtils.isNetworkConnected(getActivity())){
            refreshLayout.setVisibility(View.VISIBLE);
            noWorkLinear.setVisibility(View.GONE);
            DebugLog.logDebug("网络开启状态");
            // The order matters here: initTypeGrid must create typeList and typeAdapter before
            // loadCartoonTypes' reply reaches onSucccess, which clears and refills them.
            initChoiceList();
            initTypeGrid();
            loadCartoonTypes(true);
        }else{
            refreshLayout.setVisibility(View.GONE);
            noWorkLinear.setVisibility(View.VISIBLE);
            DebugLog.logDebug("网络关闭状态");
        }
    }

    /**
     * This creates the empty title list and its adapter and wires them into the vertical
     * RecyclerView. It requests page 1 with the current filters and then configures the refresh
     * and load-more callbacks on refreshLayout.
     */
    private void initChoiceList(){
        choiceList = new ArrayList<ItemTypeChoiceInfo>();
        recyclerChoice.setFocusable(false);
        scrollViewData.smoothScrollTo(0, 20);
        choiceAdapter = new CartoonRecycleAdpater(getActivity(), choiceList);
        recyclerChoice.addItemDecoration(new DividerItemDecoration(getActivity(),
                2, 0xF6F6F6));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerChoice.setLayoutManager(linearLayoutManager);
        recyclerChoice.setAdapter(choiceAdapter);
        setChoiceItemClick(choiceAdapter);
        // Nested scrolling is disabled because the RecyclerView sits inside scrollViewData, so the
        // outer NestedScrollView handles scrolling instead of the list.
        recyclerChoice.setNestedScrollingEnabled(false);
        // This first request goes out before the listeners below are attached. Its reply is
        // handled in onSucccess like any other 2002 reply.
        loadCartoonList(false,typeId,orderBy,gender,endState);
        refreshLayout.setReboundDuration(1000);
        refreshLayout.h(false);
        refreshLayout.i(false);
        refreshLayout.j(false);
        // 设置主题颜色
        refreshLayout.setPrimaryColors(new int[]{getActivity().getResources().getColor(R.color.theme)});
        refreshLayout.setDragRate(0.5f);

        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The delayed finish closes the header after 2000 ms even if no reply comes. A
                // successful reply closes it earlier through finishRefresh in onSucccess.
                refreshlayout.finishRefresh(2000);
                pageIndex = 1;
                // On refresh, the page is reset first so that onSucccess sees page 1 in the reply
                // and clears the old items instead of appending to them.
                loadCartoonList(false,typeId,orderBy,gender,endState);
                isPullRefresh=true;
            }
        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // Load-more relies on hasMore from the previous reply. For example, after a reply
                // with pageIndex 2 and totalPages 5, it requests page 3. After a reply with
                // pageIndex 5 of 5, it only shows the "no more data" toast and closes the footer.
                if (hasMore) {
                    isLoadMore=true;
                    pageIndex = pageIndex + 1;
                    loadCartoonList(false,typeId,orderBy,gender,endState);
                } else {
                    ToastUtils.showLong("没有更多数据了");
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }
    // 点击事件
    private void setChoiceItemClick(CartoonRecycleAdpater mChoiceRecycleAdpater) {
        // Connectivity is checked at tap time, so an offline tap shows a toast instead of opening
        // the detail screen. The tapped item's id and name are passed as extras.
        mChoiceRecycleAdpater.setOnItemClickLitener(new CartoonRecycleAdpater.OnRecycleItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ItemTypeChoiceInfo mItemTypeData) {
                if(NetworkUtils.isNetworkConnected(getActivity())){
                    startActivity(new Intent(getActivity(), CartoonDetailsActivity.class)
                            .putExtra("CartoonBookId", mItemTypeData.getId())
                            .putExtra("CartoonBookName", mItemTypeData.getBookName()));
                }else{
                    ToastUtils.showLong("网络错误,请检查网络是否打开");
                }
            }
        });
    }
    // 漫画类型
    private void initTypeGrid(){
        // Bounds are set by hand because setCompoundDrawables in toggleTypeExpand draws using the
        // bounds already on each Drawable and does not use its intrinsic size.
        Resources resources = getResources();
        collapseDrawable = resources.getDrawable(R.mipmap.up_arrow);
        collapseDrawable.setBounds(0, 0, collapseDrawable.getMinimumWidth(), collapseDrawable.getMinimumHeight());
        expandDrawable = resources.getDrawable(R.mipmap.down_arrow);
        expandDrawable.setBounds(0, 0, expandDrawable.getMinimumWidth(), expandDrawable.getMinimumHeight());

        typeList = new ArrayList<CartoonTypesInfo>();
        typeAdapter = new CartoonBaseTypeAdpater(getActivity(), typeList);
        // The type grid has 7 columns, so 10 types fill one full row and 3 cells of a second row.
        // The spacing decoration is given the same count of 7.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        myGridRecyclerType.setLayoutManager(gridLayoutManager);
        myGridRecyclerType.addItemDecoration(new GridSpacingItemDecoration(7, 2, true));
        myGridRecyclerType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickLitener(new CartoonBaseTypeAdpater.OnTypeClickListener() {
            @Override
            public void onTypeClick(View view, final int position, CartoonTypesInfo mItemTypeData) {
                DebugLog.logDebug("漫画分类   "+mItemTypeData.getName());
                // typeId and the highlighted position are updated before the network check, so an
                // offline tap still changes the selection, and the next refresh or filter tap uses
                // that type.
                typeId=mItemTypeData.getId();
                typeAdapter.setSelectedPosition(position);
                if(NetworkUtils.isNetworkConnected(getActivity())){
                    pageIndex = 1;
                    loadCartoonList(false,typeId,orderBy,gender,endState);
                }else{
                    ToastUtils.showLong("网络错误,请检查网络是否打开");
                }
            }
        });
    }

    /**
     *  获取列表内容
     */
    public void loadCartoonList(boolean isReadCache,String mQtypeId,String mQorderBy,
                                String mQgender,String mQendState) {
        // Task id 2002 matches the case in onSucccess that parses the paged title reply.
        HttpRequestHelper httpUtils = new HttpRequestHelper(getContext(), this,
                2002, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        // Each request asks for 20 items on pageIndex, together with the four filter values. The
        // reply's own pageIndex and totalPages decide whether items are replaced or appended and
        // whether load-more may continue.
        parmars.put("pageSize", 20);
        parmars.put("pageIndex", pageIndex);
        parmars.put("q_typeId", mQtypeId);
        parmars.put("q_orderBy", mQorderBy);
        parmars.put("q_gender", mQgender);
        parmars.put("q_endState", mQendState);
        httpUtils.requestWithCache("https://comics.example/api/app/manhua/JVVVVAVBRI", parmars, isReadCache);
    }

    /**
     * MainActivity's reload on every showing of this tab: the chosen type and filters, from page 1.
     */
    public void reloadList() {
        // This resets to page 1 so the reply replaces the list rather than appending to it. The
        // type and filters chosen so far are kept.
        pageIndex = 1;
        loadCartoonList(false, typeId, orderBy, gender, endState);
    }

    /**
     *  获取漫画类型
     */
    public void loadCartoonTypes(boolean isReadCache) {
        // Task id 2001 matches the type-grid case in onSucccess. The request carries no
        // parameters.
        HttpRequestHelper httpUtils = new HttpRequestHelper(getContext(), this,
                2001, false, 4);
        HashMap<String, Object> parmars = new HashMap<>();
        httpUtils.requestWithCache("https://comics.example/api/app/manhua/YHBFLGQDLJ", parmars, isReadCache);
    }
    @Override
    public void onSucccess(int taskId, String... values) {
        // The reply's values[0] holds the status code, parsed as an int, and values[2] holds the
        // body. values[1] is not read here. A non-numeric values[0] would throw before any case
        // runs.
        resultCode = Integer.parseInt(values[0]);
        resultData = values[2];
        // Nothing to fill while the tab was opened offline and never set up.
        if (typeList == null) return;
        switch (taskId) {
            case 2001:
                DebugLog.logDebug("漫画类型   " + resultData);
                if (resultCode == 200) {
                    try {
                        // The type grid is rebuilt from scratch on each 200 reply, so reloading
                        // the types never duplicates buttons. Any non-200 reply leaves the old
                        // types in place.
                        typeList.clear();
                        JSONArray typeArray = new JSONArray(resultData);
                        for (int i = 0; i < typeArray.length(); i++) {
                            // Each array element is turned back into a JSON string with optString
                            // and then mapped by Gson into a CartoonTypesInfo.
                            CartoonTypesInfo cortoonTypesInfo = gson.fromJson(typeArray.optString(i), CartoonTypesInfo.class);
                            typeList.add(cortoonTypesInfo);
                        }
                        typeAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2002:
                if (resultCode == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultData);
                        // This local variable shadows the field, so the field is not overwritten
                        // by the reply. The page number reported by the server decides whether the
                        // list is cleared below.
                        int pageIndex = jsonObject.getInt("pageIndex");
                        int totalPages = jsonObject.getInt("totalPages");
                        // A reply with totalRecords above 0 shows the list. A reply with 0
                        // switches to the empty-state panel and leaves hasMore as the previous
                        // reply set it.
                        if (jsonObject.getInt("totalRecords") > 0) {
                            recyclerChoice.setVisibility(View.VISIBLE);
                            nullContentLinear.setVisibility(View.GONE);
                            // For example, pageIndex 1 with totalPages 1 sets hasMore to false, so
                            // the next load-more only shows a toast.
                            if (pageIndex < totalPages) {
                                hasMore=true;
                            } else {
                                hasMore=false;
                            }
                            // The "list" array is taken from the reply object and parsed with the
                            // same optString-then-Gson step used for the types.
                            resultData = jsonObject.getString("list");
                            // Only a page-1 reply clears the items, so later pages are appended
                            // after the ones already shown.
                            if (pageIndex == 1) {
                                choiceList.clear();
                            }
                            JSONArray jsonArray = new JSONArray(resultData);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ItemTypeChoiceInfo choiceInfo = gson.fromJson(jsonArray.optString(i), ItemTypeChoiceInfo.class);
                                choiceList.add(choiceInfo);
                            }
                            choiceAdapter.notifyDataSetChanged();
                            if(isPullRefresh){
                                refreshLayout.finishRefresh();
                            }
                            if(isLoadMore){
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            // 没有搜索到数据的情况
                            recyclerChoice.setVisibility(View.GONE);
                            nullContentLinear.setVisibility(View.VISIBLE);
                            // The login/content text is hidden, leaving only the image and the
                            // fixed "nothing found" message in the empty-state panel.
                            loginOrContentTv.setVisibility(View.GONE);
                            textCartoon.setText("主人，搜遍也交不出货了哟");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
    /**
     * One handler covers the offline retry panel, the search field, the type expand toggle, the
     * VIP icon and every filter option. Filter options also fall through to the reload check after
     * the switch.
     */
    @OnClick({R.id.no_work_linear, R.id.edit_name_public, R.id.text_look_more, R.id.image_vip_public,
            R.id.orderBy_tv1, R.id.orderBy_tv2, R.id.orderBy_tv3, R.id.gender_tv1, R.id.gender_tv2,
            R.id.gender_tv3, R.id.gender_tv4,R.id.endState_tv1, R.id.endState_tv2, R.id.endState_tv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The retry repeats initData's online path in the same order, so that the type list
            // exists before the type reply arrives.
            case R.id.no_work_linear: // 重新检查网络并加载
                if(NetworkUtils.isNetworkConnected(getActivity())){
                    refreshLayout.setVisibility(View.VISIBLE);
                    noWorkLinear.setVisibility(View.GONE);
                    initChoiceList();
                    initTypeGrid();
                    loadCartoonTypes(true);
                }else{
                    ToastUtils.showLong("网络错误,请检查网络是否打开");
                }
                break;
            case R.id.text_look_more:
                // The adapter's current display mode is passed in, and toggleTypeExpand flips it
                // between 0 and 1.
                toggleTypeExpand(typeAdapter.getDisplayMode());
                break;
            // The search field is made non-focusable in initData, so a tap here opens
            // CartoonSearchActivity instead of raising the keyboard.
            case R.id.edit_name_public: // 搜索
                startActivity(new Intent(getActivity(), CartoonSearchActivity.class));
                break;
            case R.id.image_vip_public:
                // A signed-in user opens the VIP screen. Otherwise the user is sent to
                // LogoActivity first.
                if (LoginUtils.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), OpenVipActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LogoActivity.class));
                }
                break;
            // Each filter case stores the string value sent to the server and passes the same
            // number to the matching colour method. For example, gender_tv3 stores "2" and calls
            // updateGenderColors(2).
            case R.id.orderBy_tv1:
                orderBy="1";
                updateOrderByColors(1);
                break;
            case R.id.orderBy_tv2:
                orderBy="2";
                updateOrderByColors(2);
                break;
            case R.id.orderBy_tv3:
                orderBy="3";
                updateOrderByColors(3);
                break;
            case R.id.gender_tv1:
                gender="-1";
                updateGenderColors(-1);
                break;
            case R.id.gender_tv2:
                gender="1";
                updateGenderColors(1);
                break;
            case R.id.gender_tv3:
                gender="2";
                updateGenderColors(2);
                break;
            case R.id.gender_tv4:
                gender="3";
                updateGenderColors(3);
                break;
            case R.id.endState_tv1:
                endState="-1";
                updateEndStateColors(-1);
                break;
            case R.id.endState_tv2:
                endState="1";
                updateEndStateColors(1);
                break;
            case R.id.endState_tv3:
                endState="2";
                updateEndStateColors(2);
                break;
        }
        // Only filter taps reach this reload. They restart from page 1 with the current typeId,
        // and when offline the new filter values are still stored for the next request.
        if (view.getId() == R.id.orderBy_tv1 || view.getId() == R.id.orderBy_tv2 || view.getId() == R.id.orderBy_tv3
        ||view.getId() == R.id.gender_tv1 || view.getId() == R.id.gender_tv2 || view.getId() == R.id.gender_tv3
                || view.getId() == R.id.gender_tv4 ||view.getId() == R.id.endState_tv1
                || view.getId() == R.id.endState_tv2 || view.getId() == R.id.endState_tv3) {
            DebugLog.logDebug("排序： "+orderBy);
            DebugLog.logDebug("性别： "+gender);
            DebugLog.logDebug("状态： "+endState);
            DebugLog.logDebug("-------------------------------------");
            if(NetworkUtils.isNetworkConnected(getActivity())){
                pageIndex = 1;
                loadCartoonList(false,typeId,orderBy,gender,endState);
            }else{
                ToastUtils.showLong("网络错误,请检查网络是否打开");
            }
        }
    }
    // 排序选项的选中颜色
    private void updateOrderByColors(int mId) {
        switch (mId) {
            case 1:
                orderBy_tv1.setTextColor(getResources().getColor(R.color.theme));
                orderBy_tv2.setTextColor(getResources().getColor(R.color.text_color_66));
                orderBy_tv3.setTextColor(getResources().getColor(R.color.text_color_66));
                break;
            case 2:
                orderBy_tv1.setTextColor(getResources().getColor(R.color.text_color_66));
                orderBy_tv2.setTextColor(getResources().getColor(R.color.theme));
                orderBy_tv3.setTextColor(getResources().getColor(R.color.text_color_66));
                break;
            case 3:
                orderBy_tv1.setTextColor(getResources().getColor(R.color.text_color_66));
                orderBy_tv2.setTextColor(getResources().getColor(R.color.text_color_66));
                orderBy_tv3.setTextColor(getResources().getColor(R.color.theme));
                break;
        }
    }
    // 性别选项的选中颜色
    private void updateGenderColors(int mId) {
        switch (mId) {
            case -1:
                gender_tv1.setTextColor(getResources().getColor(R.color.theme));
                gender_tv2.setTextColor(getResources().getColor(R.color.text_color_66));
                gender_tv3.setTextColor(getResources().getColor(R.color.text_color_66));
                gender_tv4.setTextColor(getResources().getColor(R.color.text_color_66));
                break;
            case 1:
                gender_tv1.setTextColor(getResources().getColor(R.color.text_color_66));
                gender_tv2.setTextColor(getResources().getColor(R.color.theme));
                gender_tv3.setTextColor(getResources().getColor(R.color.text_color_66));
                gender_tv4.setTextColor(getResources().getColor(R.color.text_color_66));
                break;
            case 2:
                gender_tv1.setTextColor(getResources().getColor(R.color.text_color_66));
                gender_tv2.setTextColor(getResources().getColor(R.color.text_color_66));
                gender_tv3.setTextColor(getResources().getColor(R.color.theme));
                gender_tv4.setTextColor(getResources().getColor(R.color.text_color_66));
                break;
            case 3:
                gender_tv1.setTextColor(getResources().getColor(R.color.text_color_66));
                gender_tv2.setTextColor(getResources().getColor(R.color.text_color_66));
                gender_tv3.setTextColor(getResources().getColor(R.color.text_color_66));
                gender_tv4.setTextColor(getResources().getColor(R.color.theme));
                break;
        }
    }
    // 状态选项的选中颜色
    private void updateEndStateColors(int mId) {
        switch (mId) {
            case -1:
                endState_tv1.setTextColor(getResources().getColor(R.color.theme));
                endState_tv2.setTextColor(getResources().getColor(R.color.text_color_66));
                endState_tv3.setTextColor(getResources().getColor(R.color.text_color_66));
                break;
            case 1:
                endState_tv1.setTextColor(getResources().getColor(R.color.text_color_66));
                endState_tv2.setTextColor(getResources().getColor(R.color.theme));
                endState_tv3.setTextColor(getResources().getColor(R.color.text_color_66));
                break;
            case 2:
                endState_tv1.setTextColor(getResources().getColor(R.color.text_color_66));
                endState_tv2.setTextColor(getResources().getColor(R.color.text_color_66));
                endState_tv3.setTextColor(getResources().getColor(R.color.theme));
                break;
        }
    }
    /**
     *  分类的收缩或展开
     */
    private void toggleTypeExpand(int displayMode) {
        switch (displayMode) {
            case 0:
                typeAdapter.setDisplayMode(1);
                textLookMore.setText("收起");
                textLookMore.setCompoundDrawables(collapseDrawable, null, null, null);
                break;
            case 1:
                typeAdapter.setDisplayMode(0);
                textLookMore.setText("展开更多");
                textLookMore.setCompoundDrawables(expandDrawable, null, null, null);
                break;
        }
    }
}
