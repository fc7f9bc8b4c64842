/*
 * Reads the dropped-packet count as a four-byte little-endian int from the value bytes.
 */
package tws.iflytek.star.bean;

/**
 * 丢包率数目
 * 值:一个4字节的int (低字节在前)
 */
public class DialogAudioDropSizeAttrBean extends AttrBean {

    public int dropSize;

    public DialogAudioDropSizeAttrBean() {
        attr = AttrType.DialogAudioDropSize.val;
    }

    @Override
    public void decode(byte[] data) {
        // A frame shorter than six bytes is ignored and dropSize keeps what it held.
        if (data.length < 6) {
            return;
        }
        // Value bytes 0x10 0x27 0x00 0x00 add up to 0x2710, that is 10000.
        for (int i = 0; i < 4; i++) {
            dropSize += (data[i + 2] & 0xFF) << (i * 8);
        }
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public int getDropSize() {
        return dropSize;
    }
}
