/*
 * Groups the device-status attribute beans: three empty PowerBean subclasses whose class alone
 * tells left earbud, right earbud and case apart, plus two beans that unpack one packed status
 * byte at index 2. Both packed beans read that byte as three bit fields, bits 5-7, bits 2-4 and
 * bits 0-1, and neither stores len or encodes anything.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DeviceStatusAttrBean {

    /**
     * 左
     */
    public static class LeftPowerAttrBean extends PowerBean {

    }

    /**
     * 右
     */
    public static class RightPowerAttrBean extends PowerBean {

    }

    /**
     * 充电盒子
     */
    public static class CasePowerAttrBean extends PowerBean {

    }

    /**
     * Splits the connection byte into flag lists for left, right and case through
     * ConnectType.convert.
     */
    public static class ConnectionAttrBean extends AttrBean {

        List<ConnectType> left;

        List<ConnectType> right;

        List<ConnectType> powerCase;

        @Override
        public byte[] encode() {
            return new byte[0];
        }

        @Override
        public void decode(byte[] data) {
            int connectInfo = data[2] & 0xff;

            // Bits 5-7 are shifted down by three, landing on bits 2-4, so the left list can hold
            // only Peer, BrEdr and Gaia; e.g. 0xA5 gives 0x14, i.e. Peer and Gaia.
            int l = (connectInfo & 0xe0) >> 3;
            left = ConnectType.convert(l);

            // Bits 2-4 stay in place, so the right list also draws from Peer, BrEdr and Gaia; 0xA5
            // gives 0x04, i.e. Peer.
            int r = (connectInfo & 0x1c);
            right = ConnectType.convert(r);

            // Bits 0-1 map to Right and Left for the case; 0xA5 gives 0x01, i.e. Right.
            int p = (connectInfo & 0x03);
            powerCase = ConnectType.convert(p);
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

    public static class PositionAttrBean extends AttrBean{

        public PositionType left;

        public PositionType right;

        public MasterSlaveType masterSlave;

        @Override
        public byte[] encode() {
            return new byte[0];
        }

        @Override
        public void decode(byte[] data) {
            int connectInfo = data[2] & 0xff;

            // Here each field is shifted down to start at bit 0, giving left and right codes of 0
            // to 7 and a two-bit master/slave code; e.g. 0xA5 gives left 5, right 1 and
            // masterSlave 1.
            int l = (connectInfo & 0xe0) >> 5;
            left = PositionType.convert(l);

            int r = (connectInfo & 0x1c) >> 2;
            right = PositionType.convert(r);

            int p = (connectInfo & 0x03);
            masterSlave = MasterSlaveType.convert(p);
        }

        public PositionType getLeft() {
            return left;
        }

        public MasterSlaveType getMasterSlave() {
            return masterSlave;
        }

        public PositionType getRight() {
            return right;
        }
    }
}
