/*
 * Describes one device in a face-to-face session: a F2fDeviceType, an optional HeadsetEntity and a
 * VPU flag, plus a localized label built from the type. DevicePair reads the type and VPU flag of
 * two such items to compute its flags, and getMac gives the headset address only when an entity is
 * present.
 */
package tws.iflytek.headset.record.ftfdevice;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class DeviceItem {

    /**
     * 设备类型
     */
    public final F2fDeviceType type;
    /**
     * 耳机设备信息，可能为空
     */
    public final HeadsetEntity entity;
    /**
     * 用于UI显示
     */
    public String label;
    /**
     * 判断设备是否为半双工耳机的话，如果支持VPU，算作全双工耳机
     * 用于上层业务计算
     * {@link DevicePair#computeFlags()}
     */
    public boolean vpuSupported;

    /**
     * Used for devices with no headset record, so entity stays null, getMac returns null and
     * vpuSupported keeps its default of false.
     */
    public DeviceItem(F2fDeviceType type) {
        this.type = type;
        updateLabel();
        this.entity = null;
    }

    public DeviceItem(F2fDeviceType type, HeadsetEntity entity) {
        this.type = type;
        this.entity = entity;
        updateLabel();
    }

    public DeviceItem(F2fDeviceType type, HeadsetEntity entity, boolean vpuSupported) {
        this.type = type;
        this.entity = entity;
        this.vpuSupported = vpuSupported;
        updateLabel();
    }

    /**
     * Maps the type to a string resource, and both earbud types share one label. If type is null,
     * no branch matches and label keeps its value, which is null right after construction.
     */
    public final void updateLabel() {
        if (type == F2fDeviceType.PHONE) {
            label = AndroidUtil.getString(R.string.t_phone);
        } else if (type == F2fDeviceType.FULL_DUPLEX_EAR || type == F2fDeviceType.HALF_DUPLEX_EAR) {
            label = AndroidUtil.getString(R.string.t_earbuds);
        } else if (type == F2fDeviceType.FREE_TALK) {
            label = AndroidUtil.getString(R.string.t_freetalkie);
        }
    }

    public String getMac() {
        if (this.entity == null) {
            return null;
        }
        return this.entity.getMac();
    }

    public String getLabel() {
        return label;
    }

    public F2fDeviceType getType() {
        return type;
    }

    public boolean isVpuSupported() {
        return vpuSupported;
    }

    @Override
    public String toString() {
        return "Device{" +
                "type='" + this.type + '\'' +
                '}';
    }
}
