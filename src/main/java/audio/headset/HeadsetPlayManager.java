/*
 * Turns a PCM file into G.722 packets and sends them to the headset one at a time, with one packet
 * list per played file held in sendQueue. playMicFile encodes a file with convertPcmFile, appends
 * the list and calls sendMicData, which hands the head packet of the head list to
 * CallTranslationManager. In ack mode a delayed message 1 acts as a timeout: handleDataAck, fed by
 * the communication listener, drops an acknowledged packet and sends the next, while the timeout
 * resends. Without acks each packet is removed as it is sent and message 2 paces the next one 200
 * ms later. The listener thread, the handler thread and callers share sendQueue, sending and
 * retryCount.
 */
package audio.headset;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.google.common.primitives.Bytes;
import com.sun.jna.NativeLong;
import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.callback.AudioPlayBizListener;
import com.garritia.bluetooth.entity.MouthDataEntity;
import com.garritia.bluetooth.translator.config.BleConstant;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.mic.CallTranslationManager;

import audio.codec.G722Codec;

import log.AppLogger;

import player.base.PlayCallback;

import tws.iflytek.headset.utils.FileUtils;

public class HeadsetPlayManager {

    private static final String TAG = "HeadsetPlayManager";

    /**
     * Size of each G.722 payload. For example, 1000 encoded bytes become packets of 480, 480 and
     * 40.
     */
    private static final int PACKET_LENGTH = 480;

    /**
     * One inner list per file, in play order; the first packet of the first list is the one in
     * flight. The inner lists are changed only while holding the sendQueue lock.
     */
    private final List<List<MouthDataEntity>> sendQueue = new CopyOnWriteArrayList<>();

    //当前会话 id，1 到 15 循环
    private int sessionId = 0;

    //重传次数
    private int retryCount;

    /**
     * Set by stopSend and cleared by playMicFile; while it is set, handler messages are ignored.
     */
    private boolean stopped = false;

    /**
     * Fixed at construction; it picks ack-and-timeout pacing or fixed 200 ms pacing.
     */
    private final boolean waitDataAck;

    private PlayCallback listener;

    //是否正在发送
    private boolean sending = false;

    public HeadsetPlayManager() {
        this(true);
    }

    /**
     * Runs on its own HandlerThread. Message 1 is the ack timeout and carries the session id in
     * arg1; message 2 triggers the next paced send.
     */
    private Handler handler;

    public HeadsetPlayManager(boolean waitDataAck) {
        this.waitDataAck = waitDataAck;
        // Replaces the listener on the shared communication object. Acks are ignored unless in ack
        // mode, and a playback state of 1 is reported as start while any other state is reported
        // as end.
        ControllerManager.getInstance().getCommunication()
                .setListener(new AudioPlayBizListener() {
                    @Override
                    public void onDataAck(boolean success, int index) {
                        if (!waitDataAck) {
                            return;
                        }
                        AppLogger.info(TAG, "onDataAck: success = [" + success + "], index = [" + index + "]");
                        handleDataAck(success, index);
                    }

                    @Override
                    public void onPlayback(int state, int sessionId, int source, int playSize) {
                        AppLogger.info(TAG, "onPlayback: state = [" + state + "], sessionId = [" + sessionId + "], source = [" + source + "]");
                        if (listener != null) {
                            if (state == 1) {
                                listener.onPlayStart(sessionId, source);
                            } else {
                                listener.onPlayEnd(sessionId, source);
                            }
                        }
                    }
                });


        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (stopped) {
                    return;
                }
                switch (msg.what) {
                    case 1:
                        AppLogger.info(TAG, "tts timeout: sessionId = [" + msg.arg1 + "]");
                        sending = false;
                        // The counter is reset by each ack and by playMicFile. Timeouts 1 to 5
                        // resend the same head packet; the sixth timeout only reports
                        // onSendTimeout and leaves the packet queued with sending false.
                        retryCount += 1;
                        if (retryCount <= 5) {
                            sendMicData();
                        } else {
                            if (listener != null) {
                                listener.onSendTimeout(msg.arg1);
                            }
                        }
                        break;
                    case 2:
                        // sending must be cleared first, otherwise sendMicData would refuse
                        // because of the flag it set itself when it scheduled this message.
                        sending = false;
                        sendMicData();
                        break;
                }
            }
        };
    }

    public void setListener(PlayCallback playCallback) {
        this.listener = playCallback;
    }


    /**
     * A success ack counts only when its index is the head packet's low index byte; one left by a
     * stopped or removed packet is ignored. On failure the head packet is kept and sent again; on
     * success it is dropped.
     */
    private void handleDataAck(boolean success, int index) {
        synchronized (sendQueue) {
            if (success && !sendQueue.isEmpty() && !sendQueue.get(0).isEmpty()
                    && (sendQueue.get(0).get(0).getIndex() & 0xff) != index) {
                return;
            }
        }
        handler.removeMessages(1);
        retryCount = 0;
        sending = false;
        if (success) {
            synchronized (sendQueue) {
                if (sendQueue.isEmpty()) {
                    return;
                }
                List<MouthDataEntity> mouthDataEntities = sendQueue.get(0);
                if (mouthDataEntities.isEmpty()) {
                    return;
                }
                MouthDataEntity remove = mouthDataEntities.remove(0);
                if (mouthDataEntities.isEmpty()) {
                    sendQueue.remove(0);
                    if (listener != null) {
                        listener.onSendEnd(remove.getSessionId(), remove.getType());
                    }
                }
            }
        }
        sendMicData();
    }

    /**
     * Returns null if the file is missing or any step throws, and an empty list for an empty file.
     * One codec instance encodes every frame of the file.
     */
    private List<MouthDataEntity> convertPcmFile(String pcmPath, int source) {
        FileInputStream fileInputStream = null;
        try {
            byte[] bytesFromPcm = {};
            if (!FileUtils.isFileExists(pcmPath)) {
                AppLogger.debug(TAG, "文件不存在：" + pcmPath);
                return null;
            }
            int len;
            fileInputStream = new FileInputStream(pcmPath);
            byte[] bytes = new byte[BleConstant.PCM_LENGTH];
            AppLogger.debug(TAG, "开始 tts 转 g722 数据长度：" + fileInputStream.available() + "  每次读取数据长度：" + BleConstant.PCM_LENGTH);
            NativeLong g722Key = G722Codec.createCodec();
            // Any read shorter than PCM_LENGTH is zero-padded to a full frame before encoding, so
            // the encoded length is always a whole number of frames.
            while ((len = fileInputStream.read(bytes)) >= 0) {
                if (len == BleConstant.PCM_LENGTH) {
                    bytesFromPcm = Bytes.concat(bytesFromPcm, G722Codec.encode(g722Key, bytes));
                } else {
                    //  不足一帧时补 0 后再编码
                    byte[] addMoreData = new byte[BleConstant.PCM_LENGTH];
                    int addSize = BleConstant.PCM_LENGTH - len;
                    System.arraycopy(bytes, 0, addMoreData, 0, len);
                    byte[] add = new byte[addSize];
                    Arrays.fill(add, (byte) 0);
                    System.arraycopy(add, 0, addMoreData, len, addSize);
                    AppLogger.verbose(TAG, "数据长度：" + len + "  不足" + BleConstant.PCM_LENGTH + "，添加" + addSize + "位 0 数据");
                    bytesFromPcm = Bytes.concat(bytesFromPcm, G722Codec.encode(g722Key, addMoreData));
                }
            }

            List<MouthDataEntity> entities = new ArrayList<>();
            ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(bytesFromPcm);
            byte[] g722Bytes = new byte[PACKET_LENGTH];
            int index = 0;
            while ((len = arrayInputStream.read(g722Bytes)) > 0) {

                MouthDataEntity mouthDataEntity = new MouthDataEntity();
                // This is the field value that playMicFile has just advanced, so every packet of
                // the list carries the returned session id.
                mouthDataEntity.setSessionId(sessionId);
                mouthDataEntity.setIndex(index);
                // The little index is the low byte of the running index; for example, packet 256
                // gets 0.
                mouthDataEntity.setLittleIndex((byte) index);
                mouthDataEntity.setFlag(0x03);
                mouthDataEntity.setType(source);
                byte[] bytes1 = new byte[len];
                System.arraycopy(g722Bytes, 0, bytes1, 0, len);
                mouthDataEntity.setData(bytes1);
                entities.add(mouthDataEntity);
                index++;
            }

            if (!entities.isEmpty()) {
                // Middle packets keep flag 0x03. A single-packet list ends with 0x02, because the
                // last-packet flag is written after the first-packet flag.
                entities.get(0).setFlag(0x00);
                entities.get(entities.size() - 1).setFlag(0x02); // 结束
            }
            return entities;
        } catch (Exception e) {
            AppLogger.info(TAG, "getG722DataFromPcm: filePath = [" + pcmPath + "] " + Log.getStackTraceString(e));
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    AppLogger.info(TAG, "getG722DataFromPcm: close " + Log.getStackTraceString(e));
                }
            }
        }
        return null;
    }

    /**
     * Returns the session id, or -1 if conversion fails or sendMicData does not start a send. That
     * includes the case where a send is already in progress, although the list stays queued and
     * onSendStart has already fired.
     */
    public int playMicFile(String filePath, int source) {
        AppLogger.info(TAG, "playMicFile: filePath = [" + filePath + "]");
        retryCount = 0;
        stopped = false;
        int sendIntervalMs = 200;
        if (!waitDataAck) {
            AppLogger.info(TAG, "playMicFile without ack: sendIntervalMs = [" + sendIntervalMs + "]");
        }

        // Ids run from 1 to 15. When the field reaches 16 it is reset, so the next id is 1.
        int fakeId = ++sessionId;
        if (fakeId > 15) {
            fakeId = 1;
            this.sessionId = fakeId;
        }
        int sessionId = fakeId;
        List<MouthDataEntity> entities = convertPcmFile(filePath, source);
        if (entities != null) {
            synchronized (sendQueue) {
                sendQueue.add(entities);
            }
            if (listener != null) {
                listener.onSendStart(sessionId);
            }
            if (sendMicData()) {
                return sessionId;
            }
        }
        return -1;
    }

    /**
     * Returns true only when a packet was handed to sendMouthData. An empty head list is removed,
     * but the next list is not tried in the same call.
     */
    private boolean sendMicData() {
        synchronized (sendQueue) {
            if (sending) {
                AppLogger.info(TAG, "sendMicData: isSending");
                return false;
            }
            // Cancels any pending timeout so that only the packet about to be sent can time out.
            handler.removeMessages(1);
            if (sendQueue.isEmpty()) {
                AppLogger.info(TAG, "sendMicData total is empty");
                return false;
            }
            List<MouthDataEntity> mouthDataEntities = sendQueue.get(0);
            if (mouthDataEntities.isEmpty()) {
                AppLogger.info(TAG, "sendMicData current is empty");
                sendQueue.remove(0);
                return false;
            }
            sending = true;
            MouthDataEntity mouthDataEntity = mouthDataEntities.get(0);
            AppLogger.info(TAG, "sendMicData: " + mouthDataEntity.getSessionId() + " "
                    + mouthDataEntity.getIndex() + " " + mouthDataEntity.getData().length + " " + mouthDataEntity.getFlag());
            CallTranslationManager.getInstance().sendMouthData(mouthDataEntity);
            // In ack mode the packet stays queued until handleDataAck removes it.
            if (waitDataAck) {
                Message message = Message.obtain();
                message.what = 1;
                message.arg1 = mouthDataEntity.getSessionId();
                handler.sendMessageDelayed(message, BleConstant.FIRST_PACKAGE_TIME_OUT);
            } else {
                // Without acks the packet is removed at once. sending stays true while more
                // remains queued, so outside calls return false until message 2 clears the flag.
                mouthDataEntity = mouthDataEntities.remove(0);
                if (mouthDataEntities.isEmpty()) {
                    sendQueue.remove(0);
                    AppLogger.info(TAG, "sendMicData without ack end: sessionId = [" + mouthDataEntity.getSessionId() + "], source = [" + mouthDataEntity.getType() + "]");
                    if (listener != null) {
                        listener.onSendEnd(mouthDataEntity.getSessionId(), mouthDataEntity.getType());
                    }
                }
                if (sendQueue.isEmpty()) {
                    sending = false;
                } else {
                    handler.sendEmptyMessageDelayed(2, 200);
                }
            }
            return true;
        }
    }

    //停止发送数据
    public void stopSend() {
        // The stopped flag makes any message already dispatched do nothing. Queued sessions are
        // dropped without an onSendEnd call, and the headset is told to stop.
        AppLogger.info(TAG, "stopSend");
        stopped = true;
        sending = false;
        handler.removeMessages(1);
        handler.removeMessages(2);
        synchronized (sendQueue) {
            sendQueue.clear();
        }
        CallTranslationManager.getInstance().stopSendTransData();
    }

    /**
     * Returns true if the queue was empty; otherwise it returns whether the head list was removed.
     * Later lists that are removed do not affect the result.
     */
    public boolean stopSpkData() {
        synchronized (sendQueue) {
            AppLogger.info(TAG, "stopSpkData");
            if (sendQueue.isEmpty()) {

                // Without acks, an empty queue means every packet has already been handed off, so
                // only the headset playback and the paced message are stopped.
                if (!waitDataAck) {
                    AppLogger.info(TAG, "stopSpkData without ack: queue empty, stop headset playback");
                    handler.removeMessages(2);
                    sending = false;
                    CallTranslationManager.getInstance().stopSendTransData();
                }
                return true;
            }
            AppLogger.info(TAG, "stopSpkData mToSendDataList: " + sendQueue.size());
            List<MouthDataEntity> entities = sendQueue.get(0);
            AppLogger.info(TAG, "stopSpkData entities: " + entities.size());
            boolean removed = false;
            if (!entities.isEmpty()) {
                MouthDataEntity entity = entities.get(0);
                AppLogger.info(TAG, "stopSpkData type: " + entity.getType());
                // Only TYPE_SPK lists are dropped. The in-flight head list also stops the headset
                // transmission.
                if (entity.getType() == MouthDataEntity.TYPE_SPK) {
                    CallTranslationManager.getInstance().stopSendTransData();
                    entities.clear();
                    sendQueue.remove(0);
                    removed = true;
                    AppLogger.info(TAG, "stopSpkData remove: " + 0);
                }
            }
            // Walks backward so that removing an entry does not shift the indices still to be
            // visited.
            for (int i = sendQueue.size() - 1; i >= 0; i--) {
                List<MouthDataEntity> entities1 = sendQueue.get(i);
                if (!entities1.isEmpty()) {
                    MouthDataEntity entity = entities1.get(0);
                    if (entity.getType() == MouthDataEntity.TYPE_SPK) {
                        sendQueue.remove(i);
                        AppLogger.info(TAG, "stopSpkData remove 1: " + i);
                    }
                }
            }
            // Without acks, pacing restarts for the new head list. In ack mode the pending timeout
            // stays in place: when it fires it clears sending and sends the new head, and an ack
            // for the removed packet fails the index check.
            if (removed && !waitDataAck) {
                handler.removeMessages(2);
                sending = false;
                if (!sendQueue.isEmpty()) {
                    sending = true;
                    handler.sendEmptyMessageDelayed(2, 200);
                }
            }
            return removed;
        }
    }
}
