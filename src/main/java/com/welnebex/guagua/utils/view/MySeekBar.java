/*
 * Only the XML-inflation constructor exists, and it sets the maximum before any progress is set,
 * so progress always runs from 0 to 255.
 */
package com.welnebex.guagua.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The reader's brightness bar. Its range is the window brightness range, 0 to 255.
 */
public class MySeekBar extends SeekBar {

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(255);
    }
}
