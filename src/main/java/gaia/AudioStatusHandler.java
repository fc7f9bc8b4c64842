/*
 * Routes GAIA packets for five command ids (22794 to 22798) to an AudioCallback, and splits the
 * work by entry point. handle acts on 22797 and 22796 and returns true only for those two ids.
 * onNotification and onError report 22794, 22795 and 22797 through the record-enter, record-exit
 * and click callbacks. onError also passes the packet's status text for 22797. The static
 * CommandMap is filled once when the class loads, is shared by every instance, and backs both
 * canHandle and getCommands.
 */
package gaia;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.core.model.gaia.GAIA;
import com.garritia.bluetooth.enums.AudioChannel;
import command.CommandMap;
import packet.GaiaPacket;

import java.util.Arrays;

public class AudioStatusHandler extends DisplaySettings {

    /**
     * May be null: every branch except the 22796 branch of handle checks it before calling.
     */
    public AudioCallback callback;
    public static CommandMap commands = new CommandMap();

    public interface AudioCallback {
        void onF2FClick(String mbdAddress,int status,String pay);
        void onRecordEnterResult(String mbdAddress,int status,String statusText,byte[] data);
        void onRecordExitResult(String mbdAddress,int status,String statusText);
        void onF2FData(String mbdAddress, int type, byte[] data);

    }

    static {
        // Keys 11 to 15 map to ids 22794 to 22798 in order. canHandle looks up these ids.
        commands.put(11, 22794);
        commands.put(12, 22795);
        commands.put(13, 22796);
        commands.put(14, 22797);
        commands.put(15, 22798);

    }

    public AudioStatusHandler(AudioCallback callback,@Transport int transport) {
        super(transport);
        this.callback = callback;
    }

    @Override
    public boolean handle(String mbdAddress,GaiaPacket gaiaPacket) {
        switch (gaiaPacket.getCommand()) {
            case 22797:
                if (callback != null) {
                    // The raw status and its text from GAIA.getStatusToString are passed together,
                    // so the receiver does not need to convert the status itself.
                    callback.onF2FClick(mbdAddress, gaiaPacket.getStatus(), GAIA.getStatusToString(gaiaPacket.getStatus()));
                }
                break;
            case 22796: {
                // The first payload byte is dropped, and the Mic channel value is passed as the
                // type. For example, payload {7, 1, 2} arrives as {1, 2}. An empty payload makes
                // copyOfRange throw IllegalArgumentException, because start 1 exceeds length 0.
                byte[] nData = gaiaPacket.getPayload();
                callback.onF2FData(mbdAddress, AudioChannel.Mic.getVal(), Arrays.copyOfRange(nData, 1, nData.length));
                break;
            }
            default:
                // Every other id returns false, including the 22794, 22795 and 22798 ids that
                // canHandle accepts.
                return false;
        }
        return true;
    }

    @Override
    public void onNotification(String mbdAddress,GaiaPacket gaiaPacket) {
        switch (gaiaPacket.getCommand()) {
            case 22794: {
                // Passes the packet's status and the payload without its first byte. statusText is
                // null here, unlike in the 22797 error path.
                if (callback != null)
                    callback.onRecordEnterResult(mbdAddress, gaiaPacket.getStatus(), null, Arrays.copyOfRange(
                            gaiaPacket.getPayload(),
                            1,
                            gaiaPacket.getPayload().length));
                break;
            }
            case 22795: {
                // The exit result always reports status 0 with null text, whatever status the
                // packet carries. onError does the same.
                if (callback != null)
                    callback.onRecordExitResult(mbdAddress,0,null);
                break;
            }
            case 22797:
                if (callback != null)
                    callback.onF2FClick(mbdAddress,0,null);
                break;
            default:{
                break;
            }

        }


    }

    @Override
    public void onResponse(String mbdAddress, GaiaPacket gaiaPacket) {

    }

    @Override
    public void onError(String mbdAddress, GaiaPacket gaiaPacket) {
        // Computed for every command, but only the 22797 branch uses it.
        String statusToString = GAIA.getStatusToString(gaiaPacket.getStatus());
        switch (gaiaPacket.getCommand()) {
            case 22794: {
                if (callback != null) {
                    // Identical to the notification path for 22794, so the arguments alone do not
                    // show whether this came from a notification or an error.
                    callback.onRecordEnterResult(mbdAddress, gaiaPacket.getStatus(), null, Arrays.copyOfRange(
                            gaiaPacket.getPayload(),
                            1,
                            gaiaPacket.getPayload().length));
                }
                break;
            }
            case 22795: {
                if (callback != null) {

                    callback.onRecordExitResult(mbdAddress, 0, null);
                }
                break;
            }
            case 22797:
                if (callback != null){
                    callback.onF2FClick(mbdAddress, gaiaPacket.getStatus(), statusToString);
                }

                break;
            default:
                break;
        }


    }

    @Override
    public boolean canHandle(GaiaPacket gaiaPacket) {
        // True when getKey returns non-null for the packet's command id in the shared map filled
        // above.
        return commands.getKey(gaiaPacket.getCommand()) != null;
    }

    @Override
    public CommandMap getCommands() {
        return commands;
    }




}
