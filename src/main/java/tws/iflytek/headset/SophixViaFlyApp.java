/*
 * Application that sets up the Sophix patch manager in attachBaseContext, before the application
 * class named by @SophixEntry is created. The app version passed to Sophix comes from the package
 * info, falling back to "0.0.0" when that lookup fails. Patch load results reach the static
 * statusListener only if it is already set when they arrive; otherwise they are dropped.
 */
package tws.iflytek.headset;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixViaFlyApp extends SophixApplication {

    public static PatchLoadStatusListener statusListener;
    
    /**
     * The annotation names ViaFlyApp as the application Sophix runs after loading patches; the
     * class body stays empty.
     */
    @Keep
    @SophixEntry(ViaFlyApp.class)
    public static class RealApplicationStub {
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        
        Log.d("SophixViaFlyApp", "attachBaseContext: ");
        // 初始化分包
        MultiDex.install(this);
        
        initSophix();
    }
    
    public final void initSophix() {
        String appVersion;
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            Log.d("SophixViaFlyApp", "initSophix" );
            appVersion = "0.0.0";
        }
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    dispatchLoadStatus(mode, code, info, handlePatchVersion);
                }).initialize();
    }

    /**
     * Forwards a patch load result to statusListener; a null listener means the result is lost.
     */
    public static void dispatchLoadStatus(int mode, int code, String info, int handlePatchVersion) {

        if (statusListener != null) {
            statusListener.onLoad(mode, code, info, handlePatchVersion);
        }
    }
}
