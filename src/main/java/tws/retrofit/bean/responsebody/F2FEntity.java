/*
 * Holds two descriptions read from the zh_desc and en_desc JSON keys into camel-case fields, with
 * accessors generated by Lombok.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class F2FEntity implements Serializable {

    @SerializedName("zh_desc")
    private String zhDesc;
    @SerializedName("en_desc")
    private String enDesc;

}
