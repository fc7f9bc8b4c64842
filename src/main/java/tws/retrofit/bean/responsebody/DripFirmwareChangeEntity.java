/*
 * Firmware change record holding tips, publish time and a nested patch package, with
 * Lombok-generated accessors.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DripFirmwareChangeEntity implements Serializable {
    public int time;
    public String tip;
    public String publishTime;
    public List<String> tips;
    public DripFirmwareChangePatchEntity patch;
}
