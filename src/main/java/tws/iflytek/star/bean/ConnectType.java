/*
 * Link flags of the headset connection: each constant except None owns one bit, and convert
 * unpacks a bit mask.
 */
package tws.iflytek.star.bean;

import java.util.LinkedList;
import java.util.List;

public enum ConnectType {//建链
    None(0, "无"), Gaia(0x10, "Gaia"), BrEdr(0x08, "BrEdr"), Peer(0x04, "Peer"), Left(0x02, "Left"), Right(0x01, "Right");


    public int    code;
    public String name;

    ConnectType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Tests bits 0 to 4 from low to high, so 0x13 gives Right, Left, Gaia; 0 gives an empty list,
     * higher bits are ignored and None is never returned.
     */
    public static List<ConnectType> convert(int state) {
        List<ConnectType> results = new LinkedList<>();
        for (int i = 0; i < 5; ++i) {
            int newState = (1 << i) & state;
            switch (newState) {
                case 0x01:
                    results.add(Right);
                    break;
                case 0x02:
                    results.add(Left);
                    break;
                case 0x04:
                    results.add(Peer);
                    break;
                case 0x08:
                    results.add(BrEdr);
                    break;
                case 0x10:
                    results.add(Gaia);
                    break;
            }
        }
        return results;
    }
}
