/*
 * Decodes a battery byte into a level and a charging state.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

/**
 * 电量
 */
@Keep
public class PowerBean extends AttrBean {

    int power;
    ChargeType chargeType;

    @Override
    public void decode(byte[] data) {

        // eg 0x88 -> 88  1000 1000 电量 8 充电
        int value = data[2] & 0xff;

        // 0xFF on its own gives power 255 and ChargeType.None; otherwise the low seven bits are
        // the level and the top bit is the charge state, so 0x32 gives 50 NoCharge and 0xE4 gives
        // 100 InCharge.
        if (0xff == value) {
            power = 0xff;
            chargeType = ChargeType.None;
        } else {
            power = value & 0x7f;
            chargeType = (value & 0x80) > 0 ? ChargeType.InCharge : ChargeType.NoCharge;
        }
    }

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
}
