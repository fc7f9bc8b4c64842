/*
 * Sends translator commands by key and sorts the packets that come back. Of the commands the
 * headset sends on its own, handle takes only the audio acknowledgement and passes its payload to
 * the shared transform helper. Every other device command is left unhandled. Acknowledgements go
 * to reply whether they succeed or fail, and reply reports each known command's status and its
 * text to the listener.
 */
package gaia;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.core.model.gaia.GAIA;
import com.garritia.bluetooth.translator.transform.ITransformHelper;

import java.util.Arrays;

import command.CommandMap;
import packet.GaiaPacket;

/**
 * The translator group (0x5900-0x590E): start, stop and cancel of a translation, entering and
 * leaving its recording, the conversation-translation switch, and the acknowledgements of the
 * translation audio sent to the earbuds. A key is the low byte of its
 * 0x59xx command.
 */
public class TranslatorGaiaManager extends DisplaySettings {

    public interface TranslatorGaiaListener {
        void notifyEnterRecord(String address, int status, String msg, byte[] data);

        void notifyExitRecord(String address, int status, String msg);

        void notifyStopTranslate(String address, int status, String msg);

        void notifyStartTranslate(String address, int status, String msg);

        void notifyCancelTranslate(String address, int status, String msg);

        void notifyGetDialogTrans(String address, int status, String msg, byte[] data);

        void notifySetDialogTrans(String address, int status, String msg);
    }

    public static final CommandMap commands = new CommandMap();

    static {
        // The bound is inclusive, so keys 0 to 0x0E give 15 commands; for example, key 4 gives the
        // start command plus 4.
        for (int key = 0; key <= 0x0E; key++) commands.put(key, GAIA.GAIA_COMMAND_DORDEZA_TRANSLATOR_START + key);
    }

    public final TranslatorGaiaListener listener;

    public TranslatorGaiaManager(TranslatorGaiaListener listener, @Transport int transport) {
        super(transport);
        this.listener = listener;
    }

    @Override
    public CommandMap getCommands() {
        return commands;
    }

    /** The earbuds' acknowledgement of the translation audio sent to them (0x5904) goes to its sender. */
    @Override
    public boolean handle(String address, GaiaPacket packet) {
        // Any other device command returns false, so it is not consumed here.
        if (packet.getCommand() != GAIA.GAIA_COMMAND_DORDEZA_TRANSLATOR_ACK) {
            return false;
        }
        // The whole payload goes to the helper unchanged, and no status is read from it.
        ITransformHelper.getInstance().parseConfirm(packet.getPayload());
        return true;
    }

    @Override
    public void onNotification(String address, GaiaPacket packet) {
        reply(address, packet);
    }

    @Override
    public void onError(String address, GaiaPacket packet) {
        reply(address, packet);
    }

    private void reply(String address, GaiaPacket packet) {
        int status = packet.getStatus();
        String msg = GAIA.getStatusToString(status);
        byte[] payload = packet.getPayload();
        // The data is built for every reply by dropping the first byte, but only the enter and
        // get-UES replies pass it on; an empty payload stays empty.
        byte[] data = payload.length > 0 ? Arrays.copyOfRange(payload, 1, payload.length) : payload;
        switch (packet.getCommand()) {
            case GAIA.GAIA_COMMAND_DORDEZA_TRANSLATOR_START:
                // The status and its text reach the listener unchanged for both successful and
                // failed acknowledgements.
                listener.notifyStartTranslate(address, status, msg);
                break;
            case GAIA.GAIA_COMMAND_DORDEZA_TRANSLATOR_STOP:
                listener.notifyStopTranslate(address, status, msg);
                break;
            case GAIA.GAIA_COMMAND_DORDEZA_TRANSLATOR_CANCEL:
                listener.notifyCancelTranslate(address, status, msg);
                break;
            case GAIA.GAIA_COMMAND_DORDEZA_TRANSLATOR_ENTER:
                listener.notifyEnterRecord(address, status, msg, data);
                break;
            case GAIA.GAIA_COMMAND_DORDEZA_TRANSLATOR_EXIT:
                listener.notifyExitRecord(address, status, msg);
                break;
            case GAIA.GAIA_COMMAND_DORDEZA_TRANSLATOR_SET_UES:
                listener.notifySetDialogTrans(address, status, msg);
                break;
            case GAIA.GAIA_COMMAND_DORDEZA_TRANSLATOR_GET_UES:
                listener.notifyGetDialogTrans(address, status, msg, data);
                break;
            default:
                // Acknowledgements of other translator commands are dropped.
                break;
        }
    }
}
