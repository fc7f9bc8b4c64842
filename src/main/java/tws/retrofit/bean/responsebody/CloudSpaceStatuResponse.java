/*
 * Storage status: total and used space, expiry, a timestamp and a vip flag. Unlike the other
 * replies, it extends GsonEntity rather than BaseRes.
 */
package tws.retrofit.bean.responsebody;

import com.garritia.common.entity.GsonEntity;

import lombok.Getter;
import lombok.ToString;

@ToString
public class CloudSpaceStatuResponse extends GsonEntity {
    @Getter
    private long space_total;
    @Getter
    private long space_used;
    @Getter
    private long expire;
    @Getter
    private long timestamp;
    @Getter
    private int vip;
}
