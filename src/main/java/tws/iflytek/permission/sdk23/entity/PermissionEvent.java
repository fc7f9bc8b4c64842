/*
 * Mutable holder pairing a numeric request id with the PermissionEntity results of that request,
 * so a receiver can tell which request the results belong to.
 */
package tws.iflytek.permission.sdk23.entity;

import java.util.List;

public class PermissionEvent {
    private long requestId;
    private List<PermissionEntity> grantResults;

    public PermissionEvent() {
    }

    /**
     * The list is kept by reference, not copied, so later changes by the caller show through
     * getGrantResults.
     */
    public PermissionEvent(long requestId, List<PermissionEntity> grantResults) {
        this.requestId = requestId;
        this.grantResults = grantResults;
    }

    public List<PermissionEntity> getGrantResults() {
        return grantResults;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setGrantResults(List<PermissionEntity> grantResults) {
        this.grantResults = grantResults;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
