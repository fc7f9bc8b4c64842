/*
 * Gson target for a purchase-detail reply: one current group plus a list of other groups, each
 * described by the nested entity.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@ToString
public class CloudBuyDetailResponse extends BaseRes {
    /**
     * Read from the JSON key origin_group, so the Java name and the wire name differ.
     */
    @Getter
    @SerializedName("origin_group")
    public CloudBuyEntity current;
    @Getter
    @SerializedName("group_list")
    public List<CloudBuyEntity> groupList;

    public static class CloudBuyEntity {
        @SerializedName("group_id")
        public String groupId;
        @SerializedName("price_id")
        public String priceId;
        /**
         * Both prices arrive as strings, so any arithmetic on them needs parsing first.
         */
        @SerializedName("discount_price")
        public String discountPrice;
        @SerializedName("origin_price")
        public String originPrice;
        public String title;
        public String message;
        @SerializedName("expire_end")
        public long expireEnd;
    }
}
