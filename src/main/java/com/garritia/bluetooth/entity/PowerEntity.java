/*
 * Snapshot of battery and placement status for a pair of earbuds and their case. It holds power
 * level and charging state for left, right and case, online and in-case flags for each earbud, the
 * device MAC, and master/slave and position types. A new instance reports zero power, false flags
 * and an empty MAC until setters fill it in.
 */
package com.garritia.bluetooth.entity;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.MasterSlaveType;
import com.garritia.bluetooth.bean.PositionType;

@Keep
public class PowerEntity {
    /**
     * Power values are stored as given, with no range enforced, so a reading that was never set
     * stays 0 and looks the same as a reading of 0.
     */
    int leftPowerValue = 0;
    int rightPowerValue = 0;
    int casePowerValue = 0;

    boolean leftCharging = false;
    boolean rightCharging = false;
    boolean caseCharging = false;

    /**
     * Online and in-case flags are stored separately, so an earbud can be reported both online and
     * in the case, or neither; nothing here ties them together.
     */
    boolean leftOnline = false;
    boolean rightOnline = false;

    boolean leftInCase = false;
    boolean rightInCase = false;

    /**
     * Starts as an empty string rather than null, so getMac returns a non-null value unless setMac
     * is given null.
     */
    String mac = "";

    /**
     * This field and the two position fields have no initial value and stay null until set.
     */
    MasterSlaveType masterSlave;

    PositionType leftPosition;

    PositionType rightPosition;

    public PowerEntity() {

    }

    public int getCasePowerValue() {
        return casePowerValue;
    }

    public PositionType getLeftPosition() {
        return leftPosition;
    }

    public int getLeftPowerValue() {
        return leftPowerValue;
    }

    public String getMac() {
        return mac;
    }

    public MasterSlaveType getMasterSlave() {
        return masterSlave;
    }

    public PositionType getRightPosition() {
        return rightPosition;
    }

    public int getRightPowerValue() {
        return rightPowerValue;
    }

    public boolean isCaseCharging() {
        return caseCharging;
    }

    public boolean isLeftCharging() {
        return leftCharging;
    }

    public boolean isLeftInCase() {
        return leftInCase;
    }

    public boolean isLeftOnline() {
        return leftOnline;
    }

    public boolean isRightCharging() {
        return rightCharging;
    }

    public boolean isRightInCase() {
        return rightInCase;
    }

    public boolean isRightOnline() {
        return rightOnline;
    }

    public void setCaseCharging(boolean caseCharging) {
        this.caseCharging = caseCharging;
    }

    public void setCasePowerValue(int casePowerValue) {
        this.casePowerValue = casePowerValue;
    }

    public void setLeftCharging(boolean leftCharging) {
        this.leftCharging = leftCharging;
    }

    public void setLeftInCase(boolean leftInCase) {
        this.leftInCase = leftInCase;
    }

    public void setLeftOnline(boolean leftOnline) {
        this.leftOnline = leftOnline;
    }

    public void setLeftPosition(PositionType leftPosition) {
        this.leftPosition = leftPosition;
    }

    public void setLeftPowerValue(int leftPowerValue) {
        this.leftPowerValue = leftPowerValue;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMasterSlave(MasterSlaveType masterSlave) {
        this.masterSlave = masterSlave;
    }

    public void setRightCharging(boolean rightCharging) {
        this.rightCharging = rightCharging;
    }

    public void setRightInCase(boolean rightInCase) {
        this.rightInCase = rightInCase;
    }

    public void setRightOnline(boolean rightOnline) {
        this.rightOnline = rightOnline;
    }

    public void setRightPosition(PositionType rightPosition) {
        this.rightPosition = rightPosition;
    }

    public void setRightPowerValue(int rightPowerValue) {
        this.rightPowerValue = rightPowerValue;
    }

    @Override
    public String toString() {
        // Builds the log text by repeated concatenation. It leaves out masterSlave and both
        // positions, so the output shows nothing about them.
        String res = "{";

        res += " lPower:" + leftPowerValue;
        res += " rPower:" + rightPowerValue;
        res += " casePower:" + casePowerValue;
        res += " lCharging:" + leftCharging;
        res += " rCharging:" + rightCharging;
        res += " caseCharging:" + caseCharging;

        res += " lOnline:" + leftOnline;
        res += " rOnline:" + rightOnline;

        res += " lInCase:" + leftInCase;
        res += " rInCase:" + rightInCase;

        res += " mac:" + mac;

        res += " }";

        return res;
    }
}
