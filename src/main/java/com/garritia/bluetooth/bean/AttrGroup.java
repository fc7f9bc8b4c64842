/*
 * Turns a byte stream of length-prefixed attribute records into a list of decoded beans, and joins
 * beans' encoded bytes back into one array. Each record is one unsigned length byte, one
 * attribute-type byte and payload, spanning length + 1 bytes; the type byte picks a bean class
 * from a table, the class is instantiated reflectively and handed the whole record to decode. A
 * single eagerly built instance holds the group tables, filled once in the constructor.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import log.AppLogger;

@Keep
public class AttrGroup {

    private static final String TAG = "AttrGroup";

    public enum Type {
        Dialog,
        BondCode,
        TransDevice,
        TransRequest
    }

    /**
     * Built at class load; getInstance returns this one object, and its registry is only written
     * in the constructor.
     */
    private static AttrGroup instance = new AttrGroup();


    /**
     * Maps a group type to its attribute-byte-to-bean-class table; only Dialog is filled, so the
     * group-based decode returns null for the other types.
     */
    private Map<Type,Map<Integer,Class>> attrGroups = new HashMap<>();

    private AttrGroup(){
        Map<Integer,Class> dialogGroup = new HashMap<>();
        dialogGroup.put(AttrType.DialogPhoneNum.val, DialogPhoneAttrBean.class);
        dialogGroup.put(AttrType.DialogDirect.val, DialogDirectAttrBean.class);
        dialogGroup.put(AttrType.DialogName.val, DialogNameAttrBean.class);
        dialogGroup.put(AttrType.DialogType.val, DialogTypeAttrBean.class);
        dialogGroup.put(AttrType.DialogSampleRateSize.val, DialogSimpleRateBean.class);
        dialogGroup.put(AttrType.DialogAudioDropSize.val, DialogAudioDropSizeAttrBean.class);
        attrGroups.put(Type.Dialog, dialogGroup);
    }

    /**
     * Older form of the map-based decode below: it looks the table up by group, returns null when
     * the group has none, and does not copy the attribute byte into the bean's attr field.
     */
    @Deprecated
    public List<AttrBean> decode(Type type, byte[] data) {
        List<AttrBean> ret = new LinkedList<>();
        Map<Integer,Class> attrInfo = attrGroups.get(type);
        if(attrInfo == null) {
            return null;
        }

        int p = 0;
        // At least a length byte and a type byte must remain to start another record; a shorter
        // tail is ignored.
        while (p < data.length && data.length - p >= AttrBean.getHeadLength()) {

            int len = data[p] & 0xff;

            // A record claiming more bytes than remain ends parsing, keeping the beans already
            // decoded.
            if(data.length - p < len + AttrBean.LenLength) {
                break;
            }
            int attrPos = p + AttrBean.LenLength;

            // The type byte is sign-extended, so values 0x80 and above become negative keys and
            // match no entry.
            Class cls = attrInfo.get((int)data[attrPos]);
            if(cls != null) {
                AttrBean attrBean;
                try {
                    attrBean = (AttrBean) cls.newInstance();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return ret;
                } catch (InstantiationException e) {
                    e.printStackTrace();
                    return ret;
                }

                if(attrBean   != null) {
                    // The copy runs from the length byte to attrPos + len exclusive, i.e. the full
                    // record, which is why bean decoders read the length at index 0 and payload
                    // from index 2.
                    byte[] attrDataBuffer = Arrays.copyOfRange(data, p, attrPos + len);
                    attrBean.decode(attrDataBuffer);
                    ret.add(attrBean);
                }
            }

            p += len + AttrBean.LenLength;
        }
        return ret;
    }

    /**
     * Sizes the result from every bean's encoded bytes first, then copies them back to back in
     * list order; an empty list yields an empty array.
     */
    public byte[] encode(int event, List<AttrBean> list) {

        int offset = 0;
        List<byte[]>childList = new LinkedList<>();
        for(AttrBean attr : list) {
            byte[] b = attr.encode();
            childList.add(b);
            offset += b.length;
        }
        byte[] result = new byte[offset];
        offset = 0;
        for(byte[] b: childList) {
            System.arraycopy(b, 0, result, offset, b.length);
            offset += b.length;
        }

        return result;
    }

    /**
     * Same record walk, with the caller supplying the type-to-class table. Example: {03 01 AA BB
     * 02 04 01} decodes bytes 0 to 3 as type 1, then bytes 4 to 6 as type 4, and stops at p = 7.
     */
    public List<AttrBean> decode(Map<Integer,Class> attrMap, byte[] data) {
        List<AttrBean> ret = new LinkedList<>();

        int p = 0;
        while (p < data.length && data.length - p >= AttrBean.getHeadLength()) {

            int len = data[p] & 0xff;
            if(data.length - p < len + AttrBean.LenLength) {
                break;
            }
            int attrPos = p + AttrBean.LenLength;
            byte attrByte = data[attrPos];

            Class cls = attrMap.get((int)attrByte);
            if(cls != null) {
                AttrBean attrBean;
                try {
                    attrBean = (AttrBean) cls.newInstance();
                    // Set before decode so beans such as DevSnAttrBean can branch on which
                    // attribute they came from; it holds the signed byte value.
                    attrBean.attr = attrByte;
                } catch (IllegalAccessException e) {
                    // A class that cannot be instantiated ends parsing and returns the beans
                    // decoded so far.
                    AppLogger.logErrorThrowable(TAG, "1", e);
                    return ret;
                } catch (InstantiationException e) {
                    AppLogger.logErrorThrowable(TAG, "2", e);
                    return ret;
                }

                byte[] attrDataBuffer = Arrays.copyOfRange(data, p, attrPos + len);
                attrBean.decode(attrDataBuffer);
                ret.add(attrBean);
            }
            // Advances past the record even when its type is unknown, so unregistered attributes
            // are skipped; a length byte of 0 still moves on by one byte.
            p += len + AttrBean.LenLength;
        }
        return ret;
    }

    public static AttrGroup getInstance() {
        return instance;
    }
}
