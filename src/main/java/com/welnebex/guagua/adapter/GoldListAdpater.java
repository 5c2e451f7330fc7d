/*
 * Lists gold-coin packages for the OpenVipActivity screen and marks one of them as selected. Each
 * row shows the bonus gold, the base gold and the price. selectedPosition, shared by all holders,
 * decides which row gets the selected background. A tap reaches the listener with the row's
 * position and bean, and setSelectedPosition moves the highlight and rebinds every row. Rows whose
 * package allows no payment channel are greyed by an overlay whatever the selection.
 */
package com.welnebex.guagua.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnebex.guagua.R;
import com.welnebex.guagua.activity.OpenVipActivity;
import com.welnebex.guagua.bean.VipProductListCouponInfo;
import com.welnebex.guagua.utils.StringUtils;

import java.util.ArrayList;

public class GoldListAdpater extends RecyclerView.Adapter<GoldListAdpater.ViewHoder> {
    /**
     * Starts at 0, so the first package is highlighted before any tap; -1 means no row is
     * highlighted.
     */
    private int selectedPosition = 0;
    private OpenVipActivity activity;
    private ArrayList<VipProductListCouponInfo.ProductBean.GoldBean> goldList;
    private GoldItemClickListener onItemClickListener;

    public GoldListAdpater(OpenVipActivity context, ArrayList<VipProductListCouponInfo.ProductBean.GoldBean> listData) {
        this.activity = context;
        goldList = listData;
    }

    public interface GoldItemClickListener {
        /**
         * 条目点击回调
         */
        void onItemClick(View v, int position, VipProductListCouponInfo.ProductBean.GoldBean goldBean);
    }

    /**
     * 设置条目点击监听
     */
    public void setOnItemClickLitener(GoldItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public ViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_gold_list, parent, false);
        return new ViewHoder(view, activity);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoder holder, int position) {
        if (holder instanceof ViewHoder) {
            VipProductListCouponInfo.ProductBean.GoldBean goldBean = goldList.get(position);
            holder.bindGold(position, goldBean);
        }
    }

    @Override
    public int getItemCount() {
        return goldList.size();
    }


    public class ViewHoder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.bg_un_view)
        View bgUnView;
        @BindView(R.id.giving_goid_tv)
        TextView givingGoidTv;
        @BindView(R.id.gold_img)
        ImageView goldImg;
        @BindView(R.id.id_gold_num_tv)
        TextView idGoldNumTv;
        @BindView(R.id.item_vip_gold_bg)
        RelativeLayout itemVipGoldBg;
        @BindView(R.id.gold_amount_tv)
        TextView goldAmountTv;
        private VipProductListCouponInfo.ProductBean.GoldBean goldBean;
        /**
         * Position and bean stored at bind time are what onClick reports.
         */
        private int position;

        public ViewHoder(View itemView, OpenVipActivity context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }


        public void bindGold(int position, VipProductListCouponInfo.ProductBean.GoldBean listData) {
            goldBean = listData;
            this.position = position;
            // For a bean with givingGold 20 and gold 100, the first two labels read "+20金币" and
            // "100金币"; the price label is formatPrice's output followed by "元".
            givingGoidTv.setText("+" + listData.getGivingGold() + "金币");
            idGoldNumTv.setText(listData.getGold() + "金币");
            goldAmountTv.setText(StringUtils.formatPrice(listData.getPrice()) + "元");
            // Example: with selectedPosition 2, row 2 gets gold_item_select and rows 0, 1 and 3
            // get gold_item_unselect; with -1 every row gets unselect. Setting a background on
            // every bind keeps a recycled holder from showing the previous row's highlight.
            if (selectedPosition != -1) {
                //当前选中的position
                if (selectedPosition == position) {
                    //选中项使用选中背景
                    itemVipGoldBg.setBackgroundResource(R.drawable.gold_item_select);
                } else {//不同就更换背景
                    itemVipGoldBg.setBackgroundResource(R.drawable.gold_item_unselect);
                }
            } else {
                itemVipGoldBg.setBackgroundResource(R.drawable.gold_item_unselect);
            }

            // 没有任何可用支付方式时显示不可用遮罩
            if (!listData.isIsOpenWx() && !listData.isIsOpenZfb() && !listData.isIsOpenWxSdk()) {
                // Checked after the selection branch so it overrides it: a selected package with
                // no payment channel still shows the unselected background plus the visible
                // bgUnView overlay.
                itemVipGoldBg.setBackgroundResource(R.drawable.gold_item_unselect);
                bgUnView.setVisibility(View.VISIBLE);
            } else {
                // GONE is set explicitly because a recycled holder may still show the overlay from
                // an unavailable package.
                bgUnView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(v, position, goldBean);
        }
    }


    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // notifyDataSetChanged rebinds all visible rows, so the old and the new selected rows both
        // repaint.
        notifyDataSetChanged();
    }
}
