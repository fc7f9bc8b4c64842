/*
 * Describes a client by name, token and os string, and sorts the os string into a device type;
 * Lombok adds a builder, an all-args constructor and equality that includes the parent's.
 */
package tws.retrofit.bean.responsebody;

import com.garritia.common.entity.GsonEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 客户端
 */
@EqualsAndHashCode(callSuper = true)
@Data
@AllArgsConstructor
@Builder
public class ClientEntity extends GsonEntity {

    /**
     * 设备名字
     */
    private String client_name;
    /**
     * token 值
     */
    private String token;
    private String os;


    public enum ClientType {PHONE, PAD, PC, UNKNOW}

    /**
     * Calls equals on each literal, so a null os falls through to UNKNOW; for example, viaimkit
     * yields PC, and any unlisted value yields UNKNOW.
     */
    public ClientType getClientType() {
        if ("iflybuds".equals(os) || "welverix".equals(os)) {
            return ClientType.PHONE;
        } else if ("iflybudspad".equals(os) || "viaimpad".equals(os)) {
            return ClientType.PAD;
        } else if ("iflybudsweb".equals(os) || "viaimweb".equals(os)) {
            return ClientType.PC;
        } else if ("iflybudskit".equals(os) || "viaimkit".equals(os)) {
            return ClientType.PC;
        } else if ("viaimpc".equals(os)) {
            return ClientType.PC;
        } else {
            return ClientType.UNKNOW;
        }
    }
}
