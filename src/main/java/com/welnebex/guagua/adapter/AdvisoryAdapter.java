/*
 * Lists customer service entries in a RecyclerView, one row per entry from the list passed in.
 * onCreateViewHolder inflates item_advisory into a BankListViewHolder, and onBindViewHolder hands
 * it the entry and its position. The holder keeps both, so a tap on the phone row reports them to
 * the OnItemClickListener set through setOnItemClickLitener. Entries whose isOpen is false get a
 * collapsed row.
 */
package com.welnebex.guagua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnebex.guagua.R;
import com.welnebex.guagua.bean.APPConfigInfo;

import java.util.List;

public class AdvisoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<APPConfigInfo.CustomerServiceBean> data = null;
    private Context context;
    private OnItemClickListener listener;

    public AdvisoryAdapter(Context context, List<APPConfigInfo.CustomerServiceBean> datas) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so later edits to it appear once the caller
        // notifies the adapter.
        this.data = datas;
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.listener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advisory, parent, false);
        return new BankListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 判断holder
        if (holder instanceof BankListViewHolder) {
            // 获取数据
            APPConfigInfo.CustomerServiceBean customerService = data.get(position);
            // 匹配
            ((BankListViewHolder) holder).bind(customerService, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return data == null ? 0 : data.size();
    }

    public class BankListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_phone)
        TextView textPhone;
        @BindView(R.id.copyTv)
        TextView copyTv;
        @BindView(R.id.real_phone)
        RelativeLayout realPhone;
        private int position;
        private APPConfigInfo.CustomerServiceBean item;

        public BankListViewHolder(View itemView) {
            super(itemView);
            //绑定初始化
            ButterKnife.bind(this, itemView);
            //设置点击事件
            realPhone.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the values stored by the last bind, so a recycled holder sends the row it
            // shows now.
            listener.onItemClick(v, position, item);
        }

        public void bind(APPConfigInfo.CustomerServiceBean customerService, int position) {
            //初始化数据
            item = customerService;
            this.position = position;
            //设置数据
            if (customerService.isOpen()) {
                realPhone.setVisibility(View.VISIBLE);
                // The name is followed by a full-width colon, so an entry named Phone shows as
                // "Phone：" beside its text.
                textName.setText(customerService.getName() + "：");
                textPhone.setText(customerService.getText());
            }else {
                // GONE removes the row from the layout, so a closed entry takes no space and its
                // phone row cannot be tapped.
                realPhone.setVisibility(View.GONE);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, APPConfigInfo.CustomerServiceBean item);
    }
}
