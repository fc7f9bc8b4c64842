/*
 * Carries how the voice assistant is woken; the type constructor builds one locally, while decode
 * fills it from received bytes.
 */
package tws.iflytek.star.bean;

public class VoiceAssistantActiveAttrBean extends AttrBean {
    public VoiceAssistantActiveType type;
    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] bytes) {
        // Unlike the other beans here, decode sets len and attr itself from bytes 0 and 1, and
        // reads the wake type from byte 2 as unsigned.
        len = bytes[0];
        attr = bytes[1];
        this.type = VoiceAssistantActiveType.convert(bytes[2]&0xFF);
    }

    public VoiceAssistantActiveAttrBean(VoiceAssistantActiveType type) {
        this.type=type;
    }

    public VoiceAssistantActiveAttrBean() {
    }

    public VoiceAssistantActiveType getType() {
        return type;
    }
}
