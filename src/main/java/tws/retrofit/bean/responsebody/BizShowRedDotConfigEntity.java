/*
 * Gson target for a red_dot entry; dot_id lands in id, and absent long times read as 0.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class BizShowRedDotConfigEntity implements Serializable {

	/**
	 * 活动id
	 */
	@SerializedName("dot_id")
	private String id;

	/**
	 * 开始时间
	 */
	@SerializedName("begin_time")
	private long beginTime;

	/**
	 * 结束时间
	 */
	@SerializedName("end_time")
	private long endTime;
}
