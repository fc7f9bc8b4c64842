/*
 * Maps a JSON object keyed by short codes onto ten fields, each holding the qa, help and
 * instruction strings for its code.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class BizUrlConfigEntity implements Serializable {
    @SerializedName("A01")
    private BizUrlConfigItemEntity a01;
    @SerializedName("A02")
    private BizUrlConfigItemEntity a02;
    @SerializedName("A03")
    private BizUrlConfigItemEntity a03;
    @SerializedName("A04")
    private BizUrlConfigItemEntity a04;
    @SerializedName("A05")
    private BizUrlConfigItemEntity a05;
    @SerializedName("A06")
    private BizUrlConfigItemEntity a06;
    @SerializedName("B07")
    private BizUrlConfigItemEntity b07;
    @SerializedName("A08")
    private BizUrlConfigItemEntity a08;
    @SerializedName("A09")
    private BizUrlConfigItemEntity a09;
    @SerializedName("E08")
    private BizUrlConfigItemEntity e08;
}
