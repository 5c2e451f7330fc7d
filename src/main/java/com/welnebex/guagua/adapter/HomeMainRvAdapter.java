/*
 * Builds the home screen as a vertical list of sections, each with a title, a more link and a
 * horizontal list of cartoons. The outer adapter binds one HomeTypeInfo per holder. The holder
 * creates an ItemHomeAdapter on its first bind and reuses it on later binds, refilling a list it
 * owns in place. The RecommendFragment given at construction goes to every child adapter. Taps on
 * the more link go to the listener set through setOnItemClickLitener, along with the section's
 * position and data.
 */
package com.welnebex.guagua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnebex.guagua.R;
import com.welnebex.guagua.bean.HomeTypeInfo;
import com.welnebex.guagua.fragment.RecommendFragment;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeMainRvAdapter extends RecyclerView.Adapter<HomeMainRvAdapter.ViewHolder> {
    private List<HomeTypeInfo> homeTypes;
    private LayoutInflater inflater;
    private Context context;
    private HomeItemClickListener onItemClickListener;
    /**
     * The fragment showing this list; its child adapters pass their taps to it.
     */
    private RecommendFragment recommendFragment = null;

    public HomeMainRvAdapter(Context context, RecommendFragment recommendFragment, ArrayList<HomeTypeInfo> listData) {
        // Logs the section count; listData must be non-null here even though getItemCount
        // tolerates a null list.
        DebugLog.logDebug("新增itemType   " + listData.size());
        this.context = context;
        this.recommendFragment = recommendFragment;
        homeTypes = listData;
        inflater = LayoutInflater.from(this.context);
    }

    public interface HomeItemClickListener {

        /**
         * 条目点击回调
         */
        void onItemClick(View v, int position, HomeTypeInfo homeTypeInfo);
    }

    /**
     * 设置条目点击监听
     */
    public void setOnItemClickLitener(HomeItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }

    // 所有条目使用同一种布局类型
    @Override
    public int getItemViewType(int position) {
        return 100;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type is 100, so one layout serves every section and any holder can be
        // recycled for any section.
        View view = inflater.inflate(R.layout.item_home_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            HomeTypeInfo homeType = homeTypes.get(position);
            holder.bindHomeType(homeType, position, context);
        }

    }

    @Override
    public int getItemCount() {
        return homeTypes == null ? 0 : homeTypes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.more_tv_id)
        TextView moreTvId;
        @BindView(R.id.home_type_id)
        TextView homeTypeId;
        @BindView(R.id.recycler_home_cartoon)
        RecyclerView recyclerHomeCartoon;
        private ItemHomeAdapter cartoonAdapter;
        private HomeTypeInfo homeTypeInfo;
        private int position;
        /**
         * Owned by the holder and never reassigned, so the list object handed to the child adapter
         * at creation is the same one refilled on every bind.
         */
        private List<HomeTypeInfo.ListBean> cartoonList = new ArrayList<>();

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the more link gets a listener; taps elsewhere on the section do not reach
            // onItemClick.
            moreTvId.setOnClickListener(this);
        }


        public void bindHomeType(HomeTypeInfo listData, int position, Context mContext) {
            homeTypeInfo = listData;
            this.position = position;
            homeTypeId.setText(listData.getName());
            // Clear followed by addAll replaces the rows in place; a section with an empty list
            // leaves the child list empty.
            cartoonList.clear();
            cartoonList.addAll(listData.getList());

            // 首次绑定时创建横向列表，之后复用已有适配器
            if (cartoonAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerHomeCartoon.setLayoutManager(layoutManager);
                recyclerHomeCartoon.setFocusableInTouchMode(false);
                // Done only on the first bind, because RecyclerView keeps every decoration added,
                // and adding one on each rebind would stack the spacing.
                recyclerHomeCartoon.addItemDecoration(new SpaceItemDecoration(2));
                // The child adapter receives the position of the section this holder was first
                // bound to.
                cartoonAdapter = new ItemHomeAdapter(mContext, recommendFragment, cartoonList, position);
                recyclerHomeCartoon.setAdapter(cartoonAdapter);
            } else {
                // A recycled holder may now show another section, so the child adapter is told the
                // new position before it redraws the refilled list.
                cartoonAdapter.onItemSelected(position);
                cartoonAdapter.notifyDataSetChanged();
            }


        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(v, position, homeTypeInfo);
        }
    }

}
