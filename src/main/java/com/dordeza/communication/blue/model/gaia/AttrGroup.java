/*
 * Singleton that decodes a run of length-prefixed attributes into typed
 * BusinessParamsBuilderAccessor objects. parseAttributes looks up each attribute's type byte in
 * the caller's map, creates the mapped class by reflection, and hands it the raw bytes to parse
 * itself.
 */
package com.dordeza.communication.blue.model.gaia;

import lib.sdk.communication.model.BusinessParamsBuilderAccessor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AttrGroup {

    public enum Type {
        Dialog,
        BondCode,
        TransDevice,
        TransRequest
    }

    private Map<Type, BusinessParamsBuilderAccessor> sigleTypeCosMap = new HashMap();

    public static AttrGroup getInstance(){
        return instance;
    }

    public static AttrGroup instance = new AttrGroup();



    /**
     * 解析generic 层的 属性的处理方法
     * @param map key:属性类型, value:属性类
     * @param attrs 数据域的 属性部分， 即areas[index...length]
     */
    public List<BusinessParamsBuilderAccessor> parseAttributes(Map<Integer,Class> map, byte[] attrs) {
        List<BusinessParamsBuilderAccessor> result = new LinkedList<BusinessParamsBuilderAccessor>();

        if(attrs.length < 2){
            return result;
        }

        // Each record is [length][type][payload], where length counts the type byte plus the
        // payload. For example, 03 05 AA BB is one attribute of type 5, and i advances from 0 to
        // 4.
        for (int i = 0; i < attrs.length; ) { // 遍历属性
            if (attrs.length - i < 2) { // length +type 1byte
                // 少于两个字节,包错误
                break;
            }

            int attrLength = attrs[i] & 0xFF;

            // A record longer than the bytes left ends the loop, keeping the attributes already
            // decoded.
            if(attrs.length - i < attrLength + 1) {

                break;
            }

            i++;
            byte attrType = attrs[i];

            Class attrClass = map.get(((int)attrType));
            // Types missing from the map are skipped but still consumed, so later attributes stay
            // aligned.
            if(attrClass == null) {
                //未知的类型，删弃
            } else {

                BusinessParamsBuilderAccessor attr;
                try {
                    attr = (BusinessParamsBuilderAccessor) attrClass.newInstance();
                    attr.id = attrType;
                    int index = i + attrLength;

                    // The slice starts at i - 1, so the object receives its own length byte along
                    // with the type and payload.
                    attr.parse(Arrays.copyOfRange(attrs, i - 1, index));
                    result.add(attr); //该属性包可用

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    break;
                } catch (InstantiationException e) {
                    e.printStackTrace();
                    break;
                }


            }

            // 跳到下一个属性
            i += attrLength;
        }
        return result;
    }






}
