/*
 * Stand-in for DWebView of the DSBridge JavaScript bridge library (not served by a Maven registry):
 * a WebView with the constructors that layouts and subclasses call. Pages talk to the app through
 * WebView.addJavascriptInterface: a page calls window._dsbridge.call(method, argsJson, callbackName)
 * and gets a sync answer back, or its callbackName(value) called once the method completes.
 */
package com.garritia.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets the page call the object's @JavascriptInterface methods, as "namespace.method" or, with
     * a null namespace, by the method name alone.
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (javascriptObjects.isEmpty()) {
            addJavascriptInterface(this, "_dsbridge");
        }
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /**
     * Called by the page. A method taking (Object, CompletionCallback) answers through the page's
     * callbackName function; a method taking (Object) answers at once.
     */
    @JavascriptInterface
    public String call(String name, String argsJson, String callbackName) {
        int dot = name.lastIndexOf('.');
        Object target = javascriptObjects.get(dot < 0 ? "" : name.substring(0, dot));
        String methodName = name.substring(dot + 1);
        if (target == null) {
            return null;
        }
        try {
            Object args = argsJson == null ? null : new JSONTokener(argsJson).nextValue();
            args = args == JSONObject.NULL ? null : args;
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(methodName) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                if (method.getParameterTypes().length == 2) {
                    CompletionCallback<Object> callback = value -> post(() -> evaluateJavascript(
                            callbackName + "(" + JSONObject.wrap(value) + ")", null));
                    method.invoke(target, args, callback);
                    return null;
                }
                Object result = method.invoke(target, args);
                return result == null ? null : String.valueOf(JSONObject.wrap(result));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
