/*
 * Shows the reader's history as rows with the book name, the last chapter read, the read date and
 * a rounded cover. The adapter keeps the caller's list, inflates item_history for each new holder
 * and passes each item and its position to the holder. Both the whole row and its keep-watching
 * label lead to the same listener call. That call receives the tapped view, so the listener can
 * tell the two apart.
 */
package com.welnebex.guagua.adapter;

import android.content.Context;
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
import com.welnebex.guagua.bean.HistoryInfo;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.TimeUtils;
import com.welnebex.guagua.utils.glide.SignStrippedUrl;

import java.util.ArrayList;

public class HistoryAdpater extends RecyclerView.Adapter<HistoryAdpater.MyViewHider> {

    private ArrayList<HistoryInfo> historyList = null;
    private Context context;
    private HistoryItemClickListener onItemClickListener;

    public HistoryAdpater(Context context, ArrayList<HistoryInfo> listData) {
        this.context = context;
        // Held by reference; a null list is tolerated because getItemCount treats it as empty.
        historyList = listData;
    }

    public interface HistoryItemClickListener {

        /**
         * 条目点击回调
         */
        void onItemClick(View v, int position, HistoryInfo historyInfo);
    }

    /**
     * 设置条目点击监听
     */
    public void setOnItemClickLitener(HistoryItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHider onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through the stored context with attachToRoot false keeps the parent's layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        return new MyViewHider(view);
    }

    @Override
    public void onBindViewHolder(MyViewHider holder, int position) {
        if (holder instanceof MyViewHider) {
            HistoryInfo history = historyList.get(position);
            holder.bindHistory(history, position);
        }
    }

    @Override
    public int getItemCount() {
        return historyList == null ? 0 : historyList.size();
    }


    public class MyViewHider extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cartoon_name_tv)
        TextView cartoonNameTv;
        @BindView(R.id.text_directory)
        TextView textDirectory;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.image_head_user)
        ImageView imageHeradUser;
        @BindView(R.id.keep_watching_tv)
        TextView keepWatchingTv;
        View itemView = null;
        private HistoryInfo historyInfo;
        /**
         * Refreshed on each bind, so a recycled holder reports its current row on tap.
         */
        private int position;

        public MyViewHider(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            this.itemView.setOnClickListener(this);
            // Registering the label as well means v in onClick is either itemView or
            // keepWatchingTv, letting the listener branch on which one was tapped.
            keepWatchingTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(v, position, historyInfo);
        }

        public void bindHistory(HistoryInfo history, int position) {
            historyInfo = history;
            this.position = position;
            cartoonNameTv.setText(historyInfo.getBookName());
            textDirectory.setText(historyInfo.getReadChapterName());
            String mTimeDate = TimeUtils.formatDateOnly(historyInfo.getReadTime());
            textTime.setText(mTimeDate);
            // The cover URL is the ImgBaseUrl preference with the book's cover path appended.
            // cartoon_default fills the view while loading and on error, corners are rounded by 8
            // px rather than the 10 px of the directory list, and DATA caches the downloaded
            // source on disk.
            String MyimgBaseUrl = PrefsUtils.getString("ImgBaseUrl");
            String imgUrl = MyimgBaseUrl + historyInfo.getCoverImg();
            Glide.with(context).load(new SignStrippedUrl(imgUrl)).error(R.mipmap.cartoon_default).placeholder(R.mipmap.cartoon_default).transform(new RoundedCorners(8)).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageHeradUser);
        }
    }
}
