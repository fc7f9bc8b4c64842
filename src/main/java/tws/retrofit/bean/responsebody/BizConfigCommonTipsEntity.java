/*
 * Gson target for the common_tips object of the config reply, holding display texts; each
 * @SerializedName gives the JSON key, so Java names may differ, as autoRecordTip is read from
 * internal_tel.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates the accessors; registerTipEnable is an int, so a missing key leaves it at 0.
 */
@Data
public class BizConfigCommonTipsEntity implements Serializable {

	/**
	 * 云存储提示标题
	 */
	@SerializedName("cloud_title")
	private String cloudTitle;

	/**
	 * 云存储提示内容
	 */
	@SerializedName("cloud_content")
	private String cloudContent;

	/**
	 * 注册提示
	 */
	@SerializedName("register_tip")
	private String registerTip;

	/**
	 * 是否显示注册提示
	 */
	@SerializedName("register_tip_enable")
	private int registerTipEnable;

	/**
	 * 内录开启提示
	 */
	@SerializedName("internal_tel")
	private String autoRecordTip;

	/**
	 * 云存储开启成功提示
	 */
	@SerializedName("cloud_open_tip")
	private String cloudOpenTip;

	/**
	 * 捕获体验标题
	 */
	@SerializedName("beta_ai_title")
	private String betaAiTitle;

	/**
	 * 捕获体验描述
	 */
	@SerializedName("beta_ai_content")
	private String betaAiContent;

	/**
	 * 捕获微信地址
	 */
	@SerializedName("beta_wechat_url")
	private String betaWechatUrl;
}
