/*
 * Builds 500 ms translate animations that move a view vertically by exactly its own height, either
 * into place from above or below or out of place to above or below. The horizontal offset stays
 * zero, and every call returns a new animation object.
 */
package com.welnebex.guagua.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SlideAnimations {

    // 出现
    public static TranslateAnimation slideInFromTop() {
        // Y goes from -1.0 to 0 of the view's own height, so the view starts one full height above
        // its place and ends in it.
        var mTopview = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, -0f

        );
        mTopview.setDuration(500);
        return mTopview;
    }

    // 消失
    public static TranslateAnimation slideOutToTop() {
        // This is the reverse of slideInFromTop: the view starts in place and ends one height
        // above it.
        var mTopview = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -0f, Animation.RELATIVE_TO_SELF, -1.0f

        );
        mTopview.setDuration(500);
        return mTopview;
    }

    public static TranslateAnimation slideInFromBottom() {
        // Y goes from 1 to 0, so the view rises into place from one height below.
        var mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f

        );
        mShowAction.setDuration(500);
        return mShowAction;
    }

    public static TranslateAnimation slideOutToBottom() {
        // Y goes from 0 to 1, ending one height below. Because fill-after is left at its default,
        // the view returns to its place when the animation ends.
        var mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1

        );
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

}
