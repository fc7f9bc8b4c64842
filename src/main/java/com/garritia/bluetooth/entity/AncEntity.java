/*
 * Carries one earbud noise-control state as a single mutable value: the currently selected ANCType
 * plus a default AncBean.JZType and a default AncBean.TTType. The constructor sets all three
 * together, and the setters change them one at a time.
 */
package com.garritia.bluetooth.entity;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.ANCType;
import com.garritia.bluetooth.bean.AncBean;

@Keep
public class AncEntity {


    /**
     * None of the three fields is checked, so any of them can be null if the caller passes null,
     * and each getter returns whatever was last stored.
     */
    private ANCType currentAncType;
    private AncBean.JZType defaultJzType;
    private AncBean.TTType defaultTtType;


    public AncEntity(ANCType currentAncType, AncBean.JZType defaultJzType, AncBean.TTType defaultTtType) {
        this.currentAncType = currentAncType;
        this.defaultJzType = defaultJzType;
        this.defaultTtType = defaultTtType;
    }


    public ANCType getCurrentAncType() {
        return currentAncType;
    }

    public void setCurrentAncType(ANCType currentAncType) {
        this.currentAncType = currentAncType;
    }

    public AncBean.JZType getDefaultJzType() {
        return defaultJzType;
    }

    public void setDefaultJzType(AncBean.JZType defaultJzType) {
        this.defaultJzType = defaultJzType;
    }

    public AncBean.TTType getDefaultTtType() {
        return defaultTtType;
    }

    public void setDefaultTtType(AncBean.TTType defaultTtType) {
        this.defaultTtType = defaultTtType;
    }
}
