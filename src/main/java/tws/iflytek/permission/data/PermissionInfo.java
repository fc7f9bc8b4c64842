/*
 * Holds one app's permission settings: an app id, a cached string and a map from keys to
 * PermissionType values (FORBIDDEN, PROMPT or PERMIT), serializable so it can travel inside
 * Permission.
 */
package tws.iflytek.permission.data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 权限对象
 *
 */
public final class PermissionInfo implements Serializable {
    public static final long serialVersionUID = -4806846217456993674L;
    //属性
    public String mInfoCache;
    public String mAppId;
    /**
     * Null until setPermissionInfoMap is called; the getter hands back this same map instance, so
     * changes through it affect this object.
     */
    public HashMap<String, PermissionType> mPermissionInfoMap;

    public PermissionInfo() {

    }

    public String getAppId() {
        return mAppId;
    }

    public String getInfoCache() {
        return mInfoCache;
    }

    public HashMap<String, PermissionType> getPermissionInfoMap() {
        return mPermissionInfoMap;
    }

    public void setAppId(String appId) {
        this.mAppId = appId;
    }

    public void setInfoCache(String infoCache) {
        this.mInfoCache = infoCache;
    }

    public void setPermissionInfoMap(HashMap<String, PermissionType> map) {
        this.mPermissionInfoMap = map;
    }

    @Override
    public String toString() {
        // The map is left out of this text.
        return "PermissionInfo "
                + " mInfoCache=" + mInfoCache + ", mAppId=" + mAppId
                + "]";
    }

}
