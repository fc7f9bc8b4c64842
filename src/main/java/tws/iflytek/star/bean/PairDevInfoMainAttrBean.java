/*
 * Holds pairing device information from an attribute frame. decode keeps only the raw value bytes;
 * the string fields below are public and decode never fills them, so they stay null until other
 * code assigns them.
 */
package tws.iflytek.star.bean;

import java.util.Arrays;

public class PairDevInfoMainAttrBean extends AttrBean {
    /**
     * The frame without its length and attr bytes; everything from index 2 to the end is kept,
     * whatever the length byte says.
     */
    public byte[] bytes;
    public String low;
    public String high;
    public String min_interval;
    public String max_interval;
    public String min_ce_length;
    public String max_ce_length;
    public String timeout;
    public String power_me;
    public String power_other;
    public String blemtu;
    public String latency;
    public String version;
    public String isCalibration;
    public String ucs;
    public String git;
    public String status;
    public String painc;

    @Override
    public void decode(byte[] data) {
        bytes = Arrays.copyOfRange(data, 2, data.length);
    }

    @Override
    public byte[] encode() {
        // Returns null, not an empty array, so a caller that sends the result has to handle null.
        return null;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /**
     * Returns null unless the field was assigned, since decode does not parse it; the same holds
     * for each string getter below.
     */
    public String getLow() {
        return low;
    }

    public String getHigh() {
        return high;
    }

    public String getMin_interval() {
        return min_interval;
    }

    public String getMax_interval() {
        return max_interval;
    }

    public String getMin_ce_length() {
        return min_ce_length;
    }

    public String getMax_ce_length() {
        return max_ce_length;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getPower_me() {
        return power_me;
    }

    public String getPower_other() {
        return power_other;
    }

    public String getBlemtu() {
        return blemtu;
    }

    public String getLatency() {
        return latency;
    }

    public String getVersion() {
        return version;
    }

    public String getIsCalibration() {
        return isCalibration;
    }

    public String getUcs() {
        return ucs;
    }

    public String getGit() {
        return git;
    }

    public String getStatus() {
        return status;
    }

    public String getPainc() {
        return painc;
    }
}
