/* Stand-in for the Qiyu customer-service SDK (not served): called members only; no service is reached. */
package com.qiyukf.unicorn.api.msg;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import com.qiyukf.unicorn.api.Unicorn;

public class UnicornMessageBuilder {
    public static String getSessionId() {
        return Unicorn.sessionId();
    }

    public static IMMessage buildFileMessage(String sessionId, String path) {
        return new IMMessage(sessionId, path, null);
    }

    public static IMMessage buildTextMessage(String sessionId, String text) {
        return new IMMessage(sessionId, null, text);
    }
}
