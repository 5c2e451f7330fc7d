/*
 * A ProgressDialog whose content is replaced by a custom layout holding a message and a frame
 * animation. The constructor only stores the text and the drawable. The views are looked up and
 * the animation started in onCreate, which runs the first time the dialog is shown.
 */
package com.welnebex.guagua.utils.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnebex.guagua.R;

public class LoadingDialog extends ProgressDialog {
    private ImageView imageView;
    private AnimationDrawable animation;
    private String message;
    private TextView messageView;
    private int backgroundRes;

    public LoadingDialog(Context context, int themeResId,String content,int backgroundRes) {
        super(context, themeResId);
        message =content;
        this.backgroundRes = backgroundRes;
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        startAnimation();
    }

    private void startAnimation() {
        imageView.setBackgroundResource(backgroundRes);
        // backgroundRes must be an animation-list drawable, or this cast throws
        // ClassCastException. The start is posted so it runs after the view is attached rather
        // than inside onCreate.
        animation = (AnimationDrawable) imageView.getBackground();
        imageView.post(new Runnable() {
            @Override
            public void run() {
                animation.start();
            }
        });
        messageView.setText(message);
    }

    private void initViews() {
        setContentView(R.layout.dialog_load_anim);
        messageView = findViewById(R.id.tv_message);
        imageView = findViewById(R.id.anim_view);
    }
}
