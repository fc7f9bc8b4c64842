/*
 * Connection flags where each type owns one bit of a five-bit mask, from Right at bit 0 to Gaia at
 * bit 4; convert splits a mask into the flags that are set.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import java.util.LinkedList;
import java.util.List;

@Keep
public enum ConnectType {


    None(0x00, "无"),
    Gaia(0x10, "Gaia"),
    BrEdr(0x08, "BrEdr"),
    Peer(0x04, "Peer"),
    Left(0x02, "Left"),
    Right(0x01, "Right");
    public int code;
    public String name;

    ConnectType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static List<ConnectType> convert(int code) {

        List<ConnectType> ret = new LinkedList<>();

        // Tests bits 0 to 4 in turn, so the result lists flags from Right up to Gaia and ignores
        // higher bits; e.g. 0x0A yields [Left, BrEdr] and 0 yields an empty list. None is never
        // added.
        for(int i = 0; i < 5; i ++) {
            int r = code & (1 << i);
            switch (r) {
                case 1:
                    ret.add(Right);
                    break;
                case 2:
                    ret.add(Left);
                    break;
                case 4:
                    ret.add(Peer);
                    break;
                case 8:
                    ret.add(BrEdr);
                    break;
                case 0x10:
                    ret.add(Gaia);
                    break;
                default:
                    break;
            }
        }

        return ret;
    }
}
