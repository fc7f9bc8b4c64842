/*
 * Groups one app's record, its permission settings and an array of guides into one serializable
 * value; the derived accessors read through mPermissionApp and return null while it is unset.
 */
package tws.iflytek.permission.data;

import java.io.Serializable;

/**
 * 用户权限数据对象
 *
 */
public final class Permission implements Serializable {
    public static final long serialVersionUID = 212985358605665943L;
    //属性
    public PermissionApp mPermissionApp;
    public PermissionInfo mPermissionInfo;
    public PermissionGuide[] mPermissionGuides;

    public Permission() {

    }

    public PermissionApp getPermissionApp() {
        return mPermissionApp;
    }

    public String getPermissionAppId() {
        if (null != mPermissionApp) {
            return mPermissionApp.getAppId();
        }
        return null;
    }

    public PermissionGuide[] getPermissionGuides() {
        return mPermissionGuides;
    }

    public PermissionInfo getPermissionInfo() {
        return mPermissionInfo;
    }

    /**
     * Joins package name and version with no separator, e.g. "a.b" and "3" give "a.b3"; a null
     * part appears as the text "null".
     */
    public String getPermissionKey() {
        if (null != mPermissionApp) {
            return mPermissionApp.getPackageName() + mPermissionApp.getPackageVersion();
        }
        return null;
    }

    public void setPermissionApp(PermissionApp permissionApp) {
        this.mPermissionApp = permissionApp;
    }

    public void setPermissionGuides(PermissionGuide[] permissionGuides) {
        this.mPermissionGuides = permissionGuides;
    }

    public void setPermissionInfo(PermissionInfo permissionInfo) {
        this.mPermissionInfo = permissionInfo;
    }


    @Override
    public String toString() {
        // Calls toString on both mPermissionApp and mPermissionInfo, so both must be set first;
        // the guides are left out.
        return "Permission [mPermissionApp=" + mPermissionApp.toString() + ", " +
                "mPermissionInfo=" + mPermissionInfo.toString() + "" + "]";
    }

}
