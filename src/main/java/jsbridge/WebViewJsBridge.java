package jsbridge;

import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Calls the functions a detail page's H5 defines on its window object, with the arguments passed
 * as JSON values.
 */
public final class WebViewJsBridge {
    private WebViewJsBridge() {
    }

    public static void callJs(WebView webView, String method, Object[] args) {
        webView.evaluateJavascript(script(method, args), null);
    }

    /**
     * The result arrives as the JSON object the function returns; anything else gives null.
     */
    public static void callJsForResult(WebView webView, String method, Object[] args,
            Function1<JSONObject, Unit> onResult) {
        webView.evaluateJavascript(script(method, args), value -> onResult.invoke(toJson(value)));
    }

    /**
     * onMissing runs instead of the call when the page defines no such function.
     */
    public static void callJsWithFallback(WebView webView, String method, Object[] args,
            Function1<JSONObject, Unit> onResult, Runnable onMissing) {
        webView.evaluateJavascript("typeof window." + method + " === 'function'", defined -> {
            if (!"true".equals(defined)) {
                if (onMissing != null) {
                    onMissing.run();
                }
                return;
            }
            if (onResult == null) {
                callJs(webView, method, args);
            } else {
                callJsForResult(webView, method, args, onResult);
            }
        });
    }

    private static String script(String method, Object[] args) {
        JSONArray array = new JSONArray();
        for (Object arg : args) {
            array.put(arg);
        }
        String list = array.toString();
        return "window." + method + "(" + list.substring(1, list.length() - 1) + ")";
    }

    /**
     * evaluateJavascript hands back the result as JSON text: an object, or a string that holds one.
     */
    private static JSONObject toJson(String value) {
        if (value == null) {
            return null;
        }
        try {
            Object parsed = new JSONArray("[" + value + "]").get(0);
            if (parsed instanceof String) {
                parsed = new JSONObject((String) parsed);
            }
            return parsed instanceof JSONObject ? (JSONObject) parsed : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
