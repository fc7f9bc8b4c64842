/*
 * Holds the guest id returned for a guest user, read back through its getter.
 */
package tws.retrofit.bean.responsebody;

/**
 * 游客实体类
 * {
 *   "guest_id": "8d65c158-a7ad-4215-a224-e75fcbdcfea3"
 * }
 */
public class GuestResponse {

    public String guest_id;

    public String getGuest_id() {
        return guest_id;
    }
}
