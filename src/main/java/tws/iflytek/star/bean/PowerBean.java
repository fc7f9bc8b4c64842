/*
 * Decodes a single battery byte into a level and a charging flag.
 */
package tws.iflytek.star.bean;

public class PowerBean extends AttrBean {
    public int power;
    public ChargeType chargeType;

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public int getPower() {
        return power;
    }

    public ChargeType getChargeType() {
        return chargeType;
    }

    @Override
    public void decode(byte[] bytes) {
        // Byte 2 holds the value: 255 means unknown; otherwise the low 7 bits are the level and
        // the high bit marks charging, so 0xD0 gives power 80, InCharge.
        int pow = bytes[2] & 0xFF;
        if(255==pow){
            power=255;
            chargeType=ChargeType.None;
        }else {
            power=pow&0x7F;
            chargeType=(pow&0x80)>0?ChargeType.InCharge:ChargeType.NoCharge;
        }

    }
}
