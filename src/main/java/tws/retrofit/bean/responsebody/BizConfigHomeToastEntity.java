/*
 * Gson target whose field names are the JSON keys themselves, since no @SerializedName is present.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok keeps the snake_case names, giving getBegin_time, getToast_id and so on.
 */
@Data
public class BizConfigHomeToastEntity implements Serializable {
	/**
	 * 开始展示时间
	 */
	private long begin_time;
	/**
	 * 展示结束时间
	 */
	private long end_time;
	/**
	 * 未领取状态
	 */
	private String unwind_img;
	/**
	 * 已领取状态
	 */
	private String wind_img;
	/**
	 * 跳转的活动页地址
	 */
	private String url;
	/**
	 * toast 的活动id
	 */
	private String toast_id;
	/**
	 * 标题
	 */
	private String title;
}
