/*
 * Turns byte records into attribute beans and back. The constructor registers, for each message
 * type, a map from attribute type byte to bean class. decodeAttrs walks the length-prefixed
 * records, creates the registered class for each type and lets it decode its own slice.
 * encodeAttrs joins the beans' encode() outputs.
 */
package tws.iflytek.star.bean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AttrGroup {

    /**
     * Created eagerly as a shared instance; the constructor is public, so other instances can also
     * be made.
     */
    public static AttrGroup instance = new AttrGroup();

    static public AttrGroup getInstance() {
        return instance;
    }

    public enum Type {
        Dialog, BondCode, TransDevice, TransRequest,
    }

    /**
     * The outer key is the message type and the inner key is the attribute type byte; only Dialog
     * is registered here.
     */
    public Map<Type, Map<Integer, Class>> attrClassMap;

    public AttrGroup() {
        attrClassMap = new HashMap<>();
        Map<Integer, Class> map = new HashMap<>();
        map.put(AttrType.DialogPhoneNum.val, DialogPhoneAttrBean.class);
        map.put(AttrType.DialogDirect.val, DialogDirectAttrBean.class);
        map.put(AttrType.DialogName.val, DialogNameAttrBean.class);
        map.put(AttrType.DialogType.val, DialogTypeAttrBean.class);
        map.put(AttrType.DialogSampleRateSize.val, DialogSimpleRateBean.class);
        map.put(AttrType.DialogAudioDropSize.val, DialogAudioDropSizeAttrBean.class);
        attrClassMap.put(Type.Dialog, map);
    }

    public List<AttrBean> decodeAttrs(Map<Integer, Class> classMap, byte[] bytes) {
        List<AttrBean> attrs = new LinkedList<>();
        int offset = 0;
        while (true) {
            if (offset >= bytes.length) {
                break;
            }
            // Fewer than two bytes left cannot hold a length and a type, so parsing stops.
            if (bytes.length - offset < 2) {
                break;
            }
            // 每个属性：长度字节 + 类型字节 + 数据，长度不含长度字节本身
            int currentLen = bytes[offset] & 0xff;
            // A truncated record ends parsing; records already read are kept and the rest of the
            // bytes are dropped.
            if (bytes.length - offset < 1 + currentLen) {
                break;
            }
            offset += 1;
            offset += currentLen;
            // For bytes 03 01 41 42: the length is 3, offset moves from 0 to 4, and the type is
            // bytes[1] = 1, which is DialogPhoneNum.
            byte type = bytes[offset - currentLen];
            // The signed byte widens to int, so type bytes of 0x80 and above become negative keys
            // and match nothing.
            Class attrBeanClass = classMap.get((int) type);
            // Unknown types are skipped; offset already points past their record.
            if (attrBeanClass == null) {
                continue;
            }
            AttrBean attrBean;
            try {
                // Needs an accessible no-argument constructor; if creation fails, the beans parsed
                // so far are returned.
                attrBean = (AttrBean) attrBeanClass.newInstance();
                attrBean.attr = type;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return attrs;
            } catch (InstantiationException e) {
                e.printStackTrace();
                return attrs;
            }
            // The slice starts at the length byte, matching the index-0 length and index-2 data
            // layout the beans decode.
            byte[] tmpValues = Arrays.copyOfRange(bytes, offset - currentLen - 1, offset);
            attrBean.decode(tmpValues);
            attrs.add(attrBean);
        }
        return attrs;
    }

    /**
     * Joins each bean's encode() output in list order; an empty list gives an empty array.
     */
    public byte[] encodeAttrs(int len, List<AttrBean> attrMap) {
        List<byte[]> results = new LinkedList<>();
        int totalLen = 0;
        for (AttrBean value : attrMap) {
            byte[] vs = value.encode();
            results.add(vs);
            totalLen += vs.length;
        }
        byte[] finalResult = new byte[totalLen];
        int offset = 0;
        for (byte[] bs : results) {
            System.arraycopy(bs, 0, finalResult, offset, bs.length);
            offset += bs.length;
        }
        return finalResult;
    }

}
