/*
 * Lists the comics of one type. It reads a type id and display name from the launching intent and
 * posts the type as task 6003. On a 200 response it turns the returned JSON array into
 * HomeCartoonItemInfo items. A non-empty result fills cartoonList and attaches a new adapter whose
 * item clicks open CartoonDetailsActivity. An empty result hides the list and shows the empty
 * panel with a message but no retry link.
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

import com.welnebex.guagua.R;
import com.welnebex.guagua.adapter.HomeMoreRecycleAdpater;
import com.welnebex.guagua.bean.HomeCartoonItemInfo;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.http.HttpRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeMoreTypeActivity extends BaseActivity {
    @BindView(R.id.imag_left_back)
    ImageView imagLeftBack;
    @BindView(R.id.titile_name_tv)
    TextView titileNameTv;
    @BindView(R.id.relative_back_bg)
    RelativeLayout relativeBackBg;
    @BindView(R.id.recycle_more_recycler)
    RecyclerView recycleMoreRecycler;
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
     * Reused across responses and cleared before each parse, so it always holds only the latest
     * result.
     */
    private ArrayList<HomeCartoonItemInfo> cartoonList = new ArrayList<>();
    private HomeMoreRecycleAdpater moreAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_more_type;
    }

    @Override
    protected void initData() {

        // The type id is sent to the server, and the name is only shown in the title bar.
        String moreType  = getIntent().getStringExtra("BookTypeId");
        String titleName = getIntent().getStringExtra("BookTypeName");
        relativeBackBg.setBackgroundColor(getResources().getColor(R.color.white));
        imagLeftBack.setImageResource(R.drawable.main_back_icon);
        titileNameTv.setTextColor(getResources().getColor(R.color.text_color_66));
        titileNameTv.setText(titleName);


        // One request per screen with no paging or refresh; the loading indicator is shown while
        // it runs.
        loadMoreTypeData(moreType);
    }

    @OnClick({R.id.imag_left_back, R.id.no_work_linear, R.id.login_or_content_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imag_left_back:
                onBackPressed();
                break;

        }
    }

    /**
     * Builds a vertical layout manager and a new adapter bound to the given list, replacing any
     * adapter set by an earlier response.
     */
    private void setupRecycler(ArrayList<HomeCartoonItemInfo> itemDataList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleMoreRecycler.setLayoutManager(linearLayoutManager);
        // Keeps the list from taking focus in touch mode.
        recycleMoreRecycler.setFocusableInTouchMode(false);
        moreAdapter = new HomeMoreRecycleAdpater(HomeMoreTypeActivity.this, itemDataList);
        recycleMoreRecycler.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickLitener(new HomeMoreRecycleAdpater.HomeMoreItemClickListener() {
            @Override
            public void onItemClick(View view, int position, HomeCartoonItemInfo mItemTypeData) {
                // Passes the tapped item's id and name as CartoonBookId and CartoonBookName.
                startActivity(new Intent(HomeMoreTypeActivity.this, CartoonDetailsActivity.class)
                        .putExtra("CartoonBookId", mItemTypeData.getId())
                        .putExtra("CartoonBookName", mItemTypeData.getBookName()));

            }

        });

    }


    private void loadMoreTypeData(String type) {

        // Task id 6003 is the case onSucccess handles.
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 6003, true, 4);

        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("type", type);
        httpUtils.postJson("https://api.app.example/api/app/manhua/WHBOLKPDLJ", parmars);

    }


    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);

        switch (taskId) {
            // comics of the requested type
            case 6003:
                if (resultCode == 200) {

                    DebugLog.logDebug("更多推荐位   " + resultData);

                    // Clearing happens before parsing, so a failed parse still leaves the list
                    // empty.
                    cartoonList.clear();


                    try {
                        JSONArray dataArry = new JSONArray(resultData);

                        // The array length alone chooses between showing the list and showing the
                        // empty panel.
                        if (dataArry.length() > 0) {

                            DebugLog.logDebug("更多推荐位AA:   " + dataArry.length());


                            recycleMoreRecycler.setVisibility(View.VISIBLE);
                            nullContentLinear.setVisibility(View.GONE);

                            for (int i = 0; i < dataArry.length(); i++) {
                                // Each array element is read as a JSON string and mapped by Gson.
                                HomeCartoonItemInfo homeTypeInfo = gson.fromJson(dataArry.getString(i), HomeCartoonItemInfo.class);
                                cartoonList.add(homeTypeInfo);
                            }

                            setupRecycler(cartoonList);

                            moreAdapter.notifyDataSetChanged();
                        } else {

                            DebugLog.logDebug("更多推荐位BB:   " + dataArry.length());

                            recycleMoreRecycler.setVisibility(View.GONE);
                            nullContentLinear.setVisibility(View.VISIBLE);
                            textCartoon.setText("主人，找不到这个类型的漫画了哟");
                            // The retry link is hidden because this screen offers no reload from
                            // the empty panel.
                            loginOrContentTv.setVisibility(View.GONE);


                        }

                    } catch (JSONException e) {
                        // On malformed JSON the stack trace is printed and the views are left
                        // unchanged.
                        e.printStackTrace();
                    }


                }
                break;
        }
    }

}
