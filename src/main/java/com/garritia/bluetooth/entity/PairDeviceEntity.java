/*
 * Describes one paired or pairable device by its MAC address, bond code, left and right MAC,
 * position, product code and name. Identity rests on the MAC address alone, so lists and hash sets
 * treat entries with the same MAC as the same device.
 */
package com.garritia.bluetooth.entity;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class PairDeviceEntity {


    public static final int BOND_CODE_NONE = -1;


    private String macAddress;
    /**
     * Stays BOND_CODE_NONE only with the no-argument constructor; the full constructor stores
     * whatever bondCode it is given.
     */
    private int bondCode = BOND_CODE_NONE;

    private String leftMac;
    private String rightMac;


    private int pos;
    private int product;
    private String name;



    public PairDeviceEntity(String macAddress, int bondCode, String leftMac, String rightMac, int pos, int product, String name) {
        this.macAddress = macAddress;
        this.bondCode = bondCode;
        this.leftMac = leftMac;
        this.rightMac = rightMac;
        this.pos = pos;
        this.product = product;
        this.name = name;
    }

    public PairDeviceEntity() {
    }


    @Override
    public boolean equals(Object obj) {
        // An empty or null MAC makes the entity unequal to everything, even to itself, so such
        // entries never match in lookups.
        if (TextUtils.isEmpty(macAddress)) {
            return false;
        }
        if (obj == null) {
            return false;
        }

        if (obj instanceof  PairDeviceEntity){
            PairDeviceEntity entity = (PairDeviceEntity) obj;
            // The comparison is exact and case-sensitive, so the same address written in upper and
            // in lower case counts as two devices.
            return macAddress.equals(entity.macAddress);
        }else{
            // Object.equals compares identity, and an object of another type can never be this
            // instance, so this branch returns false.
            return super.equals(obj);
        }


    }

    @Override
    public int hashCode() {
        // Hashes only the MAC, to match equals; a null MAC hashes to 0.
        return macAddress == null ? 0 : macAddress.hashCode();
    }

    public int getBondCode() {
        return bondCode;
    }

    public String getLeftMac() {
        return leftMac;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public int getPos() {
        return pos;
    }

    public int getProduct() {
        return product;
    }

    public String getRightMac() {
        return rightMac;
    }

    public void setBondCode(int bondCode) {
        this.bondCode = bondCode;
    }

    public void setLeftMac(String leftMac) {
        this.leftMac = leftMac;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public void setRightMac(String rightMac) {
        this.rightMac = rightMac;
    }

    @Override
    public String toString() {
        // The name field is not included.
        String maclog = "macAddress:" + macAddress
                + " leftMac:" + leftMac
                + " rightMac:" + rightMac
                + " pos:" + pos
                + " product:" + product
                + " bondCode:" + bondCode
                ;
        return maclog;
    }
}
