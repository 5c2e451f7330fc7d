/*
 * Feeds a RecyclerView with chapter-directory rows, each showing a rounded cover image, the
 * chapter name and its creation date. The adapter holds the caller's list by reference and
 * inflates item_directory for each new holder. In onBindViewHolder it hands the row's item and
 * position to the holder. The holder keeps those two values so that a tap on the row can report
 * them to the listener set through setOnItemClickLitener, which must be set before any row is
 * tapped.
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
import com.welnebex.guagua.bean.CartoonDirectoryInfo;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.TimeUtils;
import com.welnebex.guagua.utils.glide.SignStrippedUrl;

import java.util.ArrayList;

public class DirectoryRecycleAdpater extends RecyclerView.Adapter<DirectoryRecycleAdpater.DirectoryViewHider> {

    private Activity activity;

    /**
     * Held by reference, not copied, so changes the caller makes to this list appear once the
     * caller notifies the adapter.
     */
    private ArrayList<CartoonDirectoryInfo> cartoonDirectoryList = null;
    private DirectoryItemClickListener onItemClickListener;

    public DirectoryRecycleAdpater(Activity context, ArrayList<CartoonDirectoryInfo> listData) {
        this.activity = context;
        cartoonDirectoryList = listData;
    }

    public interface DirectoryItemClickListener {
        /**
         * 条目点击回调
         */
        void onItemClick(View v, int position, CartoonDirectoryInfo directoryInfo);
    }

    /**
     * 设置条目点击监听
     */
    public void setOnItemClickLitener(DirectoryItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }

    @Override
    public DirectoryViewHider onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the view itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_directory, parent, false);
        return new DirectoryViewHider(view);
    }

    @Override
    public void onBindViewHolder(DirectoryViewHider holder, int position) {
        if (holder instanceof DirectoryViewHider) {
            CartoonDirectoryInfo cartoonDirectoryInfo = cartoonDirectoryList.get(position);
            holder.bindDirectory(cartoonDirectoryInfo, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return cartoonDirectoryList == null ? 0 : cartoonDirectoryList.size();
    }


    public class DirectoryViewHider extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cartoon_directory_name_tv)
        TextView cartoonDirectoryNameTv;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.image_head_user)
        ImageView imageHeradUser;
        View itemView = null;
        private CartoonDirectoryInfo directoryInfo;
        /**
         * Position as of the last bind; a recycled holder overwrites it, so a click reports the
         * row the holder currently shows.
         */
        private int position;

        public DirectoryViewHider(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            onItemClickListener.onItemClick(view, position, directoryInfo);
        }

        public void bindDirectory(CartoonDirectoryInfo cartoonDirectoryInfo, int position) {
            directoryInfo = cartoonDirectoryInfo;
            this.position = position;
            // The cover URL is the ImgBaseUrl preference string with the chapter's cover path
            // appended directly, with no separator added.
            String MyimgBaseUrl = PrefsUtils.getString("ImgBaseUrl");
            String imgUrl = MyimgBaseUrl + directoryInfo.getChapterCover();
            // cartoon_default fills the view while loading and on error, corners are rounded by 10
            // px, and DATA keeps only the fetched source bytes in the disk cache.
            Glide.with(activity).load(new SignStrippedUrl(imgUrl)).error(R.mipmap.cartoon_default).placeholder(R.mipmap.cartoon_default).transform(new RoundedCorners(10)).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imageHeradUser);
            cartoonDirectoryNameTv.setText(directoryInfo.getChapterName());
            String mTimeDate = TimeUtils.formatDateOnly(directoryInfo.getCreateTime());
            textTime.setText(mTimeDate);
        }
    }
}
