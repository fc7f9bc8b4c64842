/*
 * Holds a paired-device info attribute as raw bytes: decode keeps the payload that follows the
 * length and attribute bytes, and the getters return the stored fields as they are.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import java.util.Arrays;

@Keep
public class PairDevInfoMainAttrBean extends AttrBean {

    private byte[] bytes;
    private String min_interval;

    private String max_interval;
    private String latency;
    private String timeout;
    private String min_ce_length;
    private String max_ce_length;
    private String low;
    private String high;
    private String git;
    private String version;
    private String isCalibration;
    private String status;
    private String painc;
    private String blemtu;
    private String ucs;
    private String power_me;
    private String power_other;

    @Override
    public void decode(byte[] bytes) {
        // Copies from index 2 to the end, so the frame needs at least two bytes, and a two-byte
        // frame leaves an empty payload.
        this.bytes = Arrays.copyOfRange(bytes, 2, bytes.length);
    }

    @Override
    public byte[] encode() {
        // Returns null rather than the empty array that OfflineStatusAttrBean and similar beans
        // return, so generic encoding code sees null here.
        return null;
    }

    public byte[] getBytes() {
        // Returns the stored array itself, not a copy, so changes a caller makes show up in the
        // bean.
        return bytes;
    }

    public String getMin_interval() {
        return min_interval;
    }

    public String getMax_interval() {
        return max_interval;
    }

    public String getLatency() {
        return latency;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getMin_ce_length() {
        return min_ce_length;
    }

    public String getMax_ce_length() {
        return max_ce_length;
    }

    public String getLow() {
        return low;
    }

    public String getHigh() {
        return high;
    }

    public String getGit() {
        return git;
    }

    public String getVersion() {
        return version;
    }

    public String getIsCalibration() {
        return isCalibration;
    }

    public String getStatus() {
        return status;
    }

    public String getPainc() {
        return painc;
    }

    public String getBlemtu() {
        return blemtu;
    }

    public String getUcs() {
        return ucs;
    }

    public String getPower_me() {
        return power_me;
    }

    public String getPower_other() {
        return power_other;
    }
}
