/*
 * Carries one sync time value returned by the server.
 */
package tws.retrofit.bean.responsebody;

import lombok.Getter;
import lombok.ToString;

@ToString
public class CloudSyncInfoResponse extends BaseRes {
    @Getter
    private long sync_time;
}
