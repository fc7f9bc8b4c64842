/*
 * Describes an app update check result: whether to upgrade, plus version, title, tips, download
 * URL, file size, MD5 and timestamp.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * 获取app更新配置
 */
@Getter
public class UpgradeAppResponse extends BaseRes {
    /**
     * 不用更新
     */
    public static final int UPGRADE_NO = 0;
    /**
     * 需要更新
     */
    public static final int UPGRADE_YES = 1;
    /**
     * 文件大小
     */
    @SerializedName("file_size")
    private int fileSize;
    /**
     * md5校验
     */
    @SerializedName("md5")
    private String md5;
    /**
     * 提示信息
     */
    @SerializedName("tips")
    private List<String> tips;
    /**
     * 标题
     */
    @SerializedName("title")
    private String title;
    /**
     * 时间戳
     */
    @SerializedName("ts")
    private long ts;
    /**
     * Compared with UPGRADE_NO (0) and UPGRADE_YES (1); a missing key leaves the int at 0, the
     * same value as UPGRADE_NO.
     */
    @SerializedName("upgrade")
    private int upgrade;
    /**
     * 下载地址
     */
    @SerializedName("url")
    private String url;
    /**
     * 版本号
     */
    @SerializedName("version")
    private String version;

    @Override
    public String toString() {
        // Returns an empty string, so logging this object shows none of the update details.
        return "";
    }
}
