/*
 * Holds one app's id, display name, package name, version string and an integer priority as a
 * serializable bean with public fields and matching accessors; Permission reads the id and builds
 * its key from package name and version.
 */
package tws.iflytek.permission.data;

import java.io.Serializable;

/**
 * 权限应用对象
 *
 */
public final class PermissionApp implements Serializable {
    /**
     * A fixed serial id keeps serialized objects readable across compatible class changes.
     */
    public static final long serialVersionUID = 5065052272671251873L;
    //属性
    public String mAppId;
    public String mAppName;
    public String mPackageName;
    /**
     * Kept as a String; Permission appends it directly after mPackageName to form its key.
     */
    public String mPackageVersion;
    public int mAppPriority;

    public PermissionApp() {

    }

    public String getAppId() {
        return mAppId;
    }

    public String getAppName() {
        return mAppName;
    }

    public int getAppPriority() {
        return mAppPriority;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getPackageVersion() {
        return mPackageVersion;
    }

    public void setAppId(String appId) {
        this.mAppId = appId;
    }

    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    public void setAppPriority(int appPriority) {
        this.mAppPriority = appPriority;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public void setPackageVersion(String packageVersion) {
        this.mPackageVersion = packageVersion;
    }

    @Override
    public String toString() {
        return "PermissionApp [mAppId=" + mAppId + ", mAppName=" + mAppName
                + ", mPackageName=" + mPackageName + ", mPackageVersion="
                + mPackageVersion
                + ", mAppPriority=" + mAppPriority + "]";
    }
}
