/*
 * Parses one received chunk of transfer data: a six-byte header of type, index, offset and count,
 * followed by the raw chunk bytes kept in currentData; encode returns an empty array.
 */
package tws.iflytek.star.bean;

import com.garritia.bluetooth.utils.HexHelper;
import log.AppLogger;
import java.util.Arrays;

public class PbapInfoAttrBean extends AttrBean {

    public final static String TAG = "PbapInfoAttrBean";
    public int index;
    public int offset;
    public int count;
    public int type;
    public byte[] currentData;
    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] bytes) {
        byte[] data = Arrays.copyOfRange(bytes, 2, bytes.length);
        type = Integer.parseInt(HexHelper.encodeHexStr(Arrays.copyOfRange(data, 0, 1)), 16);
        AppLogger.log(TAG,"数量类型  "+type);
        index = Integer.parseInt(HexHelper.encodeHexStr(Arrays.copyOfRange(data, 1, 2)), 16);
        AppLogger.log(TAG,"当前序号  "+index);
        // offset and count are two-byte big-endian values read from their hex text, e.g. 0x00 0x10
        // gives "0010", i.e. 16.
        offset = Integer.parseInt(HexHelper.encodeHexStr(Arrays.copyOfRange(data, 2, 4)), 16);
        AppLogger.log(TAG,"偏移  "+offset);
        count = Integer.parseInt(HexHelper.encodeHexStr(Arrays.copyOfRange(data, 4, 6)), 16);
        AppLogger.log(TAG,"本次获取到  "+count);
        // Everything after the six header bytes is the chunk itself; a payload of exactly six
        // bytes leaves currentData empty.
        currentData = Arrays.copyOfRange(data, 6, data.length);
        AppLogger.log(TAG,"本次的数据---->"+HexHelper.encodeHexStr(currentData));
    }

    public byte[] getCurrentData() {
        return currentData;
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
}
