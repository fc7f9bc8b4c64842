/*
 * Tuning values for the Bluetooth send path; MAX_SLIDER × MAX (1 × 4 = 4) caps how many frames may
 * wait for acknowledgement, and MAX also sets how far back a clean ack clears.
 */
package com.garritia.bluetooth.translator.config;

import androidx.annotation.Keep;

import com.garritia.bluetooth.enums.HFPSamplingType;

@Keep
public class BleConstant {
    //默认sdk最大每包数据长度，超过将被组包
    public static int MAX_LENGTH = 80;

    public static int MAX = 4;
    public static int MAX_SLIDER = 1;
    //第一包应答超时时间
    public static int FIRST_PACKAGE_TIME_OUT = 2000;
    //第一包应答超时后最大重新发送次数
    public static int MAX_FIRST_PACKAGE_TIME_OUT_SIZE = 3;

    //pcm内容固定长度
    public static int PCM_LENGTH = 1280;

    //HFP时默认的固定采样（mic1 格式, mic2格式）
    public static HFPSamplingType HFPSAMPLINGTYPE = HFPSamplingType.K16;

    //asr onData回调时，一个包的大小
    public static int ASRAudioUnitSize = 320;
}
