/*
 * Holds the primary and secondary device of a session and turns their types into a bit mask for
 * the layer above.
 */
package tws.iflytek.headset.record.ftfdevice;

public class DevicePair {
    public final DeviceItem primary;
    public final DeviceItem secondary;

    public DevicePair(DeviceItem primary, DeviceItem secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public DeviceItem getPrimary() {
        return primary;
    }

    public DeviceItem getSecondary() {
        return secondary;
    }

    /**
     * Bit 1 marks a primary that counts as full duplex, meaning FULL_DUPLEX_EAR or HALF_DUPLEX_EAR
     * with VPU. Bit 16 marks FREE_TALK on either side, and the secondary never sets bit 1. For
     * example, a half-duplex primary with VPU and a FREE_TALK secondary give 1 | 16 = 17. Both
     * items must be non-null.
     */
    public int computeFlags() {
        int flags = 0;
        if (primary.getType() == F2fDeviceType.FULL_DUPLEX_EAR
                || (primary.getType() == F2fDeviceType.HALF_DUPLEX_EAR && primary.isVpuSupported())) {
            flags = flags | 1;
        } else if (primary.getType() == F2fDeviceType.FREE_TALK) {
            flags = flags | 16;
        }

        if (secondary.getType() == F2fDeviceType.FREE_TALK) {
            flags = flags | 16;
        }

        return flags;
    }

    @Override
    public String toString() {
        return "Primary: " + primary + ", Secondary: " + secondary;
    }
}
