/*
 * Serializable holder for one message: a MessageID, a push flag and untyped content, all set and
 * read through plain accessors with no checks.
 */
package com.garritia.third.bes.sdk.message;

import com.garritia.third.bes.sdk.utils.MessageID;

import java.io.Serializable;

public class BaseMessage implements Serializable {
    private MessageID messageId;
    private boolean isPush;
    /**
     * Typed as Object, so readers must cast it themselves.
     */
    private Object msgContent;

    public Object getMsgContent() {
        return msgContent;
    }

    public MessageID getMsgID() {
        return messageId;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setMessageId(MessageID messageId) {
        this.messageId = messageId;
    }

    public void setMsgContent(Object msgContent) {
        this.msgContent = msgContent;
    }

    public void setPush(boolean push) {
        isPush = push;
    }
}
