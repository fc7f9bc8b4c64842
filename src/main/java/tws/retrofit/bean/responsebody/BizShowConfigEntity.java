/*
 * Gson target for show_config that only wraps red_dot; redDot is null when absent.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class BizShowConfigEntity implements Serializable {

	/**
	 * 显示红点配置
	 */
	@SerializedName("red_dot")
	private BizShowRedDotConfigEntity redDot;
}
