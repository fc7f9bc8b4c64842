/*
 * Static server URLs and shared extra request parameters. AppEnvironment may replace both URLs
 * from manifest meta-data, and getServerUrl picks one of them on every call.
 */
package com.iflytek.assistsdk.network;

import com.iflytek.assistsdk.utils.Logging;
import com.iflytek.assistsdk.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络接口的已知常量。
 */
public final class RequestConstant {

    public static String URL_PRD = "http://stats.service.example/do";

    public static String URL_TEST = "http://192.168.45.169:8091/ossp-bliserver-service/do";

    public static Map<String, String> mCustomBaseParams = null;

    public static synchronized void addCustomBaseParams(Map<String, String> keyarray) {
        // Null or empty maps are ignored; otherwise keys are merged into one lazily created map,
        // with later values replacing earlier ones.
        if (keyarray != null && !keyarray.isEmpty()) {
            if (mCustomBaseParams == null) {
                mCustomBaseParams = new HashMap<String, String>();
            }
            mCustomBaseParams.putAll(keyarray);
        }
    }

    public static synchronized Map<String, String> getCustomBaseParams() {
        return mCustomBaseParams;
    }

    public static String getServerUrl() {
        // Debug logging switches all requests to the test URL, so toggling it changes the endpoint
        // at runtime.
        return Logging.isDebugable() ? URL_TEST : URL_PRD;
    }

    public static void setServerUrl(String url) {
        // Empty input leaves the current URL unchanged, and setTestServerUrl follows the same
        // rule.
        if (StringUtil.isEmpty(url)) {
            return;
        }
        URL_PRD = url;
    }

    public static void setTestServerUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        URL_TEST = url;
    }
}
