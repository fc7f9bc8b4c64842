/*
 * Decodes one status byte into where the left and right buds are and which bud is master; encode
 * returns an empty array, so this bean is only read.
 */
package tws.iflytek.star.bean;

/**
 * 耳机位置
 */
public class DeviceStatusAttrBean$PositionAttrBean extends AttrBean {
    public MasterSlaveType masterSlave; // 主从状态
    public PositionType left; // 左耳机位置
    public PositionType right; // 右耳机位置

    @Override
    public void decode(byte[] data) {
        // Bits 7-5 give left, bits 4-2 give right and bits 1-0 give the master, so 0x4A gives 2, 2
        // and 2, and 2 maps to MasterSlaveType.Left.
        int v = data[2] & 0xFF;
        left = PositionType.convert((v & 0xE0) >> 5);
        right = PositionType.convert((v & 0x1C) >> 2);
        masterSlave = MasterSlaveType.convert(v & 0x03);
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public PositionType getLeft() {
        return left;
    }

    public PositionType getRight() {
        return right;
    }

    public MasterSlaveType getMasterSlave() {
        return masterSlave;
    }

}
