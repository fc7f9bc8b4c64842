/*
 * Decodes a 21-byte manufacturer advertisement into an AdvCode with product number, battery
 * levels, charge states, colour or random code, the two earbuds' classic Bluetooth addresses and a
 * usage mode. BleScanHelper calls decode and then attaches the BLE address, device and RSSI.
 * AdvCode can also build a PairDeviceEntity and pick one headset battery figure. The nested enums
 * map charge-state and usage-mode codes to constants.
 */
package com.garritia.bluetooth.ble;

import androidx.annotation.Keep;

import com.garritia.bluetooth.entity.PairDeviceEntity;
import com.garritia.bluetooth.utils.HexHelper;

import com.polidea.rxandroidble2.RxBleDevice;

import log.AppLogger;

/**
 * 厂商定制广播解析
 */
@Keep
public class ManufacturerAdv {

    /**
     * 解析厂商定制广播
     */
    public static AdvCode decode(byte[] bytes) {
        // Layout: byte 0 product version, 1 product prefix, 3 to 5 left, right and case battery, 6
        // to 7 colour or random code, 8 to 13 and 14 to 19 left and right addresses, 20 usage
        // mode. Byte 2 is not read.
        if (bytes == null || bytes.length != 21) {//21长度要根据固件端的定制数据来调整
            return null;
        }
        ///电量高1bit为充电标志 0x80为充电,0低7位为电量百分比
        AdvCode code = new AdvCode();
        // & 0xFF reads each byte as 0 to 255 rather than as a negative Java byte.
        code.productVersion = bytes[0] & 0xFF;
        code.productPre = bytes[1] & 0xFF;
        int leftBattery = bytes[3] & 0xFF;
        int rightBattery = bytes[4] & 0xFF;
        int caseBattery = bytes[5] & 0xFF;
        // Tests the raw byte-0 value, before the prefix is combined into it at the end.
        if (code.productVersion == 3) {
            byte[] color = new byte[1];
            color[0] = bytes[6];
            try {
                // Byte 6 is read as one character of text, so a byte holding the digit '2' gives
                // colour 2, and a non-digit throws and the catch sets 3.
                code.color = Integer.decode(new String(color));
            } catch (Exception e) {
                AppLogger.logErrorThrowable("AdvCode", "颜色解析失败：", e);
                //失败设置为3
                code.color = 3;
            }
        } else {
            // Big-endian 16-bit value, so bytes 0x12 0x34 give 0x1234, which is 4660.
            code.randomCode = ((bytes[6] & 0xFF) << 8) | (bytes[7] & 0xFF);
        }
        // Copies into the preset six-byte arrays, so each address keeps the byte order it has in
        // the advertisement.
        System.arraycopy(bytes, 8, code.leftBrEdrMac, 0, 6);
        System.arraycopy(bytes, 14, code.rightBrEdrMac, 0, 6);
        // Any code other than 1 or 2 becomes Gaia in BleFeture.convert.
        code.bleFeture = BleFeture.convert(bytes[20] & 0xFF);

        // 最高位是否充电标志位，0  没充电， 1- 充电中，低7位是电量百分比数据
        code.leftPower = leftBattery & 0x7F;
        // For example, 0xE4 gives 100 percent and InCharge, and 0x32 gives 50 and NoCharge, so
        // decode never sets None.
        code.leftChargeType = (leftBattery & 0x80) > 0 ? ChargeType.InCharge : ChargeType.NoCharge;

        code.rightPower = rightBattery & 0x7F;
        code.rightChargeType = (rightBattery & 0x80) > 0 ? ChargeType.InCharge : ChargeType.NoCharge;

        code.casePower = caseBattery & 0x7F;
        code.caseChargeType = (caseBattery & 0x80) > 0 ? ChargeType.InCharge : ChargeType.NoCharge;
        // A prefix above 48 becomes the hundreds part, so prefix 65 with version 3 gives 6503,
        // while prefix 48 leaves 3 unchanged.
        code.productVersion = code.productPre > 48 ? (code.productPre * 100 + code.productVersion) : (code.productVersion + 0);
        return code;
    }

    @Keep
    public static class AdvCode {
        /**
         * toPairDeviceEntity falls back to this address when no RxBleDevice is attached.
         */
        String bleMacAddress;
        int productVersion;
        /**
         * Raw byte 1, kept because productVersion is overwritten with the combined value.
         */
        int productPre;
        /**
         * decode fills color only when byte 0 is 3 and randomCode otherwise, so the other one
         * stays 0.
         */
        int color;
        int randomCode;
        int leftPower;
        int rightPower;
        int casePower;
        ChargeType leftChargeType;
        ChargeType rightChargeType;
        ChargeType caseChargeType;

        /**
         * Preset to six bytes so decode can copy into them, and a setter replaces the array
         * itself.
         */
        byte[] leftBrEdrMac = new byte[6];
        byte[] rightBrEdrMac = new byte[6];
        BleFeture bleFeture;

        /**
         * Signal strength in dBm from the scan result, set by parseScanResult only for values of
         * -70 or more.
         */
        int rssi;

        /**
         * An earbud whose address is all ff is absent, so the other one's percentage is returned;
         * the left check runs first, so if both addresses are all ff, rightPower is returned.
         * Otherwise the higher of the two percentages wins.
         */
        public int getHeadSetPower() {
            if (getLeftBrEdrMac().equalsIgnoreCase("ff:ff:ff:ff:ff:ff")) {
                return rightPower;
            }
            if (getRightBrEdrMac().equalsIgnoreCase("ff:ff:ff:ff:ff:ff")) {
                return leftPower;
            }
            return Math.max(leftPower, rightPower);
        }


        RxBleDevice rxBleDevice;

        /**
         * Uses the attached device's address and name first, and without a device falls back to
         * the stored address and an empty name. The product is the combined version number.
         */
        public PairDeviceEntity toPairDeviceEntity() {
            PairDeviceEntity pairDeviceEntity = new PairDeviceEntity();
            String bleMacAddress = "";
            String name = "";
            if (rxBleDevice != null) {
                bleMacAddress = rxBleDevice.getMacAddress();
                name = rxBleDevice.getName();
            }else {
                bleMacAddress = this.bleMacAddress;
            }
            pairDeviceEntity.setName(name);
            pairDeviceEntity.setMacAddress(bleMacAddress);
            pairDeviceEntity.setLeftMac(getLeftBrEdrMac());
            pairDeviceEntity.setRightMac(getRightBrEdrMac());
            pairDeviceEntity.setProduct(getProductVersion());
            return pairDeviceEntity;
        }


        @Override
        public String toString() {
            return "bleMacAddress:" + bleMacAddress + " product:" + productVersion
                    + " productPre:" + (char) productPre
                    + " color:" + color
                    + " leftPower:" + leftPower
                    + " rightPower:" + rightPower
                    + " leftChargeType:" + ((leftChargeType != null) ? leftChargeType.name : "")
                    + " rightChargeType:" + ((rightChargeType != null) ? rightChargeType.name : "")
                    + " casePower" + casePower
                    + " caseChargeType:" + ((caseChargeType != null) ? caseChargeType.name : "")
                    + " randomCode:" + randomCode
                    + " leftBrEdrMac:" + getLeftBrEdrMac()
                    + " rightBrEdrMac:" + getRightBrEdrMac()
                    + " bleFeture:" + (bleFeture != null ? bleFeture.desc : "");
        }

        /**
         * Returns the combined value set at the end of decode, such as 6503, not the raw byte 0.
         */
        public int getProductVersion() {
            return productVersion;
        }

        public int getProductPre() {
            return productPre;
        }

        public void setProductPre(int productPre) {
            this.productPre = productPre;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getRandomCode() {
            return randomCode;
        }

        public int getLeftPower() {
            return leftPower;
        }

        public void setLeftPower(int leftPower) {
            this.leftPower = leftPower;
        }

        public int getRightPower() {
            return rightPower;
        }

        public int getCasePower() {
            return casePower;
        }


        public ChargeType getLeftChargeType() {
            return leftChargeType;
        }

        public void setLeftChargeType(ChargeType leftChargeType) {
            this.leftChargeType = leftChargeType;
        }

        public void setRightPower(int rightPower) {
            this.rightPower = rightPower;
        }

        public void setCasePower(int casePower) {
            this.casePower = casePower;
        }

        public ChargeType getRightChargeType() {
            return rightChargeType;
        }

        public void setRightChargeType(ChargeType rightChargeType) {
            this.rightChargeType = rightChargeType;
        }

        public ChargeType getCaseChargeType() {
            return caseChargeType;
        }

        public void setCaseChargeType(ChargeType caseChargeType) {
            this.caseChargeType = caseChargeType;
        }

        public void setRandomCode(int randomCode) {
            this.randomCode = randomCode;
        }

        /**
         * Formatted by HexHelper, and getHeadSetPower compares this text with "ff:ff:ff:ff:ff:ff",
         * so it relies on that colon-separated form.
         */
        public String getLeftBrEdrMac() {
            return HexHelper.formatHexString(leftBrEdrMac);
        }

        public void setLeftBrEdrMac(byte[] leftBrEdrMac) {
            this.leftBrEdrMac = leftBrEdrMac;
        }


        public String getRightBrEdrMac() {
            return HexHelper.formatHexString(rightBrEdrMac);
        }

        public void setRightBrEdrMac(byte[] rightBrEdrMac) {
            this.rightBrEdrMac = rightBrEdrMac;
        }

        public BleFeture getBleFeture() {
            return bleFeture;
        }

        public void setBleFeture(BleFeture bleFeture) {
            this.bleFeture = bleFeture;
        }

        public String getBleMacAddress() {
            return bleMacAddress;
        }

        public void setBleMacAddress(String bleMacAddress) {
            this.bleMacAddress = bleMacAddress;
        }

        public void setProductVersion(int productVersion) {
            this.productVersion = productVersion;
        }

        public void setRssi(int rssi) {
            this.rssi = rssi;
        }

        public int getRssi() {
            return rssi;
        }

        public RxBleDevice getRxBleDevice() {
            return rxBleDevice;
        }

        public void setRxBleDevice(RxBleDevice rxBleDevice) {
            this.rxBleDevice = rxBleDevice;
        }
    }

    /**
     * 充电状态 0 无 1 没充电 2 充电
     */
    public enum ChargeType {
        None(0, "未知"),
        NoCharge(1, "未充电"),
        InCharge(2, "充电中");

        public int code;
        public String name;

        ChargeType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Maps 1 and 2 to NoCharge and InCharge, and 0 or any other code to None. decode sets
         * charge states from the top bit and does not call this.
         */
        public static ChargeType convert(int code) {
            switch (code) {
                case 1:
                    return NoCharge;
                case 2:
                    return InCharge;
                default:
                    return None;
            }
        }
    }

    /**
     * 耳机连接特性：0 Gaia连接，常规使用 1 配对使用 2 升级使用
     */
    public enum BleFeture {
        Gaia(0, "Gaia连接，常规使用"),
        Pair(1, "配对使用"),
        Upgrade(2, "升级使用");

        int code;
        String desc;

        /**
         * Codes other than 1 and 2, such as 0 or 7, give Gaia, so an unknown mode byte reads as
         * regular use.
         */
        public static BleFeture convert(int code) {
            switch (code) {
                case 1:
                    return Pair;
                case 2:
                    return Upgrade;
                default:
                    return Gaia;
            }
        }

        BleFeture(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }
    }

}
