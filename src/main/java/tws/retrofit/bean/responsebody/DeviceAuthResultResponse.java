/*
 * Adds the device list to the shared BaseRes fields; Gson fills the list from the device_infos
 * key, so renaming the field keeps the JSON mapping.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tws.retrofit.bean.requestbody.DeviceAuthItemEntity;

public class DeviceAuthResultResponse extends BaseRes {
    @SerializedName("device_infos")
    private List<DeviceAuthItemEntity> deviceInfoList;

    public List<DeviceAuthItemEntity> getDeviceInfoList() {
        return deviceInfoList;
    }
}
