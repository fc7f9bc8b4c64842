/*
 * Stand-in for DWebView of the DSBridge JavaScript bridge library (not served by a Maven registry):
 * a WebView with the constructors that layouts and subclasses call. Pages talk to the app through
 * WebView.addJavascriptInterface: a page calls window._dsbridge.call(method, argsJson, callbackName)
 * and gets a sync answer back, or its callbackName(value) called once the method completes. The app
 * calls a page function with callHandler, which evaluates method(args...) in the page.
 */
package com.garritia.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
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

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    /**
     * Evaluates method(args...) in the page; the handler gets the function's result, a JSONObject,
     * JSONArray, String, Number or Boolean, or null.
     */
    public <T> void callHandler(String method, Object[] args, ReturnCallback<T> handler) {
        JSONArray jsonArgs = new JSONArray();
        for (Object arg : args) {
            jsonArgs.put(JSONObject.wrap(arg));
        }
        String script = method + ".apply(null, " + jsonArgs + ")";
        evaluateJavascript(script, handler == null ? null : value -> handler.accept(parse(value)));
    }

    /**
     * Tells the handler whether the page defines a function of that name.
     */
    public void hasJavascriptMethod(String method, ReturnCallback<Boolean> handler) {
        evaluateJavascript("typeof " + method + " === 'function'", value -> handler.accept("true".equals(value)));
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String value) {
        try {
            Object parsed = value == null ? null : new JSONTokener(value).nextValue();
            return (T) (parsed == JSONObject.NULL ? null : parsed);
        } catch (JSONException e) {
            return null;
        }
    }
}
