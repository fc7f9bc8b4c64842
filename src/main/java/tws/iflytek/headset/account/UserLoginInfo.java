/*
 * Holds one account's login session as a Lombok data object: tokens, user id, login type, profile,
 * timing values and cloud-space status. It has accessors, a builder and an all-args constructor,
 * and its equality also compares GsonEntity state.
 */
package tws.iflytek.headset.account;

import com.garritia.common.entity.GsonEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import tws.retrofit.bean.responsebody.CloudSpaceStatuResponse;
import tws.retrofit.bean.responsebody.Userinfo;

@Data
@Builder
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class UserLoginInfo extends GsonEntity {

    public static final String LOGINTYPE_PHONE = "0";
    public static final String LOGINTYPE_WECHAT = "1";
    public static final String LOGINTYPE_PASSWORD = "4";

    private String token;
    private String userid;
    private String refreshtoken;
    /**
     * Holds one of the LOGINTYPE string codes above.
     */
    private String logintype;
    private Userinfo userinfo;
    private long refreshTime;
    private long expiresin;
    private boolean register;
    private boolean hasCloud;
    private CloudSpaceStatuResponse cloudSpaceStatuResponse;
}
