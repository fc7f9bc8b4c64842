/*
 * Patch package details; size is a String here, unlike DripFirmWareUpdateEntity's long.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;

import lombok.Data;

@Data
public class DripFirmwareChangePatchEntity implements Serializable {
    public String url;
    public String sign;
    public String size;
    public int time;
}
