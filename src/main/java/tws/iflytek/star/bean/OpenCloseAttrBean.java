/*
 * Holds an open/closed switch state: decode turns the value byte into a Status and encode writes
 * it back as a three-byte frame.
 */
package tws.iflytek.star.bean;

public class OpenCloseAttrBean extends AttrBean {
    public Status status;

    @Override
    public void decode(byte[] data) {
        len = data[0];
        status = Status.convert(data[2]);
    }

    @Override
    public byte[] encode() {
        len = 2;
        byte[] data = new byte[len + 1];
        data[0] = (byte) (len & 0xff);
        data[1] = (byte) attr;
        // status has to be set before encoding; a null status throws NullPointerException here.
        data[2] = (byte) status.code;
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "OpenCloseAttrBean(status=" + this.getStatus() + ")";
    }

    public enum Status {
        Close(0x00), // 关闭
        Open(0x01); // 打开

        public int code;

        Status(int code) {
            this.code = code;
        }

        /**
         * Only 0 and 1 have a constant; any other code returns null rather than a default, which
         * leaves status null after decode.
         */
        public static Status convert(int c) {
            switch (c) {
                case 0x00:
                    return Close;
                case 0x01:
                    return Open;
            }
            return null;
        }
    }
}
