/*
 * Lombok @Data base class adding city, street, login time and client name to the responses that
 * extend it.
 */
package tws.retrofit.bean.responsebody;

import lombok.Data;

@Data
public class BaseRes {

    private String city;
    private String street;
    private long login_time;
    private String client_name;
}
