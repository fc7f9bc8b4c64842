/* Stand-in for the Qiyu customer-service SDK (not served): called members only; no service is reached. */
package com.qiyukf.nimlib.sdk.msg.model;

/** A message of a session that the user sends to customer service: a file or a text. */
public class IMMessage {
    public final String sessionId;
    public final String path;
    public final String text;

    public IMMessage(String sessionId, String path, String text) {
        this.sessionId = sessionId;
        this.path = path;
        this.text = text;
    }
}
