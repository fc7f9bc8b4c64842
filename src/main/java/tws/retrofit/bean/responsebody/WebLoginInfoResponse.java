/*
 * Carries a single integer login field from the web login status response.
 */
package tws.retrofit.bean.responsebody;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class WebLoginInfoResponse extends BaseRes {
    private int login;
}
