/*
 * Lists VIP products as rows the user can select. Each row shows the product's name, its note, its
 * price followed by 元, and a tag when isRecommend is 1. The row at selectedPosition gets the
 * selected background and the other rows get the unselected one. A product with isIsOpenWx,
 * isIsOpenZfb and isIsOpenWxSdk all false gets a separate background and an overlay view, even
 * when it is the selected row. A tap reports the view, position and bean to the listener;
 * selection changes only through setSelectedPosition.
 */
package com.welnebex.guagua.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class VIPListAdpater extends RecyclerView.Adapter<VIPListAdpater.ViewHoder> {

    private ArrayList<VipProductListCouponInfo.ProductBean.VipBean> vipList;
    private OpenVipActivity activity;
    /**
     * 0 selects the first row at start. -1, or any index outside the list, leaves every row
     * unselected.
     */
    private int selectedPosition = 0;// 选中的位置

    public VIPListAdpater(OpenVipActivity context, ArrayList<VipProductListCouponInfo.ProductBean.VipBean> listData) {
        this.activity = context;
        this.vipList = listData;
    }

    // 定义接口
    public interface VipItemClickListener {
        void onItemClick(View view, int position, VipProductListCouponInfo.ProductBean.VipBean vipBean);
    }

    private VipItemClickListener clickListener;

    // 定义方法并传给外面的使用者
    public void setOnItemClickLitener(VipItemClickListener mOnItemClickListener) {
        this.clickListener = mOnItemClickListener;
    }


    @NonNull
    @Override
    public ViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_vip_list, parent, false);
        ViewHoder holder = new ViewHoder(view, activity);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHoder holder, int position) {
        if (holder instanceof ViewHoder) {
            VipProductListCouponInfo.ProductBean.VipBean vipBean = vipList.get(position);
            holder.bindItem(position, vipBean);
        }
    }

    @Override
    public int getItemCount() {
        // vipList must be non-null, because size() is called without a guard.
        return vipList.size();
    }

    // 添加 设置选中positon方法
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // The full rebind repaints both the old and the new selected row. Calling
        // setSelectedPosition(2) while 0 is selected turns row 0 unselected and row 2 selected.
        notifyDataSetChanged();
    }

    public class ViewHoder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.id_tag_tv)
        TextView idTagTv;
        @BindView(R.id.id_vip_member_name_tv)
        TextView idVipMemberNameTv;
        @BindView(R.id.id_introduce_tv)
        TextView idIntroduceTv;
        @BindView(R.id.id_price_tv)
        TextView idPriceTv;
        @BindView(R.id.item_vip_member_bg)
        RelativeLayout itemVipMemberBg;
        @BindView(R.id.bg_un_view)
        View bgUnView;


        private int position;
        private VipProductListCouponInfo.ProductBean.VipBean vipBean;

        public ViewHoder(View itemView, OpenVipActivity context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row, not one child view, receives the tap.
            itemView.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        public void bindItem(int position, VipProductListCouponInfo.ProductBean.VipBean listData) {
            this.vipBean = listData;
            this.position = position;

            idVipMemberNameTv.setText(listData.getName());
            idIntroduceTv.setText(listData.getNote());
            idPriceTv.setText(StringUtils.formatPrice(listData.getPrice()) + "元");
            // An isRecommend value other than 0 or 1 leaves the tag visibility as the recycled
            // view last had it.
            if (listData.getIsRecommend() == 0) {
                idTagTv.setVisibility(View.GONE);
            } else if (listData.getIsRecommend() == 1) {
                idTagTv.setVisibility(View.VISIBLE);
            }

            // With selectedPosition 1, row 1 gets vip_item_select and rows 0 and 2 get
            // vip_item_unselect.
            if (selectedPosition != -1) {
                if (selectedPosition == position) {
                    itemVipMemberBg.setBackgroundResource(R.drawable.vip_item_select);//设置选中背景
                } else {
                    itemVipMemberBg.setBackgroundResource(R.drawable.vip_item_unselect);//设置未选中背景
                }
            } else {
                itemVipMemberBg.setBackgroundResource(R.drawable.vip_item_unselect);//设置未选中背景
            }

            // This check runs after the selection background, so its background replaces even the
            // selected one.
            if (!listData.isIsOpenWx() && !listData.isIsOpenZfb() && !listData.isIsOpenWxSdk()){
                itemVipMemberBg.setBackgroundResource(R.drawable.gold_item_unselect);//设置未选中支付背景
                bgUnView.setVisibility(View.VISIBLE);
            }else {
                // Hiding the overlay explicitly matters because a recycled holder may have shown
                // it for an earlier product.
                bgUnView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // The listener must be set before any tap. Rows showing the overlay still report taps,
            // since nothing here checks the payment flags.
            clickListener.onItemClick(view, position, vipBean);
        }
    }
}
