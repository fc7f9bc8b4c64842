/*
 * Forwards extended GAIA events to a ParamCallback along two parallel paths. handle reports status
 * 0, while onNotification and onError go through dispatchWithStatus, which passes the packet's own
 * status. Most ids drop the first payload byte before forwarding. 22533 and 22534 forward the
 * whole payload. 22051 also packs three payload bytes into an int through HexHelper.byte2Int. Id
 * 22018 goes to handleSetting, which switches on a kind byte and parses a length-prefixed slice.
 * The static CommandMap is shared by every instance and backs canHandle and getCommands.
 */
package gaia;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.utils.HexHelper;
import command.CommandMap;
import packet.GaiaPacket;

import java.util.Arrays;

public class ExtendedEventHandler extends DisplaySettings {
    /**
     * Ids listed here but missing from the switches below, such as 22019 or 55301, pass canHandle
     * and then reach the default branches.
     */
    public static CommandMap commands = new CommandMap();
    /**
     * Set once in the constructor. handle and dispatchWithStatus call it without a null check,
     * while handleSetting checks it first.
     */
    public final ParamCallback callback;

    public static byte modeTwo = 2;
    public static byte modeOne = 1;

    static {
        commands.put(1, 22018);
        commands.put(2, 22019);
        commands.put(3, 22020);
        commands.put(5, 22028);
        commands.put(6, 22030);
        commands.put(7, 22031);
        commands.put(8, 22032);
        commands.put(9, 22033);
        commands.put(10, 22034);
        commands.put(11, 22035);
        commands.put(12, 22036);
        commands.put(13, 22048);
        commands.put(14, 22049);
        commands.put(15, 22050);
        commands.put(16, 22051);
        commands.put(17, 23100);
        commands.put(18, 22038);
        commands.put(19, 22532);
        commands.put(20, 22533);
        commands.put(21, 22534);
        commands.put(22, 55301);
    }

    /**
     * Every method is abstract, so a subclass must implement all fourteen even when it needs only
     * a few.
     */
    public abstract static class ParamCallback {
        public abstract void onCode(String address, int code);

        public abstract void onFlagged(String address, byte[] data, boolean flag);

        public abstract void onIndexed(String address, int status, byte[] data);

        public abstract void onIndexedA(String address, int status, byte[] data);

        public abstract void onIndexedB(String address, int status, byte[] data);

        public abstract void onIndexedC(String address, int status, byte[] data);

        public abstract void onIndexedD(String address, int status, byte[] data);

        public abstract void onRawA(String address, byte[] data);

        public abstract void onRawB(String address, byte[] data);

        public abstract void onTextA(String address, int status, String statusText, byte[] data);

        public abstract void onTextB(String address, int status, String statusText, byte[] data);

        public abstract void onTextC(String address, int status, String statusText, byte[] data);

        public abstract void onTextD(String address, int status, String statusText, byte[] data);

        public abstract void onWideIndexed(String address, int status, int value, byte[] data);
    }

    public ExtendedEventHandler(ParamCallback paramCallback, @Transport int transport) {
        super(transport);
        this.callback = paramCallback;
    }

    @Override
    public boolean handle(String address, GaiaPacket gaiaPacket) {
        switch (gaiaPacket.getCommand()) {
            case 22030:
                // handle always reports status 0. The status-bearing versions of the same calls
                // come from dispatchWithStatus.
                this.callback.onIndexedB(address, 0, Arrays.copyOfRange(gaiaPacket.getPayload(), 1, gaiaPacket.getPayload().length));
                return true;
            case 22028:
                this.callback.onIndexedD(address, 0, Arrays.copyOfRange(gaiaPacket.getPayload(), 1, gaiaPacket.getPayload().length));
                return true;
            case 22031:
                this.callback.onIndexedA(address, 0, Arrays.copyOfRange(gaiaPacket.getPayload(), 1, gaiaPacket.getPayload().length));
                return true;
            case 22018:
                // Returns true even when handleSetting returns early without calling the callback.
                handleSetting(address, gaiaPacket);
                return true;
            case 22036:
                // The text callbacks receive null statusText on both paths. Only the status number
                // differs between handle and dispatchWithStatus.
                this.callback.onTextA(address, 0, null, Arrays.copyOfRange(gaiaPacket.getPayload(), 1, gaiaPacket.getPayload().length));
                return true;
            case 22048:
                this.callback.onTextB(address, 0, null, Arrays.copyOfRange(gaiaPacket.getPayload(), 1, gaiaPacket.getPayload().length));
                return true;
            case 22049:
                this.callback.onTextD(address, 0, null, Arrays.copyOfRange(gaiaPacket.getPayload(), 1, gaiaPacket.getPayload().length));
                return true;
            case 22050:
                this.callback.onTextC(address, 0, null, Arrays.copyOfRange(gaiaPacket.getPayload(), 1, gaiaPacket.getPayload().length));
                return true;
            case 22051:
                // A payload shorter than three bytes is reported as consumed but produces no
                // callback.
                if (gaiaPacket.getPayload().length < 3) {
                    return true;
                }
                // The leading zero plus payload[0..2] gives four bytes for byte2Int. For payload
                // {0x01, 0x02, 0x03, 0x04}, padded is {0x00, 0x01, 0x02, 0x03}, and the data
                // passed starts at index 1 ({0x02, 0x03, 0x04}), so it overlaps the bytes used for
                // the int.
                byte[] padded = new byte[4];
                padded[0] = 0;
                System.arraycopy(gaiaPacket.getPayload(), 0, padded, 1, 3);
                this.callback.onWideIndexed(address, 0, HexHelper.byte2Int(padded), Arrays.copyOfRange(gaiaPacket.getPayload(), 1, gaiaPacket.getPayload().length));
                return true;
            case 22038:
                this.callback.onIndexedC(address, 0, Arrays.copyOfRange(gaiaPacket.getPayload(), 1, gaiaPacket.getPayload().length));
                return true;
            case 22532:
                this.callback.onIndexed(address, 0, Arrays.copyOfRange(gaiaPacket.getPayload(), 1, gaiaPacket.getPayload().length));
                return true;
            case 22533:
                // The full payload is copied from index 0, so nothing is dropped, unlike the
                // indexed and text cases.
                this.callback.onRawA(address, Arrays.copyOfRange(gaiaPacket.getPayload(), 0, gaiaPacket.getPayload().length));
                return true;
            case 22534:
                this.callback.onRawB(address, Arrays.copyOfRange(gaiaPacket.getPayload(), 0, gaiaPacket.getPayload().length));
                return true;
            default:
                // Ids without a case here report false.
                return false;
        }
    }

    /**
     * Reads payload[0] as a kind. Kind 1 reports payload[1] through onCode. Kinds 4 and 5 report
     * the slice payload[4..end) through onFlagged, with the flag true only for kind 4. Here end is
     * payload[2] parsed from its hex text in base 16, plus 4. For example, with payload {4, x,
     * 0x03, y, a, b, c}, if the hex text is "03" then end is 7 and the slice is {a, b, c}.
     */
    public final void handleSetting(String address, GaiaPacket gaiaPacket) {
        if (this.callback != null) {
            byte[] payload = gaiaPacket.getPayload();
            // A null or empty payload yields no callback, so callers of this method need no length
            // check.
            if (payload == null || payload.length < 1) {
                return;
            }
            byte[] kind = Arrays.copyOfRange(payload, 0, 1);
            switch (kind[0]) {
                case 1:
                    // Kind 1 needs the code byte at index 1.
                    if (payload.length < 2) {
                        return;
                    }
                    byte code = Arrays.copyOfRange(payload, 1, 2)[0];
                    // Both branches pass the same value, because code is 0 in the first one.
                    if (code == 0) {
                        this.callback.onCode(address, 0);
                        return;
                    } else {
                        this.callback.onCode(address, code);
                        return;
                    }
                case 4:
                case 5:
                    // Index 2 must exist before its length byte is read.
                    if (payload.length < 3) {
                        return;
                    }
                    int end = Integer.parseInt(HexHelper.bytes2hex03(Arrays.copyOfRange(payload, 2, 3)), 16) + 4;
                    // copyOfRange would pad with zeros if end exceeded the length, so this guard
                    // keeps onFlagged from seeing invented bytes. A payload of exactly three bytes
                    // always returns here, since end is at least 4.
                    if (end < 4 || end > payload.length) {
                        return;
                    }
                    this.callback.onFlagged(address, Arrays.copyOfRange(payload, 4, end), kind[0] == 4);
                    return;
                // Kinds other than 1, 4 and 5 are ignored without a callback.
                default:
                    return;
            }
        }
    }

    /**
     * Same id-to-callback mapping as handle, but passes the packet's status and returns nothing.
     * onNotification and onError both route here.
     */
    public final void dispatchWithStatus(String address, GaiaPacket gaiaPacket) {
        byte[] payload = gaiaPacket.getPayload();
        switch (gaiaPacket.getCommand()) {
            case 22030:
                this.callback.onIndexedB(address, gaiaPacket.getStatus(), Arrays.copyOfRange(payload, 1, payload.length));
                return;
            case 22028:
                this.callback.onIndexedD(address, gaiaPacket.getStatus(), Arrays.copyOfRange(payload, 1, payload.length));
                return;
            case 22031:
                this.callback.onIndexedA(address, gaiaPacket.getStatus(), Arrays.copyOfRange(payload, 1, payload.length));
                return;
            case 22018:
                handleSetting(address, gaiaPacket);
                return;
            case 22036:
                this.callback.onTextA(address, gaiaPacket.getStatus(), null, Arrays.copyOfRange(payload, 1, payload.length));
                return;
            case 22048:
                this.callback.onTextB(address, gaiaPacket.getStatus(), null, Arrays.copyOfRange(payload, 1, payload.length));
                return;
            case 22049:
                this.callback.onTextD(address, gaiaPacket.getStatus(), null, Arrays.copyOfRange(payload, 1, payload.length));
                return;
            case 22050:
                this.callback.onTextC(address, gaiaPacket.getStatus(), null, Arrays.copyOfRange(payload, 1, payload.length));
                return;
            case 22051:
                // Needs four bytes here, against three in handle, because the data starts at index
                // 4 and skips payload[3]. For example, {0x00, 0x01, 0x02, 0x03, 0x09} gives an int
                // from {0, 0x00, 0x01, 0x02} and data {0x09}.
                if (payload.length < 4) {
                    return;
                }
                byte[] padded = new byte[4];
                padded[0] = 0;
                System.arraycopy(payload, 0, padded, 1, 3);
                this.callback.onWideIndexed(address, gaiaPacket.getStatus(), HexHelper.byte2Int(padded), Arrays.copyOfRange(payload, 4, payload.length));
                return;
            case 22038:
                this.callback.onIndexedC(address, gaiaPacket.getStatus(), Arrays.copyOfRange(payload, 1, payload.length));
                return;
            case 22532:
                this.callback.onIndexed(address, gaiaPacket.getStatus(), Arrays.copyOfRange(payload, 1, payload.length));
                return;
            case 22533:
                // Raw callbacks carry no status even on this path.
                this.callback.onRawA(address, Arrays.copyOfRange(payload, 0, payload.length));
                return;
            case 22534:
                this.callback.onRawB(address, Arrays.copyOfRange(payload, 0, payload.length));
                return;
            default:
                return;
        }
    }

    @Override
    public void onResponse(String address, GaiaPacket gaiaPacket) {
    }

    @Override
    public void onNotification(String address, GaiaPacket gaiaPacket) {
        // Notifications and errors take the same route, so only the status value tells them apart.
        dispatchWithStatus(address, gaiaPacket);
    }

    @Override
    public void onError(String address, GaiaPacket gaiaPacket) {
        dispatchWithStatus(address, gaiaPacket);
    }

    @Override
    public boolean canHandle(GaiaPacket gaiaPacket) {
        // True when getKey returns non-null for the command id in the shared map.
        return commands.getKey(gaiaPacket.getCommand()) != null;
    }

    @Override
    public CommandMap getCommands() {
        return commands;
    }

}
