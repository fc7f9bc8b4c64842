/*
 * Gson target for user_log; the snake_case field names are the JSON keys, kept in Lombok
 * accessors.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;

import lombok.Data;

@Data
public class BizConfigUserLogEntity implements Serializable {

	/**
	 * 开始上报时间
	 */
	private long begin_time;

	/**
	 * 结束上报时间
	 */
	private long end_time;

	/**
	 * 用户id
	 */
	private String user_id;
}
