/*
 * Firmware update details nested in DripFirmwareUpdateResultResponse: version, package URL, size,
 * signature, change logs and notify settings. All fields are strings, even isIncremental; only
 * size is a long. Lombok @Data adds accessors.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;

import lombok.Data;

@Data
public class DripFirmWareUpdateEntity implements Serializable {
    public String changeLog;//更新日志
    public String changeLogMulti;
    public String isIncremental;//是否增量包
    public String newFwVer;//最新版本号
    public String newFwVerName;//固件版本名称
    public String notify; //通知方式
    public String notifyMulti;
    public String payloadProperties;//版本包属性
    public String sign;//版本或包签名
    public long size;//版本包大小
    public String upgradeStrategy; //后台下发更新策略
    public String url;//版本包地址
    public String versionTime; //版本包创建时间
}
