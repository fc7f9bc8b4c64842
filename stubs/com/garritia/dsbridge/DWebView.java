/*
 * Stand-in for DWebView of the DSBridge JavaScript bridge library (not served by a Maven registry):
 * a plain WebView with the constructors that layouts and subclasses call; pages talk to the app
 * through WebView.addJavascriptInterface.
 */
package com.garritia.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {
    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
