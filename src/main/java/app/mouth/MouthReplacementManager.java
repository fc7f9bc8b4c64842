/*
 * Turns a PCM file into G.722 packets and sends them to the headset one at a time, each one
 * waiting for an acknowledgement. playMicFile picks a session id, converts the file with
 * getG722DataFromPcm, appends the packets as one batch and calls sendMicData. sendMicData sends
 * the head packet of the head batch and arms a timeout message. Acks from the Bluetooth listener
 * reach onDataAck2, which drops the acked packet and sends the next, or resends on failure.
 * Timeouts run on a private HandlerThread and resend up to five times, and all queue state is
 * guarded by this object's monitor, which the handler also takes.
 */
package app.mouth;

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
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mic.CallRecordManager;
import audio.codec.G722Codec;
import log.AppLogger;
import tws.iflytek.headset.utils.FileUtils;

/**
 * 播放mic 数据
 */
public class MouthReplacementManager {

    private static final String TAG = "MouthReplacementManager";
    /**
     * FIFO of per-file packet lists. The first packet of the first list is the one in flight, and
     * it is removed only once acknowledged.
     */
    public List<List<MouthDataEntity>> batches = new ArrayList<>();
    public Map<Integer,Integer> sessionIndexes = new HashMap<>();
    /**
     * Maps a session id to false from the time its first-flagged packet is sent until its
     * last-flagged packet is sent.
     */
    public Map<Integer,Boolean> pendingSessions = new HashMap<>();
    public Map<Integer,Boolean> sessionStates = new HashMap<>();
    public int sessionId = 0;
    public boolean stopped = false;
    /**
     * True from sending a packet until its ack, its timeout or stopSend, so sendMicData keeps only
     * one packet outstanding.
     */
    public boolean sending = false;
    /**
     * Counts consecutive timeouts for the current head packet; any ack resets it to 0.
     */
    public int retryCount;
    public Handler handler;
    public byte[] buffer = null;

    public MouthReplacementManager() {
        // Every data ack from the headset is routed into onDataAck2, so ack handling shares the
        // instance lock with sending.
        ControllerManager.getInstance().getCommunication().setListener(new AudioPlayBizListener() {
            @Override
            public void onPlayback(int playState, int sessionId, int type, int playProgress) {
                AppLogger.logDebug(TAG, "onPlayback: state = [" + playState + "], sessionId = [" + sessionId + "], playSize = [" + playProgress + "]");
            }

            @Override
            public void onDataAck(boolean success, int sessionId) {
                AppLogger.logDebug(TAG, "onDataAck: success = [" + success + "], index = [" + sessionId + "]");
                onDataAck2(success, sessionId);
            }

        });

        // Dedicated looper thread for timeout messages, so a resend does not depend on any
        // caller's thread.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Taking the same monitor as the synchronized methods keeps a timeout from
                // interleaving with an ack, a send or stopSend.
                synchronized (MouthReplacementManager.this) {
                if (stopped) {
                    return;
                }
                if (msg.what == 1) {
                    AppLogger.logDebug(TAG, "tts timeout: sessionId = [" + msg.arg1 + "]");
                    sending = false;
                    // Five resends are allowed: timeouts 1 to 5 raise the count to 1..5 and
                    // resend, and the sixth raises it to 6 and stops. The packet stays at the head
                    // of the queue until another ack or send call.
                    retryCount++;
                    // 超时重发超过 5 次后不再重发
                    if (retryCount > 5) {
                        return;
                    } else {
                        sendMicData();
                    }
                }
                }
            }
        };

    }

    // 包状态 ，发送成功、失败等
    public final synchronized void onDataAck2(boolean success, int requestId) {
        // The ack answers the outstanding packet, so its timeout is cancelled and the retry count
        // starts over before the next step is chosen.
        handler.removeMessages(1);
        retryCount = 0;
        sending = false;
        if (success) {
            if (batches.isEmpty()) {
                return;
            }
            // requestId is not consulted; the head packet of the head batch is taken as the
            // acknowledged one.
            List<MouthDataEntity> portion = batches.get(0);
            if (!portion.isEmpty()) {
                MouthDataEntity currentPortion = portion.remove(0);
                if (portion.isEmpty()) {
                    // A batch is dropped once its last packet is acked, so the next send moves on
                    // to the following file's packets.
                    batches.remove(0);
                    if (currentPortion.getFlag() == 2) {
                    }
                }
                sendMicData();
            }
        } else {
            // A negative ack leaves the packet at the head, so this resends the same packet.
            sendMicData();
        }
    }



    /*
     * 按照一定的包大小返回g722的数据
     */
    public final List<MouthDataEntity> getG722DataFromPcm(String path) {
        // Returns the packet list for the file, an empty list when the file does not exist, or
        // null if reading or encoding throws. Packets carry the current sessionId field, so
        // playMicFile must update that field first.
        InputStream is = null;
        long pcmSize = 0;
        List<MouthDataEntity> mouthDataEntityList = null;
        try {
            byte[] g722AllData = new byte[]{};
            if (FileUtils.fileExists(path)) {
                is =new FileInputStream(path);
                // available() feeds only the log line; the loop below reads until the end of the
                // stream.
                pcmSize = is.available();
                AppLogger.logError(TAG, "开始 tts 转 g722 数据长度：" + pcmSize + "  每次读取数据长度：" + BleConstant.PCM_LENGTH);
                byte[] buf = new byte[BleConstant.PCM_LENGTH];
                // One codec handle is created per call and used for every chunk of this file.
                NativeLong code = G722Codec.createCodec();
                int read = -1;
                // A short final read is zero-padded to a full PCM_LENGTH chunk, so every chunk
                // passed to the encoder has the same size.
                while ((read = is.read(buf)) >= 0) {
                    if (read == BleConstant.PCM_LENGTH) {//读取的数据长度与每次读取的一致，直接转成g722 数据
                        byte[] encode = G722Codec.encode(code, buf);
                        g722AllData = Bytes.concat(g722AllData, encode);
                    } else { // 读取的数据长度少于每次读取的固定长度
                        // 不足的部分用0补齐
                        int fillLength = BleConstant.PCM_LENGTH - read;
                        byte[] fillbuf = new byte[BleConstant.PCM_LENGTH];
                        System.arraycopy(buf, 0, fillbuf, 0, read);
                        // 创建另外填充的数据
                        byte[] value = new byte[fillLength];
                        // 填充为0
                        Arrays.fill(value, (byte) 0);
                        // 合并
                        System.arraycopy(value, 0, fillbuf, read, value.length);
                        AppLogger.logVerbose(TAG, "数据长度：" + read + "  不足" + BleConstant.PCM_LENGTH + "，添加" + fillLength + "位 0 数据");
                        byte[] encode = G722Codec.encode(code, fillbuf);

                        g722AllData = Bytes.concat(g722AllData, encode);
                    }
                }
            }

            mouthDataEntityList = new ArrayList<>();
            // 将g722AllData 按照包大小区分，放在mouthDataEntity里面
            ByteArrayInputStream is2 = new ByteArrayInputStream(g722AllData);
            // Splits the encoded stream into 480-byte packets, with the remainder in the last one:
            // a 1,000-byte stream gives packets of 480, 480 and 40 bytes with indexes 0, 1 and 2.
            int tmpG722Length = 480;// g722 的包长
            byte[] g722Tmp = new byte[tmpG722Length];
            int index = 0;
            int readCount;
            while ((readCount = is2.read(g722Tmp)) > 0) {
                MouthDataEntity mouthDataEntity = new MouthDataEntity();
                mouthDataEntity.setSessionId(sessionId);
                mouthDataEntity.setIndex(index);
                // The byte cast keeps the low 8 bits, so index 256 yields 0 here while getIndex
                // still returns 256.
                mouthDataEntity.setLittleIndex((byte) index);
                mouthDataEntity.setFlag(3); // 会话状态（0：会话首包；1：会话中间包；2：会话尾包；3：会话单包）
                byte[] readData = new byte[readCount];
                System.arraycopy(g722Tmp, 0, readData, 0, readCount);
                mouthDataEntity.setData(readData);
                mouthDataEntityList.add(mouthDataEntity);
                index++;
            }
            // 标记首包和尾包
            if (!mouthDataEntityList.isEmpty()) {
                // The first packet gets flag 0, the last gets 2, and any packets between keep 3.
                // With three packets the flags are 0, 3, 2; with a single packet both lines hit
                // the same entity, so it ends with flag 2.
                mouthDataEntityList.get(0).setFlag(0);
                mouthDataEntityList.get(mouthDataEntityList.size() - 1).setFlag(2);
            }
        } catch (Exception ex) {
            AppLogger.logDebug(TAG, "getG722DataFromPcm: filePath = [" + path + "] " + android.util.Log.getStackTraceString(ex));
            // Null signals failure, and playMicFile then queues nothing.
            mouthDataEntityList = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    AppLogger.logDebug(TAG, "getG722DataFromPcm: close " + Log.getStackTraceString(ex));
                }
            }
        }
        return mouthDataEntityList;
    }

    public synchronized int playMicFile(String filePath) {
        AppLogger.logDebug(TAG, "playMicFile: filePath = [" + filePath + "]");
        // Clears the flag set by stopSend, so timeouts are handled again.
        stopped = false;
        // 会话 id 在 1~15 之间循环
        sessionId++;
        // Ids run from 1 to 15 and wrap, so the file after session 15 gets id 1.
        if (sessionId > 15) {
            sessionId = 1;
        }
        List<MouthDataEntity> mouthDataEntities = getG722DataFromPcm(filePath);
        // An empty or failed conversion adds no batch, but sendMicData still runs and resumes any
        // packets already queued.
        if (mouthDataEntities != null && !mouthDataEntities.isEmpty()) {
            batches.add(mouthDataEntities);
        }
        sendMicData();
        return sessionId;
    }

    public final synchronized void sendMicData() {
        // While a packet is outstanding this returns before touching the timeout, so the timeout
        // already armed stays in place.
        if (sending) {
            AppLogger.logDebug(TAG, "sendMicData: isSending");
            return;
        }
        // 移除超时消息
        handler.removeMessages(1);
        if (batches.isEmpty()) {
            AppLogger.logDebug(TAG, "sendMicData total is empty");
            return;
        }
        List<MouthDataEntity> mouthDataEntityList = batches.get(0);
        if (mouthDataEntityList.isEmpty()) {
            AppLogger.logDebug(TAG, "sendMicData current is empty");
            return;
        }
        // Set before the send so that a second caller returns early; onDataAck2, the timeout
        // handler or stopSend clears it.
        sending = true;
        MouthDataEntity mouthDataEntity = mouthDataEntityList.get(0);
        AppLogger.logDebug(TAG, "sendMicData: " + mouthDataEntity.getIndex() + " " +mouthDataEntity.getData().length + " " + mouthDataEntity.getFlag());
        CallRecordManager.getInstance().sendMouthData(mouthDataEntity);
        if (mouthDataEntity.getFlag() == 0) {
            pendingSessions.put(mouthDataEntity.getSessionId(), false);
        } else if (mouthDataEntity.getFlag() == 2) {
            pendingSessions.remove(mouthDataEntity.getSessionId());
        }
        int sessionId = mouthDataEntity.getSessionId();
        // arg1 carries the session id only for the timeout log; the handler resends whatever
        // packet is at the head.
        Message message = Message.obtain();
        message.what = 1;
        message.arg1 = sessionId;
        // 超时未收到应答则重发
        handler.sendMessageDelayed(message,BleConstant.FIRST_PACKAGE_TIME_OUT);
    }

    /**
     * Drops all queued packets and stops the device-side send. Later timeouts return at once
     * because stopped is set, and acks find nothing to pop until playMicFile queues a new batch.
     */
    public synchronized void stopSend() {
        AppLogger.logDebug(TAG,"stopSend");
        stopped = true;
        sending = false;
        handler.removeMessages(1);
        if (batches != null) {
            batches.clear();
        }
        if (pendingSessions != null) {
            pendingSessions.clear();
        }
        CallRecordManager.getInstance().stopSending();
    }

}
