/*
 * Looks up the image and title views of one banner item once, when the holder is created. Binding
 * code can then set them directly instead of searching the item view each time.
 */
package com.welnebex.guagua.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnebex.guagua.R;

/**
 * A banner page of layout item_banner: its image and its title.
 */
public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView title;

    public ImageTitleHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.banner_image);
        title = view.findViewById(R.id.banner_title);
    }
}
