/*
 * Carries a firmware update request as two Gson objects, base and param, whose JSON names are set
 * by @SerializedName; the class does not extend BaseRequestBody. The constructor fills base with
 * fixed product and protocol values, the client version, the given device id and ROM version, and
 * a modelId chosen by headset type, and leaves param empty.
 */
package tws.retrofit.bean.requestbody;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import app.common.base.params.BusinessParamsBuilderAccessor;

import tws.iflytek.headset.utils.HeadsetManager;

public class DripFirmWareUpdateRequestBody {
    @SerializedName("base")//公参
    public JsonObject base = new JsonObject();
    @SerializedName("param")
    public JsonObject param;

    public DripFirmWareUpdateRequestBody(String deviceId,String romVer) {
        base.addProperty("productId", "YOUR_PRODUCT_ID");
        base.addProperty("modelId", HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black ? "IFLYBUSBLACK" : "TX1NBUDS_ANDROID");
        base.addProperty("appid", "YOUR_APP_ID");
        base.addProperty("pVer", "1.1");
        base.addProperty("clientVer", BusinessParamsBuilderAccessor.getInstance().getClientVersion());
        base.addProperty("deviceId", deviceId);
        base.addProperty("romVer", romVer);
        param = new JsonObject();
    }
}
