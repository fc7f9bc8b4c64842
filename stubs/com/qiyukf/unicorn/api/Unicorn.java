/* Stand-in for the Qiyu customer-service SDK (not served): called members only; no service is reached. */
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.nimlib.sdk.RequestCallback;

/**
 * The SDK entry: opening the service screen starts a session (its id is what messages are sent
 * under); the user info given is kept until logout.
 */
public class Unicorn {
    private static YSFUserInfo userInfo;
    private static String sessionId;

    public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        if (callback != null) {
            callback.onSuccess(null);
        }
        return true;
    }

    public static void openServiceActivity(Context context, String appKey, ConsultSource source) {
        sessionId = (userInfo != null ? userInfo.userId : "guest") + "-" + System.currentTimeMillis();
    }

    public static void logout() {
        userInfo = null;
        sessionId = null;
    }

    public static String sessionId() {
        return sessionId;
    }
}
