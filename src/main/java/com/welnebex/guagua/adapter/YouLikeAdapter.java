/*
 * Shows recommended comics as rows with the book name and a rounded, centre-cropped cover. The
 * cover is loaded by Glide from the stored image base URL joined to the item's cover path. When a
 * row is recycled, its image request is cleared. A tap passes the view, position and item to the
 * listener set through setOnItemClickLitener.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.welnebex.guagua.R;
import com.welnebex.guagua.bean.HomeCartoonItemInfo;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.glide.SignStrippedUrl;

import java.util.List;

public class YouLikeAdapter extends RecyclerView.Adapter<YouLikeAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference; a null list yields zero rows.
     */
    private List<HomeCartoonItemInfo> cartoonList;

    public YouLikeAdapter(Context context, List<HomeCartoonItemInfo> list) {
        this.context = context;
        this.cartoonList = list;
    }

    // 定义接口
    public interface YouLikeItemClickListener {
        void onItemClick(View view, int position, HomeCartoonItemInfo cartoonItem);
    }

    private YouLikeItemClickListener clickListener;

    // 定义方法并传给外面的使用者
    public void setOnItemClickLitener(YouLikeItemClickListener mOnItemClickListener) {
        this.clickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent's context picks up the theme of the list's own view rather than
        // the stored context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_you_like, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            HomeCartoonItemInfo cartoon = cartoonList.get(position);
            holder.bind(cartoon, position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.narrowCartoonImag != null) {
            // Clearing cancels a pending cover load so it cannot land in a reused view, and
            // releases the bitmap this row held.
            Glide.with(context).clear(holder.narrowCartoonImag);
        }
    }

    @Override
    public int getItemCount() {
        return (cartoonList == null) ? 0 : cartoonList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.narrow_cartoon_imag)
        ImageView narrowCartoonImag;
        @BindView(R.id.cartoon_name_tv)
        TextView cartoonNameTv;
        @BindView(R.id.cartoon_type_tv)
        TextView cartoonTypeTv;
        @BindView(R.id.item_cartoon_line)
        LinearLayout itemCartoonLine;

        private int position;
        private HomeCartoonItemInfo cartoonItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener must be set before the first tap, since it is used without a null
            // check.
            clickListener.onItemClick(view, position, cartoonItem);
        }

        public void bind(HomeCartoonItemInfo listData, int position) {
            this.cartoonItem = listData;
            this.position = position;
            itemCartoonLine.setTag(position);

            // 漫画名
            cartoonNameTv.setText(cartoonItem.getBookName());
            // 漫画封面
            final String MyimgBaseUrl = PrefsUtils.getString("ImgBaseUrl");
            // Plain concatenation: base "B/" plus cover path "c/9.jpg" gives "B/c/9.jpg".
            final String imgUrl = MyimgBaseUrl + cartoonItem.getCoverImg();

            // into(ImageView) replaces any earlier request on this view, so a fast-scrolled row
            // cannot show an older cover. RoundedCorners(8) rounds the already centre-cropped
            // bitmap, and DATA caches the original downloaded bytes.
            Glide.with(context)
                    .load(new SignStrippedUrl(imgUrl))
                    .error(R.mipmap.cartoon_default)
                    .placeholder(R.mipmap.cartoon_default)
                    .centerCrop()
                    .transform(new RoundedCorners(8))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(narrowCartoonImag);
        }
    }
}
