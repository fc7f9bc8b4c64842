/*
 * Upgrade check reply: update says whether a newer firmware exists, and box carries that
 * firmware's version, download link and checksum.
 */
package tws.retrofit.bean.responsebody;

public class BoxUpgradeResponse extends BaseRes {

    /**
     * 当前已是最新版本，不需要升级
     */
    public static final int UPDATE_NO = 0;
    /**
     * 有新版本，需要进行升级
     */
    public static final int UPDATE_YES = 1;

    /**
     * 是否需要升级
     */
    private int update;

    /**
     * 固件包信息
     */
    private BoxUpgradeEntity box;

    public BoxUpgradeEntity getBox() {
        return box;
    }

    /**
     * Holds UPDATE_NO (0) or UPDATE_YES (1); the class has no setters, so both fields are filled
     * only by direct field access.
     */
    public int getUpdate() {
        return update;
    }

    public static class BoxUpgradeEntity {
        /**
         * 固件版本号
         */
        public String version;
        /**
         * 固件包下载链接
         */
        public String url;
        /**
         * 固件包校验值
         */
        public int checksum;
    }
}
