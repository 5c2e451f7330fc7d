/*
 * Lists home-page books (HomeTypeInfo.ListBean) in a RecyclerView; each row shows a rounded cover,
 * the book name and the book's tags joined into one line. bindData stores the item and position on
 * the holder and tags the clickable row layout with the position. A tap reads that tag back and
 * hands the item, position and tag value to the RecommendFragment given at construction. When a
 * row is recycled, its Glide request on the cover view is cleared.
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
import com.welnebex.guagua.bean.HomeTypeInfo;
import com.welnebex.guagua.fragment.RecommendFragment;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.glide.SignStrippedUrl;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemHomeAdapter extends RecyclerView.Adapter<ItemHomeAdapter.ViewHolder> {
    private List<HomeTypeInfo.ListBean> items;
    /**
     * Receives every row tap through openCartoonDetails. It must be non-null before any row is
     * clicked.
     */
    private RecommendFragment recommendFragment = null;
    private Context context;

    public ItemHomeAdapter(Context context, RecommendFragment mRecommendFragment, List<HomeTypeInfo.ListBean> items, int ids) {
        this.context = context;
        this.recommendFragment = mRecommendFragment;
        this.items = items;
    }

    public void onItemSelected(int position) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's own context. The context field is used only for Glide.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder instanceof ItemHomeAdapter.ViewHolder) {
            HomeTypeInfo.ListBean item = items.get(position);
            holder.bindData(item, position);
        }
    }

    // cancel the pending image load of a recycled item
    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = holder.narrowCartoonImag;
        if (imageView != null) {
            // Releases the cover request, and any bitmap it holds, as soon as the row leaves the
            // screen, instead of waiting for the next bind.
            Glide.with(context).clear(imageView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.narrowCartoonImag)
        ImageView narrowCartoonImag;
        @BindView(R.id.cartoonNameTv)
        TextView cartoonNameTv;
        @BindView(R.id.cartoonTypeTv)
        TextView cartoonTypeTv;
        @BindView(R.id.itemCartoonLine)
        LinearLayout itemCartoonLine;

        private HomeTypeInfo.ListBean item;
        private int position;
        /**
         * Holder-level buffer, emptied and refilled on every bind.
         */
        String tagText = "";

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // One listener per holder, set once. It reads item and position from the fields at
            // click time, so it always follows the book bound last.
            itemCartoonLine.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Unboxes the Integer stored in bindData, so for a bound row id carries the
                    // same value as position.
                    int id = (int) v.getTag();
                    recommendFragment.openCartoonDetails(item, position, id);
                }
            });
        }

        public void bindData(HomeTypeInfo.ListBean listData, int position) {
            this.item = listData;
            this.position = position;
            // Stored as the row layout's tag, for the click listener to read back.
            itemCartoonLine.setTag(position);

            cartoonNameTv.setText(item.getBookName());

            // join all tag values, separated by spaces
            String mTag = listData.getTags();
            // Reset before parsing, so a book with no readable tags does not keep a reused
            // holder's previous ones; no tags at all read as none.
            tagText = "";
            try {
                // A null tag string parses as an empty object, which gives no tags. A malformed
                // string throws in the constructor before anything is appended, so tagText stays
                // empty.
                JSONObject tagsJson = new JSONObject(mTag == null ? "{}" : mTag);
                for( Iterator<String> iter = tagsJson.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    try {
                        String value = String.valueOf(tagsJson.get(key));
                        // Example: {"x":"Romance","y":5}, iterated in that order, yields "Romance
                        // 5 ". Every value keeps a trailing space, and a key whose get throws is
                        // skipped.
                        tagText = tagText + value + " ";
                    } catch(JSONException e) {

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String MyimgBaseUrl = PrefsUtils.getString("ImgBaseUrl");
            // The cover URL is the stored ImgBaseUrl prefix plus the cover path, wrapped in
            // SignStrippedUrl. DATA disk caching keeps only the fetched source bytes, and the
            // vertical mipmap stands in while loading and after a failure.
            String imgUrl = MyimgBaseUrl + item.getCoverImg();
            DebugLog.logDebug("首页   " + imgUrl);
            // load the cover image
            Glide.with(context)
                    .load(new SignStrippedUrl(imgUrl))
                    .error(R.mipmap.vertical)
                    .placeholder(R.mipmap.vertical)
                    .centerCrop()
                    .transform(new RoundedCorners(8))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(narrowCartoonImag);

            // Shows only the joined tags, trailing space included.
            cartoonTypeTv.setText(tagText);
        }
    }
}
