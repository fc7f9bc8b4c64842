package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.common.entity.GsonEntity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates the getters, setters, an all-args constructor and a builder.
 */
@Keep
@Getter
@Setter
@AllArgsConstructor
@Builder
public class EqTopEntity extends GsonEntity {

    private float leftGain;
    private float rightGain;
    private int length;
    private List<EqValueEntity> values;
    private int nomalIndex;
}
