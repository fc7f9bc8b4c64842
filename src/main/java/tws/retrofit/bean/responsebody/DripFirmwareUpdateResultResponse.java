/*
 * Response envelope with status code, message, trace id and timestamps around one
 * DripFirmWareUpdateEntity; Lombok generates getters.
 */
package tws.retrofit.bean.responsebody;

import lombok.Getter;

@Getter
public class DripFirmwareUpdateResultResponse {
    public String code;
    public DripFirmWareUpdateEntity data;
    public String message;
    public String tip;
    public String traceId;
    public long ts;
    public String curTime;
}
