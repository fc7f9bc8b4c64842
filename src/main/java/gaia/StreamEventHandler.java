/*
 * Forwards stream-related GAIA command ids from 0x5D01 to 0x5D12 to a StreamCallback. handle acts
 * on seven ids and returns true for them; onNotification acts on 0x5D08, 0x5D09 and 0x5D12;
 * onError simply reruns onNotification. Only the 0x5D01 case drops the first payload byte, and the
 * others pass a full copy. Status is 0 everywhere except the 0x5D03 call in handle and the Mic
 * channel value for 0x5D01. The static CommandMap is shared by all instances.
 */
package gaia;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.enums.AudioChannel;
import command.CommandMap;
import packet.GaiaPacket;

import java.util.Arrays;

public class StreamEventHandler extends DisplaySettings {

    /**
     * Not final and may be null; every branch checks it before calling.
     */
    public StreamCallback callback;
    public static final CommandMap commands = new CommandMap();

    static {
        commands.put(1, 0x5D01);
        commands.put(2, 0x5D02);
        commands.put(3, 0x5D03);
        commands.put(4, 0x5D04);
        commands.put(5, 0x5D05);
        commands.put(6, 0x5D06);
        commands.put(7, 0x5D07);
        commands.put(8, 0x5D08);
        commands.put(9, 0x5D09);
        // Keys jump from 9 to 16 while ids continue from 0x5D09 to 0x5D0A, so a key cannot be
        // turned into its id by a fixed offset.
        commands.put(16, 0x5D0A);
        commands.put(17, 0x5D0B);
        commands.put(18, 0x5D0C);
        commands.put(19, 0x5D0D);
        commands.put(20, 0x5D0E);
        commands.put(21, 0x5D0F);
        commands.put(22, 0x5D10);
        commands.put(23, 0x5D11);
        commands.put(24, 0x5D12);

    }

    public StreamEventHandler(StreamCallback callback, @Transport int transport) {
        super(transport);
        this.callback = callback;
    }

    @Override
    public boolean handle(String mbdAddress,GaiaPacket gaiaPacket) {
        switch (gaiaPacket.getCommand()) {
            case 0x5D01:
                // The first byte is dropped, and the status slot carries the Mic channel value.
                // For example, {0x01, a, b} arrives as {a, b}. An empty payload makes copyOfRange
                // throw IllegalArgumentException.
                byte[] ndata = gaiaPacket.getPayload();
                if (callback != null) {
                    callback.onMicAudioData(mbdAddress, AudioChannel.Mic.getVal(), Arrays.copyOfRange(ndata, 1, ndata.length));
                }

                break;
            case 0x5D07:
                if (callback != null) {
                    // Copies the whole payload from index 0 and passes status 0.
                    callback.onKeyEvent(mbdAddress, 0, Arrays.copyOfRange(
                            gaiaPacket.getPayload(),
                            0,
                            gaiaPacket.getPayload().length));
                }

                break;
            case 0x5D03:
                if (callback != null) {
                    // This is the only call in handle that passes the packet's own status.
                    callback.onTtsDataAck(mbdAddress, gaiaPacket.getStatus(), Arrays.copyOfRange(
                            gaiaPacket.getPayload(),
                            0,
                            gaiaPacket.getPayload().length));
                }

                break;
            case 0x5D04:
                if (callback != null) {
                    // This callback has no status parameter at all.
                    callback.onPlayStatus(mbdAddress, Arrays.copyOfRange(
                            gaiaPacket.getPayload(),
                            0,
                            gaiaPacket.getPayload().length));
                }

                break;
            case 0x5D0B:
                if (callback != null) {
                    callback.onShutdown(mbdAddress, 0, Arrays.copyOfRange(
                            gaiaPacket.getPayload(),
                            0,
                            gaiaPacket.getPayload().length));
                }
                break;
            case 0x5D0A:
                if (callback != null) {
                    callback.onAbsoluteVolume(mbdAddress, 0, Arrays.copyOfRange(
                            gaiaPacket.getPayload(),
                            0,
                            gaiaPacket.getPayload().length));
                }

                break;
            case 0x5D12:
                if (callback != null) {
                    callback.onGetModel(mbdAddress, 0, Arrays.copyOfRange(
                            gaiaPacket.getPayload(),
                            0,
                            gaiaPacket.getPayload().length));
                }

                break;
            default:
                // Ids accepted by canHandle but not listed here, such as 0x5D02 or 0x5D08, return
                // false.
                return false;
        }
        // Every case that breaks out of the switch reaches this line, whether or not a callback
        // was present.
        return true;
    }

    @Override
    public void onNotification(String mbdAddress,GaiaPacket gaiaPacket) {
        switch (gaiaPacket.getCommand()) {
            case 0x5D08:
                if (callback != null) {
                    callback.onOtherResponse(mbdAddress, 0, Arrays.copyOfRange(
                            gaiaPacket.getPayload(),
                            0,
                            gaiaPacket.getPayload().length));
                }
                break;
            case 0x5D09:
                if (callback != null) {
                    callback.onOtherNotification(mbdAddress, 0, Arrays.copyOfRange(
                            gaiaPacket.getPayload(),
                            0,
                            gaiaPacket.getPayload().length));
                }

                break;
            // 0x5D12 is also handled in handle. Here there is no break, so control runs into
            // default and returns, which has the same effect.
            case 0x5D12:
                if (callback != null) {
                    callback.onGetModel(mbdAddress, 0, Arrays.copyOfRange(
                            gaiaPacket.getPayload(),
                            0,
                            gaiaPacket.getPayload().length));
                }



            default:
                return;
        }
    }

    @Override
    public void onResponse(String mbdAddress,GaiaPacket gaiaPacket) {
    }

    @Override
    public void onError(String mbdAddress, GaiaPacket gaiaPacket) {
        // Errors for 0x5D08, 0x5D09 and 0x5D12 produce the same callbacks, with status 0, as
        // notifications do. The packet's error status is not passed on.
        onNotification(mbdAddress, gaiaPacket);
    }

    @Override
    public boolean canHandle(GaiaPacket gaiaPacket) {
        return commands.getKey(gaiaPacket.getCommand()) != null;
    }

    @Override
    public CommandMap getCommands() {
        return commands;
    }

    /**
     * Eight of the nine methods take an int status; onPlayStatus takes only the address and data.
     */
    public interface StreamCallback{
        void onPlayStatus(String mbdAddress,byte[] data);
        void onOtherResponse(String mbdAddress,int status,byte[] data);
        void onOtherNotification(String mbdAddress,int status,byte[] data);
        void onGetModel(String mbdAddress,int status,byte[] data);
        void onShutdown(String mbdAddress,int status,byte[] data);
        void onAbsoluteVolume(String mbdAddress,int status,byte[] data);
        void onMicAudioData(String mbdAddress, int status, byte[] data);
        void onKeyEvent(String mbdAddress,int status,byte[] data);
        void onTtsDataAck(String mbdAddress,int status,byte[] data);

    }
}
