/*
 * Decodes one status byte into the Bluetooth connection states of the left bud, right bud and
 * charging case, each a list built by ConnectType.convert; encode returns an empty array.
 */
package tws.iflytek.star.bean;

import java.util.List;

/**
 * 蓝牙连接状态
 */
public class DeviceStatusAttrBean$ConnectionAttrBean extends AttrBean {
    public List<ConnectType> left; // 左蓝牙连接状态
    public List<ConnectType> right; // 右蓝牙连接状态
    public List<ConnectType> powerCase; // 充电盒蓝牙连接状态

    @Override
    public void decode(byte[] data) {
        // Only data[2] is read: bits 7-5 go to convert shifted down three places, bits 4-2
        // unshifted and bits 1-0 as they are, so 0xA5 gives 0x14, 0x04 and 0x01.
        int v = data[2] & 0xFF;
        left = ConnectType.convert((v & 0xE0) >> 3);
        right = ConnectType.convert(v & 0x1C);
        powerCase = ConnectType.convert(v & 0x03);

    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public List<ConnectType> getLeft() {
        return left;
    }

    public List<ConnectType> getRight() {
        return right;
    }

    public List<ConnectType> getPowerCase() {
        return powerCase;
    }


}
