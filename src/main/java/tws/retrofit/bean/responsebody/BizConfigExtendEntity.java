/*
 * Gson target reading the service_weixin object into wx, with Lombok accessors.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class BizConfigExtendEntity implements Serializable {

	/**
	 * 小助手微信
	 */
	@SerializedName("service_weixin")
	private BizConfigExtendItemEntity wx;
}
