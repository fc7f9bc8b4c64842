/*
 * Connects a headset's dialog and control command channels to the app. Requests go out through
 * DialogManager and ControlManager, and their replies and notifications come back to the two
 * callbacks built in registerGaiaManagers. Those callbacks update the shared flags (dialogActive,
 * recording, phoneState, hotFix8k, sampleRateType) and pass each event to listener, which relays
 * it to RecordNotifier and often sends an EventMessage with a numeric code to c_2.d().b. Audio
 * from onAudioData is queued in the static pendingAudio, and a read timer started alongside
 * recording moves one packet at a time into the current PipeManager, whose converter turns G722 at
 * 8K or 16K into 16K PCM. Switching a live call to 8K is a chain in which each reply starts the
 * next step: stop the transfer, enable 8K, then request the transfer again.
 */
package tws.iflytek.star.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dordeza.communication.CommunicationSDK;
import com.dordeza.communication.enums.AudioChannel;
import com.dordeza.communication.enums.CommandMask;
import com.dordeza.communication.pipe.AudioConvertPipeImpl;

import event.EventMessage;
import pipeline.PipeManager;
import sdk.core.common.util.HexUtil;
import sdk.core.device.audio.AudioFrame.Result;
import sdk.core.device.audio.AudioPacket;
import sdk.core.device.bluetooth.BluetoothHelper;
import sdk.core.device.bluetooth.gaia.manager.ControlManager;
import dialog.DialogManager;
import sdk.core.device.pipe.AudioCallback;
import app.audio2.AudioConverter;
import sdk.core.device.pipe.AudioTransport;
import sdk.core.device.pipe.PipeListener;

import h.a.g0.g_2;
import h.a.q;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import k.c.a.c_2;

import app.core.model.AudioDetectionResult;
import app.core.model.DialogInfo;
import app.core.model.StateInfo;
import app.core.util.track.EventTracker;
import log.AppLogger;
import app.core.control.RecordNotifier;
import app.core.control.base.BaseController;
import app.core.control.base.SessionHelper;
import app.core.control.listener.BusinessParamsBuilderAccessor;

import tws.iflytek.eventbus.Set8KEventData;
import tws.iflytek.eventbus.SetDeviceCodeEventData;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.star.bean.AttrBean;
import tws.iflytek.star.bean.AttrGroup;
import tws.iflytek.star.bean.AttrType;
import tws.iflytek.star.bean.DevCodeAttrBean;
import tws.iflytek.star.bean.DialogAudioDropSizeAttrBean;
import tws.iflytek.star.bean.DialogDirectAttrBean;
import tws.iflytek.star.bean.DialogNameAttrBean;
import tws.iflytek.star.bean.DialogPacketLossAttrBean;
import tws.iflytek.star.bean.DialogPhoneAttrBean;
import tws.iflytek.star.bean.DialogSimpleRateBean;
import tws.iflytek.star.bean.DialogTypeAttrBean;
import tws.iflytek.star.bean.G7228KAttrBean;
import tws.iflytek.star.bean.Hfp8KAttrBean;
import tws.iflytek.star.bean.MuteAttrBean;
import tws.iflytek.star.bean.NormalAttrBean;

/**
 * 通信模块控制类
 */
public class CommunicationControl extends BaseController {

    private static final String TAG = "CommunicationControl";

    /**
     * Shared by every instance because it is static. onAudioData adds packets only while a
     * pipeline exists, the read timer removes one packet per value it receives, and stopReadTimer
     * empties the queue. As a concurrent queue, the producer and the consumer can use it from
     * different threads without extra locking, and poll returns null when it is empty.
     */
    public static Queue<AudioPacket> pendingAudio = new ConcurrentLinkedQueue<>();

    /* 管理通话控制 */
    public DialogManager dialogManager;
    /* 音频数据管道 */
    public PipeManager pipeManager;
    /* 通话中 */
    public volatile boolean dialogActive;
    /* G722 8K采样属性 */
    public G7228KAttrBean g7228kAttr;
    /* HFP 8K采样属性 */
    public Hfp8KAttrBean hfp8kAttr;
    /* 管理命令控制 */
    public ControlManager controlManager;
    /* 命令控制回调  */
    public ControlManager.Callback controlCallback;
    /* 音乐播放中 */
    public volatile boolean musicPlaying;
    /* 最近一次音频上报的时间戳 */
    public long lastAudioTime;
    /* 数据传输周期任务 */
    public h.a.d0.b_2 readTimer;
    /* 是否需要热切换8k音频 */
    public boolean hotFix8k;
    /* 电话录音开启失败后重新尝试的次数 */
    public int retryCount = 0;
    /* 是否在录音 */
    public boolean recording = false;

    /* 电话传输状态 */
    public TWSPhoneState phoneState = TWSPhoneState.PHONE_END;

    /**
     * Selects the converter input: G722_8K for SIMPLE_8K and G722_16K for anything else. Dialog
     * attribute and active notifications update it, and a music recording start forces it back to
     * SIMPLE_16K.
     */
    public DialogSimpleRateBean.Type sampleRateType = DialogSimpleRateBean.Type.SIMPLE_16K;

    /**
     * Bound to the looper of the thread that constructs this object. Message 1 is posted with a
     * one-second delay after a failed start reply, and stopTransAudio removes it so that a pending
     * retry cannot restart recording after a stop.
     */
    public Handler handler = new Handler(Looper.myLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                AppLogger.debug(TAG, "尝试重新开始电话录音");
                retryDialogRecord();
            }
            // Returning false means Handler also runs its own handleMessage after this callback.
            return false;
        }
    });

    /* 转发设备状态并发送事件 */
    public BusinessParamsBuilderAccessor listener = new BusinessParamsBuilderAccessor() {
        @Override
        public void onDialogActive(String phone) {
            // Set before the notifications go out, so isDialogActive already returns true while
            // they run.
            dialogActive = true;
            RecordNotifier.getInstance().notifyDialogActive(phone);
            AppLogger.info(TAG, "dialogActive   mIsRecording:" + recording);
            c_2.d().b(new EventMessage(3009, AudioDetectionResult.builder().setMessage(phone).build()));
        }

        @Override
        public void onDialogComing() {
            // Marks recording as soon as a call is announced, before any transfer reply arrives.
            // While it stays true, a running read timer keeps polling, and startSubtitleRecord
            // skips its device request if a pipeline also exists.
            recording = true;
            RecordNotifier.getInstance().notifyDialogComing();
            AppLogger.info(TAG, "dialogComing   mIsRecording:" + recording);
            c_2.d().b(new EventMessage(3006, null));
        }

        @Override
        public void onMusicRecordStart(int error) {
            RecordNotifier.getInstance().notifyMusicRecordStart(error);
            c_2.d().b(new EventMessage(3027, AudioDetectionResult.builder().setCode(error).build()));
        }

        @Override
        public void onDialogEnded() {
            // Clears what a call left behind: recording, the transfer state back to PHONE_END, and
            // any unfinished 8K hot switch, so a later stopTransAudio sends control code 8 again.
            recording = false;
            phoneState = TWSPhoneState.PHONE_END;
            hotFix8k = false;
            RecordNotifier.getInstance().notifyDialogEnded();
            AppLogger.info(TAG, "dialogEnded   mIsRecording:" + recording);
            c_2.d().b(new EventMessage(3008, null));
        }

        @Override
        public void onDialogInterrupted(int error) {
            RecordNotifier.getInstance().notifyDialogInterrupted(error);
        }

        @Override
        public void onDialogRejected(String phone) {
            // notifyDialogInActive has already cleared this flag before calling here. The event
            // carries the phone number, or "None" when the device sent none.
            dialogActive = false;
            RecordNotifier.getInstance().notifyDialogRejected(phone);
            c_2.d().b(new EventMessage(3010, AudioDetectionResult.builder().setMessage(phone).build()));
        }

        @Override
        public void onMusicStopped() {
            RecordNotifier.getInstance().notifyMusicStopped();
            c_2.d().b(new EventMessage(3029, null));
        }

        @Override
        public void onDialogInfo(DialogInfo info) {
            RecordNotifier.getInstance().notifyDialogInfo(info);
        }

        @Override
        public void onMusicRecordStop(int error) {
            RecordNotifier.getInstance().notifyMusicRecordStop(error);
            c_2.d().b(new EventMessage(3028, AudioDetectionResult.builder().setCode(error).build()));
        }

        @Override
        public void onAudioFrame(int channel, Result result) {
            RecordNotifier.getInstance().notifyAudioFrame(channel, result);
        }

        @Override
        public void onAudioTime(long time) {
            RecordNotifier.getInstance().notifyAudioTime(time);
        }

        @Override
        public void onDialogPending() {
            RecordNotifier.getInstance().notifyDialogPending();
        }

        @Override
        public void onMusicListenCancelled(int error) {
            RecordNotifier.getInstance().notifyMusicListenCancelled(error);
            c_2.d().b(new EventMessage(3031, null));
        }

        @Override
        public void onMusicListenStarted(int error) {
            RecordNotifier.getInstance().notifyMusicListenStarted(error);
            c_2.d().b(new EventMessage(3030, null));
        }

        @Override
        public void onMusicPlayingChanged(boolean playing) {
            // Only this callback writes musicPlaying. Case 33 of the reply handler drives it from
            // the last byte of the reply data.
            musicPlaying = playing;
            RecordNotifier.getInstance().notifyMusicPlayingChanged(playing);
            c_2.d().b(new EventMessage(3032, StateInfo.builder().setPlaying(playing).build()));
        }
    };

    /* 音频帧计数 */
    public int frameCount = 0;
    /* 音频传输 */
    public AudioTransport audioTransport;
    /* 音频转换 */
    public AudioConverter audioConverter;

    /**
     * Registers both command managers first. It then builds the transport with the codec from the
     * speech configuration, plus one converter that every pipeline built later reuses.
     */
    public CommunicationControl(int channel) {
        registerGaiaManagers(channel);
        audioTransport = new AudioTransport(HeadSetSpeechController.getInstance().getSpeechConfig().getCodec());
        audioConverter = new AudioConverter();
    }

    /**
     * 开启传输的定时任务
     */
    public final void startReadTimer() {
        // Disposes a live subscription first so that two consumers never drain pendingAudio at
        // once. Calling this while it is already running simply restarts it.
        if (readTimer != null && !readTimer.isDisposed()) {
            AppLogger.debug(TAG, "轮训进行中");
            readTimer.dispose();
        }
        AppLogger.debug(TAG, "-----------start  ReadTimer--------");
        // Each value delivered by the subscription built from q.c with an 8 millisecond argument
        // moves at most one packet. When recording is false the lambda stops the timer itself, so
        // clearing recording is enough to end polling on the next value.
        readTimer = q.c(8L, TimeUnit.MILLISECONDS)
                .b(h.a.m0.b_2.d())
                .a(h.a.m0.b_2.d())
                .a((g_2<Long>) tick -> {
                    if (recording) {
                        AudioPacket audioPacket = pendingAudio.poll();
                        // Packets with empty data, or packets polled while no pipeline or subject
                        // exists, are removed from the queue and dropped.
                        if (audioPacket != null && pipeManager != null && pipeManager.subject() != null && audioPacket.getData().length > 0) {
                            pipeManager.subject().onNext(audioPacket);
                        }
                    } else {
                        stopReadTimer();
                    }
                })
                .k();
    }

    /**
     * 关闭传输定时任务
     */
    public final void stopReadTimer() {
        AppLogger.debug(TAG, "-----------stop  ReadTimer--------");
        // Emptying the static queue discards any audio not yet handed to a pipeline, including
        // packets queued through another instance.
        pendingAudio.clear();
        if (readTimer != null) {
            readTimer.dispose();
            // Nulling the reference makes the next startReadTimer skip its dispose branch.
            readTimer = null;
        }
    }

    /**
     * The flags are cleared first, so stopTransAudio sees hotFix8k false and always sends control
     * code 8. stopTransAudio then clears recording, so stopRecordMusic takes its already-stopped
     * branch and reports onMusicRecordStop(0), which sends EventMessage 3028.
     */
    public void resetDialog() {
        this.dialogActive = false;
        this.hotFix8k = false;
        this.phoneState = TWSPhoneState.PHONE_END;
        stopTransAudio();
        stopRecordMusic();
        if (dialogManager != null) {
            dialogManager.reset();
        }
    }

    /**
     * 代理字幕命令
     */
    public void sendSubtitle(String subtitle) {
        // getBytes uses the platform default charset, and a null subtitle throws here. Only one
        // attribute, tag 1, carries the text, unlike sendStringPair, which groups the text and the
        // language.
        NormalAttrBean subatt = new NormalAttrBean(1, subtitle.getBytes());
        controlManager.sendCodeWithData(1, subatt.encode());
    }

    public void startSubtitleRecord() {
        AppLogger.debug(TAG, "开始字幕录音");
        // When recording is already set and a pipeline exists, success is reported locally without
        // asking the device. Otherwise dialog command 18 goes out with attribute tag 1 and no
        // payload.
        if (isRecording() && pipeManager != null) {
            AppLogger.debug(TAG, "已经在录音中，直接返回成功");
            if (listener != null) {
                listener.onMusicRecordStart(0);
            }
        } else {
            NormalAttrBean attrBean = new NormalAttrBean(1, null);
            dialogManager.sendCodeWithData(18, attrBean.encode());
        }
    }

    public void startMusicRecord() {
        // Same command and attribute as the request in startSubtitleRecord, but sent through
        // controlManager and without the already-recording check.
        NormalAttrBean attrBean = new NormalAttrBean(1, null);
        controlManager.sendCodeWithData(18, attrBean.encode());
    }

    public void stopRecordMusic() {
        // Only a live recording with a pipeline is torn down. Recording is cleared, the pipeline's
        // subject is completed and dropped, and dialog code 18 is sent with tag 2 instead of the
        // tag 1 used to start. In any other state nothing is sent and a successful stop is
        // reported at once.
        if (isRecording() && pipeManager != null) {
            recording = false;
            AppLogger.info(TAG, "stopRecordMusic   mIsRecording:" + recording);
            if (pipeManager != null) {
                AppLogger.warn(TAG, "stopRecordMusic  pipeManager = null  ");
                pipeManager.subject().onComplete();
                pipeManager = null;
            }
            NormalAttrBean attrBean = new NormalAttrBean(2, null);
            dialogManager.sendCodeWithData(18, attrBean.encode());
        } else {
            AppLogger.debug(TAG, "stopRecordMusic, already stop ");
            if (listener != null) {
                listener.onMusicRecordStop(0);
            }
        }
    }

    public void sendDialogCode32() {
        // Sends dialog code 32 with tag 1. unregisterRecordMusic sends the same code with tag 2.
        NormalAttrBean attrBean = new NormalAttrBean(1, null);
        dialogManager.sendCodeWithData(32, attrBean.encode());
    }

    public void unregisterRecordMusic() {
        // While a call is active, the pipeline and code 18 are left alone because the same
        // pipeManager carries call audio. Dialog code 32 with tag 2 is sent in every case.
        if (pipeManager != null && !dialogActive) {
            pipeManager.subject().onComplete();
            AppLogger.warn(TAG, "unregisterRecordMusic  pipeManager = null  ");
            pipeManager = null;
        }
        NormalAttrBean attrBean = new NormalAttrBean(2, null);
        if (!dialogActive) {
            dialogManager.sendCodeWithData(18, attrBean.encode());
        }
        dialogManager.sendCodeWithData(32, attrBean.encode());
    }

    public void sendControlCode9() {
        controlManager.sendCode(9);
    }

    public boolean isDialogActive() {
        return dialogActive;
    }

    public boolean isMusicPlaying() {
        return musicPlaying;
    }

    public boolean isRecording() {
        return recording;
    }
    /**
     * Like the other numbered helpers, sends a bare control command with no payload.
     */
    public void sendControlCode7() {
        controlManager.sendCode(7);
    }
    public void sendControlCode2() {
        controlManager.sendCode(2);
    }
    public void sendControlCode19() {
        controlManager.sendCode(19);
    }

    /**
     * Also sent after every active-call notification, once onDialogActive has run.
     */
    public void sendControlCode21() {
        controlManager.sendCode(21);
    }
    /**
     * Also sent by stopTransAudio, except during an 8K hot switch on a call that has not ended.
     */
    public void sendControlCode8() {
        controlManager.sendCode(8);
    }
    public void sendControlCode3() {
        controlManager.sendCode(3);
    }

    /**
     * Holds the last rate set by startRecordFilter, a dialog notification or a music start.
     * Defaults to SIMPLE_16K.
     */
    public DialogSimpleRateBean.Type getSampleRate() {
        return sampleRateType;
    }

    public void sendControlCode16() {
        // Unlike the other control helpers, this one carries an attribute: tag 1 with no payload.
        NormalAttrBean attrBean = new NormalAttrBean(1, null);
        controlManager.sendCodeWithData(16, attrBean.encode());
    }

    /**
     * 开启录音数据处理管道
     * @param type 音频采样率
     */
    public void startRecordFilter(DialogSimpleRateBean.Type type) {
        // Stored first because the converter setup below reads sampleRateType.
        this.sampleRateType = type;
        // Must be true before startReadTimer runs, or the first value the timer receives would
        // stop it again.
        recording = true;
        AppLogger.info(TAG, "startRecordFilter   mIsRecording:" + recording);
        startReadTimer();
        AppLogger.warn(TAG, " startRecordFilter pipeManager init2：");
        // The previous pipeline is completed before it is replaced, so it does not stay open
        // beside the new one.
        if (pipeManager != null) {
            pipeManager.subject().onComplete();
            pipeManager = null;
        }
        pipeManager = new PipeManager();
        pipeManager.setCallback(new AudioCallback(new AudioCallback.Listener() {
            @Override
            public void onAudioFrame(int channel, Result result) {
                if (listener != null) {
                    listener.onAudioFrame(channel, result);
                }
                // Unlike the call and music pipelines, speed is added for every speaker-channel
                // frame without checking the speech controller's mode.
                if (AudioChannel.Speaker.getVal() == channel) {
                    HeadsetManager.getInstance().addSpeed(result.getSpeed());
                }
            }
        }));
        pipeManager.setPipeListener(new PipeListener());

        // Example: SIMPLE_8K converts G722_8K to PCM_16K, and any other rate converts G722_16K to
        // PCM_16K, so the output is always 16K PCM.
        audioConverter.setConvertTypes(sampleRateType == DialogSimpleRateBean.Type.SIMPLE_8K ? AudioConvertPipeImpl.DataType
                .G722_8K : AudioConvertPipeImpl.DataType.G722_16K, AudioConvertPipeImpl.DataType.PCM_16K);
        pipeManager.setConverter(audioConverter);
        pipeManager.setTransport(audioTransport);
        // Called last, after the converter and transport are attached.
        pipeManager.subject().a((Object) null);

    }

    /**
     * Sends nothing to the device and leaves phoneState and any scheduled retry message untouched.
     * It only clears recording, resets the retry counter and closes the pipeline. The read timer
     * then stops itself on its next value.
     */
    public void stopRecordFilter() {
        recording = false;
        AppLogger.info(TAG, "stopRecordFilter   mIsRecording:" + recording);
        this.retryCount = 0;
        if (pipeManager != null) {
            AppLogger.warn(TAG, "stopRecordFilter  pipeManager = null  ");
            pipeManager.subject().onComplete();
            pipeManager = null;
        }
    }

    /**
     * 停止音频传输
     */
    public void stopTransAudio() {
        // Example: with hotFix8k true and phoneState PHONE_RECORDING, control code 8 is skipped.
        // With no hot switch, or once the call has ended, it is sent.
        if (!hotFix8k || phoneState == TWSPhoneState.PHONE_END) {
            sendControlCode8();
        }
        recording = false;
        AppLogger.info(TAG, "stopTransAudio   mIsRecording:" + recording);
        // Drops any pending retry, so a delayed message 1 cannot resend dialog code 16 after the
        // stop.
        handler.removeMessages(1);
        this.retryCount = 0;
        if (pipeManager != null) {
            AppLogger.warn(TAG, "stopTransAudio  pipeManager = null  ");
            pipeManager.subject().onComplete();
            pipeManager = null;
        }
        // Always sent. Its reply, handled in case 17, clears recording and, during a hot switch,
        // continues with the 8K enable request.
        dialogManager.sendCode(17);
    }

    /**
     * 热切换8k采样率时停止音频传输
     */
    public void stopTransAudioForHotFix() {
        // The flag must be set before stopTransAudio runs, because both skipping control code 8
        // and the case 17 reply handling depend on it. The chain continues through
        // sendSampleRateOrRecord, on8kEnableSet and retryDialogRecord. It ends with EventMessage
        // 9005 carrying code 0 on success, or -1, -2 or -3 if the stop, 8K or restart step fails.
        this.hotFix8k = true;
        stopTransAudio();
    }

    /**
     * 代理字幕命令
     *
     * @param subtitle  指令值
     * @param language  语言
     */
    public void sendStringPair(String subtitle, String language) {
        // The text goes in tag 1 and the language in tag 2, both as platform-default bytes.
        // AttrGroup encodes the list, with 0 as its first argument, and control code 17 carries
        // the result.
        List<AttrBean> attrBeans = new ArrayList<>();
        AttrBean subatt = new NormalAttrBean(1, subtitle.getBytes());
        AttrBean langatt = new NormalAttrBean(2, language.getBytes());
        attrBeans.add(subatt);
        attrBeans.add(langatt);

        byte[] attData = AttrGroup.getInstance().encodeAttrs(0, attrBeans);
        controlManager.sendCodeWithData(17, attData);
    }

    /**
     * 设置8K使能，附带会话序号
     */
    public void sendSampleRateOrRecord(Boolean status, Boolean record) {

        byte[] statusBytes = new byte[0],
        seqIdBytes = new byte[0],
        recordBytes = new byte[0];

        // A null argument leaves its attribute out. Status goes in tag 1 and record in tag 3, one
        // byte each, 1 for true and 0 for false.
        if (status != null) {
            statusBytes = new NormalAttrBean(1, new byte[] { (byte) (status ? 1 : 0) }).encode();
        }

        // A fresh session id from SessionHelper is always included in tag 2, so even with both
        // arguments null the payload is not empty.
        seqIdBytes = new NormalAttrBean(2, SessionHelper.generate()).encode();
        if (record != null) {
            recordBytes = new NormalAttrBean(3, new byte[] { (byte) (record ? 1 : 0) }).encode();
        }
        // Concatenated in tag order 1, 2, 3. Example: status true and record null gives the status
        // attribute followed by the session attribute, with zero bytes from tag 3.
        byte[] temp = new byte[statusBytes.length + seqIdBytes.length + recordBytes.length];
        System.arraycopy(statusBytes, 0, temp, 0, statusBytes.length);
        System.arraycopy(seqIdBytes, 0, temp, statusBytes.length, seqIdBytes.length);
        System.arraycopy(recordBytes, 0, temp, statusBytes.length + seqIdBytes.length, recordBytes.length);

        AppLogger.debug(TAG, "设置使能 :" + HexUtil.toHexString(temp));
        // Sent as control code 20. During a hot switch, the next step waits for on8kEnableSet.
        controlManager.sendCodeWithData(20, temp);
    }

    /**
     * Builds the dialog callback and the control callback, wraps each in its manager on the given
     * channel, and registers them under CommandMask.Dialog and CommandMask.Control. The
     * constructor calls this, so both managers exist once an instance is built. Calling it again
     * replaces and re-registers them.
     */
    public final void registerGaiaManagers(int channel) {
        DialogManager.Callback dialogCallback = new DialogManager.Callback() {
            @Override
            public void notifyDialogAttr(byte[] data) {
                // The map tells AttrGroup which bean class to decode for each tag. DialogName is
                // mapped, but no branch below handles it, so such a bean is only logged.
                Map<Integer, Class> classMap = new HashMap<>();
                classMap.put(AttrType.DialogPhoneNum.val, DialogPhoneAttrBean.class);
                classMap.put(AttrType.DialogDirect.val, DialogDirectAttrBean.class);
                classMap.put(AttrType.DialogName.val, DialogNameAttrBean.class);
                classMap.put(AttrType.DialogType.val, DialogTypeAttrBean.class);
                classMap.put(AttrType.DialogAudioDropSize.val, DialogAudioDropSizeAttrBean.class);
                classMap.put(AttrType.DialogSampleRateSize.val, DialogSimpleRateBean.class);
                List<AttrBean> attrBeans = AttrGroup.getInstance().decodeAttrs(classMap, data);
                // Each handled attribute except the sample rate becomes its own DialogInfo, sent
                // as EventMessage 3007 and passed to listener.onDialogInfo. A packet with several
                // attributes therefore produces several events.
                for (AttrBean bean : attrBeans) {
                    AppLogger.info(TAG, "notifyDialogAttr :消息类型:" + bean.getAttr() + " - " + bean.toString());
                    if (bean.getAttr() == AttrType.DialogDirect.val) {
                        DialogDirectAttrBean directAttrBean = (DialogDirectAttrBean) bean;
                        // A direction that is neither IN nor OUT produces no event.
                        if (DialogDirectAttrBean.Direct.IN == directAttrBean.getDirect()) {
                            AppLogger.debug(TAG, "notifyDialogAttr: 电话拨入");
                            DialogInfo info = new DialogInfo();
                            info.setDirect(DialogDirectAttrBean.Direct.IN);
                            info.setAttrType(AttrType.DialogDirect);
                            c_2.d().b(new EventMessage(3007, info));
                            if (listener != null) {
                                listener.onDialogInfo(info);
                            }
                        } else if (DialogDirectAttrBean.Direct.OUT == directAttrBean.getDirect()) {
                            AppLogger.debug(TAG, "notifyDialogAttr:电话拨出");
                            DialogInfo info = new DialogInfo();
                            info.setDirect(DialogDirectAttrBean.Direct.OUT);
                            info.setAttrType(AttrType.DialogDirect);
                            c_2.d().b(new EventMessage(3007, info));
                            if (listener != null) {
                                listener.onDialogInfo(info);
                            }
                        }
                    } else if (bean.getAttr() == AttrType.DialogPhoneNum.val) {
                        DialogPhoneAttrBean phoneAttrBean = (DialogPhoneAttrBean) bean;
                        AppLogger.debug(TAG, "notifyDialogAttr : 电话：" + phoneAttrBean.getPhone());

                        DialogInfo info = new DialogInfo();
                        info.setPhone(phoneAttrBean.getPhone());
                        info.setAttrType(AttrType.DialogPhoneNum);
                        c_2.d().b(new EventMessage(3007, info));
                        if (listener != null) {
                            listener.onDialogInfo(info);
                        }
                    } else if (bean.getAttr() == AttrType.DialogAudioDropSize.val) {
                        DialogAudioDropSizeAttrBean dropSizeAttrBean = (DialogAudioDropSizeAttrBean) bean;
                        AppLogger.debug(TAG, "notifyDialogAttr :丢失音频："
                                + dropSizeAttrBean.getDropSize());
                        if (listener != null) {
                            // The drop size is also reported through onAudioTime, before the
                            // DialogInfo event.
                            listener.onAudioTime(dropSizeAttrBean.getDropSize());
                        }

                        DialogInfo info = new DialogInfo();
                        info.setDropSize(dropSizeAttrBean.getDropSize());
                        info.setAttrType(AttrType.DialogAudioDropSize);
                        c_2.d().b(new EventMessage(3007, info));
                        if (listener != null) {
                            listener.onDialogInfo(info);
                        }
                    } else if (bean.getAttr() == AttrType.DialogSampleRateSize.val) {
                        DialogSimpleRateBean rateBean = (DialogSimpleRateBean) bean;
                        AppLogger.debug(TAG, "notifyDialogAttr : 音频采样率：" + rateBean.getType()
                        );
                        DialogInfo info = new DialogInfo();
                        info.setSampleRateType(rateBean.getType());
                        // The rate branch only changes state. It stores the type, passes it to
                        // HeadsetManager and retunes the converter that every pipeline shares. It
                        // sends no EventMessage and does not call onDialogInfo.
                        sampleRateType = info.getSampleRateType();
                        HeadsetManager.getInstance().setSimpleRate(sampleRateType);
                        audioConverter.setConvertTypes(sampleRateType == DialogSimpleRateBean.Type.SIMPLE_8K ?
                                AudioConvertPipeImpl.DataType.G722_8K : AudioConvertPipeImpl.DataType.G722_16K, AudioConvertPipeImpl.DataType.PCM_16K);
                        info.setAttrType(AttrType.DialogSampleRateSize);
                    } else if (bean.getAttr() == AttrType.DialogType.val) {
                        DialogTypeAttrBean typeAttrBean = (DialogTypeAttrBean) bean;
                        AppLogger.debug(TAG, "notifyDialogAttr : 电话类型：" + typeAttrBean.getType()
                        );
                        DialogInfo info = new DialogInfo();
                        info.setDialogType(typeAttrBean.getType());
                        info.setAttrType(AttrType.DialogType);
                        c_2.d().b(new EventMessage(3007, info));
                        if (listener != null) {
                            listener.onDialogInfo(info);
                        }
                    }
                }
            }

            /**
             * 发送Gaia数据包(通话)
             *
             * @param data 指令包
             * @return 是否成功
             */
            @Override
            public boolean sendGaiaPacket(byte[] data) {
                // Returns false instead of sending when BluetoothHelper has no service.
                if (BluetoothHelper.getInstance().getService() == null) {
                    AppLogger.debug(TAG, "sendGAIAPacket failed bluetoothService is NUll");
                    return false;
                }
                return BluetoothHelper.getInstance().getService().sendPacket(data);
            }

            /**
             * 拒接电话
             *
             * @param data 电话指令包
             */
            @Override
            public void notifyDialogInActive(byte[] data) {
                dialogActive = false;

                Map<Integer, Class> maps = new HashMap<>();
                maps.put(1, DialogPhoneAttrBean.class);
                List<AttrBean> beans = AttrGroup.getInstance().decodeAttrs(maps, data);
                // Defaults to "None" unless the first decoded bean is a phone attribute. Only tag
                // 1 is mapped.
                String phone = "None";
                if (beans.size() > 0 && beans.get(0) instanceof DialogPhoneAttrBean) {
                    phone = ((DialogPhoneAttrBean)beans.get(0)).getPhone();
                }
                if (listener != null) {
                    listener.onDialogRejected(phone);
                }
                AppLogger.debug(TAG, "notifyDialogInActive:" + phone);
            }

            /**
             * 电话来临
             */
            @Override
            public void notifyDialogCome() {
                AppLogger.debug(TAG, "notifyDialogCome");
                if (listener != null) {
                    // onDialogComing sets recording to true and sends EventMessage 3006.
                    listener.onDialogComing();
                }
            }

            /**
             * 通知开始通话录音
             */
            @Override
            public void notifyDialogStart() {
                AppLogger.debug(TAG, "通知开始通话录音");
                if (listener != null) {
                    // onDialogPending only relays to RecordNotifier. No EventMessage is sent and
                    // no state changes.
                    listener.onDialogPending();
                }
            }

            /**
             * 电话活跃
             */
            @Override
            public void notifyDialogActive(byte[] data) {
                // Set before decoding, so the flag is already true when onDialogActive runs.
                dialogActive = true;

                Map<Integer, Class> maps = new HashMap<>();
                maps.put(1, DialogPhoneAttrBean.class);
                maps.put(AttrType.DialogSampleRateSize.val, DialogSimpleRateBean.class);
                List<AttrBean> beans = AttrGroup.getInstance().decodeAttrs(maps, data);
                String phone = "None";
                // Phone and sample rate may arrive in any order. The converter is retuned before
                // listener.onDialogActive sends EventMessage 3009.
                for (AttrBean bean : beans) {
                    if (bean.getAttr() == 1) {
                        phone = ((DialogPhoneAttrBean) bean).getPhone();
                    } else if (bean.getAttr() == AttrType.DialogSampleRateSize.val) {
                        DialogSimpleRateBean rateBean = (DialogSimpleRateBean) bean;
                        AppLogger.debug(TAG, "notifyDialogActive : 音频采样率：" + rateBean.getType()
                        );
                        sampleRateType = rateBean.getType();
                        audioConverter.setConvertTypes(sampleRateType == DialogSimpleRateBean
                                .Type.SIMPLE_8K ? AudioConvertPipeImpl.DataType.G722_8K :
                                AudioConvertPipeImpl.DataType.G722_16K, AudioConvertPipeImpl.DataType.PCM_16K);
                    }
                }
                if (listener != null) {
                    listener.onDialogActive(phone);
                }
                // Control code 21 follows every active notification, after the listeners have run.
                sendControlCode21();
                AppLogger.debug(TAG, "notifyDialogActive:" + phone);
            }

            /**
             * 电话结束
             */
            @Override
            public void notifyDialogEnded() {
                AppLogger.debug(TAG, "notifyDialogEnded");
                if (listener != null) {
                    // onDialogEnded resets recording, phoneState and hotFix8k. The pipeline is not
                    // touched here, but the read timer stops itself once it sees recording false.
                    listener.onDialogEnded();
                }
            }

            /**
             * 丢包率回调
             *
             * @param data 丢包率data
             */
            @Override
            public void notifyDialogPacketLoss(byte[] data) {
                AppLogger.debug(TAG, "!!!!! 上报丢包率！！！！！");

                Map<Integer, Class> maps = new HashMap<>();
                maps.put(1, DialogPacketLossAttrBean.class);
                // If several tag 1 beans appear, the last one wins. EventMessage 3024 is sent even
                // when none was decoded, and then it carries null.
                List<AttrBean> beans = AttrGroup.getInstance().decodeAttrs(maps, data);
                DialogPacketLossAttrBean packetLossAttrBean = null;
                for (AttrBean bean : beans) {
                    if (bean.getAttr() == 1) {
                        packetLossAttrBean = (DialogPacketLossAttrBean) bean;
                    }
                }
                c_2.d().b(new EventMessage(3024, packetLossAttrBean));
                AppLogger.debug(TAG,"notifyDialogPacketLoss:" +
                        (packetLossAttrBean != null ? packetLossAttrBean.getPacketLoss() : 0));
            }

            /**
             * 回复回调处理
             *
             * @param command 命令码
             * @param error   错误码
             * @param data    数据
             */
            @Override
            public void onGaiaPacketReplay(int command, int error, byte[] data) {
                // Dispatches replies by command code; codes not listed are ignored. Cases 2 and 3
                // fall through into 16 and 17 after logging, so they share the start and stop
                // handling.
                switch (command) {
                    case 1:
                        AppLogger.debug(TAG, "GaiaPacketReplay:测试命令状态:" + (error == 0 ? "Success" : "Failed"));
                        break;

                    case 2:
                        AppLogger.debug(TAG, "GaiaPacketReplay:StartSendTimer:");
                        // 继续执行开始传输的处理
                    case 16: {
                        AppLogger.debug(TAG, "GaiaPacketReplay:发送开始传输电话音频" + (error == 0 ? "成功" :
                                "失败"));
                        // Any successful start clears the retry counter, so the next failure again
                        // gets the full set of retries.
                        if (error == 0) {
                            //开始通信
                            retryCount = 0;
                        }
                        // hotFixStep keeps the flag's value from before it is cleared. A failed
                        // restart during a hot switch is therefore reported once, as EventMessage
                        // 9005 with code -3, and is not retried below.
                        boolean hotFixStep = hotFix8k;
                        if (hotFix8k) {
                            hotFix8k = false;
                            if (error == 0) {
                                AppLogger.debug(TAG, "回调 热切换成功");
                                c_2.d().b(new EventMessage(9005,
                                        AudioDetectionResult.builder().setCode(0).setMessage
                                                ("成功").build()));
                            } else {
                                c_2.d().b(new EventMessage(9005,
                                        AudioDetectionResult.builder().setCode(-3).setMessage
                                                ("开启录音失败").build()));
                            }
                        }
                        HashMap trackParams = new HashMap();
                        trackParams.put("result", error == 0 ? "succeed" : "fail");
                        if (error != 0) {
                            trackParams.put("error_code", "e" + error);
                        }
                        // The tracking id depends on the headset type. The extra A0118 event is
                        // tracked only on success, and only when headset info exists, reports
                        // unsupported, and calls are enabled.
                        EventTracker.getInstance().track(HeadsetManager.getInstance().getHeadSetType() ==
                                HeadsetManager.HeadSetType.black ? "A0092" : "A0048", trackParams);
                        if (HeadsetManager.getInstance().getHeadsetInfo() != null &&
                                !HeadsetManager.getInstance().getHeadsetInfo().isSupported() && HeadSetSpeechController
                                .getInstance().callEnabled && error == 0) {
                            trackParams.clear();
                            trackParams.put("result", "succeed");
                            EventTracker.getInstance().track("A0118", trackParams);
                        }
                        if (error == 0) {
                            // A success while already PHONE_RECORDING with a pipeline is ignored,
                            // so repeated replies do not rebuild the pipeline or restart the
                            // timer.
                            if (phoneState == TWSPhoneState.PHONE_RECORDING && pipeManager !=
                                    null) {
                                AppLogger.debug(TAG, "已经在录音中");
                            } else {
                                // Same setup as startRecordFilter, but the rate comes from the
                                // last dialog notification, and speaker speed is only added in
                                // call mode.
                                recording = true;
                                AppLogger.info(TAG, "DialogAccept   mIsRecording:" + recording);
                                startReadTimer();
                                phoneState = TWSPhoneState.PHONE_RECORDING;
                                AppLogger.warn(TAG, " pipeManager init：");
                                if (pipeManager != null) {
                                    pipeManager.subject().onComplete();
                                    pipeManager = null;
                                }
                                pipeManager = new PipeManager();
                                pipeManager.setCallback(new AudioCallback(new AudioCallback.Listener() {
                                    @Override
                                    public void onAudioFrame(int channel, Result result) {
                                        if (listener != null) {
                                            listener.onAudioFrame(channel, result);
                                        }
                                        if (AudioChannel.Speaker.getVal() == channel && HeadSetSpeechController.getInstance().isCallMode()) {
                                            HeadsetManager.getInstance().addSpeed(result.getSpeed());
                                        }
                                    }
                                }));
                                pipeManager.setPipeListener(new PipeListener());

                                audioConverter.setConvertTypes(sampleRateType == DialogSimpleRateBean.Type.SIMPLE_8K ?
                                        AudioConvertPipeImpl.DataType.G722_8K : AudioConvertPipeImpl.DataType.G722_16K, AudioConvertPipeImpl.DataType.PCM_16K);
                                pipeManager.setConverter(audioConverter);
                                pipeManager.setTransport(audioTransport);
                                pipeManager.subject().a((Object) null);
                            }
                        } else if (!hotFixStep && error != 0) {
                            // Retry trace: failures with retryCount 0, 1 and 2 each schedule
                            // message 1 after 1000 ms and bump the count. The next failure, at 3,
                            // calls onDialogInterrupted and may track A0118 as failed instead.
                            if (retryCount < 3) {
                                AppLogger.debug(TAG, "第" + retryCount + "次电话录音开启失败，1秒后尝试重新开启电话录音");
                                handler.sendEmptyMessageDelayed(1, 1000);
                                retryCount++;
                            } else {
                                AppLogger.debug(TAG, "第" + retryCount + "次电话录音开启失败,回调失败");
                                if (listener != null) {
                                    listener.onDialogInterrupted(error);
                                }
                                if (HeadsetManager.getInstance().getHeadsetInfo() != null &&
                                        !HeadsetManager.getInstance().getHeadsetInfo().isSupported() &&
                                        HeadSetSpeechController.getInstance().callEnabled) {
                                    trackParams.clear();
                                    trackParams.put("result", "fail");
                                    trackParams.put("error_code", "e" + error);
                                    EventTracker.getInstance().track("A0118",
                                            trackParams);
                                }
                            }
                        } else {
                            AppLogger.debug(TAG, " 热切换启动电话录音开启失败，已回调，此处不做处理");
                        }
                        break;
                    }
                    case 3:
                        AppLogger.debug(TAG, "GaiaPacketReplay:StopSendTimer:");
                        // 继续执行停止传输的处理
                    case 17:
                        AppLogger.debug(TAG, "发送停止传输电话音频" + (error == 0 ? "成功" :
                                "失败"));
                        // During a hot switch, a successful stop requests 8K with status true and
                        // no record flag. A failed stop ends the switch and sends EventMessage
                        // 9005 with code -1.
                        if (hotFix8k) {
                            AppLogger.debug(TAG, "正在热修复8k采样率");
                            if (error == 0) {
                                AppLogger.debug(TAG, " 录音停止成功， 这只8k录音");
                                sendSampleRateOrRecord(new Boolean(true), null);
                            } else {
                                AppLogger.debug(TAG, "停止录音失败");
                                c_2.d().b(new EventMessage(9005,
                                        AudioDetectionResult.builder().setCode(-1).setMessage
                                                ("停止录音失败").build()));
                                hotFix8k = false;
                            }
                        }

                        // Recording is cleared whether or not the stop succeeded.
                        recording = false;
                        AppLogger.info(TAG, "DialogReject   mIsRecording:" + recording);

                        // A call still in progress goes back to PHONE_START. Once the state is
                        // PHONE_END it stays there, so a late stop reply cannot revive the call
                        // state.
                        if (phoneState != TWSPhoneState.PHONE_END) {
                            phoneState = TWSPhoneState.PHONE_START;
                        }
                        break;

                    case 33:
                        AppLogger.debug(TAG,"上报  音乐状态");
                        // Only the last byte counts: 1 sets playing, 2 clears it, and any other
                        // value is ignored.
                        byte[] data1 = Arrays.copyOfRange(data, data.length - 1, data.length);
                        if (!(data1 == null || data1.length < 1)) {
                            if (data1[0] == 1) {
                                AppLogger.debug(TAG, "音乐开始播放");
                                listener.onMusicPlayingChanged(true);
                            } else if (data1[0] == 2) {
                                AppLogger.debug(TAG, "音乐停止播放");
                                listener.onMusicPlayingChanged(false);
                            }
                        }
                        break;

                    case 19: {
                        AppLogger.debug(TAG, "上报  音乐停止");
                        // onMusicStopped is reported before the reason is read. The reason byte,
                        // again the last one, only selects a log message.
                        listener.onMusicStopped();

                        byte[] reason = Arrays.copyOfRange(data, data.length - 1, data.length);
                        if (reason[0] == 1) {
                            AppLogger.debug(TAG, "电话导致停止录音");
                        } else if (reason[0] == 2) {
                            AppLogger.debug(TAG, "语音拨号暂停");
                        } else if (reason[0] == 3) {
                            AppLogger.debug(TAG, "siri暂停音乐停止");
                        } else if (reason[0] == 4) {
                            AppLogger.debug(TAG, "音乐app暂停");
                        } else if (reason[0] == 5) {
                            AppLogger.debug(TAG, "未知原因");
                        } else {
                            AppLogger.debug(TAG, "未知原因2");
                        }
                        break;
                    }
                }
            }

            @Override
            public void onAudioData(int channel, byte[] data) {
                // The timestamp is refreshed on frames 0, 50, 100 and so on, so lastAudioTime can
                // lag the latest frame by up to 49 frames.
                if (frameCount % 50 == 0) {
                    lastAudioTime = System.currentTimeMillis();
                    AppLogger.debug(TAG, "音频结果上报中");
                }
                frameCount++;
                // Audio that arrives while no pipeline exists is discarded instead of queued, so
                // none of it reaches a pipeline created later.
                if (pipeManager != null) {
                    pendingAudio.offer(AudioPacket.builder().setChannel(channel).setData(data).build());
                }
            }

            @Override
            public void onCancelMusicListen(int error) {
                AppLogger.debug(TAG, "发送取消监听音乐播放：" + (error == 0 ? "成功" : "失败 - " + error));
                if (listener != null) {
                    listener.onMusicListenCancelled(error);
                }
            }

            @Override
            public void onMusicListen(int error) {
                AppLogger.debug(TAG, "发送监听音乐播放：" + (error == 0 ? "成功" : "失败 - " + error));
                if (listener != null) {
                    listener.onMusicListenStarted(error);
                }
            }

            @Override
            public void onRecordMusicStart(int error) {
                AppLogger.debug(TAG, "发送开始音乐录音：" + (error == 0 ? "成功" : "失败 - " + error));
                // The listener hears the result, sending EventMessage 3027, before any pipeline is
                // built. On failure nothing else changes.
                if (listener != null) {
                    listener.onMusicRecordStart(error);
                }
                if (error == 0) {
                    recording = true;
                    AppLogger.info(TAG, "notifyRecordMusicStart   mIsRecording:" + recording);
                    startReadTimer();
                    AppLogger.warn(TAG, " pipeManager init2：");
                    if (pipeManager != null) {
                        pipeManager.subject().onComplete();
                        pipeManager = null;
                    }
                    pipeManager = new PipeManager();
                    pipeManager.setCallback(new AudioCallback(new AudioCallback.Listener() {
                        @Override
                        public void onAudioFrame(int channel, Result result) {
                            if (listener != null) {
                                listener.onAudioFrame(channel, result);
                            }
                            if (AudioChannel.Speaker.getVal() == channel && HeadSetSpeechController.getInstance().isMusicMode()) {
                                HeadsetManager.getInstance().addSpeed(result.getSpeed());
                            }
                        }
                    }));
                    pipeManager.setPipeListener(new PipeListener());
                    // Music recording always runs at 16K, overwriting any rate left by a call.
                    sampleRateType = DialogSimpleRateBean.Type.SIMPLE_16K;
                    audioConverter.setConvertTypes(sampleRateType == DialogSimpleRateBean.Type.SIMPLE_8K ?
                            AudioConvertPipeImpl.DataType.G722_8K : AudioConvertPipeImpl.DataType.G722_16K, AudioConvertPipeImpl.DataType.PCM_16K);
                    pipeManager.setConverter(audioConverter);
                    pipeManager.setTransport(audioTransport);
                    pipeManager.subject().a((Object) null);
                }
            }

            @Override
            public void onRecordMusicStop(int error) {
                AppLogger.debug(TAG, "发送停止音乐录音：" + (error == 0 ? "成功" : "失败 - " + error));
                // Only reports the result, and the listener sends EventMessage 3028. Recording,
                // the pipeline and the timer are left as they are.
                if (listener != null) {
                    listener.onMusicRecordStop(error);
                }
                AppLogger.info(TAG, "notifyRecordMusicStop   mIsRecording:" + recording);
            }
        };
        dialogManager = new DialogManager(dialogCallback, channel);
        CommunicationSDK.registerGaiaManager(CommandMask.Dialog, dialogManager);
        this.controlCallback = new ControlManager.Callback() {
            @Override
            public boolean sendPacket(byte[] packet) {
                // Same fallback as the dialog sendGaiaPacket: returns false when there is no
                // Bluetooth service.
                if (BluetoothHelper.getInstance().getService() == null) {
                    AppLogger.debug(TAG, "bluetoothService 为null 发送信息失败");
                    return false;
                }
                return BluetoothHelper.getInstance().getService().sendPacket(packet);
            }

            @Override
            public void onMuteStatus(byte[] data) {
                Map<Integer, Class> maps = new HashMap<>();
                maps.put(1, MuteAttrBean.class);
                List<AttrBean> beans = AttrGroup.getInstance().decodeAttrs(maps, data);
                // Only the first decoded bean is used. An empty result sends nothing.
                if (beans != null && beans.size() > 0) {
                    MuteAttrBean bean = (MuteAttrBean) beans.get(0);
                    AppLogger.debug(TAG, "mute 状态：" + bean.isMute());
                    c_2.d().b(new EventMessage(3016, bean));
                }
            }

            @Override
            public void onAnswerResult(int error, String msg) {
                show("接听电话", error, msg);
            }

            @Override
            public void onHangUpResult(int error, String msg) {
                show("挂断电话", error, msg);
            }

            @Override
            public void onVolumeSet(int error, String msg) {
                show("音量设置", error, msg);
            }

            @Override
            public void onDialResult(int error, String msg) {
                show("拨打电话", error, msg);
            }

            @Override
            public void onMicMuteSet(int error, String msg) {
                show("麦克风静音", error, msg);
                // Besides logging, mic mute and unmute results are sent as EventMessage 3013 and
                // 3014 with the error code and message.
                c_2.d().b(new EventMessage(3013,
                        AudioDetectionResult.builder().setCode(error).setMessage(msg).build()));
            }

            @Override
            public void onCancelMicMute(int error, String msg) {
                show("取消麦克风静音", error, msg);
                c_2.d().b(new EventMessage(3014,
                        AudioDetectionResult.builder().setCode(error).setMessage(msg).build()));
            }

            @Override
            public void onNextMusicResult(int error, String msg) {
                show("下一首音乐", error, msg);
            }

            @Override
            public void onPrevMusicResult(int error, String msg) {
                show("上一首音乐", error, msg);
            }

            // Logs the tip with Success when error is 0, otherwise with Fail plus the reason. It
            // sends no EventMessage.
            public final void show(String tip, int error, String msg) {
                AppLogger.debug(TAG,"show:"+ String.format("%s 状态:%s", tip, error == 0 ? "Success" :
                        "Fail") + (error != 0 ? ("错误原因:" + msg) : ""));
            }

            @Override
            public void onDeviceCode(byte[] data) {
                Map<Integer, Class> maps = new HashMap<>();
                maps.put(1, DevCodeAttrBean.class);
                maps.put(2, DevCodeAttrBean.class);
                List<AttrBean> beans = AttrGroup.getInstance().decodeAttrs(maps, data);
                String deviceLeft = null;
                String deviceRight = null;
                // Tag 1 fills the left code and tag 2 the right. A side that is absent stays null
                // in EventMessage 3020.
                if (beans != null && beans.size() > 0) {
                    for (AttrBean bean : beans) {
                        DevCodeAttrBean codeAttrBean = (DevCodeAttrBean) bean;
                        if (1 == bean.getAttr()) {
                            deviceLeft = codeAttrBean.getDeviceCode();
                        } else if (2 == bean.getAttr()) {
                            deviceRight = codeAttrBean.getDeviceCode();
                        }
                    }
                }
                SetDeviceCodeEventData deviceCode = SetDeviceCodeEventData.builder()
                        .deviceCode_l(deviceLeft)
                        .deviceCode_r(deviceRight)
                        .build();
                c_2.d().b(EventMessage.builder().setCode(3020)
                        .setData(deviceCode).build());
            }

            @Override
            public void on8kEnableSet(int error, String msg, byte[] data) {
                AppLogger.debug(TAG, "设置8K使能:" + error + " -- " + (error == 0 ? "成功" : "失败") +
                        msg);
                // Third step of the hot switch. On success, with the call not ended, the transfer
                // is requested again through retryDialogRecord. Otherwise the switch ends with
                // EventMessage 9005 and code -2.
                if (hotFix8k) {
                    AppLogger.debug(TAG, "正在热修复8k采样率");
                    if (error == 0 && phoneState != TWSPhoneState.PHONE_END) {
                        AppLogger.debug(TAG, " 设置8k成功，开启录音");
                        retryDialogRecord();
                    } else {
                        AppLogger.debug(TAG, "设置8k失败");
                        c_2.d().b(new EventMessage(9005,
                                AudioDetectionResult.builder().setCode(-2).setMessage("设置8k失败").build()));
                        hotFix8k = false;
                    }
                }
                // EventMessage 4024 is sent for every result, hot switch or not.
                c_2.d().b(EventMessage.builder()
                        .setCode(4024)
                        .setData(AudioDetectionResult.builder().setCode(error).setMessage(msg).build())
                        .build());
            }

            @Override
            public void on8kEnableGet(int error, String msg, byte... data) {
                AppLogger.debug(TAG, "获取8K使能:" + error + " -- " + (error == 0 ? "成功" : "失败") +
                        msg);

                // On failure, EventMessage 4025 is sent twice: first with the error, then with
                // whatever attributes could be decoded.
                if (error != 0) {
                    c_2.d().b(EventMessage.builder()
                            .setCode(4025)
                            .setData(AudioDetectionResult.builder().setCode(error).setMessage(msg).build())
                            .build());
                }
                Map<Integer, Class> maps = new HashMap<Integer, Class>();
                maps.put(1, G7228KAttrBean.class);
                // Tag 1 decodes as the G722 8K bean and tag 3 as the HFP 8K bean. The beans are
                // kept in the fields and copied into the event, and a tag that is absent leaves
                // the earlier field value in place.
                maps.put(3, Hfp8KAttrBean.class);
                List<AttrBean> attrBeans = AttrGroup.getInstance().decodeAttrs(maps, data);

                Set8KEventData eventData = Set8KEventData.builder().build();
                for (AttrBean attrBean : attrBeans) {
                    if (attrBean instanceof G7228KAttrBean) {
                        g7228kAttr = (G7228KAttrBean) attrBean;
                        eventData.setG7228KAttrBean(g7228kAttr);
                    } else if (attrBean instanceof Hfp8KAttrBean) {
                        hfp8kAttr = (Hfp8KAttrBean) attrBean;
                        eventData.setHfp8KAttrBean(hfp8kAttr);
                    }
                }
                c_2.d().b(EventMessage.builder()
                        .setCode(4025)
                        .setData(eventData)
                        .build());
            }

            @Override
            public void onClearDeviceActivation(int error, String msg) {
                show("擦除 设备激活码", error, msg);
                c_2.d().b(new EventMessage(3023,
                        AudioDetectionResult.builder().setCode(error).setMessage(msg).build()));
            }

            @Override
            public void onSetDeviceActivation(int error, String msg) {
                show("设置 设备激活码", error, msg);
                c_2.d().b(new EventMessage(3019,
                        AudioDetectionResult.builder().setCode(error).setMessage(msg).build()));
            }
        };
        // Bound to the same channel as the dialog manager, the one passed to the constructor.
        this.controlManager = new ControlManager(this.controlCallback, channel);
        CommunicationSDK.registerGaiaManager(CommandMask.Control, controlManager);
    }

    /**
     * 重新请求开启电话录音
     */
    public void retryDialogRecord() {
        // Sends dialog code 16 again. Its reply is handled in case 16, which either resets
        // retryCount or schedules the next retry.
        dialogManager.sendCode(16);
    }

    /**
     * Starts at PHONE_END and returns to it after onDialogEnded or resetDialog. It becomes
     * PHONE_RECORDING after a successful start reply, and PHONE_START after a stop reply while the
     * call has not ended.
     */
    public enum TWSPhoneState {
        /**
         * 录音中
         */
        PHONE_RECORDING,
        /**
         * 传输中
         */
        PHONE_START,
        /**
         * 停止传输
         */
        PHONE_END;
    }
}
