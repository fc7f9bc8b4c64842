/*
 * Sends call commands and call-audio commands to the headset and turns the headset's events back
 * into listener calls. The constructor builds two handlers, one per command group, and registers
 * each under its CommandMask; the ControlReplies and AudioEvents inner classes receive their
 * events. Requests that expect a single answer (mute, cancel mute, 8K audio) park their callback
 * in waiting under a fixed key, and the matching event takes it out and calls it once. Recording,
 * translation and audio events go to every listener in the shared registry map, dialog state goes
 * to the registry's dialog listeners, and playback acks go to the single play listener. callAudio
 * remembers whether the last transfer started was call or music audio, which steers restarts and
 * where speaker audio goes.
 */
package com.garritia.bluetooth.ctrl;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.bean.AttrGroup;
import com.garritia.bluetooth.bean.DialogPhoneAttrBean;
import com.garritia.bluetooth.bean.DialogSimpleRateBean;
import com.garritia.bluetooth.bean.NormalAttrBean;
import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.ctrl.callback.AudioPlayBizListener;
import com.garritia.bluetooth.ctrl.callback.CommunicationCtrlListener;
import com.garritia.bluetooth.ctrl.callback.MusicCtrlListener;
import com.garritia.bluetooth.entity.DialogAttrEntity;
import com.garritia.bluetooth.entity.MouthDataEntity;
import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.bluetooth.enums.CommandMask;
import com.garritia.bluetooth.listener.OnBluetoothCompleteListener;
import com.garritia.bluetooth.listener.OnDialogListener;
import com.garritia.common.bean.AudioDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.bluetooth2.ListenerRegistry;
import gaia.DeviceGaiaHandler;
import gaia.MappedEventHandler;

/**
 * Calls and their audio: the control group 0x54xx (dial, reject, mute, 8K audio, call type)
 * through MappedEventHandler, and the call-audio group 0x50xx with the call-translation commands
 * 0x592x through DeviceGaiaHandler (audio transfer for call recording, mouth replacement and
 * call translation, the offline call recording).
 */
@Keep
public class CommunicationControl extends BaseTwsController {

    private final MappedEventHandler control;
    private final DeviceGaiaHandler audio;
    /**
     * The registry's own map object, so a listener added here is visible wherever that map is
     * used, and adding under an existing key replaces the earlier listener.
     */
    private final Map<String, CommunicationCtrlListener> listeners = ListenerRegistry.communicationListeners;
    /**
     * One pending callback per request kind, under the fixed keys "mute", "cancelMute" and "8k"; a
     * second request of the same kind before its reply replaces the first callback, which is then
     * never called.
     */
    private final Map<String, CommunicationCtrlListener> waiting = new ConcurrentHashMap<>();
    private AudioPlayBizListener playListener;
    private MusicCtrlListener musicListener;
    /**
     * True until startTransAudio says otherwise, so a restart before any start resends call audio.
     */
    private boolean callAudio = true;

    public CommunicationControl(@Transport int transport) {
        control = new MappedEventHandler(new ControlReplies(), transport);
        registerGaiaManager(CommandMask.Control, control);
        audio = new DeviceGaiaHandler(new AudioEvents(), transport);
        registerGaiaManager(CommandMask.Dialog, audio);
    }

    /**
     * Numbers the values as attributes 1, 2, 3 in argument order; for example attrs(one(true),
     * one(false)) carries attribute 1 = [1] and attribute 2 = [0].
     */
    private static byte[] attrs(byte[]... values) {
        List<AttrBean> list = new ArrayList<>();
        for (int i = 0; i < values.length; i++) list.add(new NormalAttrBean(i + 1, values[i]));
        return AttrGroup.getInstance().encode(0, list);
    }

    private static byte[] one(boolean value) {
        return new byte[]{(byte) (value ? 1 : 0)};
    }

    public void addListener(String key, CommunicationCtrlListener listener) {
        listeners.put(key, listener);
    }

    public void setListener(AudioPlayBizListener listener) {
        playListener = listener;
    }

    public void setMusicListener(MusicCtrlListener listener) {
        musicListener = listener;
    }

    public void callDialog(String number) {
        // The whole number goes as attribute 1, its bytes taken in the platform's default charset.
        control.sendCommand("", 1, attrs(number.getBytes()));
    }

    /** Dials the number digit by digit, as typed on a keypad. */
    public void callDialogSingleNum(String number) {
        // One command per character, each carrying only the character's low byte, so "12" sends
        // two commands, one per digit.
        for (char digit : number.toCharArray()) control.sendCommand("", 1, attrs(new byte[]{(byte) digit}));
    }

    public void rejectDialog() {
        control.sendCommand("", 3, null);
    }

    public void mute(CommunicationCtrlListener callback) {
        // A null callback leaves any earlier waiting mute callback in place; the reply arrives
        // through ControlReplies.onLevel.
        if (callback != null) waiting.put("mute", callback);
        control.sendCommand("", 7, null);
    }

    public void cancelMute(CommunicationCtrlListener callback) {
        // The reply arrives through ControlReplies.onStop.
        if (callback != null) waiting.put("cancelMute", callback);
        control.sendCommand("", 8, null);
    }

    /** The reply comes to the mute listeners registered with DeviceManager. */
    public void getMute() {
        control.sendCommand("", 9, null);
    }

    public void setInternetCall() {
        control.sendCommand("", 16, attrs(one(true)));
    }

    public void setAudio8K(Boolean g722Is8k, Boolean hfpIs8k, CommunicationCtrlListener listener) {
        // A null Boolean counts as false: setAudio8K(true, null, l) sends attribute 1 = [1] and
        // attribute 2 = [0]; the reply arrives through ControlReplies.onAudioData.
        if (listener != null) waiting.put("8k", listener);
        control.sendCommand("", 20, attrs(one(Boolean.TRUE.equals(g722Is8k)), one(Boolean.TRUE.equals(hfpIs8k))));
    }

    /** Starts the call audio (isCall) or the music audio; resume continues a paused transfer. */
    public void startTransAudio(boolean isCall, boolean resume) {
        // Stored before sending, so restartTransRecord and onAudioChannel follow the most recent
        // start even if the headset does not accept it.
        callAudio = isCall;
        audio.sendCommand("", 0x10, attrs(one(isCall), one(resume)));
    }

    public void stopTransAudio(boolean isCall, boolean pause) {
        audio.sendCommand("", 0x11, attrs(one(isCall), one(pause)));
    }

    public void restartTransRecord() {
        // Stops with pause set, then starts with resume set, both for the kind of audio chosen by
        // the last startTransAudio (call audio if there was none).
        stopTransAudio(callAudio, true);
        startTransAudio(callAudio, true);
    }

    public void sendMicData(String address, MouthDataEntity data) {
        // Unlike most audio commands this one goes to the given address, with the entity's bytes
        // sent without attribute encoding.
        audio.sendCommand(address, 0x30, data.getBytes());
    }

    public void stopSend() {
        audio.sendCommand("", 0x33, null);
    }

    public void enterVellaLix() {
        audio.sendCommand("", 0x40, null);
    }

    public void exitVellaLix() {
        audio.sendCommand("", 0x41, null);
    }

    public void sendTransData(String address, MouthDataEntity data) {
        audio.sendCommand(address, 0x42, data.getBytes());
    }

    public void stopSendTrans() {
        audio.sendCommand("", 0x46, null);
    }

    /** Answers the headset's question whether to record the call offline. */
    public void replySeamlessRecord(int status) {
        // The status goes as one raw byte, not attribute-encoded, while startOfflineRecord uses
        // the same command number with attribute 1.
        audio.sendCommand("", 0x47, new byte[]{(byte) status});
    }

    public void startOfflineRecord(boolean start) {
        audio.sendCommand("", 0x47, attrs(one(start)));
    }

    /** The number and audio rate of a call report's attributes (16 kHz unless one says 8 kHz). */
    private static DialogAttrEntity dialogAttr(byte[] data) {
        // Defaults are no number and 16 kHz; a report lacking either attribute keeps that default.
        DialogAttrEntity attr = new DialogAttrEntity(null, DialogSimpleRateBean.Type.SIMPLE_16K, null);
        // If an attribute appears twice the later one wins, since each match overwrites the
        // entity's field.
        for (AttrBean bean : AttrGroup.getInstance().decode(AttrGroup.Type.Dialog, data)) {
            if (bean instanceof DialogPhoneAttrBean) attr.setPhoneNum(((DialogPhoneAttrBean) bean).getPhone());
            if (bean instanceof DialogSimpleRateBean) attr.setSimpleRate(((DialogSimpleRateBean) bean).getType());
        }
        return attr;
    }

    /** The call record and call translation managers listen for the whole run: a true return only says the event was handled. */
    private void toAll(ListenerFilter<CommunicationCtrlListener> filter) {
        // The filter's return value is ignored, so no listener is removed and every registered
        // listener gets each event.
        for (CommunicationCtrlListener listener : listeners.values()) filter.shouldRemove(listener);
    }

    private void reply(String key, ListenerFilter<CommunicationCtrlListener> filter) {
        // Removed before the call, so each waiting callback fires at most once whatever the filter
        // returns.
        CommunicationCtrlListener listener = waiting.remove(key);
        if (listener != null) filter.shouldRemove(listener);
    }

    private class ControlReplies implements MappedEventHandler.EventCallback2 {
        @Override
        public void onAudioData(String address, int status, String statusText, byte[] data) {
            // Status 0 or -1 is passed on as 1, any other status as 0; the 8K request's reply
            // arrives through this event.
            reply("8k", l -> l.onSetAudio8K(address, status == 0 || status == -1 ? 1 : 0));
        }

        @Override
        public void onDataUpdate(String address, byte[] data) {
            // Only the last byte counts: [0, 1] reads as muted, while [1, 0] and an empty payload
            // do not.
            boolean muted = data.length > 0 && data[data.length - 1] == 1;
            // The answer goes to the registry's boolean listeners rather than to waiting, which is
            // how getMute's reply is delivered.
            for (OnBluetoothCompleteListener<Boolean> listener : ListenerRegistry.listBooleanListeners()) {
                listener.onResult(address, muted);
            }
        }

        @Override
        public void onFlag(String address, int status, String statusText) {
        }

        @Override
        public void onLevel(String address, int status, String statusText) {
            // The mute request's reply arrives through this event; only status 0 counts as success
            // here, unlike the 8K reply.
            reply("mute", l -> l.onSetMuteOn(address, status == 0));
        }

        @Override
        public void onMute(String address, int status, String statusText) {
        }

        @Override
        public void onNext(String address, int status, String statusText) {
        }

        @Override
        public void onPause(String address, int status, String statusText) {
        }

        @Override
        public void onPlay(String address, int status, String statusText) {
        }

        @Override
        public void onRawData(String address, byte[] data) {
            // Raw data is treated exactly as a data update.
            onDataUpdate(address, data);
        }

        @Override
        public void onSeek(String address, int status, String statusText) {
        }

        @Override
        public void onStop(String address, int status, String statusText) {
            // The cancel-mute request's reply arrives through this event; only status 0 counts as
            // success.
            reply("cancelMute", l -> l.onSetMuteOff(address, status == 0));
        }

        @Override
        public void onVarargData(String address, int status, String statusText, byte... data) {
        }
    }

    private class AudioEvents implements DeviceGaiaHandler.DeviceListener {
        @Override
        public void onSetting(String address, int state, byte[] data) {
            // The last byte, sign-extended, is the mode, so 0xFF gives -1; an empty payload gives
            // 0.
            int mode = data.length > 0 ? data[data.length - 1] : 0;
            toAll(l -> l.onRecordCallStart(address, state, mode));
        }

        @Override
        public void onAck(String address, int state) {
            toAll(l -> l.onRecordCallStop(address, state));
        }

        /** 0x5005: a call comes in. */
        @Override
        public void onDataP(String address) {
            for (OnDialogListener l : ListenerRegistry.listDialogListeners()) l.dialogComing(address);
        }

        /** 0x5010: the call is answered; its number and audio rate. */
        @Override
        public void onDataF(String address, byte[] byteData) {
            // The attributes are decoded again for each listener, so every listener gets its own
            // entity.
            for (OnDialogListener l : ListenerRegistry.listDialogListeners()) l.dialogActive(address, dialogAttr(byteData));
        }

        /** 0x5011: the call is hung up or rejected. */
        @Override
        public void onDataN(String address, byte[] byteData) {
            // Only the number is passed on; a report without a phone attribute gives null.
            for (OnDialogListener l : ListenerRegistry.listDialogListeners()) l.dialogInActive(address, dialogAttr(byteData).getPhoneNum());
        }

        /** 0x5006: the call ended. */
        @Override
        public void onDataH(String address) {
            for (OnDialogListener l : ListenerRegistry.listDialogListeners()) l.dialogEnded(address);
        }

        /** 0x500F: the call's attributes. */
        @Override
        public void onDataM(String address, byte[] byteData) {
            for (OnDialogListener l : ListenerRegistry.listDialogListeners()) l.dialogAttr(address, dialogAttr(byteData));
        }

        /** Acknowledgement of a mouth-replacement packet: status, then the packet index. */
        @Override
        public void onDataG(String address, int state, byte[] byteData) {
            // Status 0 or -1 counts as acknowledged; the index is read unsigned, so 0xFF gives
            // 255, and an empty payload gives 0. Without a play listener the ack is dropped.
            if (playListener != null) playListener.onDataAck(state == 0 || state == -1, byteData.length > 0 ? byteData[0] & 0xFF : 0);
        }

        @Override
        public void onDataK(String address, byte[] byteData) {
            // Shorter payloads are dropped; the first four bytes are passed on as signed values.
            if (playListener != null && byteData.length >= 4) {
                playListener.onPlayback(byteData[0], byteData[1], byteData[2], byteData[3]);
            }
        }

        @Override
        public void onDataI(String address, int state, byte[] byteData) {
            // Handled exactly like onDataG.
            if (playListener != null) playListener.onDataAck(state == 0 || state == -1, byteData.length > 0 ? byteData[0] & 0xFF : 0);
        }

        @Override
        public void onDataJ(String address, byte[] byteData) {
        }

        @Override
        public void onDataE(String address, byte[] byteData) {
        }

        @Override
        public void onDataL(String address, int state) {
            toAll(l -> l.onVellaLixStop(address, state));
        }

        @Override
        public void onStatusD(String address, int state, byte[] byteData) {
            // The mode is the first byte, signed, or 0 when the payload is empty.
            int mode = byteData.length > 0 ? byteData[0] : 0;
            toAll(l -> l.onVellaLixStart(address, state, mode));
        }

        @Override
        public void onAudioChannel(String address, int type, byte[] data) {
            AudioDataBean bean = AudioDataBean.builder().channel(type).data(data).build();
            // While music audio is transferring (callAudio false) and a music listener is set,
            // speaker-channel audio goes to that listener alone; every other channel, and all
            // audio during call transfer, goes to the call listeners.
            if (!callAudio && musicListener != null && type == AudioChannel.Speaker.getVal()) {
                musicListener.onCaptionRecordData(address, bean);
                return;
            }
            toAll(l -> l.onCallRecordData(address, bean));
        }

        @Override
        public void onMultiPart(String address, byte[] data1, byte[] data2, byte[] data3) {
            // The three parts are labelled with the Mic, Vpu and Speaker channels, in that order.
            AudioDataBean original = AudioDataBean.builder().channel(AudioChannel.Mic.getVal()).data(data1).build();
            AudioDataBean hifi = AudioDataBean.builder().channel(AudioChannel.Vpu.getVal()).data(data2).build();
            AudioDataBean lowBr = AudioDataBean.builder().channel(AudioChannel.Speaker.getVal()).data(data3).build();
            toAll(l -> l.onVellaLixData(address, original, hifi, lowBr));
        }
    }
}
