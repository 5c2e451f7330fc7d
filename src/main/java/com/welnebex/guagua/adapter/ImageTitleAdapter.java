/*
 * Supplies the pages of a banner carousel from a list of Bannerinfo. Each page is inflated from
 * the banner item layout into an ImageTitleHolder, then given a rounded, center-cropped image
 * loaded with Glide and a title taken from its Bannerinfo.
 */
package com.welnebex.guagua.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.welnebex.guagua.R;
import com.welnebex.guagua.bean.Bannerinfo;
import com.welnebex.guagua.viewholder.ImageTitleHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<Bannerinfo, ImageTitleHolder> {
    private Context context;
    private List<Bannerinfo> banners;

    public ImageTitleAdapter(List<Bannerinfo> mDatas, Context mContext) {
        super(mDatas);
        this.context = mContext;
        // The same list reference handed to the superclass. onBindView reads image URLs from it by
        // position.
        this.banners = mDatas;
    }


    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.item_banner));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, Bannerinfo data, int position, int size) {
        // load the banner image
        Glide.with(context)
                .load(banners.get(position).getImageUrl())
                .error(R.mipmap.vertical)
                .placeholder(R.mipmap.vertical)
                .centerCrop()
                .transform(new RoundedCorners(8))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(holder.imageView);

        // The image URL comes from banners at position, but the title comes from data. The two
        // match only while position indexes the same list that supplied data.
        holder.title.setText(data.getName());
    }
}
