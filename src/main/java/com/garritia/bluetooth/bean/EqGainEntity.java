/*
 * Holds FC, Q and GAIN floats; Lombok @Data generates their accessors, equals, hashCode and
 * toString.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.common.entity.GsonEntity;

import lombok.Data;

@Keep
@Data
public class EqGainEntity extends GsonEntity {

    private float FC;
    private float Q;
    private float GAIN;


}
