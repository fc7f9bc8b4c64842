/*
 * Base model for a connected device: it holds a mac address, an SNEntity and a Func list, and
 * picks one sn from the entity's left, right and box entries. Subclasses add their Func values and
 * override the name, type and flag methods. The defaults here give empty names, the UNKNOWN type,
 * isForeign false and the other flags true. correct() only has an sn to act on after setSnEntity.
 */
package com.garritia.bluetooth.device;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.enums.Func;
import com.garritia.bluetooth.device.factory.VisionDeviceFactory;
import com.garritia.bluetooth.entity.SNEntity;

import java.util.ArrayList;
import java.util.List;

@Keep
public abstract class AbsDevice {

    protected List<Func> funcList = new ArrayList<>();

    private String macAddress;

    protected SNEntity snEntity;

    /**
     * Hands a non-empty sn to VisionDeviceFactory and returns what it builds; with no sn, this
     * same instance comes back.
     */
    public AbsDevice correct() {
        String sn = getSn();
        if (!TextUtils.isEmpty(sn)) {
            return VisionDeviceFactory.create(sn);
        }
        return this;
    }

    public String getSimpleName() {
        return "";
    }

    public DeviceType getDeviceType() {
        return DeviceType.UNKNOWN;
    }

    public String getName() {
        return "";
    }

    /**
     * Returns the field itself, so a caller's edits change what hasFunc sees.
     */
    public List<Func> getFuncList() {
        return funcList;
    }

    /**
     * Checks left, then right, then box, and returns the first entry that is neither empty nor the
     * string "-1". It returns null when snEntity is null or all three are skipped. For example,
     * left "-1", right "" and box "B1" yield "B1".
     */
    public String getSn() {
        String result = null;
        if (snEntity != null) {
            String left = snEntity.getLeft();
            String right = snEntity.getRight();
            String box = snEntity.getBox();
            if (!TextUtils.isEmpty(left) && !"-1".equals(left)) {
                result = left;
            } else if (!TextUtils.isEmpty(right) && !"-1".equals(right)) {
                result = right;
            } else if (!TextUtils.isEmpty(box) && !"-1".equals(box)) {
                result = box;
            }
        }
        return result;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public SNEntity getSnEntity() {
        return snEntity;
    }

    public void setSnEntity(SNEntity snEntity) {
        this.snEntity = snEntity;
    }

    public boolean hasFunc(Func func) {
        return funcList.contains(func);
    }

    public boolean isForeign() {
        return false;
    }

    public boolean isBES() {
        return true;
    }

    public boolean isEarbuds() {
        return true;
    }

    public boolean isNorOTA() {
        return true;
    }

    public void setFuncList(List<Func> funcList) {
        this.funcList = funcList;
    }
}
