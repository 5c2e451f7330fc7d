/*
 * Searches comics by name as the user types and lists the matches. Each text change goes through a
 * TextWatcher that schedules searchRunnable on searchHandler. The runnable sends a message, and
 * the handler then reads the edit box and calls searchCartoons, which posts the query with task id
 * 2015 and this activity as the callback. onSucccess reads resultCode and resultData after the
 * base call, parses the JSON array into searchResults and rebuilds the adapter through
 * showSearchResults, or shows the not-found text when the array is empty.
 */
package com.welnebex.guagua.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Search screen: a non-empty query posts a search request 800 ms after the last change, and each
 * response either replaces the result list or shows the not-found prompt.
 */
public class CartoonSearchActivity extends BaseActivity {


    @BindView(R.id.edit_name_public)
    EditText editNamePublic;
    @BindView(R.id.edit_text_linear)
    LinearLayout editTextLinear;
    @BindView(R.id.tv_search_right_public)
    TextView tvSearchRightPublic;
    @BindView(R.id.image_vip_public)
    ImageView imageVipPublic;
    @BindView(R.id.id_iv_search_public)
    LinearLayout idIvSearchPublic;
    @BindView(R.id.lay_transroot)
    LinearLayout layTransroot;
    @BindView(R.id.read_comics_recycler)
    RecyclerView readComicsRecycler;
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
    @BindView(R.id.read_comics_lin)
    LinearLayout readComicsLin;

    /**
     * One list reused for every response: it is cleared before each parse, and this same instance
     * is handed to each new adapter.
     */
    private ArrayList<HomeCartoonItemInfo> searchResults = new ArrayList<HomeCartoonItemInfo>();

    /**
     * Stays null until the first non-empty result, which is why the JSONException path checks it
     * before notifying.
     */
    private HomeMoreRecycleAdpater adapter = null;

    /**
     * The runnable sends this value as msg.what, and the handler searches only when a message
     * carries the current value. It never changes here, so every message matches.
     */
    private int searchToken = 0;

    /**
     * Built with the no-argument Handler constructor, so it runs on the thread that creates the
     * activity, the main thread, where reading editNamePublic is allowed.
     */
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (searchToken == msg.what) {
                DebugLog.logDebug(" returned:输入完成 ");
                // Reads the box when the message is handled, not the text that scheduled the
                // search, so the latest text is what gets sent.
                searchCartoons(editNamePublic.getText().toString());
            }
        }
    };

    /**
     * Posted to searchHandler rather than run directly, so removeCallbacks on the same handler can
     * cancel a pending search.
     */
    private Runnable searchRunnable = new Runnable() {
        public void run() {
            searchHandler.sendEmptyMessage(searchToken);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cartoon_search;
    }

    @Override
    protected void initView() {
        // Starts in the idle state: the right-hand text acts as a cancel button, the list is
        // hidden and the empty-content panel shows a prompt.
        tvSearchRightPublic.setVisibility(View.VISIBLE);
        imageVipPublic.setVisibility(View.GONE);
        tvSearchRightPublic.setText("取消");

        readComicsRecycler.setVisibility(View.GONE);
        nullContentLinear.setVisibility(View.VISIBLE);
        textCartoon.setText("主人，输入心中所想，我来帮你找哟");
        loginOrContentTv.setVisibility(View.GONE);

        editNamePublic.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DebugLog.logDebug("输入时的调用  " + s.toString() + "   A:  " + start + " B:  " + before + "  C: " + count);
                // Runs on every change, including clearing the box, so emptying the text cancels a
                // pending search without posting a new one; earlier results stay on screen.
                searchHandler.removeCallbacks(searchRunnable);
                if (!TextUtils.isEmpty(s.toString())) {
                    // 有文字输入才进行搜索工具，避免空搜索
                    // Removing before posting restarts the 800 ms timer, so only the last change
                    // within 800 ms lets the runnable run, and it sends the text in the box then.
                    searchHandler.postDelayed(searchRunnable, 800);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * The cancel text leaves the screen through onBackPressed.
     */
    @OnClick({R.id.tv_search_right_public})
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 加载数据通过adapter实现
     *
     * @param results
     */
    private void showSearchResults(ArrayList<HomeCartoonItemInfo> results) {

        // Each call builds a fresh layout manager and adapter, so every response resets the list
        // and its scroll position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        readComicsRecycler.setLayoutManager(layoutManager);
        readComicsRecycler.setFocusableInTouchMode(false);

        //创建适配器
        adapter = new HomeMoreRecycleAdpater(this, results);
        readComicsRecycler.setAdapter(adapter);

        // A tapped row opens CartoonDetailsActivity, passing that item's id and book name as
        // extras.
        adapter.setOnItemClickLitener(new HomeMoreRecycleAdpater.HomeMoreItemClickListener() {
            @Override
            public void onItemClick(View view, int position, HomeCartoonItemInfo mItemTypeData) {
                startActivity(new Intent(CartoonSearchActivity.this, CartoonDetailsActivity.class)
                        .putExtra("CartoonBookId", mItemTypeData.getId())
                        .putExtra("CartoonBookName", mItemTypeData.getBookName()));
            }
        });

    }


    /**
     * 搜索漫画
     *
     * @param mbookNameLike
     */
    private void searchCartoons(String mbookNameLike) {
        // 2015 is the task id that onSucccess checks to route this reply to the search handling.
        HttpRequestHelper httpUtils = new HttpRequestHelper(this, this, 2015, true, 4);
        HashMap<String, Object> parmars = new HashMap<String, Object>();
        // The raw text from the box is sent under q_bookNameLike with no trimming.
        parmars.put("q_bookNameLike", mbookNameLike);
        httpUtils.postJson("https://api.comics.example/api/app/manhua/JOOOOAVBQI", parmars);
    }

    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);

        // Each pause in typing starts a request and each response replaces the whole list, so the
        // last response to arrive is what is shown.
        if (taskId == 2015) {
            // Any code other than 200 leaves the list, the views and searchResults untouched.
            if (resultCode == 200) {
                DebugLog.logDebug("漫画搜索   " + resultData);
                /**
                 * 清空搜索结果，更新数据
                 */
                searchResults.clear();
                try {
                    JSONArray jsonArray = new JSONArray(resultData);
                    if (jsonArray.length() > 0) {
                        DebugLog.logDebug("漫画搜索AA:   " + jsonArray.length());
                        readComicsRecycler.setVisibility(View.VISIBLE);
                        nullContentLinear.setVisibility(View.GONE);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getString returns each element's JSON text, which gson then maps
                            // onto HomeCartoonItemInfo.
                            HomeCartoonItemInfo homeTypeInfo = gson.fromJson(jsonArray.getString(i), HomeCartoonItemInfo.class);
                            searchResults.add(homeTypeInfo);
                        }
                        showSearchResults(searchResults);

                        adapter.notifyDataSetChanged();
                    } else {
                        DebugLog.logDebug("漫画搜索BB:   " + jsonArray.length());
                        readComicsRecycler.setVisibility(View.GONE);
                        nullContentLinear.setVisibility(View.VISIBLE);
                        textCartoon.setText("主人，找不到相关的漫画了哟");
                        loginOrContentTv.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // A malformed body ends handling here after the list was already cleared, with
                    // visibility left as it was. The adapter is told, so no stale rows stay shown.
                    e.printStackTrace();
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
            }
        }
    }


}
