/*
 * Supplies a fixed version name and build number as literal strings through a lazily created,
 * synchronized singleton.
 */
package tws.iflytek.headset.utils;

/**
 * 版本信息工具类
 */
public class VersionInfo {
    public static VersionInfo instance;
    
    public static synchronized VersionInfo getInstance() {
        if (instance == null) {
            instance = new VersionInfo();
        }
        return instance;
    }

    /**
     * 获取版本名称
     * @return 版本名称
     */
    public String getVersionName() {
        return "6.4.2";
    }

    /**
     * 获取构建号
     * @return 构建号
     */
    public String getBuildNumber() {
        return "3662";
    }
}
