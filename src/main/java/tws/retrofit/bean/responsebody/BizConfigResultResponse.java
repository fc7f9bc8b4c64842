/*
 * Top-level Gson target for the business config reply, extending BaseRes and mapping each JSON key
 * to a nested entity, a list, an int flag or a string map. Gson fills the fields by reflection and
 * only getters are offered, so callers read but never set them.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class BizConfigResultResponse extends BaseRes {
	@SerializedName("url_config")
	private BizUrlConfigEntity urlConfigEntity;

	/**
	 * Primitive, so an absent trans_headset key reads as 0 rather than null.
	 */
	@SerializedName("trans_headset")
	private int transHeadset;

	@SerializedName("show_headset")
	private List<String> showHeadset;

	@SerializedName("common_tips")
	private BizConfigCommonTipsEntity commonTips;

	@SerializedName("user_config")
	private BizUserConfigEntity userConfigEntity;

	@SerializedName("show_config")
	private BizShowConfigEntity showConfigEntity;


	@SerializedName("user_log")
	private BizConfigUserLogEntity userLogConfig;

	@SerializedName("home_pendant")
	private BizConfigHomePendantEntity homePendant;

	@SerializedName("translation_tips")
	private HashMap<String, String> translateTips;

	public BizUrlConfigEntity getUrlConfigEntity() {
		return urlConfigEntity;
	}

	public int getTransHeadset() {
		return transHeadset;
	}

	/**
	 * Returns the held list itself, so a caller's changes show in this response.
	 */
	public List<String> getShowHeadset() {
		return showHeadset;
	}

	public BizConfigCommonTipsEntity getCommonTips() {
		return commonTips;
	}

	public BizUserConfigEntity getUserConfigEntity() {
		return userConfigEntity;
	}

	public BizConfigUserLogEntity getUserLogConfig() {
		return userLogConfig;
	}

	public BizShowConfigEntity getShowConfigEntity() {
		return showConfigEntity;
	}

	public BizConfigHomePendantEntity getHomePendant() {
		return homePendant;
	}

	public HashMap<String, String> getTranslateTips() {
		return translateTips;
	}
}
