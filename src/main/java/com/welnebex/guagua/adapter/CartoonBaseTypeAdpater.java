/*
 * Shows a row of category names as tappable labels, either the first seven or all of them,
 * depending on the display mode. Each bind colours the label at selectedPosition orange and the
 * others dark. A tap reports the label's position and category to the OnTypeClickListener.
 * setSelectedPosition and setDisplayMode each redraw the whole list, so callers change the
 * highlight or the length through them.
 */
package com.welnebex.guagua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnebex.guagua.R;
import com.welnebex.guagua.bean.CartoonTypesInfo;

import java.util.ArrayList;

/**
 *  自定义Adapter
 */
public class CartoonBaseTypeAdpater extends RecyclerView.Adapter<CartoonBaseTypeAdpater.ViewHoder> {
    private Context context;
    //条目点击事件
    private OnTypeClickListener listener;
    private ArrayList<CartoonTypesInfo> types;
    /**
     * Starts at 0, so the first category is highlighted before any selection is set.
     */
    private int selectedPosition = 0;
    private int count = 0;
    private int displayMode = 0;


    //自定义Adpater
    public CartoonBaseTypeAdpater(Context context, ArrayList<CartoonTypesInfo> type_list)
    {
        this.types = type_list;
        this.context = context;
    }
    //将创建的View进行缓存
    @NonNull
    @Override
    public ViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建View
        View view  = LayoutInflater.from(context).inflate(R.layout.item_news_type,parent,false);
        return new ViewHoder(view);
    }
    //对控件进行赋值
    @Override
    public void onBindViewHolder(@NonNull ViewHoder holder, int position) {
        //判断是否需要修改
        if(holder instanceof ViewHoder){
            //获取相对应的类型
            CartoonTypesInfo mTypeBean = types.get(position);
            //开始修改类型
            holder.bind(position,mTypeBean);
        }
    }
    //获取数据的数量
    @Override
    public int getItemCount() {
        // Caps the short mode at seven rows. Ten categories give 7 when displayMode is 0 and 10 in
        // any other mode, while five give 5 either way.
        if(types.size() >= 7){
            count = 7;
        }else{
            count = types.size();
        }
        return displayMode == 0 ? count : types.size();
    }
    //暴露给外界的设置点击事件方法
    public  void setOnItemClickLitener(OnTypeClickListener mOnItemClickListener){
        this.listener = mOnItemClickListener;
    }

    //内部类ViewHolder
    //butterknife框架 简化控件
    public class ViewHoder extends  RecyclerView.ViewHolder implements View.OnClickListener{
        private int position;
        private CartoonTypesInfo type;
        @BindView(R.id.text_view_type)
        TextView textViewType;
        public ViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            textViewType.setOnClickListener(this);
        }
        public void bind(int position,CartoonTypesInfo listData){
            type = listData;
            this.position = position;
            textViewType.setText(listData.getName());
            // With selectedPosition at -1 the colour calls are skipped, so the label keeps
            // whatever colour the layout or an earlier bind gave it.
            if(selectedPosition != -1){
                if(selectedPosition == position){
                    textViewType.setTextColor(context.getResources().getColor(R.color.base_orange));
                }else{
                    textViewType.setTextColor(context.getResources().getColor(R.color.text_dark));
                }
            }
        }
        //条目点击事件绑定
        @Override
        public void onClick(View v) {
            // Sends the position and category saved by the last bind.
            listener.onTypeClick(v,position,type);
        }
    }
    public int getDisplayMode() {
        return displayMode;
    }
    public void setDisplayMode(int flag) {
        this.displayMode = flag;
        // Needed because getItemCount depends on displayMode; without a refresh the list would
        // keep its old length.
        notifyDataSetChanged();
    }
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row so the previously highlighted label turns dark and the new one turns
        // orange.
        notifyDataSetChanged();
    }
    //内部定义的接口 提供条目点击事件
    public interface  OnTypeClickListener{
        void onTypeClick(View view,int position,CartoonTypesInfo item);
    }

}
