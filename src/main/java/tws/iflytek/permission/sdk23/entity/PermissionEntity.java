/*
 * Mutable pair of a permission name and its PermissionStatus, built either from a status directly
 * or from a platform grant result code.
 */
package tws.iflytek.permission.sdk23.entity;

public class PermissionEntity {
    private String action;
    private PermissionStatus status;

    public PermissionEntity() {
    }

    public PermissionEntity(String action, PermissionStatus status) {
        this.action = action;
        this.status = status;
    }

    /**
     * A result of 0, PackageManager.PERMISSION_GRANTED, maps to granted and anything else, such as
     * -1 for PERMISSION_DENIED, to denied; this path never yields unrationale.
     */
    public PermissionEntity(String action, int result) {
        this.action = action;
        PermissionStatus permissionStatus = PermissionStatus.granted;
        if (result == 0) {
            this.status = permissionStatus;
        } else {
            this.status = PermissionStatus.denied;
        }
    }

    public String getAction() {
        return action;
    }

    public PermissionStatus getStatus() {
        return status;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setStatus(PermissionStatus status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "{" +
                "action='" + action +
                ", status=" + status +
                '}';
    }
}
