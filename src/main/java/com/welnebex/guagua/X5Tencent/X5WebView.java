/*
 * A web view that exists only through layout inflation, because its one constructor takes the
 * inflater's context and attributes. It sets its client once, when it is built.
 */
package com.welnebex.guagua.X5Tencent;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebViewClient;

import com.tencent.smtt.sdk.WebView;

/**
 * The web viewer's WebView, declared in its layout. Pages and the links in them open inside it.
 */
public class X5WebView extends WebView {
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient());
    }
}
