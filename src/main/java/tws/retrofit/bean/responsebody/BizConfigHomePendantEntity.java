package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>Home 活动挂件.</p>
 */
@Data
public class BizConfigHomePendantEntity implements Serializable {

	/**
	 * 挂件开始时间
	 */
	@SerializedName("begin_time")
	private long beginTime;

	/**
	 * 挂件结束时间
	 */
	@SerializedName("end_time")
	private long endTime;

	/**
	 * 活动id
	 */
	@SerializedName("config_id")
	private String configId;

	/**
	 * 图片
	 */
	private String pic;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 活动链接
	 */
	private String url;


}
