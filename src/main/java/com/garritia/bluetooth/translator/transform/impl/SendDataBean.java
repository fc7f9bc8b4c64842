/*
 * Holds one outgoing session. addData appends into a large buffer that is kept in write mode, so
 * position() always equals the number of unsent bytes. buildPackets cuts those bytes into frames
 * with encoded headers, optionally preceded by one frame carrying extData. Every frame stays in
 * haveSendData, keyed by frameIndex & 0xFF, until an ack clears it. getLostPackets reads a device
 * ack mask to pick frames to resend, or drops acknowledged frames when none are missing.
 * isFinished becomes true once the buffer is empty, the source has ended and nothing is
 * unacknowledged.
 */
package com.garritia.bluetooth.translator.transform.impl;

import com.garritia.bluetooth.enums.DataType;
import com.garritia.bluetooth.translator.SessionState;
import com.garritia.bluetooth.translator.TranslatorHelper;
import com.garritia.bluetooth.translator.Version2AckCodec;
import com.garritia.bluetooth.translator.Version2AudioHeaderCodec;
import com.garritia.bluetooth.translator.config.BleConstant;
import com.garritia.bluetooth.utils.HexHelper;

import java.nio.ByteBuffer;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import log.AppLogger;
import transfer.TransformUnitInfo;
import com.garritia.bluetooth.utils.HexHelper;

public class SendDataBean {
    /**
     * Appending more than 10485760 unsent bytes makes buffer.put throw BufferOverflowException.
     */
    public ByteBuffer buffer = ByteBuffer.allocate(10 * 1024 * 1024);

    public int sessionId;
    /**
     * The counter grows without bound, but only its low 8 bits are used as a map key, so keys wrap
     * through 0–255.
     */
    public int frameIndex;
    public DataType dataType;

    //发送过的数据集合
    public Map<Integer, byte[]> haveSendData = new HashMap<>();
    /**
     * Every addData overwrites this flag, so a later call with isEnd false clears an earlier end
     * mark.
     */
    public boolean sourceDataEnd = false;

    public byte[] headerBytes;
    public byte[] footerBytes;

    public byte[] extData = null;

    /**
     * Begin only lasts until the first frame is built; after that each frame is marked Transform
     * unless it empties an ended buffer.
     */
    public Version2AudioHeaderCodec.PhaseFlag phaseFlag = Version2AudioHeaderCodec.PhaseFlag.Begin;

    public SendDataBean() {
    }

    /**
     * @param dataType    文件类型
     * @param sessionId   id
     * @return 构建完成的bean
     */
    public static SendDataBean create(byte[] headerBytes, byte[] footerBytes, DataType dataType, int sessionId, byte[] extData) {
        // ListSendDataCache passes its headerBytes argument in the extData position, so that value
        // becomes the payload of the first frame.
        SendDataBean packet = new SendDataBean();
        packet.headerBytes = headerBytes;
        packet.footerBytes = footerBytes;
        packet.dataType = dataType;
        packet.sessionId = sessionId;
        packet.frameIndex = 0;
        packet.extData = extData;
        return packet;
    }

    public int getSessionId() {
        return sessionId;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void addData(byte[] data, boolean isEnd) {
        AppLogger.logInfo(TAG, "add data length " + data.length);
        // Keeps the buffer in write mode; buildPackets relies on position() as the count of bytes
        // still to send.
        buffer.put(data);
        sourceDataEnd = isEnd;
        // Running total of all bytes added, so progress is measured against everything buffered
        // so far.
        fileLength += data.length;
    }

    //已经发送了多少数据
    public int haveSendDataSize = 0;

    //累计传入的数据长度
    public int fileLength = 0;

    private static final String TAG = "Version2TransLog";

    /**
     * 构建两层框架并返回完成的byte[]数组
     */
    public List<byte[]> buildPackets() {

        List<byte[]> res = new LinkedList<>();
        AppLogger.logDebug(TAG, "[数据组成] 💕💕💕 start phaseFlag:" + phaseFlag + ", extData:" + extData + "  sessionId:" + sessionId);

        //第一包带上附加数据
        if (Version2AudioHeaderCodec.PhaseFlag.Begin == phaseFlag && null != extData) {
            // Built only while the phase is still Begin, and the phase then moves to Transform, so
            // the extData frame goes out at most once per bean.
            byte[] header = Version2AudioHeaderCodec.encodeAudioHeader(
                    Version2AudioHeaderCodec.NodeToDevice.newBuilder()
                            .setSessionId(sessionId)
                            .setType(dataType)
                            .setFlag(phaseFlag)
                            .setIndex(frameIndex)
                            .build()
            );

            byte[] temp = new byte[header.length + extData.length];
            System.arraycopy(header, 0, temp, 0, header.length);
            System.arraycopy(extData, 0, temp, header.length, extData.length);

            res.add(temp);
            haveSendData.put(frameIndex & 0xFF, temp);
            phaseFlag = Version2AudioHeaderCodec.PhaseFlag.Transform;
            frameIndex++;
            haveSendDataSize = 0;
        }


        //最大的链表数量
        int max = BleConstant.MAX_SLIDER * BleConstant.MAX;
        // Each pass adds at most one frame and stops once 4 frames (MAX_SLIDER × MAX) are
        // unacknowledged, the buffer is empty, or too few bytes remain.
        while (true) {
            AppLogger.logDebug(TAG, "[数据组成] ===========================================================================");
            AppLogger.logDebug(TAG, "[数据组成] haveSendData.size " + haveSendData.size() + ",  TransformUnitInfo.GroupHaveFrameSize size " + TransformUnitInfo.GroupHaveFrameSize + " index " + frameIndex);
            AppLogger.logInfo(TAG, "[数据组成] max：" + max + "     haveSendData.size():" + haveSendData.size() + "     index：" + frameIndex);
            // 流控检测
            if (haveSendData.size() >= max) {
                AppLogger.logDebug(TAG, "[数据组成] haveSendData.size() >= TransformUnitInfo.GroupHaveFrameSize");
                break;
            }

            // 获取当前byteBuffer的数据大小
            int canReadDataSize = buffer.position();
            AppLogger.logDebug(TAG, "[数据组成] byteBuffer position " + canReadDataSize + " size " + buffer.limit());

            TranslatorHelper.OnDataListener callback = TranslatorHelper.getInstance().getOnDataListener();
            // Progress is reported on every pass, including the pass that then stops on an empty
            // buffer; currentSaveLength is the number of bytes already cut into frames.
            if (null != callback && fileLength > 0) {
                int currentSaveLength = fileLength - canReadDataSize;
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMaximumFractionDigits(2);
                // Example: fileLength 1000 with 400 bytes still buffered gives 60.0.
                float progress = ((float) currentSaveLength / (float) fileLength) * 100.0f;
                String result = numberFormat.format(progress);
                AppLogger.logDebug(TAG, "[数据组成] currentSaveLength " + currentSaveLength + " fileLength " + fileLength + " progress " + result);
                callback.onBoxDataProgress(progress);
            }

            if (0 == canReadDataSize) {
                AppLogger.logDebug(TAG, "[数据组成] 0 == canReadDataSize");
                break;
            }
            int dataSize = TransformUnitInfo.FrameDataSize;
            AppLogger.logDebug(TAG, "[数据组成] canReadDataSize " + canReadDataSize + ",  TransformUnitInfo.FrameDataSize size " + TransformUnitInfo.FrameDataSize + ", sourceDataEnd:" + sourceDataEnd);
            byte[] data = null;
            // A full frame needs FrameDataSize bytes unless the source has ended; with a frame
            // data size of 80 and 200 bytes buffered, two 80-byte frames are cut and 40 bytes
            // wait, but once the source has ended those 40 bytes go out as a short last frame.
            if (canReadDataSize >= TransformUnitInfo.FrameDataSize || sourceDataEnd) {
                dataSize = Math.min(canReadDataSize, TransformUnitInfo.FrameDataSize);
                AppLogger.logDebug(TAG, "[数据组成] FrameHeaderSize " + TransformUnitInfo.FrameHeaderSize + " len:" + dataSize);
                data = new byte[TransformUnitInfo.FrameHeaderSize + dataSize];
                haveSendDataSize += dataSize;
            }

            AppLogger.logDebug(TAG, "[数据组成] haveSendDataSize " + haveSendDataSize);
            if (null != data) {
                // 提取数据
                buffer.flip();
                buffer.get(data, TransformUnitInfo.FrameHeaderSize, data.length - TransformUnitInfo.FrameHeaderSize);
                buffer.compact();
                AppLogger.logDebug(TAG, "[数据组成] sourceDataEnd：" + sourceDataEnd + " byteBuffer.position()：" + buffer.position());
                // End is set only when the source has ended and this frame has just emptied the
                // buffer, so only that frame's header carries End.
                if (sourceDataEnd && buffer.position() < 1) {
                    phaseFlag = Version2AudioHeaderCodec.PhaseFlag.End;
                    AppLogger.logError(TAG, "停止发送，已发送数据长度:%d" + haveSendDataSize);
                }
                AppLogger.logDebug(TAG, "[数据组成] sessionId：" + sessionId + " dataType：" + dataType + ", phaseFlag:" + phaseFlag + ", index:" + frameIndex);
                //组装包头
                byte[] header = Version2AudioHeaderCodec.encodeAudioHeader(Version2AudioHeaderCodec.NodeToDevice.newBuilder()
                        .setSessionId(sessionId)
                        .setType(dataType)
                        .setFlag(phaseFlag)
                        .setIndex(frameIndex)
                        .build());
                // The header overwrites the FrameHeaderSize bytes reserved at the front of the
                // frame.
                System.arraycopy(header, 0, data, 0, header.length);

                res.add(data);
                AppLogger.logDebug(TAG, "[数据组成] 添加 index:" + (frameIndex & 0xFF) + " data:" + data.length + " ， res.size:" + res.size() + " thread:" + Thread.currentThread().getName());
                // Frames are kept so getLostPackets can resend them; a key reused after 256 frames
                // replaces the older entry.
                haveSendData.put(frameIndex & 0xFF, data);
                phaseFlag = Version2AudioHeaderCodec.PhaseFlag.Transform;

                frameIndex++;
            } else {
                // 数据量不足
                AppLogger.logDebug(TAG, "[数据组成] null == data ");
                break;
            }
        }
        return res;
    }

    /**
     * Counts both unframed bytes and frames still waiting for an ack.
     */
    public boolean hasPendingData() {
        return haveSendData.size() > 0 || buffer.position() > 0;
    }

    /**
     * ack数据解析：mask中为0的位对应的包需要重发，没有丢包时删除最近的MAX个已发送包；
     * sessionId与当前处理的不一致时返回null
     */
    public List<byte[]> getLostPackets(Version2AckCodec.AckNode nodeFromDevice) {
        List<byte[]> res = new LinkedList<>();

        int sessionId = nodeFromDevice.getSessionId();

        if (null != ListSendDataCache.getInstance()) {

            int currentSessionId = SessionState.getInstance().getSessionId();
            AppLogger.logDebug(TAG, "[数据组成] 当前ack的sessionID:" + sessionId + "  当前处理的:sessionId " + currentSessionId + ",length:" + nodeFromDevice.getLen() + ",mask:" + HexHelper.bytes2hex03(nodeFromDevice.getMask()));

            //如果sessionId 不一致，则直接跳过
            if (sessionId != currentSessionId) {
                return null;
            }
        }


        // The loop is bounded by both the ack length and the mask's bit count; bits are read
        // most-significant first, so with len 4 and a one-byte mask, i = 0 tests 0x80 and i = 3
        // tests 0x10.
        for (int i = 0; i < nodeFromDevice.getLen() && i < nodeFromDevice.getMask().length * 8; i++) {
            AppLogger.logDebug(TAG, "=============================check " + i);

            //检查重发位
            if ((nodeFromDevice.getMask()[i / 8] & (0x80 >> (i % 8))) == 0) {
                // A zero bit marks frame index + i as lost; for example, index 254 with i = 3
                // gives 257, and 257 & 0xFF = 1.
                int resendIndex = nodeFromDevice.getIndex() + i;
                byte[] resetData = haveSendData.get(resendIndex & 0xFF);
                AppLogger.logError(TAG, "[数据组成] ----------- 丢包 index " + (resendIndex & 0xFF) + "  bytes :" + (null == resetData ? "null" : HexHelper.encodeHexStr(resetData)));
                // Frames no longer stored are skipped, so the result may be shorter than the
                // number of zero bits.
                if (null != resetData) {
                    res.add(resetData);
                }
            }
        }

        // 标识数据已经被设备正常接收
        if (res.size() == 0) {
            //回溯最近的 MAX个帧 都删除
            for (int i = nodeFromDevice.getIndex() - BleConstant.MAX; i < nodeFromDevice.getIndex(); i++) {
                // Frames are cleared only when nothing was lost; for example, with MAX 4 an ack at
                // index 10 clears keys 6–9, and an ack at index 2 clears 254, 255, 0 and 1 after
                // masking.
                int backIndex = i & 0xFF;
                AppLogger.logInfo(TAG, "[数据组成] 删除  ----- " + backIndex);
                haveSendData.remove(backIndex);
            }
        }

        AppLogger.logDebug(TAG, "检查当前map数量");
        for (Integer p : haveSendData.keySet()) {
            AppLogger.logDebug(TAG, "key:" + p + " data :" + Objects.requireNonNull(haveSendData.get(p)).length);
        }

        return res;
    }

    /**
     * All three conditions must hold; a bean whose bytes have been framed but not yet acknowledged
     * is not finished.
     */
    public boolean isFinished() {
        // 未发送完毕 或者 未收到确认 都不算完成
        return !hasPendingData() && sourceDataEnd && haveSendData.size() == 0;
    }
}
