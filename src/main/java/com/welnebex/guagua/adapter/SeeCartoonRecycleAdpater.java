/*
 * Shows a list of page paths as one fixed, non-zoomable scaled image per row. onBindViewHolder
 * hands each path to its holder. The holder joins the path to the stored image base URL, downloads
 * the file with Glide into the disk cache and passes the local file to the image view. Each holder
 * keeps its latest download target, and the view's tag keeps the URL last requested. A rebind with
 * the same URL therefore starts no new download. Taps on the image go to the listener given to
 * setOnItemClickLitener.
 */
package com.welnebex.guagua.adapter;

import android.app.Activity;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welnebex.guagua.R;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.glide.SignStrippedUrl;

import java.io.File;
import java.util.ArrayList;

public class SeeCartoonRecycleAdpater extends RecyclerView.Adapter<SeeCartoonRecycleAdpater.SeeCartoonViewHider> {

    /**
     * Page paths relative to the image base URL, held by reference, so changes the caller makes
     * show after a notify call. A null list yields zero rows.
     */
    private ArrayList<String> cartoonDirs = null;

    private Activity activity;

    public SeeCartoonRecycleAdpater(Activity context, ArrayList<String> listData) {
        this.activity = context;
        this.cartoonDirs = listData;
    }

    // 定义接口
    public interface SeeCartoonItemClickListener {
        void onItemClick(View view, int position);
    }

    private SeeCartoonItemClickListener clickListener;

    // 定义方法并传给外面的使用者
    public void setOnItemClickLitener(SeeCartoonItemClickListener mOnItemClickListener) {
        this.clickListener = mOnItemClickListener;
    }

    @Override
    public SeeCartoonViewHider onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with false takes the parent's layout params without attaching the row;
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_see_cartoon, parent, false);
        SeeCartoonViewHider holder = new SeeCartoonViewHider( view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SeeCartoonViewHider holder, int position) {
        if (holder instanceof SeeCartoonViewHider) {
            String pagePath = cartoonDirs.get(position);
            holder.bindItem(pagePath, position);
        }
    }

    @Override
    public int getItemCount() {
        return (cartoonDirs == null) ? 0 : cartoonDirs.size();
    }

    public class SeeCartoonViewHider extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.sub_seecartoon_imag)
        SubsamplingScaleImageView subSeecartoonImag;

        /**
         * Adapter position from the most recent bind, which onClick reports.
         */
        private int position;
        /**
         * Target of this holder's most recent download; null until the first bind.
         */
        private SimpleTarget<File> pageTarget;

        public SeeCartoonViewHider(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            subSeecartoonImag.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // setOnItemClickLitener must have been called before the first tap, since
            // clickListener is used without a null check.
            clickListener.onItemClick(view, position);
        }

        public void bindItem(String pagePath, int position) {
            this.position = position;
            /******************显示截图数据************************/
            String MyimgBaseUrl = PrefsUtils.getString("ImgBaseUrl");
            // No separator is inserted: base "B/" and path "p/1.jpg" give "B/p/1.jpg", so one of
            // the two must carry the slash.
            String imgUrl = MyimgBaseUrl + pagePath;
            // Every bind reapplies these settings, so a recycled view always shows the page
            // centred inside the row, with panning and zooming off.
            subSeecartoonImag.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
            subSeecartoonImag.setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_CENTER);
            subSeecartoonImag.setPanEnabled(false);
            subSeecartoonImag.setZoomEnabled(false);
            subSeecartoonImag.setDebug(false);
            // 利用Glide下载图片
            if (!imgUrl.equals(subSeecartoonImag.getTag())) {
                subSeecartoonImag.setTag(null);
                // A download still pending for the page this row showed before is cancelled, so
                // it cannot land in the row now showing another page.
                Glide.with(activity).clear(pageTarget);
                // download() yields the cached file rather than a bitmap. DATA keeps the original
                // bytes on disk. The placeholder and error drawables go only to the target's
                // callbacks, and this target does not draw them.
                pageTarget = Glide.with(activity)
                        .download(new SignStrippedUrl(imgUrl))
                        .error(R.mipmap.cartoon_default)
                        .placeholder(R.mipmap.cartoon_default)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                // The page opens at scale 1, centred on source point (0,0), with
                                // no rotation, instead of the view's own initial fit.
                                subSeecartoonImag.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                        new ImageViewState(1, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // Clearing the tag lets the next bind with the same URL request
                                // the page again.
                                subSeecartoonImag.setTag(null);
                            }
                        });
                // The tag is set as soon as the request is issued. A later bind with the same URL
                // does not request again, unless the download failed and cleared the tag.
                subSeecartoonImag.setTag(imgUrl);
            }
        }
    }
}
