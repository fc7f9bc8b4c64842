/*
 * Routes GAIA packets coming from a device to a listener, choosing one listener callback for each
 * command code. A static CommandMap, filled once when the class loads, holds the codes that
 * isKnownCommand and getCommandMap expose, and every router shares it. Each of the three dispatch
 * methods turns the packet status into text with GAIA.getStatusToString and switches on the
 * command code. It then hands the device, the status, that text and usually the payload minus its
 * first byte to the matching GaiaListener method. dispatchPacket also returns a boolean, and only
 * dispatchIfListening checks for a null listener.
 */
package gaia;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.core.model.gaia.GAIA;
import command.CommandMap;
import packet.GaiaPacket;

import java.util.Arrays;

/**
 * Holds one listener fixed at construction and passes the transport type straight to the
 * DisplaySettings constructor. The device arrives as a parameter on every call rather than being
 * stored, so one instance can route packets for several devices, told apart only by the device
 * string.
 */
public class GaiaCommandRouter extends DisplaySettings {

    /**
     * Static, so a single table serves all routers, and both isKnownCommand and getCommandMap read
     * this same object. Only the static block below fills it in this class.
     */
    public static final CommandMap commandMap = new CommandMap();
    /**
     * Receives every routed callback. Being final, it is set once in the constructor and cannot be
     * swapped later. The constructor accepts null here, but only dispatchIfListening checks for
     * that; dispatchPacket and dispatchResponse call it directly for every code they route.
     */
    public final GaiaListener listener;

    // registers the command codes this router handles
    static {
        // Runs once when the class loads, before any router exists. Each put pairs a small key
        // with a command code given as the second argument. isKnownCommand passes the raw command
        // code to lookup, and these second arguments are the same numbers the dispatch switches
        // use as case labels.
        commandMap.put(1, 23041);
        commandMap.put(2, 23042);
        commandMap.put(3, 23057);
        commandMap.put(16, 23058);
        commandMap.put(17, 23059);
        commandMap.put(18, 23060);
        commandMap.put(19, 23061);
        commandMap.put(48, 23121);
        commandMap.put(49, 23122);
        commandMap.put(50, 23123);
        commandMap.put(51, 23124);
        commandMap.put(52, 23125);
        commandMap.put(65, 23144);
        commandMap.put(66, 23145);
        commandMap.put(67, 23137);
        commandMap.put(68, 23138);
        commandMap.put(69, 23153);
        commandMap.put(71, 23146);
        commandMap.put(72, 23147);
        commandMap.put(81, 23169);
        commandMap.put(82, 23170);
        commandMap.put(83, 23171);
        commandMap.put(84, 23172);
        commandMap.put(85, 23173);
        commandMap.put(86, 23174);
        commandMap.put(87, 23175);
        commandMap.put(88, 23176);
        commandMap.put(97, 23185);
        commandMap.put(98, 23186);
        // Keys 99 and 100 register 23297 and 23298, which sit between 23186 and 23187 in key
        // order. Keys 103 and 104 later add 23299 and 23300, so the keys are not ordered by code.
        commandMap.put(99, 23297);
        commandMap.put(100, 23298);
        commandMap.put(101, 23187);
        commandMap.put(102, 23188);
        commandMap.put(103, 23299);
        commandMap.put(104, 23300);
        commandMap.put(105, 23177);
        commandMap.put(106, 23178);
        // Keys 107 and 108 add 23043 and 23044, which the switches list near the top beside 23041
        // and 23042. The switches are sorted by code, not by these keys.
        commandMap.put(107, 23043);
        commandMap.put(108, 23044);
        // Keys 109 to 113 carry the 215xx codes. Here 109 maps to 21527 and 110 to 21526, so
        // within this group the key order and the code order differ.
        commandMap.put(109, 21527);
        commandMap.put(110, 21526);
        commandMap.put(111, 21528);
        commandMap.put(112, 21529);
        commandMap.put(113, 21530);
        // Key 128 registers 21776, the only code in this table that has no case in any of the
        // three dispatch switches. A packet with it counts as known to isKnownCommand but reaches
        // only the default branches.
        commandMap.put(128, 21776);
    }

    public GaiaCommandRouter(GaiaListener listener, @Transport int transportType) {
        // Java requires super to run first, so the listener is assigned only after the
        // DisplaySettings constructor returns. Code running inside that constructor would still
        // see listener as null.
        super(transportType);
        this.listener = listener;
    }

    /**
     * Routes one packet to its listener callback and returns true only for 23125; every other
     * routed code, and the default case, returns false. A code the switch does not list reaches no
     * listener method and is not passed to onOtherPacket from here. No null check guards the
     * listener, so any listed code assumes one was supplied.
     */
    @Override
    public boolean dispatchPacket(String device, GaiaPacket packet) {
        // Computed before the switch, so even a code that falls to default pays for the call. The
        // result is passed unchanged as statusText to every callback that takes one.
        String stringToStatus = GAIA.getStatusToString(packet.getStatus());
        // The switch matches the raw int code exactly. Codes registered in commandMap but lacking
        // a case here fall to default.
        switch (packet.getCommand()) {
            // Most cases drop the first payload byte with copyOfRange(payload, 1, length). A
            // 4-byte payload {p0,p1,p2,p3} reaches the listener as the new 3-byte array
            // {p1,p2,p3}, and a 1-byte payload arrives as an empty array. An empty payload makes
            // copyOfRange throw IllegalArgumentException because 1 exceeds 0, so these codes need
            // at least one payload byte.
            case 21526:
                this.listener.handleCommand21526(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 21527:
                this.listener.handleCommand21527(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 21528:
                this.listener.handleCommand21526(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 21529:
                this.listener.handleCommand21529(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 21530:
                this.listener.handleCommand21530(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            // 23041 hands the listener only the status and its text; whatever bytes the packet's
            // payload holds are not read.
            case 23041:
                this.listener.handleCommand23041(device, packet.getStatus(), stringToStatus);
                return false;
            // From here on, each case follows the same pattern unless commented otherwise: the
            // handler whose name matches the code, the packet status, the shared text and the copy
            // with its first byte removed.
            case 23042:
                this.listener.handleCommand23042(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23043:
                this.listener.handleCommand23043(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23044:
                this.listener.handleCommand23044(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23057:
                this.listener.handleCommand23057(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23058:
                this.listener.handleCommand23058(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23059:
                this.listener.handleCommand23059(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23060:
                this.listener.handleCommand23060(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23061:
                // whole payload, status byte included
                this.listener.handleCommand23060(device, packet.getStatus(), stringToStatus, packet.getPayload());
                return false;
            case 23121:
                this.listener.handleCommand23121(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23122:
                this.listener.handleCommand23122(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23123:
                this.listener.handleCommand23123(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23124:
                this.listener.handleCommand23124(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            // The hard-coded 0 stands in for packet.getStatus() only in the status argument.
            // statusText is still the value computed above from the packet's own status, and the
            // payload is passed as getPayload returns it, without copyOfRange.
            case 23125:
                // reported with status 0 and the whole payload; the only packet marked as handled
                this.listener.handleCommand23124(device, 0, stringToStatus, packet.getPayload());
                return true;
            case 23137:
                this.listener.handleCommand23137(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23138:
                this.listener.handleCommand23138(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23144:
                this.listener.handleCommand23144(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23145:
                this.listener.handleCommand23145(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23146:
                this.listener.handleCommand23146(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23147:
                this.listener.handleCommand23147(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23153:
                this.listener.handleCommand23153(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            // 23169, like 23041, 23171, 23185 and 23298, goes to a callback with no payload
            // parameter, so only status and text are passed on.
            case 23169:
                this.listener.handleCommand23169(device, packet.getStatus(), stringToStatus);
                return false;
            case 23170:
                this.listener.handleCommand23170(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23171:
                this.listener.handleCommand23171(device, packet.getStatus(), stringToStatus);
                return false;
            case 23172:
                this.listener.handleCommand23172(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23173:
                this.listener.handleCommand23173(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23174:
                this.listener.handleCommand23174(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23175:
                this.listener.handleCommand23175(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23176:
                this.listener.handleCommand23176(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23177:
                this.listener.handleCommand23177(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23178:
                this.listener.handleCommand23178(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23185:
                this.listener.handleCommand23185(device, packet.getStatus(), stringToStatus);
                return false;
            case 23186:
                this.listener.handleCommand23186(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23187:
                this.listener.handleCommand23187(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23188:
                this.listener.handleCommand23188(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            // 23189 is the only case that hands the listener nothing but the device, dropping both
            // the status and its text. Of the three dispatch methods, only dispatchPacket has a
            // case for this code.
            case 23189:
                this.listener.handleCommand23189(device);
                return false;
            case 23297:
                this.listener.handleCommand23297(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            case 23298:
                this.listener.handleCommand23298(device, packet.getStatus(), stringToStatus);
                return false;
            case 23299:
                this.listener.handleCommand23299(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return false;
            // 23300 copies from index 0, so the listener gets every payload byte, the first
            // included, in a fresh array. Unlike the index-1 copies, this one accepts an empty
            // payload and yields an empty array instead of throwing.
            case 23300:
                this.listener.handleCommand23300(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 0, packet.getPayload().length));
                return false;
            // Codes with no case, including registered codes such as 21776, are dropped without
            // any callback and report false.
            default:
                return false;
        }
    }

    /**
     * Routes a packet with the same per-code handler choice and payload slicing as dispatchPacket,
     * but returns nothing. It has no case for 23189, so that code falls to default and is ignored.
     * Like dispatchPacket, it calls the listener without a null check.
     */
    @Override // gaia.DisplaySettings
    public void dispatchResponse(String device, GaiaPacket packet) {
        String stringToStatus = GAIA.getStatusToString(packet.getStatus());
        // The cases and argument shapes match dispatchPacket one for one, apart from 23189. A
        // change to how one code is routed has to be repeated in all three switches to keep them
        // consistent.
        switch (packet.getCommand()) {
            case 21526:
                this.listener.handleCommand21526(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 21527:
                this.listener.handleCommand21527(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 21528:
                this.listener.handleCommand21526(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 21529:
                this.listener.handleCommand21529(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 21530:
                this.listener.handleCommand21530(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23041:
                this.listener.handleCommand23041(device, packet.getStatus(), stringToStatus);
                return;
            case 23042:
                this.listener.handleCommand23042(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23043:
                this.listener.handleCommand23043(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23044:
                this.listener.handleCommand23044(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23057:
                this.listener.handleCommand23057(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23058:
                this.listener.handleCommand23058(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23059:
                this.listener.handleCommand23059(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23060:
                this.listener.handleCommand23060(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            // As in dispatchPacket, 23061 goes to handleCommand23060 with the payload as
            // getPayload returns it, not trimmed. That handler therefore sees the leading byte
            // when reached through 23061 but not when reached through 23060.
            case 23061:
                this.listener.handleCommand23060(device, packet.getStatus(), stringToStatus, packet.getPayload());
                return;
            case 23121:
                this.listener.handleCommand23121(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23122:
                this.listener.handleCommand23122(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23123:
                this.listener.handleCommand23123(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23124:
                this.listener.handleCommand23124(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            // 23125 again reports status 0 to handleCommand23124 with the untrimmed payload. With
            // no return value here, callers cannot tell this case apart the way dispatchPacket's
            // true result allows.
            case 23125:
                this.listener.handleCommand23124(device, 0, stringToStatus, packet.getPayload());
                return;
            case 23137:
                this.listener.handleCommand23137(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23138:
                this.listener.handleCommand23138(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23144:
                this.listener.handleCommand23144(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23145:
                this.listener.handleCommand23145(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23146:
                this.listener.handleCommand23146(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23147:
                this.listener.handleCommand23147(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23153:
                this.listener.handleCommand23153(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23169:
                this.listener.handleCommand23169(device, packet.getStatus(), stringToStatus);
                return;
            case 23170:
                this.listener.handleCommand23170(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23171:
                this.listener.handleCommand23171(device, packet.getStatus(), stringToStatus);
                return;
            case 23172:
                this.listener.handleCommand23172(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23173:
                this.listener.handleCommand23173(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23174:
                this.listener.handleCommand23174(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23175:
                this.listener.handleCommand23175(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23176:
                this.listener.handleCommand23176(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23177:
                this.listener.handleCommand23177(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23178:
                this.listener.handleCommand23178(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23185:
                this.listener.handleCommand23185(device, packet.getStatus(), stringToStatus);
                return;
            case 23186:
                this.listener.handleCommand23186(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23187:
                this.listener.handleCommand23187(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23188:
                this.listener.handleCommand23188(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23297:
                this.listener.handleCommand23297(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23298:
                this.listener.handleCommand23298(device, packet.getStatus(), stringToStatus);
                return;
            case 23299:
                this.listener.handleCommand23299(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            // The index-0 copy for 23300 matches the other two dispatchers, so all three hand that
            // handler the full payload.
            case 23300:
                this.listener.handleCommand23300(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 0, packet.getPayload().length));
                return;
            // 23189, 21776 and any other unlisted code end here without a callback.
            default:
                return;
        }
    }

    /**
     * Uses the same routing table as dispatchResponse but is guarded: with a null listener it
     * returns before the switch, so no case runs and no listener call is attempted. The guard
     * covers only the listener. An empty payload for a code that trims its first byte still throws
     * from copyOfRange.
     */
    @Override // gaia.DisplaySettings
    public void dispatchIfListening(String device, GaiaPacket packet) {
        // Computed before the null check, so GAIA.getStatusToString runs even when the guard then
        // returns without using the result.
        String stringToStatus = GAIA.getStatusToString(packet.getStatus());
        // This check must come before the switch because every case dereferences listener. It is
        // the only null check on listener in this class.
        if (this.listener == null) {
            return;
        }
        // Apart from the guard above, this switch matches dispatchResponse case for case,
        // including the shared handlers and the absence of 23189.
        switch (packet.getCommand()) {
            case 21526:
                this.listener.handleCommand21526(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 21527:
                this.listener.handleCommand21527(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 21528:
                this.listener.handleCommand21526(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 21529:
                this.listener.handleCommand21529(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 21530:
                this.listener.handleCommand21530(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23041:
                this.listener.handleCommand23041(device, packet.getStatus(), stringToStatus);
                return;
            case 23042:
                this.listener.handleCommand23042(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23043:
                this.listener.handleCommand23043(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23044:
                this.listener.handleCommand23044(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23057:
                this.listener.handleCommand23057(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23058:
                this.listener.handleCommand23058(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23059:
                this.listener.handleCommand23059(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23060:
                this.listener.handleCommand23060(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23061:
                // Untrimmed here as well, so handleCommand23060 receives the same bytes for 23061
                // from all three dispatchers.
                this.listener.handleCommand23060(device, packet.getStatus(), stringToStatus, packet.getPayload());
                return;
            case 23121:
                this.listener.handleCommand23121(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23122:
                this.listener.handleCommand23122(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23123:
                this.listener.handleCommand23123(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23124:
                this.listener.handleCommand23124(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23125:
                // Status 0 and the full payload, exactly as in the other two dispatchers.
                this.listener.handleCommand23124(device, 0, stringToStatus, packet.getPayload());
                return;
            case 23137:
                this.listener.handleCommand23137(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23138:
                this.listener.handleCommand23138(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23144:
                this.listener.handleCommand23144(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23145:
                this.listener.handleCommand23145(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23146:
                this.listener.handleCommand23146(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23147:
                this.listener.handleCommand23147(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23153:
                this.listener.handleCommand23153(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23169:
                this.listener.handleCommand23169(device, packet.getStatus(), stringToStatus);
                return;
            case 23170:
                this.listener.handleCommand23170(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23171:
                this.listener.handleCommand23171(device, packet.getStatus(), stringToStatus);
                return;
            case 23172:
                this.listener.handleCommand23172(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23173:
                this.listener.handleCommand23173(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23174:
                this.listener.handleCommand23174(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23175:
                this.listener.handleCommand23175(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23176:
                this.listener.handleCommand23176(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23177:
                this.listener.handleCommand23177(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23178:
                this.listener.handleCommand23178(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23185:
                this.listener.handleCommand23185(device, packet.getStatus(), stringToStatus);
                return;
            case 23186:
                this.listener.handleCommand23186(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23187:
                this.listener.handleCommand23187(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23188:
                this.listener.handleCommand23188(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23297:
                this.listener.handleCommand23297(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23298:
                this.listener.handleCommand23298(device, packet.getStatus(), stringToStatus);
                return;
            case 23299:
                this.listener.handleCommand23299(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            case 23300:
                // The full payload, first byte included, as in the other dispatchers.
                this.listener.handleCommand23300(device, packet.getStatus(), stringToStatus, Arrays.copyOfRange(packet.getPayload(), 0, packet.getPayload().length));
                return;
            // Unlisted codes are ignored. A null listener never gets this far because the guard
            // returns first.
            default:
                return;
        }
    }

    /**
     * Empty override: whatever DisplaySettings passes here is discarded, and no method in this
     * class calls it.
     */
    @Override // gaia.DisplaySettings
    public void onOtherPacket(String device, GaiaPacket packet) {
    }

    /**
     * Decides "known" from commandMap alone by asking lookup for the packet's raw command code and
     * treating any non-null result as known. It does not consult the dispatch switches, so the set
     * of known codes and the set of routed codes are maintained separately.
     */
    @Override // gaia.DisplaySettings
    public boolean isKnownCommand(GaiaPacket packet) {
        return commandMap.lookup(packet.getCommand()) != null;
    }

    /**
     * Returns the shared static table itself, not a copy. Any change made through the returned
     * object affects isKnownCommand for every router.
     */
    @Override // gaia.DisplaySettings
    public CommandMap getCommandMap() {
        return commandMap;
    }

    /**
     * Callbacks the dispatchers invoke, each named with a command code. Some are reached by more
     * than one code, so an implementation should not assume the code in the name is the packet's
     * code. Most receive the device, the raw status int, its text from GAIA.getStatusToString and
     * a payload array built by the dispatcher.
     */
    public interface GaiaListener {
        /**
         * Called for 23041 with no payload argument, from all three dispatchers.
         */
        void handleCommand23041(String device, int status, String statusText);

        /**
         * Receives the payload with its first byte already removed; a one-byte packet payload
         * arrives here as an empty array.
         */
        void handleCommand23042(String device, int status, String statusText, byte[] payload);

        void handleCommand23043(String device, int status, String statusText, byte[] payload);

        void handleCommand23044(String device, int status, String statusText, byte[] payload);

        void handleCommand23057(String device, int status, String statusText, byte[] payload);

        void handleCommand23058(String device, int status, String statusText, byte[] payload);

        void handleCommand23059(String device, int status, String statusText, byte[] payload);

        /**
         * Also receives 23061 packets, whose payload arrives without its first byte removed. The
         * array alone therefore does not show which of the two codes produced the call.
         */
        void handleCommand23060(String device, int status, String statusText, byte[] payload);

        void handleCommand23121(String device, int status, String statusText, byte[] payload);

        void handleCommand23122(String device, int status, String statusText, byte[] payload);

        void handleCommand23123(String device, int status, String statusText, byte[] payload);

        /**
         * Called for 23124 with the packet status and a trimmed payload, and for 23125 with status
         * 0, the packet's status text and the full payload.
         */
        void handleCommand23124(String device, int status, String statusText, byte[] payload);

        void handleCommand23137(String device, int status, String statusText, byte[] payload);

        void handleCommand23138(String device, int status, String statusText, byte[] payload);

        void handleCommand23144(String device, int status, String statusText, byte[] payload);

        void handleCommand23145(String device, int status, String statusText, byte[] payload);

        void handleCommand23146(String device, int status, String statusText, byte[] payload);

        void handleCommand23147(String device, int status, String statusText, byte[] payload);

        void handleCommand23153(String device, int status, String statusText, byte[] payload);

        /**
         * Payload-free, like the callbacks for 23041, 23171, 23185 and 23298. Every dispatcher
         * gives it only the device, the status and its text.
         */
        void handleCommand23169(String device, int status, String statusText);

        void handleCommand23170(String device, int status, String statusText, byte[] payload);

        void handleCommand23171(String device, int status, String statusText);

        void handleCommand23172(String device, int status, String statusText, byte[] payload);

        void handleCommand23173(String device, int status, String statusText, byte[] payload);

        void handleCommand23174(String device, int status, String statusText, byte[] payload);

        void handleCommand23175(String device, int status, String statusText, byte[] payload);

        void handleCommand23176(String device, int status, String statusText, byte[] payload);

        void handleCommand23177(String device, int status, String statusText, byte[] payload);

        void handleCommand23178(String device, int status, String statusText, byte[] payload);

        void handleCommand23185(String device, int status, String statusText);

        void handleCommand23186(String device, int status, String statusText, byte[] payload);

        void handleCommand23187(String device, int status, String statusText, byte[] payload);

        void handleCommand23188(String device, int status, String statusText, byte[] payload);

        /**
         * Only dispatchPacket calls this, passing the device alone, with neither status nor
         * payload.
         */
        void handleCommand23189(String device);

        /**
         * Gets a trimmed payload; of the neighbouring callbacks, 23298 gets none and 23300 gets
         * the full array.
         */
        void handleCommand23297(String device, int status, String statusText, byte[] payload);

        void handleCommand23298(String device, int status, String statusText);

        void handleCommand23299(String device, int status, String statusText, byte[] payload);

        /**
         * Every dispatcher gives this the whole payload, first byte included, copied from index 0.
         */
        void handleCommand23300(String device, int status, String statusText, byte[] payload);

        void handleCommand21526(String device, int status, String statusText, byte[] payload);

        /**
         * Called for 21527 with the payload minus its first byte, from all three dispatchers.
         */
        void handleCommand21527(String device, int status, String statusText, byte[] payload);

        /**
         * Called for 21529 with the trimmed payload. An empty packet payload never reaches it
         * because copyOfRange throws first.
         */
        void handleCommand21529(String device, int status, String statusText, byte[] payload);

        /**
         * Called for 21530 with the trimmed payload and the packet's own status, with no
         * substitution.
         */
        void handleCommand21530(String device, int status, String statusText, byte[] payload);
    }
}
