/*
 * Shows a paged, pull-to-refresh list of comics sorted by an order key passed in the launching
 * intent, and opens a detail screen when a row is tapped. initData reads the title and order key
 * from the intent, styles the title bar and calls setupViews. setupViews wires the adapter to
 * cartoonList and sends the first request. getComicListOkGo sends the field pageIndex with a page
 * size of 20 as task 2002. onSucccess parses the reply, sets hasNextPage, fills the list and
 * switches between the list and the empty view. Refresh and load-more both set pageIndex and then
 * reuse getComicListOkGo.
 */
package com.welnebex.guagua.activity;

import android.content.Intent;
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
import com.welnebex.guagua.adapter.HomeMoreRecycleAdpater;
import com.welnebex.guagua.bean.HomeCartoonItemInfo;
import com.welnebex.guagua.utils.decoration.DividerItemDecoration;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeNewAndHeatActivity extends BaseActivity {

    @BindView(R.id.imag_left_back)
    ImageView imagLeftBack;
    @BindView(R.id.titile_name_tv)
    TextView titileNameTv;
    @BindView(R.id.relative_back_bg)
    RelativeLayout relativeBackBg;
    @BindView(R.id.recycle_new_heat)
    RecyclerView recycleNewHeat;
    @BindView(R.id.refresh_layout_new_heat)
    SmartRefreshLayout refreshLayoutNewHeat;
    @BindView(R.id.noNetImage)
    ImageView imageNetwork;
    @BindView(R.id.noNet)
    TextView textNetworkFailure;
    @BindView(R.id.noNetBtRefreash)
    TextView textEfresh;
    @BindView(R.id.noNetLinear)
    LinearLayout noWorkLinear;
    @BindView(R.id.imageNullCartoon)
    ImageView imageNullCartoon;
    @BindView(R.id.textCartoon)
    TextView textCartoon;
    @BindView(R.id.loginOrContentTv)
    TextView loginOrContentTv;
    @BindView(R.id.nullContentLinear)
    LinearLayout nullContentLinear;

    private boolean isRefreshing=false;
    private boolean isLoadingMore=false;
    /**
     * Page numbers start at 1. Load-more sets this to the page after those shown, only while
     * hasNextPage is true.
     */
    private int pageIndex=1;
    /**
     * Set from each non-empty reply as reply pageIndex < totalPages, and load-more sends a request
     * only while it is true. It starts false, so a load-more before the first reply just shows the
     * no-more toast.
     */
    private boolean hasNextPage=false;
    //定义漫画列表集合
    private ArrayList<HomeCartoonItemInfo> cartoonList=null;
    //定义recycleView 适配器
    private HomeMoreRecycleAdpater adapter=null;
    /**
     * Order key from the "mOrderBy" extra, sent as q_orderBy on every request; it is null when the
     * extra is absent.
     */
    private String orderBy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_and_heat_layout;
    }

    @Override
    protected void initData() {
        // The "BookTypeName" extra becomes the title text below.
        String mBookTypeName=getIntent().getStringExtra("BookTypeName");
        orderBy= getIntent().getStringExtra("mOrderBy");
        relativeBackBg.setBackgroundColor(getResources().getColor(R.color.v3_home_title_bg_color));
        imagLeftBack.setImageResource(R.drawable.icon_black_backeds);
        titileNameTv.setTextColor(getResources().getColor(R.color.color_font_0e));
        titileNameTv.setText(mBookTypeName);
        setupViews();
    }

    @OnClick({R.id.imag_left_back, R.id.noNetLinear, R.id.loginOrContentTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow closes the screen through onBackPressed.
            case R.id.imag_left_back:
                onBackPressed();
                break;
        }
    }

    private void setupViews() {
        // The list is created before the adapter because the adapter is built with it; onSucccess
        // then fills it in place and calls notifyDataSetChanged.
        cartoonList = new ArrayList<>();
        recycleNewHeat.setFocusable(false);
        adapter = new HomeMoreRecycleAdpater(this, cartoonList);
        recycleNewHeat.addItemDecoration(new DividerItemDecoration(this, 2, 0xF6F6F6));
        //创建布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleNewHeat.setLayoutManager(linearLayoutManager);
        recycleNewHeat.setAdapter(adapter);
        //设置Item的点击事件
        adapter.setOnItemClickLitener((view, position, mItemTypeData) -> startActivity(new Intent(HomeNewAndHeatActivity.this, CartoonDetailsActivity.class).putExtra("CartoonBookId",mItemTypeData.getId()).putExtra("CartoonBookName",mItemTypeData.getBookName())));
        recycleNewHeat.setNestedScrollingEnabled(false);
        //请求漫画列表集合
        getComicListOkGo(false,"",orderBy,"","");
        refreshLayoutNewHeat.setReboundDuration(1000);
        refreshLayoutNewHeat.h(false);
        refreshLayoutNewHeat.i(false);
        refreshLayoutNewHeat.j(false);
        refreshLayoutNewHeat.setPrimaryColors(new int[]{getResources().getColor(R.color.color_830900)});
        refreshLayoutNewHeat.setDragRate(0.5f);
        refreshLayoutNewHeat.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                refreshLayout.finishRefresh(2000);
                // Refresh asks again for the first page with the current order key.
                pageIndex = 1;
                getComicListOkGo(false,"",orderBy,"","");
                isRefreshing=true;
            }
        });
        refreshLayoutNewHeat.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载
                refreshLayout.finishLoadMore(2000);
                // hasNextPage reflects the most recent non-empty reply.
                if(hasNextPage){
                    isLoadingMore=true;
                    // The pages shown are full pages of 20, so a page whose load failed is asked
                    // for again rather than skipped.
                    pageIndex = cartoonList.size() / 20 + 1;
                    // Worked example: with 40 items shown, pageIndex becomes 40 / 20 + 1 = 3, so
                    // page 3 is requested.
                    getComicListOkGo(false,"",orderBy,"","");
                }else {
                    // With no next page no request is sent; the user only sees the toast.
                    ToastUtils.showLong("没有更多数据了");
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    /******** 获取全部漫画列表数据 *********/
    public void getComicListOkGo(boolean isReadCache, String mQtypeId, String mQorderBy, String mQgender, String mQendState){
        // Task id 2002 is the value onSucccess checks to recognise this reply.
        HttpRequestHelper httpUtils=new HttpRequestHelper(this,this,2002,true,4);
        //传参
        HashMap<String,Object> parmars=new HashMap<>();
        // The page size of 20 must stay equal to the divisor load-more uses to work out the next
        // page, or pages would be skipped or repeated.
        parmars.put("pageSize",20);
        parmars.put("pageIndex",pageIndex);
        parmars.put("q_typeId",mQtypeId);
        parmars.put("q_orderBy",mQorderBy);
        parmars.put("q_gender",mQgender);
        parmars.put("q_endState",mQendState);
        // isReadCache is passed through unchanged, and every call in this class passes false.
        httpUtils.requestWithCache("https://api.comicapp.example/api/app/manhua/JVVVVAVBRI",parmars,isReadCache);
    }

    /**
     * Acts only on task 2002 with resultCode 200. resultCode, resultData and gson are inherited and are read after
     * the super call.
     */
    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);
        if(taskId==2002){//成功时的回调
            if(resultCode==200){
                try {
                    JSONObject jsonObject=new JSONObject(resultData);
                    // This local pageIndex is the page the server reports, and it hides the field
                    // of the same name; the field itself is not updated from the reply.
                    int pageIndex=jsonObject.getInt("pageIndex");
                    int totalPages=jsonObject.getInt("totalPages");
                    int totalRecords=jsonObject.getInt("totalRecords");
                    /**************** 判断是否有数据 **************/
                    if(totalRecords>0){
                        recycleNewHeat.setVisibility(View.VISIBLE);
                        nullContentLinear.setVisibility(View.GONE);
                        // Example: reply page 2 with totalPages 3 leaves hasNextPage true, while
                        // page 3 of 3 sets it false.
                        if(pageIndex<totalPages){
                            hasNextPage=true;
                        }else {
                            hasNextPage=false;
                        }
                        //获取数据列表
                        resultData=jsonObject.getString("list");
                        //判断第一次进来 先清除集合数据
                        if(pageIndex==1){
                            // A reply for page 1 replaces the list, so a refresh does not
                            // duplicate rows; later pages are appended after the existing rows.
                            cartoonList.clear();
                        }
                        //解析数据
                        JSONArray jsonArray=new JSONArray(resultData);
                        for(int i=0;i<jsonArray.length();i++){
                            // Each array element is parsed on its own with the inherited gson into
                            // a HomeCartoonItemInfo.
                            HomeCartoonItemInfo homeTypeInfo=gson.fromJson(jsonArray.getString(i),HomeCartoonItemInfo.class);
                            cartoonList.add(homeTypeInfo);
                        }
                        //首页最热&最配推荐适配器刷新
                        adapter.notifyDataSetChanged();
                        //判断是否是下拉刷新
                        if(isRefreshing){
                            // Only stops the refresh animation when a pull-to-refresh has been
                            // started; the listener also gave it a 2000 ms timeout.
                            refreshLayoutNewHeat.finishRefresh();//刷新
                        }
                        if(isLoadingMore){
                            refreshLayoutNewHeat.finishLoadMore();//加载更多
                        }
                    }else {
                        DebugLog.logDebug("收藏列表BBBBB:   "+totalRecords);
                        // With zero records the list is hidden and the empty view is shown with
                        // its button hidden. hasNextPage and cartoonList keep their previous
                        // values.
                        recycleNewHeat.setVisibility(View.GONE);
                        nullContentLinear.setVisibility(View.VISIBLE);
                        textCartoon.setText("主人，搜遍也交不出货了哟");
                        loginOrContentTv.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed, so the views stay as they were before the
                    // request.
                    e.printStackTrace();
                }
            }
        }
    }

}
