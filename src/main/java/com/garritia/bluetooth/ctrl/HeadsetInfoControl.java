/*
 * Sends the headset-information and activation-code requests and routes each reply back to the
 * listeners of its caller. Each public request turns its arguments into encoded attributes and
 * passes them to send, which files the listener under a local key from 1 to 18 and hands that key
 * to the handler. The handler maps the reply's command id back to the key through the same table,
 * strips the status byte and decodes the attributes into an entity. It then answers every listener
 * waiting on that key. Battery, position and link data, whether from a notice or a reply to key 5,
 * is instead decoded by onPower and sent to all registered power listeners.
 */
package com.garritia.bluetooth.ctrl;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.bean.AttrGroup;
import com.garritia.bluetooth.bean.ChargeType;
import com.garritia.bluetooth.bean.ConnectType;
import com.garritia.bluetooth.bean.DevCodeAttrBean;
import com.garritia.bluetooth.bean.DevSnAttrBean;
import com.garritia.bluetooth.bean.DeviceStatusAttrBean;
import com.garritia.bluetooth.bean.DoubleClickConfigAttrBean;
import com.garritia.bluetooth.bean.DoubleClickConfigType;
import com.garritia.bluetooth.bean.DoubleClickInDialConfigType;
import com.garritia.bluetooth.bean.MacAttrBean;
import com.garritia.bluetooth.bean.NormalAttrBean;
import com.garritia.bluetooth.bean.NumberBean;
import com.garritia.bluetooth.bean.OpenCloseAttrBean;
import com.garritia.bluetooth.bean.PowerBean;
import com.garritia.bluetooth.bean.ThingsType;
import com.garritia.bluetooth.bean.VersionAttrBean;
import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.ctrl.callback.HeadsetInfoCtrlListener;
import com.garritia.bluetooth.entity.DeviceCodeEntity;
import com.garritia.bluetooth.entity.DoubleClickConfigEntity;
import com.garritia.bluetooth.entity.MacEntity;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.bluetooth.entity.SNEntity;
import com.garritia.bluetooth.entity.VersionEntity;
import com.garritia.bluetooth.enums.CommandMask;
import com.garritia.bluetooth.listener.OnBluetoothCompleteListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.bluetooth2.ListenerRegistry;
import command.CommandMap;
import gaia.DisplaySettings;
import packet.GaiaPacket;

/**
 * Headset information of the 0x55xx group (versions, serial numbers, addresses, name, battery,
 * position and links, double-click functions, voice detection, wear detection, seamless
 * recording) and the activation codes of 0x540B-0x540D. Battery and link notices go to the power
 * listeners registered with DeviceManager.
 * <p>
 * Values are attributes [len][attr][value]; the reply to a request carries a status byte first.
 */
@Keep
public class HeadsetInfoControl extends BaseTwsController {

    /**
     * Local request keys mapped to command ids; send and the handler address commands by key, and
     * reply uses getKey to recover the key from a packet's command id. Key 4 is the notice, which
     * handle consumes before reply is reached.
     */
    private static final CommandMap COMMANDS = new CommandMap();

    static {
        COMMANDS.put(1, 0x5500);  // versions
        COMMANDS.put(2, 0x5501);  // get double-click functions
        COMMANDS.put(3, 0x5502);  // set double-click functions
        COMMANDS.put(4, 0x5504);  // battery, position, links: notice
        COMMANDS.put(5, 0x5505);  // battery, position, links: request
        COMMANDS.put(6, 0x5506);  // set voice detection
        COMMANDS.put(7, 0x5507);  // get voice detection
        COMMANDS.put(8, 0x5508);  // set wear detection
        COMMANDS.put(9, 0x5509);  // get wear detection
        COMMANDS.put(10, 0x550B); // serial numbers
        COMMANDS.put(11, 0x551F); // addresses
        COMMANDS.put(12, 0x5520); // get name
        COMMANDS.put(13, 0x5521); // set name
        COMMANDS.put(14, 0x540B); // set activation codes
        COMMANDS.put(15, 0x540C); // get activation codes
        COMMANDS.put(16, 0x540D); // clear activation codes
        COMMANDS.put(17, 0x5522); // get seamless recording (the code names no id; next free one)
        COMMANDS.put(18, 0x5523); // set seamless recording
    }

    /**
     * Built in the constructor and used both to send commands and to receive their replies, so
     * replies come back to this instance.
     */
    private final Handler handler;
    /**
     * Waiting listeners keyed first by request key, then by a unique request-id string, so several
     * callers of one request all get the next reply for that key.
     */
    private final Map<Integer, Map<String, HeadsetInfoCtrlListener>> waiting = new ConcurrentHashMap<>();
    /**
     * Supplies the request-id strings; two getVersion calls register ids "1" and "2" under key 1,
     * and one version reply answers both.
     */
    private final AtomicInteger requestId = new AtomicInteger();

    public HeadsetInfoControl(@Transport int transport) {
        handler = new Handler(transport);
        // The handler has to be built before this call, because it is the object registered here.
        registerGaiaManager(CommandMask.BaseInfo, handler);
    }

    /**
     * Files the listener, if any, before sending, so a fast reply already finds it waiting. A null
     * listener registers nothing, and the reply then reaches only the paths that ignore waiting,
     * such as the power listeners.
     */
    private void send(String address, int key, byte[] data, HeadsetInfoCtrlListener listener) {
        if (listener != null) {
            waiting.computeIfAbsent(key, k -> new ConcurrentHashMap<>())
                    .put(String.valueOf(requestId.incrementAndGet()), listener);
        }
        // A null address is sent as an empty string, the same value the address-less overloads
        // pass.
        handler.sendCommand(address == null ? "" : address, key, data);
    }

    /**
     * Does nothing when no listener was ever filed for the key. Otherwise each waiting listener is
     * passed to the filter through the base class's callback.
     */
    private void answer(int key, ListenerFilter filter) {
        Map<String, HeadsetInfoCtrlListener> map = waiting.get(key);
        if (map != null) callback(map, filter);
    }

    /**
     * Encodes one attribute holding the raw value bytes, in the [len][attr][value] form the class
     * comment describes.
     */
    private static byte[] attr(int attr, byte[] value) {
        List<AttrBean> list = new ArrayList<>();
        list.add(new NormalAttrBean(attr, value));
        return AttrGroup.getInstance().encode(0, list);
    }

    /**
     * One-byte switch value: 1 for on, 0 for off.
     */
    private static byte[] flag(int attr, boolean on) {
        return attr(attr, new byte[]{(byte) (on ? 1 : 0)});
    }

    /**
     * Decodes the payload, reading every listed attribute id as the same bean type; ids not listed
     * are left to AttrGroup.
     */
    private static List<AttrBean> decode(byte[] payload, Class type, int... ids) {
        Map<Integer, Class> parse = new HashMap<>();
        for (int id : ids) parse.put(id, type);
        return AttrGroup.getInstance().decode(parse, payload);
    }

    public void getVersion(HeadsetInfoCtrlListener listener) {
        send("", 1, null, listener);
    }

    public void getVersion(String address, HeadsetInfoCtrlListener listener) {
        send(address, 1, null, listener);
    }

    public void getSn(String address, HeadsetInfoCtrlListener listener) {
        send(address, 10, null, listener);
    }

    public void getMac(HeadsetInfoCtrlListener listener) {
        send("", 11, null, listener);
    }

    public void getName(HeadsetInfoCtrlListener listener) {
        send("", 12, null, listener);
    }

    public void setName(String name, HeadsetInfoCtrlListener listener) {
        // The name is sent as raw UTF-8 with no attribute wrapper, and the getName reply is read
        // the same way. A null name fails here before anything is sent.
        send("", 13, name.getBytes(StandardCharsets.UTF_8), listener);
    }

    /**
     * Takes no listener: the result arrives only through the power listeners, via reply case 5 and
     * onPower.
     */
    public void getPowerPositionConnection() {
        send("", 5, null, null);
    }

    public void getPowerPositionConnection(String address) {
        send(address, 5, null, null);
    }

    public void getDoubleClickConfig(HeadsetInfoCtrlListener listener) {
        send("", 2, null, listener);
    }

    public void setDoubleClickConfig(ThingsType side, DoubleClickConfigType type, HeadsetInfoCtrlListener listener) {
        // The side's code is used as the attribute id and the function's code as a single value
        // byte. Codes above 255 are truncated by the byte cast.
        send("", 3, attr(side.code, new byte[]{(byte) type.code}), listener);
    }

    /**
     * Same encoding as the other overload, but with a function from the in-call set.
     */
    public void setDoubleClickConfig(ThingsType side, DoubleClickInDialConfigType type, HeadsetInfoCtrlListener listener) {
        send("", 3, attr(side.code, new byte[]{(byte) type.code}), listener);
    }

    public void getAudioDetection(HeadsetInfoCtrlListener listener) {
        send("", 7, null, listener);
    }

    public void setAudioDetection(boolean open, HeadsetInfoCtrlListener listener) {
        // Attribute 1 is the on/off switch; the AI and record variants below send the same switch
        // under attributes 3 and 5.
        send("", 6, flag(1, open), listener);
    }

    /**
     * The language goes in as one byte, so values outside the byte range are truncated; 300, for
     * example, is sent as 44.
     */
    public void setAudioDetectionLang(boolean open, int language, HeadsetInfoCtrlListener listener) {
        byte[] data = flag(1, open);
        byte[] lang = attr(2, new byte[]{(byte) language});
        // Joins the two encoded attributes back to back: the switch first, then the language.
        byte[] both = Arrays.copyOf(data, data.length + lang.length);
        System.arraycopy(lang, 0, both, data.length, lang.length);
        send("", 6, both, listener);
    }

    public void setAudioDetectionAI(boolean open, HeadsetInfoCtrlListener listener) {
        send("", 6, flag(3, open), listener);
    }

    public void setAudioDetectionRecord(boolean open, HeadsetInfoCtrlListener listener) {
        send("", 6, flag(5, open), listener);
    }

    public void getWearDetection(HeadsetInfoCtrlListener listener) {
        send("", 9, null, listener);
    }

    public void setWearDetection(boolean open, HeadsetInfoCtrlListener listener) {
        send("", 8, flag(1, open), listener);
    }

    public void getSeamlessRecordStatus(HeadsetInfoCtrlListener listener) {
        send("", 17, null, listener);
    }

    public void setSeamlessRecordStatus(boolean open, HeadsetInfoCtrlListener listener) {
        send("", 18, flag(1, open), listener);
    }

    public void getDeviceCode(HeadsetInfoCtrlListener listener) {
        send("", 15, null, listener);
    }

    public void setDeviceCode(String left, String right, HeadsetInfoCtrlListener listener) {
        // A null code is sent as attribute 1 or 2 with an empty value, not left out.
        byte[] l = attr(1, left == null ? new byte[0] : left.getBytes(StandardCharsets.UTF_8));
        byte[] r = attr(2, right == null ? new byte[0] : right.getBytes(StandardCharsets.UTF_8));
        // The payload is the left attribute followed by the right one.
        byte[] both = Arrays.copyOf(l, l.length + r.length);
        System.arraycopy(r, 0, both, l.length, r.length);
        send("", 14, both, listener);
    }

    public void clearDeviceCode(HeadsetInfoCtrlListener listener) {
        send("", 16, null, listener);
    }

    /**
     * The payload here carries no status byte: handle passes notice payloads whole, and reply
     * strips the byte before calling this method.
     */
    private void onPower(String address, byte[] payload) {
        Map<Integer, Class> parse = new HashMap<>();
        parse.put(1, DeviceStatusAttrBean.LeftPowerAttrBean.class);
        parse.put(2, DeviceStatusAttrBean.RightPowerAttrBean.class);
        parse.put(3, DeviceStatusAttrBean.CasePowerAttrBean.class);
        parse.put(4, DeviceStatusAttrBean.ConnectionAttrBean.class);
        parse.put(5, DeviceStatusAttrBean.PositionAttrBean.class);
        // The address is stored even when no attribute decodes, so listeners always get an entity
        // naming the device.
        PowerEntity power = new PowerEntity();
        power.setMac(address);
        // Attributes missing from the payload leave their PowerEntity fields untouched, and
        // unknown ids are ignored.
        for (AttrBean bean : AttrGroup.getInstance().decode(parse, payload)) {
            if (bean instanceof DeviceStatusAttrBean.LeftPowerAttrBean) {
                power.setLeftPowerValue(((PowerBean) bean).getPower());
                // Charging is true only for ChargeType.InCharge; every other charge type counts as
                // not charging.
                power.setLeftCharging(((PowerBean) bean).getChargeType() == ChargeType.InCharge);
            } else if (bean instanceof DeviceStatusAttrBean.RightPowerAttrBean) {
                power.setRightPowerValue(((PowerBean) bean).getPower());
                power.setRightCharging(((PowerBean) bean).getChargeType() == ChargeType.InCharge);
            } else if (bean instanceof DeviceStatusAttrBean.CasePowerAttrBean) {
                power.setCasePowerValue(((PowerBean) bean).getPower());
                power.setCaseCharging(((PowerBean) bean).getChargeType() == ChargeType.InCharge);
            } else if (bean instanceof DeviceStatusAttrBean.ConnectionAttrBean) {
                DeviceStatusAttrBean.ConnectionAttrBean links = (DeviceStatusAttrBean.ConnectionAttrBean) bean;
                // A bud counts as online when its link string is not empty.
                power.setLeftOnline(!links.getLeft().isEmpty());
                power.setRightOnline(!links.getRight().isEmpty());
            } else if (bean instanceof DeviceStatusAttrBean.PositionAttrBean) {
                DeviceStatusAttrBean.PositionAttrBean position = (DeviceStatusAttrBean.PositionAttrBean) bean;
                power.setLeftPosition(position.getLeft());
                power.setRightPosition(position.getRight());
                power.setMasterSlave(position.getMasterSlave());
                // The in-case flags are derived from the same position values that are stored just
                // above.
                power.setLeftInCase(position.getLeft() == com.garritia.bluetooth.bean.PositionType.InCase);
                power.setRightInCase(position.getRight() == com.garritia.bluetooth.bean.PositionType.InCase);
            }
        }
        // Every registered power listener gets the result, whatever request or notice produced it.
        for (OnBluetoothCompleteListener<PowerEntity> listener : ListenerRegistry.listPowerListeners()) {
            listener.onResult(address, power);
        }
    }

    /** Routes replies and notices of this group to their listeners. */
    private class Handler extends DisplaySettings {

        Handler(@Transport int transport) {
            super(transport);
        }

        /**
         * Gives the base class the same table that reply uses to turn command ids back into keys.
         */
        @Override
        public CommandMap getCommandMap() {
            return COMMANDS;
        }

        /** A notice from the headset: battery, position and links. */
        @Override
        public boolean handle(String address, GaiaPacket packet) {
            // Only the battery, position and link notice is taken here; returning false leaves
            // every other packet to the base class.
            if (packet.getCommand() == 0x5504) {
                onPower(address, packet.getPayload());
                return true;
            }
            return false;
        }

        @Override
        public void onNotification(String address, GaiaPacket packet) {
            // A successful reply: handled by reply with ok set to true.
            reply(address, packet, true);
        }

        @Override
        public void onError(String address, GaiaPacket packet) {
            // A failed reply goes through the same decoding. Getters then answer with a null
            // entity or a false flag, and setters answer false.
            reply(address, packet, false);
        }

        private void reply(String address, GaiaPacket packet, boolean ok) {
            // Drops the leading status byte. An empty payload, or one holding only the status
            // byte, leaves p empty, and every decoder then sees no attributes.
            byte[] p = packet.getPayload().length > 0
                    ? Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length) : new byte[0];
            Integer key = COMMANDS.getKey(packet.getCommand());
            // Command ids missing from the table are ignored.
            if (key == null) return;
            switch (key) {
                case 1: {
                    String left = "", right = "", box = "";
                    int product = 0;
                    // Attributes 0 to 2 are read as versions. Any side other than LEFT or RIGHT is
                    // stored as the case version.
                    for (AttrBean bean : decode(p, VersionAttrBean.class, 0, 1, 2)) {
                        VersionAttrBean version = (VersionAttrBean) bean;
                        if (version.getThingsType() == ThingsType.LEFT) left = version.getVersion();
                        else if (version.getThingsType() == ThingsType.RIGHT) right = version.getVersion();
                        else box = version.getVersion();
                        // Each version attribute overwrites the product, so the last one decoded
                        // wins.
                        product = version.getProduct();
                    }
                    // A failed reply answers with a null entity even though the payload was
                    // decoded.
                    VersionEntity entity = ok ? new VersionEntity(left, right, box, product) : null;
                    answer(1, l -> ((HeadsetInfoCtrlListener) l).onGetVersion(address, entity));
                    break;
                }
                case 2: {
                    // Each side starts at the function for code 0, so an attribute missing from
                    // the reply reports code 0.
                    DoubleClickConfigType left = DoubleClickConfigType.convert(0), right = DoubleClickConfigType.convert(0);
                    DoubleClickInDialConfigType leftCall = DoubleClickInDialConfigType.convert(0), rightCall = DoubleClickInDialConfigType.convert(0);
                    for (AttrBean bean : decode(p, DoubleClickConfigAttrBean.class, 1, 2, 3, 4)) {
                        DoubleClickConfigAttrBean config = (DoubleClickConfigAttrBean) bean;
                        int code = config.getDoubleClickConfigType().code;
                        switch (config.getThingsType()) {
                            case LEFT: left = config.getDoubleClickConfigType(); break;
                            case RIGHT: right = config.getDoubleClickConfigType(); break;
                            // Call-time sides arrive as DoubleClickConfigType beans; their code is
                            // converted into the in-call type.
                            case LEFT_CALL: leftCall = DoubleClickInDialConfigType.convert(code); break;
                            case RIGHT_CALL: rightCall = DoubleClickInDialConfigType.convert(code); break;
                            default: break;
                        }
                    }
                    DoubleClickConfigEntity entity = ok ? new DoubleClickConfigEntity(left, leftCall, right, rightCall) : null;
                    answer(2, l -> ((HeadsetInfoCtrlListener) l).onGetDoubleClickConfig(address, entity));
                    break;
                }
                case 3:
                    answer(3, l -> ((HeadsetInfoCtrlListener) l).onSetDoubleClickConfig(address, ok));
                    break;
                case 5:
                    // The reply goes to the power listeners, not to waiting, and only on success;
                    // failures reach nobody.
                    if (ok) onPower(address, p);
                    break;
                case 6:
                    answer(6, l -> ((HeadsetInfoCtrlListener) l).onSetAudioDetection(address, ok));
                    break;
                case 7: {
                    OpenCloseAttrBean.Status status = OpenCloseAttrBean.Status.Close;
                    int language = -1;
                    boolean wakeup = false, record = false;
                    String version = "";
                    Map<Integer, Class> parse = new HashMap<>();
                    parse.put(1, OpenCloseAttrBean.class);
                    parse.put(2, NumberBean.class);
                    parse.put(3, NumberBean.class);
                    parse.put(4, NormalAttrBean.class);
                    parse.put(5, NumberBean.class);
                    // Attribute 4 is read as raw bytes and decoded as UTF-8, and attributes 2, 3
                    // and 5 as numbers. Missing attributes keep the defaults: Close, language -1,
                    // and false and empty for the rest.
                    for (AttrBean bean : AttrGroup.getInstance().decode(parse, p)) {
                        switch (bean.getAttr()) {
                            case 1: status = ((OpenCloseAttrBean) bean).getStatus(); break;
                            case 2: language = ((NumberBean) bean).getNum(); break;
                            case 3: wakeup = ((NumberBean) bean).getNum() == 1; break;
                            case 4: version = new String(((NormalAttrBean) bean).getData(), StandardCharsets.UTF_8); break;
                            // Only attribute 5 reaches the default branch, because it is the only
                            // other id in parse; it sets the record flag.
                            default: record = ((NumberBean) bean).getNum() == 1; break;
                        }
                    }
                    // The loop reassigns the fields, so they are copied into effectively final
                    // locals for the lambda. This case does not check ok, so a failed reply
                    // reports whatever was decoded.
                    OpenCloseAttrBean.Status s = status;
                    int lang = language;
                    boolean w = wakeup, r = record;
                    String v = version;
                    answer(7, l -> ((HeadsetInfoCtrlListener) l).onGetAudioDetection(address, s, lang, w, v, r));
                    break;
                }
                case 8:
                    answer(8, l -> ((HeadsetInfoCtrlListener) l).onSetWearDetection(address, ok));
                    break;
                case 9: {
                    // Reports open only on success, when attribute 1 is present and equals 1. A
                    // missing attribute or any other value reports closed.
                    boolean open = ok && !decode(p, NumberBean.class, 1).isEmpty()
                            && ((NumberBean) decode(p, NumberBean.class, 1).get(0)).getNum() == 1;
                    answer(9, l -> ((HeadsetInfoCtrlListener) l).onGetWearDetection(address, open));
                    break;
                }
                case 10: {
                    // Each part keeps SN_DEFAULT when its attribute is missing from the reply.
                    String left = SNEntity.SN_DEFAULT, right = SNEntity.SN_DEFAULT, box = SNEntity.SN_DEFAULT;
                    for (AttrBean bean : decode(p, DevSnAttrBean.class, 1, 2, 4)) {
                        DevSnAttrBean sn = (DevSnAttrBean) bean;
                        switch (sn.getThingsType()) {
                            case LEFT: left = sn.getSn(); break;
                            case RIGHT: right = sn.getSn(); break;
                            // Attributes 1, 2 and 4 are read; any side other than LEFT or RIGHT is
                            // stored as the case serial number.
                            default: box = sn.getSn(); break;
                        }
                    }
                    SNEntity entity = ok ? new SNEntity(left, right, box) : null;
                    answer(10, l -> ((HeadsetInfoCtrlListener) l).onGetSN(address, entity));
                    break;
                }
                case 11: {
                    String left = "", right = "";
                    for (AttrBean bean : decode(p, MacAttrBean.class, 1, 2)) {
                        MacAttrBean mac = (MacAttrBean) bean;
                        // Any side other than LEFT is stored as the right address.
                        if (mac.getThingsType() == ThingsType.LEFT) left = mac.getMac();
                        else right = mac.getMac();
                    }
                    MacEntity entity = ok ? new MacEntity(left, right) : null;
                    answer(11, l -> ((HeadsetInfoCtrlListener) l).onGetMac(address, entity));
                    break;
                }
                case 12: {
                    // The whole payload after the status byte is the name; an empty payload gives
                    // an empty name, and a failed reply gives null.
                    String name = ok ? new String(p, StandardCharsets.UTF_8) : null;
                    answer(12, l -> ((HeadsetInfoCtrlListener) l).onGetName(address, name));
                    break;
                }
                case 13:
                    answer(13, l -> ((HeadsetInfoCtrlListener) l).onSetName(address, ok));
                    break;
                case 14:
                    answer(14, l -> ((HeadsetInfoCtrlListener) l).onSetDeviceCode(address, ok));
                    break;
                case 15: {
                    String left = "", right = "";
                    for (AttrBean bean : decode(p, DevCodeAttrBean.class, 1, 2)) {
                        // Attribute 1 is the left code and attribute 2 the right one; a side with
                        // no attribute stays empty.
                        if (bean.getAttr() == 1) left = ((DevCodeAttrBean) bean).getDeviceCode();
                        else right = ((DevCodeAttrBean) bean).getDeviceCode();
                    }
                    DeviceCodeEntity entity = ok ? new DeviceCodeEntity(left, right) : null;
                    answer(15, l -> ((HeadsetInfoCtrlListener) l).onGetDeviceCode(address, entity));
                    break;
                }
                case 16:
                    answer(16, l -> ((HeadsetInfoCtrlListener) l).onClearDeviceCode(address, ok));
                    break;
                case 17: {
                    // Same rule as wear detection: open only on success when attribute 1 is
                    // present and equals 1.
                    boolean open = ok && !decode(p, NumberBean.class, 1).isEmpty()
                            && ((NumberBean) decode(p, NumberBean.class, 1).get(0)).getNum() == 1;
                    answer(17, l -> ((HeadsetInfoCtrlListener) l).onGetSeamlessRecordStatus(address, open));
                    break;
                }
                case 18:
                    answer(18, l -> ((HeadsetInfoCtrlListener) l).onSetSeamlessRecordStatus(address, ok));
                    break;
                // Key 4 (the notice) and any other key with no case are dropped without answering
                // listeners.
                default:
                    break;
            }
        }
    }
}
