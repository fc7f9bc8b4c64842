package message;

/** What a transport posts to its handler: the device address and the message's data. */
public class DeviceMessage {
    public final String address;
    public final Object data;

    public DeviceMessage(String address, Object data) {
        this.address = address;
        this.data = data;
    }
}
