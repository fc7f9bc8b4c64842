/*
 * Native methods for a page's JavaScript, exposed through @JavascriptInterface; some answer
 * through a CompletionCallback. The constructor builds a JSON snapshot of platform, version,
 * token, tip text and record id that getNativeStorageData serves. evaluate submits summary ratings
 * through RecordViewModel or hands them to the listener. onEvent forwards analytics events to
 * OpCodeManager, and setState reports the page's mount state to the listener. The listener,
 * localMode and the log tag can be changed after construction.
 */
package tws.iflytek.headset.detail;

import android.webkit.JavascriptInterface;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.ResponseCallback2;
import analytics.OpCodeManager;
import log.AppLogger;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.detail.ai.SummaryToDoResponse;
import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.utils.VersionInfo;

public class JsApiBridge {
    /**
     * While true, showToast only logs and never displays anything.
     */
    public static final boolean DEBUG = true;
    public final RecordViewModel viewModel;
    /**
     * Filled once in the constructor, so the page sees the token and record id that were current
     * when the bridge was created.
     */
    public final JSONObject storageData;
    /**
     * When true, evaluate refuses: it shows a retry toast and answers false.
     */
    public boolean localMode = false;
    /**
     * Prefix for every log line; setTagSuffix replaces it with the form JsApi_ followed by the
     * suffix.
     */
    public String tag = "JsApi";

    public JsApiListener listener;

    public JsApiBridge(RecordViewModel viewModel, JsApiListener listener) {
        this.viewModel = viewModel;
        this.listener = listener;

        storageData = new JSONObject();
        try {
            storageData.put("platform", "Android");
            storageData.put("cver", VersionInfo.getInstance().getBuildNumber());
            storageData.put("fver", VersionInfo.getInstance().getVersionName());
            storageData.put("token", UserAccountManager.getInstance().getToken());
            storageData.put("tip", BaseApp.getAppContext().getString(R.string.t_ai_generate_tip));
            // The record id is added only when the view model exists and already holds a record
            // card.
            if (viewModel != null && viewModel.getRecordCardLive().getValue() != null) {
                storageData.put("recordId", viewModel.getRecordCardLive().getValue().getValidRecordId());
            }
            storageData.put("buildType", "release");
        } catch (JSONException e) {
            AppLogger.logWarnThrowable(tag, "初始化数据失败: ", e);
        }
    }

    /**
     * Turns page states 1 to 6 into readable names for logs; any other value gives STATE_UNKNOWN
     * followed by the number, for example "STATE_UNKNOWN: 7".
     */
    public static String stateName(int pageState) {
        switch (pageState) {
            case 1:
                return "STATE_SUCCESS";
            case 2:
                return "STATE_ERROR";
            case 3:
                return "STATE_LOADING";
            case 4:
                return "STATE_LOADING_NO_END";
            case 5:
                return "STATE_EMPTY";
            case 6:
                return "STATE_NOT_REC";
        }
        return "STATE_UNKNOWN: " + pageState;
    }



    public void setListener(JsApiListener listener) {
        this.listener = listener;
    }

    public void setTagSuffix(String suffix) {
        tag = "JsApi_" + suffix;
    }

    public interface JsApiListener {
        void onStateChanged(boolean isMounted);

        /**
         * The default does nothing, so the callback is left uncalled unless a listener overrides
         * it.
         */
        default void onSummaryRequest(int type, int result,
                                     ResponseCallback2<SummaryToDoResponse> callback) {

        }
    }

    @JavascriptInterface
    public void log(Object args) {
        AppLogger.logDebug(tag, "log: " + args);
    }

    @JavascriptInterface
    public void evaluate(Object args, com.garritia.dsbridge.CompletionCallback<Boolean> handler) {
        AppLogger.logDebug(tag, "提交摘要评价: " + args + ", clazz: " + (args != null ? args.getClass() : "null"));
        if (viewModel == null) {
            AppLogger.logWarn(tag, "提交摘要评价-失败: viewModel为空");
            if (handler != null) {
                handler.accept(false);
            }
            return;
        }
        if (localMode) {
            AppLogger.logDebug(tag, "提交摘要评价: 本地模式, 不执行交互");
            ToastUtils.showResMessage(R.string.t_plz_retry_later_with_question);
            if (handler != null) {
                handler.accept(false);
            }
            return;
        }
        ResponseCallback2<SummaryToDoResponse> callback = new ResponseCallback2<SummaryToDoResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onFail(Throwable e, String errorType, String errorMsg) {
                super.onFail(e, errorType, errorMsg);
                if (handler != null) {
                    handler.accept(false);
                }
            }

            @Override
            public void onSuccess(SummaryToDoResponse summaryToDoResponse) {
                super.onSuccess(summaryToDoResponse);
                if (handler != null) {
                    handler.accept(true);
                }
            }
        };
        if (args == null) {
            viewModel.submitFeedback(1, -1, null, null, callback);
        } else if (args instanceof JSONObject) {
            JSONObject msgObj = (JSONObject) args;
            try {
                // getInt throws when result is missing or not numeric, and the catch below answers
                // false.
                int result = msgObj.getInt("result");
                if (result == 0) {
                    if (listener != null) {
                        listener.onSummaryRequest(1, result, callback);
                    }
                } else {
                    viewModel.submitFeedback(1, result, null, null, callback);
                }
            } catch (JSONException e) {
                AppLogger.logWarnThrowable(tag, "提交摘要评价-失败", e);
                if (handler != null) {
                    handler.accept(false);
                }
            }
        }
    }

    @JavascriptInterface
    public void getNativeStorageData(Object args, com.garritia.dsbridge.CompletionCallback<String> handler) {
        AppLogger.logDebug(tag, "获取数据: " + args + ", clazz: " + (args != null ? args.getClass() : "null"));
        if (handler != null) {
            handler.accept(storageData.toString());
        }
    }

    @JavascriptInterface
    public void onEvent(Object args) {
        AppLogger.logDebug(tag, "onEvent: " + args + ", clazz: " + (args != null ? args.getClass() : "null"));
        if (args instanceof JSONObject) {
            JSONObject msgObj = (JSONObject) args;
            String eventId = msgObj.optString("eventId");
            JSONObject value = msgObj.optJSONObject("value");
            if (value == null || value.length() == 0) {
                OpCodeManager.getInstance().onEvent(eventId);
            } else {
                HashMap<String, Object> valueMap = new HashMap<>();
                Iterator<String> keys = value.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    valueMap.put(key, value.opt(key));
                }
                OpCodeManager.getInstance().onEvent(eventId, valueMap);
            }

        }
    }

    @JavascriptInterface
    public void setState(Object args) {
        AppLogger.logDebug(tag, "setState: " + args + ", clazz: " + (args != null ? args.getClass() : "null"));
        if (args instanceof JSONObject) {
            JSONObject msgObj = (JSONObject) args;
            // A missing isMounted key is reported as false.
            boolean isMounted = msgObj.optBoolean("isMounted", false);
            if (listener != null) {
                listener.onStateChanged(isMounted);
            }
        }
    }

    @JavascriptInterface
    public void showToast(Object args) {
        AppLogger.logDebug(tag, "toast: " + args + ", clazz: " + (args != null ? args.getClass() : "null"));
        if (args != null) {
            if (!DEBUG) {
                ToastUtils.showMessage(args.toString());
            }
        }
    }

}
