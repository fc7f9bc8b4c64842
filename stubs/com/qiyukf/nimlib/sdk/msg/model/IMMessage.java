/* Stand-in for the Qiyu customer-service SDK (not served): called members only; no service is reached. */
package com.qiyukf.nimlib.sdk.msg.model;

/** A message of a session: here a file that the user sends to customer service. */
public class IMMessage {
    public final String sessionId;
    public final String path;

    public IMMessage(String sessionId, String path) {
        this.sessionId = sessionId;
        this.path = path;
    }
}
