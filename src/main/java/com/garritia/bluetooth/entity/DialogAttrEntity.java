/*
 * Bundles the attributes of a call dialog into one mutable holder with plain getters and setters:
 * a phone number, a DialogSimpleRateBean.Type rate, and a flag for whether the dialog concerns
 * another phone.
 */
package com.garritia.bluetooth.entity;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.DialogSimpleRateBean;

@Keep
public class DialogAttrEntity {


    String phoneNum;
    DialogSimpleRateBean.Type simpleRate;
    /**
     * This is a boxed Boolean, so it can be null, and unboxing the getter's null result into a
     * boolean throws NullPointerException.
     */
    Boolean isOtherPhoneDialog;



    public DialogAttrEntity(String phoneNum, DialogSimpleRateBean.Type simpleRate, Boolean isOtherPhoneDialog) {
        this.phoneNum = phoneNum;
        this.simpleRate = simpleRate;
        this.isOtherPhoneDialog = isOtherPhoneDialog;
    }

    public Boolean getIsOtherPhoneDialog() {
        return isOtherPhoneDialog;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public DialogSimpleRateBean.Type getSimpleRate() {
        return simpleRate;
    }

    public void setIsOtherPhoneDialog(Boolean otherPhoneDialog) {
        isOtherPhoneDialog = otherPhoneDialog;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSimpleRate(DialogSimpleRateBean.Type simpleRate) {
        this.simpleRate = simpleRate;
    }

}
