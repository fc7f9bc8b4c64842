package jsbridge;

import com.garritia.dsbridge.DWebView;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Calls the functions of the page shown in a bridge web view (render, fit, rescale, extractText ...).
 */
public final class WebViewJsBridge {
    private WebViewJsBridge() {
    }

    public static void callJs(DWebView webView, String method, Object[] args) {
        webView.callHandler(method, args);
    }

    /**
     * onResult gets the function's result when it is a JSON object, else null.
     */
    public static void callJsForResult(DWebView webView, String method, Object[] args, Function1<JSONObject, Unit> onResult) {
        webView.callHandler(method, args, value -> onResult.invoke(value instanceof JSONObject ? (JSONObject) value : null));
    }

    /**
     * Calls the function when the page has it; otherwise runs fallback. onResult may be null.
     */
    public static void callJsWithFallback(DWebView webView, String method, Object[] args, Function1<JSONObject, Unit> onResult, Runnable fallback) {
        webView.hasJavascriptMethod(method, exists -> {
            if (!exists) {
                fallback.run();
            } else if (onResult == null) {
                callJs(webView, method, args);
            } else {
                callJsForResult(webView, method, args, onResult);
            }
        });
    }
}
