/*
 * Shows a list of items followed by one extra add tile. With showAddItem at its constructor value
 * of 1, getItemViewType marks each position inside the list with 10011 and the position after it
 * with 10010. onCreateViewHolder inflates a content row or the add tile to match, and only content
 * rows are bound with data. Content rows report their position and item through onItemClick, and
 * the add tile reports through onAddClick of the same OnCollectClickListener.
 */
package com.welnebex.guagua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.welnebex.guagua.R;
import com.welnebex.guagua.bean.ColloectInfo;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.glide.SignStrippedUrl;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  自定义Adapter
 */
public class CollectAdpater  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<ColloectInfo> items = null;
    private OnCollectClickListener listener;
    private int showAddItem;

    //自定义Adpater
    public CollectAdpater(FragmentActivity context, ArrayList<ColloectInfo> listData){
        // 1 turns on the add tile at the end of the list; with 0, getItemViewType gives every
        // position the content type.
        showAddItem = 1;
        this.context = context;
        this.items = listData;
    }
    //条目暴露点击事件
    public void setOnItemClickLitener(OnCollectClickListener mOnItemClickListener){
        this.listener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // The two codes match getItemViewType; any other code gets no holder.
        switch (viewType) {
            case 10011:  //内容布局
                //创建View
                view  = LayoutInflater.from(context).inflate(R.layout.item_cartoon_collect,parent,false);
                return new ViewHoder(view);
            case 10010:  //添加按键布局
                view = LayoutInflater.from(context).inflate(R.layout.add_item_cartoon_collect,parent,false);
                return new AddViewHider(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //判断是否需要修改
        if(holder instanceof ViewHoder){
            //获取相对应的类型
            ColloectInfo collectBean = items.get(position);
            //开始修改类型
            ((ViewHoder) holder).bind(position,collectBean);
        }
    }
    @Override
    public int getItemCount() {
        //在原有的基础上+1 用于加号item
        return items.size() + 1;
    }
    @Override
    public int getItemViewType(int position) {
        // Positions below items.size() are content; with showAddItem at 1, the one position equal
        // to the size is the add tile.
        if (showAddItem == 0 || position < items.size()) {
           return 10011;
        } else {
            return 10010;
            }
        }

    //内部类ViewHolder
    //butterknife框架 简化控件
    public class ViewHoder extends  RecyclerView.ViewHolder implements View.OnClickListener{
        //绑定布局
        @BindView(R.id.narrowCartoonImag)
        ImageView narrowCartoonImag;
        @BindView(R.id.cartoonNameTv)
        TextView cartoonNameTv;
        @BindView(R.id.cartoonTypeTv)
        TextView cartoonTypeTv;
        @BindView(R.id.item_cartoon_line)
        LinearLayout itemCartoonLine;

        private ColloectInfo item;
        private int position;
        String tagText = "";
        public ViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }
        public void bind(int position,ColloectInfo listData){
            // Keeps the item and position so onClick can report them for a recycled row.
            item = listData;
            this.position = position;
            cartoonNameTv.setText(listData.getBookName());
            //设置标签类型
            String mTag = listData.getTags();
            // Resets the reused holder's text first, so tags that are empty, missing or not valid
            // JSON show none rather than the previous row's.
            tagText = "";
            try {
                JSONObject tagsJson = new JSONObject(mTag == null ? "" : mTag);
                Iterator<String> iter = tagsJson.keys();
                while(iter.hasNext()){
                    String key = iter.next();
                    try {
                        String value = String.valueOf(tagsJson.get(key));
                        // Each value is taken as text, so a number tag 5 adds "5 ". Values are
                        // joined in keys() order, each followed by a space.
                        tagText +=value+" ";
                    } catch (JSONException e) {
                        //Something went wrong!
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //设置图片
            String MyimgBaseUrl = PrefsUtils.getString("ImgBaseUrl");
            // Joins the saved ImgBaseUrl prefix and the cover path as plain strings, with no
            // separator added.
            String imgUrl = MyimgBaseUrl+listData.getCoverImg();
            // The default image shows while loading and when the load fails. DATA keeps the
            // fetched original on disk, so transformations run again when it is read back.
            Glide.with(context)
                    .load(new SignStrippedUrl(imgUrl))
                    .error(R.mipmap.diamond_display_default_2)
                    .placeholder(R.mipmap.diamond_display_default_2)
                    .centerCrop()
                    .transform(new RoundedCorners(8))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(narrowCartoonImag);
            cartoonTypeTv.setText(tagText);
        }
        //条目点击事件绑定
        @Override
        public void onClick(View v) {
            // The whole row is the click target, and the report carries the item saved in bind.
            listener.onItemClick(v,position,item);
        }
    }
    //内部定义的接口 提供条目点击事件
    public interface OnCollectClickListener {
        void onItemClick(View view, int position,ColloectInfo item);
        void onAddClick(View view);
    }
    //加号item布局
    public  class AddViewHider extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.add_cartoon_relative)
        LinearLayout addCartoonRelative;
        //加号item布局缓存
        public AddViewHider(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            addCartoonRelative.setOnClickListener(this);
        }
        //加号item点击事件绑定
        @Override
        public void onClick(View v) {
            // The tile has no entry behind it, so only the view is passed.
            listener.onAddClick(v);
        }
    }
}
