/*
 * Builds device-setting requests, sends them through GaiaCommandRouter and routes the router's
 * reply commands back to waiting listeners. Each send files the listener under its reply key in
 * waiting with a unique id from requestId. Each Replies handler decodes its payload, mostly with
 * numbers and number, then calls answer with the key of the request it belongs to, which passes
 * that waiting map to the base class's callback. Some replies skip waiting and go to
 * ListenerRegistry's phone, speaker and ANC listeners. The bond check uses its own
 * SimpleStatusHandler and bondWaiting map, and the last decoded ANC state is kept in anc for
 * getAncEntity.
 */
package com.garritia.bluetooth.ctrl;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.AncBean;
import com.garritia.bluetooth.bean.AthenaTouch;
import com.garritia.bluetooth.bean.AthenaTouchAttrBean;
import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.bean.AttrGroup;
import com.garritia.bluetooth.bean.DevSNType;
import com.garritia.bluetooth.bean.EqTopEntity;
import com.garritia.bluetooth.bean.EqValueEntity;
import com.garritia.bluetooth.bean.HeadsetFirmStatusBean;
import com.garritia.bluetooth.bean.InEarAttrBean;
import com.garritia.bluetooth.bean.NormalAttrBean;
import com.garritia.bluetooth.bean.NumberBean;
import com.garritia.bluetooth.bean.PhoneBean;
import com.garritia.bluetooth.bean.SpeakerBean;
import com.garritia.bluetooth.bean.ThdTestErrorBean;
import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.ctrl.callback.DeviceCtrlListener;
import com.garritia.bluetooth.entity.AncEntity;
import com.garritia.bluetooth.enums.CommandMask;
import com.garritia.bluetooth.listener.OnBluetoothCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.bluetooth2.ListenerRegistry;
import gaia.GaiaCommandRouter;
import gaia.SimpleStatusHandler;

/**
 * Device settings and actions of the 0x5Axx group (master, pairing, mode, phones, in-ear, ANC,
 * EQ, wear test, find, game, presses, ring, touch gestures, update check, restart, offline use),
 * the earbud volume and LHDC commands of 0x54xx, A2DP and the bond check of 0x51xx.
 * <p>
 * A request's listener waits for the reply command of its key (the keys of GaiaCommandRouter's map)
 * and leaves when its callback returns true. Settings travel as attributes [len][attr][value]:
 * one value byte per attribute unless said otherwise. Requests without an address go to the
 * BR/EDR headset.
 */
@Keep
public class DeviceControl extends BaseTwsController {

    private static final String TAG = "DeviceControl";

    /** Touch attribute ids: odd left, even right. */
    private static final Map<Integer, Class> TOUCH_ATTRS = new HashMap<>();

    static {
        // The array's order sets the ids: DoubleLeftBean gets 1, DoubleRightBean 2 and so on up to
        // DoubleAndLongRightBean at 20, so reordering the list changes which gesture each id
        // decodes to.
        Class[] beans = {AthenaTouchAttrBean.DoubleLeftBean.class, AthenaTouchAttrBean.DoubleRightBean.class,
                AthenaTouchAttrBean.ThirdLeftBean.class, AthenaTouchAttrBean.ThirdRightBean.class,
                AthenaTouchAttrBean.LongLeftBean.class, AthenaTouchAttrBean.LongRightBean.class,
                AthenaTouchAttrBean.CallLongLeftBean.class, AthenaTouchAttrBean.CallLongRightBean.class,
                AthenaTouchAttrBean.SingleLeftBean.class, AthenaTouchAttrBean.SingleRightBean.class,
                AthenaTouchAttrBean.DoubleCallLeftBean.class, AthenaTouchAttrBean.DoubleCallRightBean.class,
                AthenaTouchAttrBean.TripCallLeftBean.class, AthenaTouchAttrBean.TripCallRightBean.class,
                AthenaTouchAttrBean.SingleCallLeftBean.class, AthenaTouchAttrBean.SingleCallRightBean.class,
                AthenaTouchAttrBean.SwipeLeftBean.class, AthenaTouchAttrBean.SwipeRightBean.class,
                AthenaTouchAttrBean.DoubleAndLongLeftBean.class, AthenaTouchAttrBean.DoubleAndLongRightBean.class};
        for (int i = 0; i < beans.length; i++) {
            TOUCH_ATTRS.put(i + 1, beans[i]);
        }
    }

    /** In-ear switch attribute ids. */
    private static final Map<Integer, Class> IN_EAR_ATTRS = new HashMap<>();

    static {
        // setInEar and the in-ear reply handler both use this map, so a change here alters sending
        // and decoding together.
        IN_EAR_ATTRS.put(1, InEarAttrBean.DoubleNoiseReductionBean.class);
        IN_EAR_ATTRS.put(2, InEarAttrBean.SingleTransparentBean.class);
        IN_EAR_ATTRS.put(3, InEarAttrBean.InEarAnswerCallBean.class);
        IN_EAR_ATTRS.put(4, InEarAttrBean.InEarPlayBean.class);
    }

    private final GaiaCommandRouter router;
    private final SimpleStatusHandler bondHandler;
    /**
     * Reply key, then request id, then listener; a listener is filed under the key its reply is
     * answered with.
     */
    private final Map<Integer, Map<String, DeviceCtrlListener>> waiting = new ConcurrentHashMap<>();
    private final AtomicInteger requestId = new AtomicInteger();
    /**
     * Bond-check listeners, each under a unique id; every bond result is handed to the whole map.
     */
    private final Map<String, DeviceCtrlListener> bondWaiting = new ConcurrentHashMap<>();
    /** Last ANC state the headset reported. */
    private AncEntity anc;

    public DeviceControl(@Transport int transport) {
        router = new GaiaCommandRouter(new Replies(), transport);
        registerGaiaManager(CommandMask.DeviceControl, router);
        bondHandler = new SimpleStatusHandler(new SimpleStatusHandler.StatusCallback() {
            @Override
            public void onSuccess(String address, int id, String pay, int action) {
                // Success hands a null error to the waiting bond listeners.
                callback(bondWaiting, l -> l.onBondCheck(address, null));
            }

            @Override
            public void onFailure(String address, int status, String errorCode, int action) {
                // Without an error code the status number is used as text, so status 3 becomes
                // "3".
                String error = errorCode == null ? String.valueOf(status) : errorCode;
                callback(bondWaiting, l -> l.onBondCheck(address, error));
            }
        }, transport);
        registerGaiaManager(CommandMask.BondCode, bondHandler);
    }

    /**
     * Each value keeps only its low byte and takes the next attribute id from 1: attrs(5, -1)
     * gives attribute 1 = [0x05] and attribute 2 = [0xFF].
     */
    private static byte[] attrs(int... values) {
        List<AttrBean> list = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            list.add(new NormalAttrBean(i + 1, new byte[]{(byte) values[i]}));
        }
        return AttrGroup.getInstance().encode(0, list);
    }

    private static int on(boolean value) {
        return value ? 1 : 0;
    }

    /** The number of each attribute, by attribute id. */
    private static Map<Integer, Integer> numbers(byte[] payload) {
        // Every id from 1 to 32 is read as a number, the LinkedHashMap keeps decode order, and a
        // repeated id keeps its last value.
        Map<Integer, Class> parse = new HashMap<>();
        for (int i = 1; i <= 32; i++) parse.put(i, NumberBean.class);
        Map<Integer, Integer> out = new LinkedHashMap<>();
        for (AttrBean bean : AttrGroup.getInstance().decode(parse, payload)) {
            out.put(bean.getAttr(), ((NumberBean) bean).getNum());
        }
        return out;
    }

    private static int number(byte[] payload, int attr, int fallback) {
        // Decodes the whole payload on each call, so a handler reading two attributes decodes it
        // twice.
        Integer value = numbers(payload).get(attr);
        return value == null ? fallback : value;
    }

    /**
     * The listener waits under replyKey, which may differ from the command key; a null listener
     * sends without waiting.
     */
    private void send(String address, int key, int replyKey, byte[] data, DeviceCtrlListener listener) {
        if (listener != null) {
            waiting.computeIfAbsent(replyKey, k -> new ConcurrentHashMap<>())
                    .put(String.valueOf(requestId.incrementAndGet()), listener);
        }
        // A null address is sent as the empty string.
        router.sendCommand(address == null ? "" : address, key, data);
    }

    /**
     * For requests whose reply is answered under the same key as the command.
     */
    private void send(int key, byte[] data, DeviceCtrlListener listener) {
        send("", key, key, data, listener);
    }

    private void answer(int key, ListenerFilter filter) {
        // Nothing happens when no listener has ever waited on the key.
        Map<String, DeviceCtrlListener> map = waiting.get(key);
        if (map != null) {
            callback(map, filter);
        }
    }

    public void checkBond(String address, DeviceCtrlListener listener) {
        // Sends command 2 with an empty payload; the result reaches the listener through the
        // status callbacks built in the constructor.
        if (listener != null) bondWaiting.put(String.valueOf(requestId.incrementAndGet()), listener);
        bondHandler.sendCommand(address, 2, new byte[0]);
    }

    public void changeMaster(DeviceCtrlListener listener) {
        send(1, null, listener);
    }

    public void inPair(DeviceCtrlListener listener) {
        send(2, null, listener);
    }

    public void restart(DeviceCtrlListener listener) {
        send(100, null, listener);
    }

    public void checkNeedUpdate(DeviceCtrlListener listener) {
        send(99, null, listener);
    }

    public void setDeviceMode(boolean isOn, DeviceCtrlListener listener) {
        send(107, attrs(on(isOn)), listener);
    }

    public void getDeviceMode(DeviceCtrlListener listener) {
        send(108, null, listener);
    }

    public void getBondPhoneList() {
        send(3, null, null);
    }

    /** op: what to do with the phone (connect, disconnect, forget); newState is sent with it. */
    public void phoneOperation(int op, String devPhoneId, int newState, DeviceCtrlListener listener) {
        // Attribute 1 is the operation, 2 the phone id's bytes in the default charset (empty when
        // the id is null), 3 the new state.
        List<AttrBean> list = new ArrayList<>();
        list.add(new NormalAttrBean(1, new byte[]{(byte) op}));
        list.add(new NormalAttrBean(2, devPhoneId == null ? new byte[0] : devPhoneId.getBytes()));
        list.add(new NormalAttrBean(3, new byte[]{(byte) newState}));
        send(16, AttrGroup.getInstance().encode(0, list), listener);
    }

    public void getSpeakerDevice() {
        send(18, null, null);
    }

    public void setInEar(InEarAttrBean bean, DeviceCtrlListener listener) {
        List<AttrBean> list = new ArrayList<>();
        // the switch's attribute is that of its bean's type (a new bean holds none)
        int attr = bean.getAttr();
        // The last entry whose class equals the bean's exact class wins; a subclass matches none
        // and keeps bean.getAttr().
        for (Map.Entry<Integer, Class> e : IN_EAR_ATTRS.entrySet()) {
            if (e.getValue() == bean.getClass()) attr = e.getKey();
        }
        // The value is 1 when the switch is open, else 0.
        list.add(new NormalAttrBean(attr, new byte[]{(byte) on(bean.isOpen)}));
        send(48, AttrGroup.getInstance().encode(0, list), listener);
    }

    public void getInEar(DeviceCtrlListener listener) {
        send(49, null, listener);
    }

    /** code: the wire ANC code (1 strong, 2 full transparency, 3 off, 4 weak, 5 middle, 6 vocal, 12 auto). */
    public void setAnc(int code, boolean needTone) {
        // Attribute 1 carries the code and attribute 2 the tone flag; no listener is kept.
        send(50, attrs(code, on(needTone)), null);
    }

    /** The reply comes to the ANC listeners registered with DeviceManager. */
    public void getAnc() {
        send(51, null, null);
    }

    public AncEntity getAncEntity() {
        // Null until an ANC report containing attribute 1 has been decoded.
        return anc;
    }

    public void setEqNomal(int index, DeviceCtrlListener listener) {
        // The preset index goes as attribute 1; setEqSingle uses the same command with attributes
        // 2 and 3 only.
        send(65, attrs(index), listener);
    }

    /** Sets one band of the custom EQ: attribute 2 the band, 3 its gain in whole dB (signed). */
    public void setEqSingle(EqValueEntity value, int section) {
        List<AttrBean> list = new ArrayList<>();
        list.add(new NormalAttrBean(2, new byte[]{(byte) section}));
        // Math.round then a byte cast: a gain of -3.6 is sent as -4, that is 0xFC, and gains
        // outside -128..127 wrap.
        list.add(new NormalAttrBean(3, new byte[]{(byte) Math.round(value.getGain())}));
        send(65, AttrGroup.getInstance().encode(0, list), null);
    }

    public void getEqIndex(DeviceCtrlListener listener) {
        // Attribute 1 = 1 asks for the preset index and getCustomEq's attribute 1 = 2 for the
        // custom bands; both wait on key 66, so one reply reaches the listeners of both.
        send("", 66, 66, attrs(1), listener);
    }

    public void getCustomEq(DeviceCtrlListener listener) {
        send("", 66, 66, attrs(2), listener);
    }

    public void startWearTest(DeviceCtrlListener listener) {
        send(67, attrs(1), listener);
    }

    public void stopWearTest(DeviceCtrlListener listener) {
        send(67, attrs(0), listener);
    }

    public void deleteWearTest() {
        // Drops every pending wear-test listener at once, including those of requests already
        // sent, so their replies reach no one.
        waiting.remove(67);
        waiting.remove(68);
    }

    /** Plays (or stops) the finding sound on the earbud of the given side. */
    public void findHeadset(DevSNType side, boolean play, DeviceCtrlListener listener) {
        // Attribute 1 is the side's code, attribute 2 whether to play.
        send(69, attrs(side.code, on(play)), listener);
    }

    public void setGame(boolean isOn, DeviceCtrlListener listener) {
        send(71, attrs(on(isOn)), listener);
    }

    public void setGame(int mode, int value, DeviceCtrlListener listener) {
        // Same command as the boolean form, but with two attributes: the mode and its value.
        send(71, attrs(mode, value), listener);
    }

    public void getGame(DeviceCtrlListener listener) {
        send(72, null, listener);
    }

    public void setLongPress(int value, DeviceCtrlListener listener) {
        send(81, attrs(value), listener);
    }

    public void getLongPress(DeviceCtrlListener listener) {
        send(82, null, listener);
    }

    public void setThreePress(int value, DeviceCtrlListener listener) {
        send(83, attrs(value), listener);
    }

    public void getThreePress(DeviceCtrlListener listener) {
        send(84, null, listener);
    }

    public void setAncChange(boolean isOn, boolean isBackgroundOn, boolean muteManually, DeviceCtrlListener listener) {
        // The three flags go as attributes 1 to 3 in argument order.
        send(85, attrs(on(isOn), on(isBackgroundOn), on(muteManually)), listener);
    }

    public void getAncChange(DeviceCtrlListener listener) {
        send(86, null, listener);
    }

    public void setRing(boolean isOn, DeviceCtrlListener listener) {
        send(87, attrs(on(isOn)), listener);
    }

    public void getRing(DeviceCtrlListener listener) {
        send(88, null, listener);
    }

    public void setAthenaTouch(int attrId, AthenaTouch touch, DeviceCtrlListener listener) {
        List<AttrBean> list = new ArrayList<>();
        // The caller picks attrId; ids follow TOUCH_ATTRS, so 1 is DoubleLeftBean's id. Only the
        // low byte of touch.val is sent.
        list.add(new NormalAttrBean(attrId, new byte[]{(byte) touch.val}));
        send(97, AttrGroup.getInstance().encode(0, list), listener);
    }

    public void getAthenaTouch(DeviceCtrlListener listener) {
        send(98, null, listener);
    }

    /** Puts every gesture back to the model's default: attribute 0 with value 0. */
    private void resetTouch(DeviceCtrlListener listener) {
        List<AttrBean> list = new ArrayList<>();
        list.add(new NormalAttrBean(0, new byte[]{0}));
        send(97, AttrGroup.getInstance().encode(0, list), listener);
    }

    public void resetAirTouch(DeviceCtrlListener listener) {
        // All four reset methods send the same request through resetTouch.
        resetTouch(listener);
    }

    public void resetAir2Touch(DeviceCtrlListener listener) {
        resetTouch(listener);
    }

    public void resetAresTouch(DeviceCtrlListener listener) {
        resetTouch(listener);
    }

    public void nanoTouchReset(DeviceCtrlListener listener) {
        resetTouch(listener);
    }

    public void getHeadsetFirmExModel(DeviceCtrlListener listener) {
        send(102, null, listener);
    }

    public void deleteHeadsetFirmExModel() {
        // Drops every pending firmware-model listener, including those that would hear the notices
        // answered under key 102.
        waiting.remove(102);
        waiting.remove(104);
    }

    public void setOfflineState(int value, DeviceCtrlListener listener) {
        // The value travels as attribute 1's low byte.
        send(105, attrs(value), listener);
    }

    public void getOfflineState(DeviceCtrlListener listener) {
        send(106, null, listener);
    }

    public void setEarbudsVolume(int volume) {
        // Attribute 1 carries the volume; no listener is kept.
        send(109, attrs(volume), null);
    }

    public void setEarbudsVolume(boolean sync, DeviceCtrlListener listener) {
        // Attribute 1 carries -1 (0xFF) and attribute 2 the sync flag.
        send("", 109, 109, attrs(-1, on(sync)), listener);
    }

    /** Sets the volume gain (attribute 3, whole steps); volume and sync stay as they are. */
    public void setEarbudsVolume(float gain, DeviceCtrlListener listener) {
        // Attributes 1 and 2 carry -1 (0xFF); a gain of 2.5 rounds to 3.
        send("", 109, 109, attrs(-1, -1, Math.round(gain)), listener);
    }

    public void getEarbudsVolume(DeviceCtrlListener listener) {
        // No payload; the answer comes back through handleCommand21526 under key 110.
        send("", 110, 110, null, listener);
    }

    public void getLHDC(DeviceCtrlListener listener) {
        send(112, null, listener);
    }

    public void setLHDC(boolean isOn, DeviceCtrlListener listener) {
        send(113, attrs(on(isOn)), listener);
    }

    public void openCloseA2DP(boolean open) {
        // No listener: attribute 1 is 1 to open, 0 to close.
        send(128, attrs(on(open)), null);
    }

    /** Decodes the replies of the router's commands and hands them to the waiting listeners. */
    private class Replies implements GaiaCommandRouter.GaiaListener {

        @Override
        public void handleCommand23041(String device, int status, String statusText) {
            // Success only on status 0.
            answer(1, l -> ((DeviceCtrlListener) l).onMasterChange(device, status == 0));
        }

        @Override
        public void handleCommand23042(String device, int status, String statusText, byte[] payload) {
            // The first payload byte, signed, or the reply status when the payload is empty.
            int code = payload.length > 0 ? payload[0] : status;
            answer(2, l -> ((DeviceCtrlListener) l).onPairIn(device, code));
        }

        @Override
        public void handleCommand23043(String device, int status, String statusText, byte[] payload) {
            // Attribute 1, or 0 when missing.
            int mode = number(payload, 1, 0);
            answer(107, l -> ((DeviceCtrlListener) l).onSetDeviceMode(device, status == 0, mode));
        }

        @Override
        public void handleCommand23044(String device, int status, String statusText, byte[] payload) {
            int mode = number(payload, 1, 0);
            answer(108, l -> ((DeviceCtrlListener) l).onGetDeviceMode(device, status == 0, mode));
        }

        @Override
        public void handleCommand23057(String device, int status, String statusText, byte[] payload) {
            // Up to eight phones, as attributes 1 to 8, each decoded as a PhoneBean; an empty
            // payload gives an empty list.
            Map<Integer, Class> parse = new HashMap<>();
            for (int i = 1; i <= 8; i++) parse.put(i, PhoneBean.class);
            List<PhoneBean> phones = new ArrayList<>();
            for (AttrBean bean : AttrGroup.getInstance().decode(parse, payload)) phones.add((PhoneBean) bean);
            // Goes to the registry's phone listeners, as getBondPhoneList keeps no listener in
            // waiting.
            for (OnBluetoothCompleteListener<List<PhoneBean>> listener : ListenerRegistry.listPhoneListeners()) {
                listener.onResult(device, phones);
            }
        }

        @Override
        public void handleCommand23058(String device, int status, String statusText, byte[] payload) {
            PhoneBean phone = null;
            // A payload of two bytes or fewer means no phone, and null is passed on.
            if (payload.length > 2) {
                phone = new PhoneBean();
                phone.decode(payload);
            }
            // Copied to a final local so the lambda can capture it.
            PhoneBean result = phone;
            answer(16, l -> ((DeviceCtrlListener) l).onPhoneOperation(device, status == 0, result));
        }

        @Override
        public void handleCommand23059(String device, int status, String statusText, byte[] payload) {
        }

        @Override
        public void handleCommand23060(String device, int status, String statusText, byte[] payload) {
            // Payloads under three bytes are ignored and no speaker listener hears of them.
            if (payload.length < 3) return;
            SpeakerBean speaker = new SpeakerBean();
            speaker.decode(payload);
            // Goes to the registry's speaker listeners, as getSpeakerDevice keeps no listener in
            // waiting.
            for (OnBluetoothCompleteListener<SpeakerBean> listener : ListenerRegistry.listSpeakerListeners()) {
                listener.onResult(device, speaker);
            }
        }

        @Override
        public void handleCommand23121(String device, int status, String statusText, byte[] payload) {
            answer(48, l -> ((DeviceCtrlListener) l).onSetInEar(device, status == 0));
        }

        @Override
        public void handleCommand23122(String device, int status, String statusText, byte[] payload) {
            Map<Integer, Class> parse = IN_EAR_ATTRS;
            List<InEarAttrBean> beans = new ArrayList<>();
            boolean any = false;
            for (AttrBean bean : AttrGroup.getInstance().decode(parse, payload)) {
                beans.add((InEarAttrBean) bean);
                // inEar ends true when any switch in the reply is open; an empty reply gives false
                // and an empty list.
                any |= ((InEarAttrBean) bean).isOpen;
            }
            boolean inEar = any;
            answer(49, l -> ((DeviceCtrlListener) l).onGetInEar(device, inEar, beans));
        }

        @Override
        public void handleCommand23123(String device, int status, String statusText, byte[] payload) {
        }

        /** ANC state, the reply to getAnc (with a status byte) or the headset's own notice. */
        @Override
        public void handleCommand23124(String device, int status, String statusText, byte[] payload) {
            // Attribute 1 is the current type, 2 is read with getJZType and 3 with getTTType.
            Map<Integer, Class> parse = new HashMap<>();
            parse.put(1, AncBean.class);
            parse.put(2, AncBean.class);
            parse.put(3, AncBean.class);
            AncBean current = null, jz = null, tt = null;
            for (AttrBean bean : AttrGroup.getInstance().decode(parse, payload)) {
                // Any attribute other than 1 or 2 is taken as the third.
                if (bean.getAttr() == 1) current = (AncBean) bean;
                else if (bean.getAttr() == 2) jz = (AncBean) bean;
                else tt = (AncBean) bean;
            }
            // Without attribute 1 nothing is stored or reported; a missing attribute 2 or 3 gives
            // a null type.
            if (current == null) return;
            // Stored before the listeners run, so getAncEntity already returns the new state
            // inside their callbacks.
            anc = new AncEntity(current.getType(), jz != null ? jz.getJZType() : null, tt != null ? tt.getTTType() : null);
            for (OnBluetoothCompleteListener<AncEntity> listener : ListenerRegistry.listAncListeners()) {
                listener.onResult(device, anc);
            }
        }

        @Override
        public void handleCommand23137(String device, int status, String statusText, byte[] payload) {
            int phase = number(payload, 1, 0);
            ThdTestErrorBean error = null;
            // An error is decoded only on a status other than 0 with more than two payload bytes;
            // status -1 still counts as success below.
            if (status != 0 && payload.length > 2) {
                error = new ThdTestErrorBean();
                error.decode(payload);
            }
            ThdTestErrorBean result = error;
            answer(67, l -> ((DeviceCtrlListener) l).onWearTest(device, status == 0 || status == -1, phase, result));
        }

        @Override
        public void handleCommand23138(String device, int status, String statusText, byte[] payload) {
            int phase = number(payload, 1, 0);
            int value = number(payload, 2, 0);
            // Values also answer the wear-test key 67, always as success, so the same listener
            // gets both results and values.
            answer(67, l -> ((DeviceCtrlListener) l).onWearTestValue(device, true, phase, value));
        }

        @Override
        public void handleCommand23144(String device, int status, String statusText, byte[] payload) {
            int mode = number(payload, 1, 0);
            answer(65, l -> ((DeviceCtrlListener) l).onSetEqValue(device, status == 0, mode));
        }

        @Override
        public void handleCommand23145(String device, int status, String statusText, byte[] payload) {
            // attribute 1 the preset index, 3 and up the custom bands' gains (signed dB)
            List<EqValueEntity> bands = new ArrayList<>();
            Map<Integer, Integer> v = numbers(payload);
            // Bands start at attribute 3 and stop at the first missing id: {1:2, 3:-2, 4:0, 6:5}
            // gives preset 2 and bands [-2, 0], since 5 is missing.
            for (int band = 3; v.containsKey(band); band++) bands.add(new EqValueEntity((byte) (int) v.get(band)));
            EqTopEntity eq = EqTopEntity.builder().nomalIndex(v.getOrDefault(1, 0)).length(bands.size()).values(bands).build();
            answer(66, l -> ((DeviceCtrlListener) l).onGetEqValue(device, status == 0, eq));
        }

        @Override
        public void handleCommand23146(String device, int status, String statusText, byte[] payload) {
            // Only a value of exactly 1 counts as on; a missing attribute counts as off.
            boolean isOn = number(payload, 1, 0) == 1;
            answer(71, l -> ((DeviceCtrlListener) l).onSetGame(device, status == 0, isOn));
        }

        @Override
        public void handleCommand23147(String device, int status, String statusText, byte[] payload) {
            boolean isOn = number(payload, 1, 0) == 1;
            answer(72, l -> ((DeviceCtrlListener) l).onGetGame(device, status == 0, isOn));
        }

        @Override
        public void handleCommand23153(String device, int status, String statusText, byte[] payload) {
            DevSNType side = DevSNType.convert(number(payload, 1, 0));
            boolean play = number(payload, 2, 0) == 1;
            answer(69, l -> ((DeviceCtrlListener) l).onFindHeadset(device, status == 0, side, play));
        }

        @Override
        public void handleCommand23169(String device, int status, String statusText) {
            answer(81, l -> ((DeviceCtrlListener) l).onSetLongPress(device, status == 0));
        }

        @Override
        public void handleCommand23170(String device, int status, String statusText, byte[] payload) {
            boolean isOn = number(payload, 1, 0) == 1;
            answer(82, l -> ((DeviceCtrlListener) l).onGetLongPress(device, status == 0, isOn));
        }

        @Override
        public void handleCommand23171(String device, int status, String statusText) {
            answer(83, l -> ((DeviceCtrlListener) l).onSetThreePress(device, status == 0));
        }

        @Override
        public void handleCommand23172(String device, int status, String statusText, byte[] payload) {
            int value = number(payload, 1, 0);
            answer(84, l -> ((DeviceCtrlListener) l).onGetThreePress(device, status == 0, value));
        }

        @Override
        public void handleCommand23173(String device, int status, String statusText, byte[] payload) {
            Map<Integer, Integer> v = numbers(payload);
            // Each of the three flags comes from attributes 1 to 3, and a missing one counts as
            // off.
            answer(85, l -> ((DeviceCtrlListener) l).onSetAncChange(device, v.getOrDefault(1, 0) == 1,
                    v.getOrDefault(2, 0) == 1, v.getOrDefault(3, 0) == 1, status == 0));
        }

        @Override
        public void handleCommand23174(String device, int status, String statusText, byte[] payload) {
            Map<Integer, Integer> v = numbers(payload);
            answer(86, l -> ((DeviceCtrlListener) l).onGetAncChange(device, v.getOrDefault(1, 0) == 1,
                    v.getOrDefault(2, 0) == 1, v.getOrDefault(3, 0) == 1, status == 0));
        }

        @Override
        public void handleCommand23175(String device, int status, String statusText, byte[] payload) {
            answer(87, l -> ((DeviceCtrlListener) l).onSetRing(device, status == 0));
        }

        @Override
        public void handleCommand23176(String device, int status, String statusText, byte[] payload) {
            // The side defaults to left (fallback 1) when attribute 1 is missing; the value
            // defaults to 0.
            boolean isLeft = number(payload, 1, 1) == 1;
            int value = number(payload, 2, 0);
            answer(88, l -> ((DeviceCtrlListener) l).onGetRing(device, status == 0, isLeft, value));
        }

        @Override
        public void handleCommand23177(String device, int status, String statusText, byte[] payload) {
            int value = number(payload, 1, 0);
            answer(105, l -> ((DeviceCtrlListener) l).onSetOfflineState(device, status == 0, value));
        }

        @Override
        public void handleCommand23178(String device, int status, String statusText, byte[] payload) {
            int value = number(payload, 1, 0);
            answer(106, l -> ((DeviceCtrlListener) l).onGetOfflineState(device, status == 0, value));
        }

        @Override
        public void handleCommand23185(String device, int status, String statusText) {
            answer(97, l -> ((DeviceCtrlListener) l).onSetAtxTouch(device, status == 0));
        }

        @Override
        public void handleCommand23186(String device, int status, String statusText, byte[] payload) {
            // Decoded with TOUCH_ATTRS, so each gesture comes back as the bean class of its id.
            List<AttrBean> touches = AttrGroup.getInstance().decode(TOUCH_ATTRS, payload);
            answer(98, l -> ((DeviceCtrlListener) l).onGetAtxTouch(device, status == 0, touches));
        }

        @Override
        public void handleCommand23187(String device, int status, String statusText, byte[] payload) {
        }

        @Override
        public void handleCommand23188(String device, int status, String statusText, byte[] payload) {
            HeadsetFirmStatusBean bean = firmStatus(payload);
            // Both this reply and the notice in handleCommand23300 answer key 102, one through
            // onGetFirmExModel, the other through onNotifyFirmExModel.
            answer(102, l -> ((DeviceCtrlListener) l).onGetFirmExModel(device, bean.getFirExModel()));
        }

        @Override
        public void handleCommand23189(String device) {
        }

        @Override
        public void handleCommand23297(String device, int status, String statusText, byte[] payload) {
            // The status is not checked; only attribute 1 equal to 1 means a restart is needed.
            boolean needRestart = number(payload, 1, 0) == 1;
            answer(99, l -> ((DeviceCtrlListener) l).hasFirmwareNeedRestart(device, needRestart));
        }

        @Override
        public void handleCommand23298(String device, int status, String statusText) {
            answer(100, l -> ((DeviceCtrlListener) l).onRestart(device, status == 0));
        }

        @Override
        public void handleCommand23299(String device, int status, String statusText, byte[] payload) {
        }

        @Override
        public void handleCommand23300(String device, int status, String statusText, byte[] payload) {
            HeadsetFirmStatusBean bean = firmStatus(payload);
            answer(102, l -> ((DeviceCtrlListener) l).onNotifyFirmExModel(device, bean.getFirExModel()));
        }

        @Override
        public void handleCommand21526(String device, int status, String statusText, byte[] payload) {
            Map<Integer, Integer> v = numbers(payload);
            // Volume defaults to 0, sync is null rather than false when attribute 2 is missing,
            // and the gain is attribute 3 widened to a float; status 0 or -1 counts as success.
            int volume = v.getOrDefault(1, 0);
            Boolean sync = v.containsKey(2) ? v.get(2) == 1 : null;
            float unified = v.getOrDefault(3, 0);
            answer(110, l -> ((DeviceCtrlListener) l).onGetEarbudsVolume(device, status == 0 || status == -1, volume, sync, unified));
        }

        @Override
        public void handleCommand21527(String device, int status, String statusText, byte[] payload) {
            answer(109, l -> ((DeviceCtrlListener) l).onSetEarbudsVolume(device, status == 0));
        }

        @Override
        public void handleCommand21529(String device, int status, String statusText, byte[] payload) {
            int value = number(payload, 1, 0);
            answer(112, l -> ((DeviceCtrlListener) l).onGetLHDC(device, status == 0, value));
        }

        @Override
        public void handleCommand21530(String device, int status, String statusText, byte[] payload) {
            answer(113, l -> ((DeviceCtrlListener) l).onSetLHDC(device, status == 0));
        }

        private HeadsetFirmStatusBean firmStatus(byte[] payload) {
            HeadsetFirmStatusBean bean = new HeadsetFirmStatusBean();
            // Payloads of two bytes or fewer leave the bean as newly built.
            if (payload.length > 2) bean.decode(payload);
            return bean;
        }
    }
}
