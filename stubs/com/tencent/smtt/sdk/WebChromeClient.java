// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebChromeClient (TBS SDK, not served). X5's WebView hands the
// platform's callbacks on to it (see WebView.setWebChromeClient).
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /** The platform no longer calls this (before Android 5 it did); kept for overriders. */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /** X5's counterpart of android.webkit.WebChromeClient.FileChooserParams. */
    public static abstract class FileChooserParams {
    }
}
