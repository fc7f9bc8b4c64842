/* Stand-in for the Qiyu customer-service SDK (not served): called members only; no service is reached. */
package com.qiyukf.unicorn.api.msg;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/** Keeps the messages sent in this process, since no customer-service server takes them. */
public class MessageService {
    private static final List<IMMessage> SENT = new ArrayList<>();

    public static synchronized void sendMessage(IMMessage message) {
        SENT.add(message);
    }
}
