/*
 * Parses a received completion record for one batch of transfer data into public int fields and
 * logs each one; encode returns an empty array, so the bean is only ever filled by decode.
 */
package tws.iflytek.star.bean;

import com.garritia.bluetooth.utils.HexHelper;
import log.AppLogger;
import java.util.Arrays;

public class PbapFinishAttrBean extends AttrBean{

    public final static String TAG = "PbapFinishAttrBean";
    public int type;
    public int index;
    public int offset;
    public int count;
    public int status;


    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] bytes){
        // The first two bytes are skipped (VoiceAssistantActiveAttrBean reads them as len and
        // attr), so every offset below counts from byte 2.
        byte[] data = Arrays.copyOfRange(bytes, 2, bytes.length);
        type = Integer.parseInt(HexHelper.encodeHexStr(Arrays.copyOfRange(data, 0, 1)), 16);
        AppLogger.log(TAG, "接受一组完成 数量类型  " + type);
        index = Integer.parseInt(HexHelper.encodeHexStr(Arrays.copyOfRange(data, 1, 2)), 16);
        AppLogger.log(TAG, "接受一组完成 当前序号  " + index);
        // Two-byte fields are read big-endian through their hex text: bytes 0x01 0x2C give "012c",
        // which parses to 300.
        offset = Integer.parseInt(HexHelper.encodeHexStr(Arrays.copyOfRange(data, 2, 4)), 16);
        AppLogger.log(TAG, "接受一组完成 偏移  " + offset);
        count = Integer.parseInt(HexHelper.encodeHexStr(Arrays.copyOfRange(data, 4, 6)), 16);
        AppLogger.log(TAG, "接受一组完成 本次获取到  " + count);
        // Arrays.copyOfRange zero-fills past the end, so a payload shorter than seven bytes does
        // not throw here, but status is then built from padding.
        status = Integer.parseInt(HexHelper.encodeHexStr(Arrays.copyOfRange(data, 6, 7)), 16);
        AppLogger.log(TAG, "接受一组完成 status  " + status);
        AppLogger.log(TAG, "接受一组完成==========================================================================");
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public int getOffset() {
        return offset;
    }

    public int getCount() {
        return count;
    }

    public int getStatus() {
        return status;
    }
}
