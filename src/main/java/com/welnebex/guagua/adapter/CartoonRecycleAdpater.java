/*
 * Shows a list of items. Each row has a cover loaded by Glide, a name, a line of tags with the
 * update point, and two further text fields. onBindViewHolder passes each item and its position to
 * MyViewHider.bind, which fills the views and keeps both, so a tap anywhere on the row can report
 * them to the OnRecycleItemClickListener. The star in each row is flipped by toggleCollectIcon on
 * tap; that changes only its look and reports nothing to the listener. Image URLs join the saved
 * ImgBaseUrl preference with each item's cover path.
 */
package com.welnebex.guagua.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.welnebex.guagua.R;
import com.welnebex.guagua.bean.ItemTypeChoiceInfo;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.glide.SignStrippedUrl;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  自定义Adpater
 */
public class CartoonRecycleAdpater extends RecyclerView.Adapter<CartoonRecycleAdpater.MyViewHider> {
    private ArrayList<ItemTypeChoiceInfo> items = null;
    private Activity activity;
    private OnRecycleItemClickListener listener;

    //自定义Adpater
    public CartoonRecycleAdpater(Activity context, ArrayList<ItemTypeChoiceInfo> listData){

        this.activity = context;
        // Holds the caller's list, not a copy; a null list shows as empty through getItemCount.
        this.items = listData;
    }
    //条目暴露点击事件
    public void setOnItemClickLitener(OnRecycleItemClickListener mOnItemClickListener){
        this.listener = mOnItemClickListener;
    }
    //创建View
    @Override
    public MyViewHider onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the activity, which is also the Glide context for every cover load.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_cartoon_recycle,parent,false);
        return new MyViewHider(view);
    }
    //给控件传递数据
    @Override
    public void onBindViewHolder(MyViewHider holder, int position) {
        //判断holder
        if(holder instanceof MyViewHider){
            //获取数据
            ItemTypeChoiceInfo item = items.get(position);
            //匹配
            holder.bind(item,position);
        }
    }
    //获取数据长度
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 收藏图标切换逻辑 收藏/取消收藏
     */
    private void toggleCollectIcon(ImageView mButtonCollect){
        //toggleState为0~1循环取值
        // Each star keeps its own state in its selected flag, so a tap in one row leaves the other
        // rows' stars alone. The layout starts it normal, so the first tap shows the selected star.
        mButtonCollect.setSelected(!mButtonCollect.isSelected());
        // Selected maps to 0 and the select icon, normal to 1 and the normal icon; only these two
        // values can occur.
        int toggleState = mButtonCollect.isSelected() ? 0 : 1;
        switch (toggleState){
        case 0:
            mButtonCollect.setImageResource(R.mipmap.icon_start_select);
            break;
        case 1:
            mButtonCollect.setImageResource(R.mipmap.icon_start_normal);
            break;
        default:
            break;
        }
    }


    public class MyViewHider extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.image_choice)
        ImageView imageChoice;
        @BindView(R.id.text_choice_name)
        TextView textChoiceName;
        @BindView(R.id.text_choice_type)
        TextView textChoiceType;
        @BindView(R.id.text_product_content2)
        TextView textProductContent2;
        @BindView(R.id.text_synopsis)
        TextView textSynopsis;
        @BindView(R.id.image_collect)
        ImageView imageCollect;

        private int position;
        private ItemTypeChoiceInfo choice;
        /**
         * This field hides the inherited itemView and is set to the same view, so both names reach
         * the inflated row.
         */
        View itemView = null;
        String tagText = "";
        public MyViewHider(View view){
            super(view);
            this.itemView = view;
            //绑定初始化
            ButterKnife.bind(this,itemView);
            //设置点击事件
            this.itemView.setOnClickListener(this);

            //收藏图标点击切换
            imageCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCollectIcon(imageCollect);
                }
            });
        }
        @Override
        public void onClick(View v) {
            // Uses the position and item saved in bind, so it reports whatever row the holder
            // shows now.
            listener.onItemClick(v,position,choice);
        }
        public void bind(ItemTypeChoiceInfo item, int position){
            //初始化数据
            choice = item;
            this.position = position;
                //设置图片
            String MyimgBaseUrl = PrefsUtils.getString("ImgBaseUrl");
            // Plain string join: a base of "base/" and a cover path of "a.jpg" give "base/a.jpg",
            // so the base must carry any separator.
            String imgUrl = MyimgBaseUrl+item.getCoverImg();
            DebugLog.logDebug("精选   "+imgUrl);
            // The default image shows while loading and on failure. DATA caches the fetched
            // original on disk, so the corner rounding of 20 is applied again when the image is
            // read back.
            Glide.with(activity)
                    .load(new SignStrippedUrl(imgUrl))
                    .error(R.mipmap.diamond_display_default_2)
                    .placeholder(R.mipmap.diamond_display_default_2)
                    .transform(new RoundedCorners(20))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imageChoice);
                //设置书名
            textChoiceName.setText(item.getBookName());
                //设置标签类型
            String mTag = item.getTags();
            // Tags are a JSON object whose values are joined with trailing spaces, in keys()
            // order. For example, {"a":"Hot","b":"New"} gives "Hot New ".
            // Resets the reused holder's text first, so tags that are empty, missing or not a JSON
            // object show none rather than the previous row's.
            tagText = "";
            try {
                JSONObject tagsJson = new JSONObject(mTag == null ? "" : mTag);
                Iterator<String> iter = tagsJson.keys();
                while(iter.hasNext()){
                    String key = iter.next();
                    try{
                        String value = String.valueOf(tagsJson.get(key));
                        tagText+=value+" ";
                    }catch(JSONException e){
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Tags "Hot New " and update point 12 give "Hot New  |  12"; with no tags the line
            // starts with " |  ".
            textChoiceType.setText(tagText+" |  "+item.getUpdateTo());
            textProductContent2.setText(item.getSentimentCn());
            textSynopsis.setText(item.getSynopsis());
        }
    }
    public interface OnRecycleItemClickListener{
        void onItemClick(View view, int position, ItemTypeChoiceInfo item);
    }
}
