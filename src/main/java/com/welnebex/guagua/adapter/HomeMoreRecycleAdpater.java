/*
 * Feeds a RecyclerView with one row per HomeCartoonItemInfo from a list the caller hands in. Each
 * holder binds its views through ButterKnife and registers itself as its row's click listener.
 * onBindViewHolder passes the item and its position to bindData, which fills the texts, starts a
 * rounded cover load with Glide and builds a tag line from the item's JSON tag string. A tap
 * forwards the view, the bound position and the item to the one listener set through
 * setOnItemClickLitener.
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
import com.welnebex.guagua.bean.HomeCartoonItemInfo;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.glide.SignStrippedUrl;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeMoreRecycleAdpater extends RecyclerView.Adapter<HomeMoreRecycleAdpater.MyViewHider> {

    /**
     * Held by reference, not copied, so changes to the caller's list appear only after the adapter
     * is notified.
     */
    private ArrayList<HomeCartoonItemInfo> cartoonList = null;
    private Activity activity;


    public HomeMoreRecycleAdpater(Activity activity, ArrayList<HomeCartoonItemInfo> listData) {
        this.activity = activity;
        this.cartoonList = listData;
    }

    public void setOnItemClickLitener(HomeMoreItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHider onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false takes layout params from the parent
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_home_more, parent, false);
        return new MyViewHider(view);
    }

    @Override
    public void onBindViewHolder(MyViewHider holder, int position) {
        if (holder instanceof MyViewHider) {
            HomeCartoonItemInfo cartoon = cartoonList.get(position);
            holder.bindData(cartoon, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return cartoonList == null ? 0 : cartoonList.size();
    }

    public class MyViewHider extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imageChoice)
        ImageView imageChoice;
        @BindView(R.id.imageCollect)
        ImageView imageCollect;
        @BindView(R.id.textChoiceName)
        TextView textChoiceName;
        @BindView(R.id.textChoiceType)
        TextView textChoiceType;
        @BindView(R.id.textProductContent2)
        TextView textProductContent2;
        @BindView(R.id.textSynopsis)
        TextView textSynopsis;
        private HomeCartoonItemInfo cartoon;
        private int position;
        /**
         * Holder-level buffer that is cleared and rebuilt on every bind.
         */
        String tagText = "";

        public MyViewHider(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable. The listener must be set before any tap, because onClick
            // calls it without a check.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // position and cartoon hold whatever the last bindData stored, so they describe the
            // item this reused holder currently shows.
            onItemClickListener.onItemClick(view, position, cartoon);
        }

        public void bindData(HomeCartoonItemInfo cartoon, int position) {
            this.cartoon = cartoon;
            this.position = position;
            textChoiceName.setText(cartoon.getBookName());

            // String.valueOf turns the sentiment into text first, so a numeric value is shown as
            // digits rather than looked up as a resource id.
            textProductContent2.setText(String.valueOf(cartoon.getSentiment()));
            textSynopsis.setText(cartoon.getSynopsis());

            String MyimgBaseUrl = PrefsUtils.getString("ImgBaseUrl");
            // The cover URL is the stored ImgBaseUrl prefix followed by the cover path. For
            // example, prefix "img/" and cover "a.jpg" give "img/a.jpg", which is wrapped in
            // SignStrippedUrl before Glide loads it. The vertical mipmap shows while loading and
            // after a failure.
            String imgUrl = MyimgBaseUrl + cartoon.getCoverImg();
            DebugLog.logDebug("主页更多漫画名称   " + cartoon.getBookName());
            DebugLog.logDebug("主页更多图片加载路径   " + imgUrl);
            // load the cover image
            Glide.with(activity)
                    .load(new SignStrippedUrl(imgUrl))
                    .error(R.mipmap.vertical)
                    .placeholder(R.mipmap.vertical)
                    .transform(new RoundedCorners(20))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imageChoice);

            // join all tag values, separated by spaces
            String mTag = cartoon.getTags();
            // reset first, so tags that are missing or not valid JSON show none, not the last row's
            tagText = "";
            try {
                // A null tag string is replaced before parsing. Any parse failure is caught and
                // printed, leaving tagText as reset just above.
                JSONObject tagsJson = new JSONObject(mTag == null ? "" : mTag);
                for( Iterator<String> iter = tagsJson.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    try {
                        String value = String.valueOf(tagsJson.get(key));
                        // Every value gets one trailing space, and non-string values pass through
                        // String.valueOf. A key whose get throws is skipped silently.
                        tagText = tagText + value + " ";
                    } catch(JSONException e) {

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            
            // Example: tags {"a":"Action","b":"Comedy"}, iterated in that order, with update text
            // "12" give "Action Comedy  |  12". The double space comes from the last tag's
            // trailing space plus the separator's own.
            textChoiceType.setText(tagText + " |  " + cartoon.getUpdateTo());

        }
    }

    /**
     * One listener shared by all holders. MyViewHider is an inner class that reads this field at
     * click time; it stays null until setOnItemClickLitener is called.
     */
    private HomeMoreItemClickListener onItemClickListener;

    //define interface
    public interface HomeMoreItemClickListener {
        void onItemClick(View view, int position, HomeCartoonItemInfo cartoon);
    }


}
