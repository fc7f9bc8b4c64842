/*
 * Stand-in for DWebView of the DSBridge JavaScript bridge library (not served by a Maven registry):
 * a WebView with the constructors that layouts and subclasses call; addJavascriptObject exposes an
 * object's @JavascriptInterface methods to the page under its namespace through
 * WebView.addJavascriptInterface.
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

    /**
     * A null namespace exposes the object as the page's default bridge object "_dsb".
     */
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null ? "_dsb" : namespace);
    }
}
