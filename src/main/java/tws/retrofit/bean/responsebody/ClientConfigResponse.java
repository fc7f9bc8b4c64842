package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

/**
 * The client configuration that getClientConfig returns: the translation stick's purchase page.
 */
public class ClientConfigResponse {
    @SerializedName("purchase_url")
    private String purchaseUrl;

    public String getPurchaseUrl() {
        return purchaseUrl;
    }
}
