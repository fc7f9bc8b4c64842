/*
 * Lombok-generated data holder pairing an audio byte buffer with its channel, offset, status and
 * sequence number.
 */
package com.garritia.common.bean;

import androidx.annotation.Keep;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Keep
@Builder(access = AccessLevel.PUBLIC)
@AllArgsConstructor
@Data
public class AudioDataBean {

    int channel;
    byte[] data;
    int offset;
    int status;
    int seq;

}
