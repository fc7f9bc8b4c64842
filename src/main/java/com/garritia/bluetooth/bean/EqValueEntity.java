package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** Gain of one band of the custom EQ, in dB. */
@Keep
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class EqValueEntity {
    private float gain;
}
