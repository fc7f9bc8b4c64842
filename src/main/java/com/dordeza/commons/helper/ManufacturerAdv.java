/*
 * Decodes the 21-byte manufacturer-specific block of a scan advertisement into an AdvData record.
 * parseAdvData reads fixed offsets in order: product and software versions, a position byte, three
 * battery bytes, a 16-bit random code, two 6-byte MACs and a connection-feature byte. The two
 * nested enums turn small codes into named states. AdvData then offers derived views such as the
 * combined earbud battery level and hex MAC strings.
 */
package com.dordeza.commons.helper;

import com.garritia.bluetooth.utils.HexHelper;

/**
 * 广播数据扫描结果的自定义厂家数据处理
 * 注意数据的字节序
 */

public class ManufacturerAdv {



    /**
     * 充电状态
     */
    public enum ChargeType {
        None(0,""),
        NoCharge(1,""),
        InCharge(2,""),
        ;

        public int code;
        public String name;
        ChargeType(int code,String name){
            this.code = code;
            this.name = name;
        }

        /**
         * Maps 1 and 2 to their constants; any other code, including 0, falls back to None.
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
     * 自定义广播中的连接特性
     *
     */
    public static enum BleFeture {
        Gaia(0,"Gaia连接，常规使用"),//gaia连接
        Pair(1,""),
        Upgrade(2,"");

        public int code;
        public String desc;
        BleFeture(int code,String desc){
            this.code = code;
            this.desc = desc;
        }
        /**
         * Unknown feature codes, such as 7, fall back to Gaia rather than failing.
         */
        public static BleFeture convert(int feature) {
            switch (feature) {
                case 1:
                    return Pair;
                case 2:
                    return Upgrade;
                default:
                    return Gaia;
            }

        }
    }


    public static class AdvData {
        public int softVersion;
        public int productVersion;
        public int tempPosition;
        public int position;
        public int leftPower;
        public ChargeType leftChargeType;
        public int rightPower;
        public ChargeType rightChargeType;
        public int casePower;
        public ChargeType caseChargeType;
        public int randomCode;
        /**
         * Both MAC arrays are allocated here at 6 bytes because parseAdvData copies into them in
         * place instead of replacing them.
         */
        public byte[] leftMac = new byte[6];
        public byte[] rightMac = new byte[6];
        public BleFeture bleFeture;
        public String bleMacAddress;

        public int getPosition() {
            return position;
        }

        /**
         * 耳机电量：某一侧 MAC 为 ffffffffffff（该侧不在）时取另一侧的值，否则取两侧较大值
         * @return
         */
        public int getPower() {
            // The left MAC is checked first, so when both sides are all ff the right level is
            // returned.
            if(getLeftMac().toLowerCase().equals("ffffffffffff")) {
                return rightPower;
            }
            if(getRightMac().toLowerCase().equals("ffffffffffff")) {
                return leftPower;
            }
            // When both sides are present the larger level wins: left 40 and right 80 give 80.
            return Math.max(leftPower,rightPower);
        }

        public int getCasePower() {
            return casePower;
        }

        public BleFeture getBleFeture() {
            return bleFeture;
        }

        public String getLeftMac() {
            return HexHelper.encodeHexStr(this.leftMac);
        }

        public String getRightMac() {
            return HexHelper.encodeHexStr(this.rightMac);
        }

        public int getProductVersion() {
            return productVersion;
        }

        @Override
        public String toString() {
            return "bleMacAddress:"+bleMacAddress+
                    "productVersion:"+productVersion+
                    " softVersion:"+softVersion+
                    " position:"+position+
                    " tempPosition:"+tempPosition+
                    " leftPower:"+leftPower+
                    " rightPower:"+rightPower+
                    " leftChargeType:"+leftChargeType.name+
                    " rightChargeType:"+rightChargeType.name+
                    " casePower"+casePower+
                    " caseChargeType:"+caseChargeType.name+
                    " randomCode:"+randomCode+
                    ""+getLeftMac()+
                    " rightBrEdrMac:"+getRightMac()+
                    " bleFeture:"+bleFeture.desc;

        }

    }

    public static AdvData parseAdvData(byte[] manufacturerData) {
        // Any other length, including a null array, yields null, so callers must check the result
        // before using it.
        if(manufacturerData == null || manufacturerData.length != 21) {
            return null;
        }
        AdvData advData = new AdvData();
        advData.productVersion = manufacturerData[0] & 0xFF;
        advData.softVersion = manufacturerData[1] & 0xFF;
        // tempPosition keeps the whole byte while position keeps only its low two bits: 0x06 gives
        // tempPosition 6 and position 2.
        advData.tempPosition = manufacturerData[2] & 0xFF;
        advData.position = manufacturerData[2] & 0x03;
        //左耳
        int left = manufacturerData[3] & 0xFF;
        //右耳
        int right = manufacturerData[4] & 0xFF;
        //充电仓
        int charge = manufacturerData[5] & 0xFF;
        //随机码
        advData.randomCode = (manufacturerData[6] & 0xFF)<<8 | (manufacturerData[7] & 0xFF);

        // The left MAC occupies bytes 8–13 and the right MAC bytes 14–19, leaving byte 20 as the
        // last field.
        System.arraycopy(manufacturerData, 8,advData.leftMac,0,6);
        System.arraycopy(manufacturerData, 14, advData.rightMac,0, 6);
        //连接特性
        advData.bleFeture = BleFeture.convert(manufacturerData[20] & 0xFF);

        //低7位为电量，最高位为充电状态
        advData.leftPower = left & 0x7F;
        // The high bit picks InCharge or NoCharge, so this parser never sets ChargeType.None. For
        // example, 0x85 decodes to level 5 while charging.
        advData.leftChargeType = ((left & 0x80) > 0)? ChargeType.InCharge : ChargeType.NoCharge;

        //右耳
        advData.rightPower = right & 0x7F;
        advData.rightChargeType = ((right & 0x80) > 0)? ChargeType.InCharge : ChargeType.NoCharge;

        //充电仓
        advData.casePower = (charge & 0x7F);
        advData.caseChargeType = ((charge & 0x80) > 0)? ChargeType.InCharge : ChargeType.NoCharge;

        return advData;
    }



}
