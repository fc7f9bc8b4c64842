/*
 * Maps GAIA command ids to EventCallback2 methods in two ways. A per-instance table of
 * EventDispatcher objects binds ids 21504 to 21511 to one status callback each. Switch and if
 * fallbacks handle ids that carry payload data. onNotification and onError consult the table first
 * and fall back only when it has no entry. handle just runs onNotification and returns false. The
 * static CommandMap is shared by all instances for canHandle and getCommands.
 */
package gaia;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.core.model.gaia.GAIA;
import command.CommandMap;
import packet.GaiaPacket;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MappedEventHandler extends DisplaySettings {
    /**
     * Ids 21512, 21513, 21518 and 21524 here are the same values as 0x5408, 0x5409, 0x540e and
     * 0x5414 in the notification switch.
     */
    public static final CommandMap commands = new CommandMap();

    static {
        commands.put(1, 21504);
        commands.put(2, 21505);
        commands.put(3, 21506);
        commands.put(4, 21507);
        commands.put(5, 21508);
        commands.put(6, 21509);
        commands.put(7, 21510);
        commands.put(8, 21511);
        commands.put(9, 21512);
        commands.put(16, 21514);
        commands.put(20, 21513);
        commands.put(21, 21518);
        commands.put(22, 21524);
    }

    /**
     * A single-method interface lets each table entry be one small object that binds a command id
     * to one callback method.
     */
    @FunctionalInterface
    public interface EventDispatcher {
        void dispatch(String address, int status, String statusText);
    }

    public interface EventCallback2 {
        void onAudioData(String address, int status, String statusText, byte[] data);

        void onDataUpdate(String address, byte[] data);

        void onFlag(String address, int status, String statusText);

        void onLevel(String address, int status, String statusText);

        void onMute(String address, int status, String statusText);

        void onNext(String address, int status, String statusText);

        void onPause(String address, int status, String statusText);

        void onPlay(String address, int status, String statusText);

        void onRawData(String address, byte[] data);

        void onSeek(String address, int status, String statusText);

        void onStop(String address, int status, String statusText);

        void onVarargData(String address, int status, String statusText, byte... data);
    }

    public final EventCallback2 callback;
    /**
     * Filled only in the constructor. get returns null for any id outside 21504 to 21511, which
     * sends the packet to the fallbacks.
     */
    public final Map<Integer, EventDispatcher> handlers;

    public MappedEventHandler(EventCallback2 eventCallback, @Transport int transport) {
        super(transport);
        this.callback = eventCallback;
        this.handlers = new HashMap();
        // Each anonymous class reads the callback field set just above, so that field must be
        // assigned before these entries run.
        this.handlers.put(21504, new EventDispatcher() {
            public void dispatch(String address, int status, String statusText) {
                callback.onNext(address, status, statusText);
            }
        });
        this.handlers.put(21505, new EventDispatcher() {
            public void dispatch(String address, int status, String statusText) {
                callback.onPause(address, status, statusText);
            }
        });
        this.handlers.put(21506, new EventDispatcher() {
            public void dispatch(String address, int status, String statusText) {
                callback.onPlay(address, status, statusText);
            }
        });
        this.handlers.put(21507, new EventDispatcher() {
            public void dispatch(String address, int status, String statusText) {
                callback.onSeek(address, status, statusText);
            }
        });
        this.handlers.put(21508, new EventDispatcher() {
            public void dispatch(String address, int status, String statusText) {
                callback.onMute(address, status, statusText);
            }
        });
        this.handlers.put(21509, new EventDispatcher() {
            public void dispatch(String address, int status, String statusText) {
                callback.onFlag(address, status, statusText);
            }
        });
        this.handlers.put(21510, new EventDispatcher() {
            public void dispatch(String address, int status, String statusText) {
                callback.onLevel(address, status, statusText);
            }
        });
        this.handlers.put(21511, new EventDispatcher() {
            public void dispatch(String address, int status, String statusText) {
                callback.onStop(address, status, statusText);
            }
        });
    }

    @Override
    public void onNotification(String address, GaiaPacket gaiaPacket) {
        // The table wins over the switch below, so adding one of the switch's ids to handlers
        // would hide its data callback.
        EventDispatcher eventDispatcher = this.handlers.get(gaiaPacket.getCommand());
        // The copy is built before any dispatch; an empty payload gives an empty copy.
        byte[] trimmed = Arrays.copyOfRange(gaiaPacket.getPayload(), Math.min(1, gaiaPacket.getPayload().length), gaiaPacket.getPayload().length);
        if (eventDispatcher != null) {
            // Table entries pass the packet's status and its text but no payload. The return keeps
            // the switch from running as well.
            eventDispatcher.dispatch(address, gaiaPacket.getStatus(), GAIA.getStatusToString(gaiaPacket.getStatus()));
            return;
        }
        switch (gaiaPacket.getCommand()) {
            case 0x5408: {
                // 0x5408 is 21512. The full payload is passed untrimmed.
                this.callback.onRawData(address, gaiaPacket.getPayload());
                return;
            }
            case 0x5409: {
                // 0x5409 is 21513. Status is 0 and text is null even when the packet carries a
                // status.
                this.callback.onAudioData(address, 0, null, gaiaPacket.getPayload());
                return;
            }
            case 0x540e: {
                // 0x540e is 21518, and only this case uses the trimmed copy. For example, payload
                // {5, 6, 7} is passed as {6, 7} in the varargs array.
                this.callback.onVarargData(address, 0, null, trimmed);
                return;
            }
            case 0x5414: {
                // 0x5414 is 21524. The full payload is passed.
                this.callback.onDataUpdate(address, gaiaPacket.getPayload());
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError(String address, GaiaPacket gaiaPacket) {
        // On error, ids 21513 and 21518 match neither the table nor the if-chain, so they produce
        // no callback.
        EventDispatcher eventDispatcher = this.handlers.get(gaiaPacket.getCommand());
        if (eventDispatcher != null) {
            eventDispatcher.dispatch(address, gaiaPacket.getStatus(), GAIA.getStatusToString(gaiaPacket.getStatus()));
        } else if (gaiaPacket.getCommand() == 21512) {
            // 21512 and 21524 pass the full payload, as they do on the notification path.
            this.callback.onRawData(address, gaiaPacket.getPayload());
        } else if (gaiaPacket.getCommand() == 21524) {
            this.callback.onDataUpdate(address, gaiaPacket.getPayload());
        }
    }

    @Override
    public boolean handle(String address, GaiaPacket gaiaPacket) {
        // Returns false for every packet, including those that just triggered a callback.
        onNotification(address, gaiaPacket);
        return false;
    }

    @Override
    public void onResponse(String address, GaiaPacket gaiaPacket) {
    }

    @Override
    public boolean canHandle(GaiaPacket gaiaPacket) {
        return commands.getKey(gaiaPacket.getCommand()) != null;
    }

    @Override
    public CommandMap getCommands() {
        return commands;
    }

}
