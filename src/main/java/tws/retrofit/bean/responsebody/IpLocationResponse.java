/*
 * Describes the region returned for an IP location lookup: English and Chinese region names, an
 * abbreviation, a code and an integer use_cn, added to BaseRes.
 */
package tws.retrofit.bean.responsebody;

public class IpLocationResponse extends BaseRes {

    private String regionCn;
    private int use_cn;
    private String abb;
    private int code;
    private String region;


    public String getAbb() {
        return abb;
    }

    public int getCode() {
        return code;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionCn() {
        return regionCn;
    }

    public int getUse_cn() {
        return use_cn;
    }

    /**
     * Builds the text through the getters and lists only this class's five fields, so no BaseRes
     * field appears in it.
     */
    @Override
    public String toString() {
        return "IpLocationResponse(" +
                "abb=" + getAbb() +
                ", code=" + getCode() +
                ", region=" + getRegion() +
                ", regionCn=" + getRegionCn() +
                ", use_cn=" + getUse_cn() +
                ")";
    }
}
