/*
 * Decodes an attribute that chooses the assistant kind; encode produces no bytes.
 */
package tws.iflytek.star.bean;

/**
 * 助手类型
 */
public class AssistantTypeBean extends AttrBean {
    public static final int TYPE_CLOSE = 0;

    public static final int TYPE_APP = 1;

    public static final int TYPE_SYS = 2;

    public AssistantType type;

    @Override
    public void decode(byte[] bytes) {
        len = bytes[0];
        // Index 0 is the length byte and index 2 is the first data byte; a data byte of 1 gives
        // App and any other value gives System.
        type = (0xff & bytes[2]) == 1 ? AssistantType.App : AssistantType.System;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public AssistantType getType() {
        return type;
    }

    public void setType(AssistantType type) {
        this.type = type;
    }
}
