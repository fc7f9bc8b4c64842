package tws.iflytek.headset.dev;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import com.garritia.bluetooth.core.services.GAIABREDRService;
import com.garritia.bluetooth.core.services.GAIAGATTBLEService;

import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import tws.iflytek.headset.account.UserAccountManager;

import tws.iflytek.headset.SophixViaFlyApp;
import tws.iflytek.headset.player.simpleplayer.SimplePlayerService;

/**
 * The manifest's application as it starts after earlier runs (every test's application unless it names
 * another, robolectric.properties): before its own start it finds the
 * settings those runs left (ShowApp's show.privacy, show.login and show.connected properties).
 */
public class EarlierRunApp extends SophixViaFlyApp {

    @Override
    public void attachBaseContext(Context base) {
        ShowApp.writeEarlierRun(base, Boolean.getBoolean("show.privacy"), Boolean.getBoolean("show.login"),
                Boolean.getBoolean("show.connected"));
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        bindLinkServices(this);
        createProviders(this);
        super.onCreate();
    }

    /**
     * The app's start binds the GAIA link services (its device manager's proxy) and the music
     * player's service; Robolectric hands a binding only the services registered before it is made.
     */
    static void bindLinkServices(Application app) {
        ShowApp.runBoundServices(app, GAIABREDRService.class, GAIAGATTBLEService.class, SimplePlayerService.class);
    }

    /**
     * The system creates the manifest's content providers (the download cache's among them) before the
     * application's onCreate; Robolectric creates one only when it is first asked for.
     */
    static void createProviders(Application app) {
        // A new process has read no file provider's roots yet; Robolectric keeps the statics of the tests before.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                app.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** After a run that agreed to the privacy terms, logged in and connected the earphones. */
    public static class Returning extends SophixViaFlyApp {

        @Override
        public void attachBaseContext(Context base) {
            ShowApp.writeEarlierRun(base, true, true, true);
            // A new process has no account manager yet; Robolectric keeps the app's statics
            // from the tests run before this one.
            UserAccountManager.instance = null;
            super.attachBaseContext(base);
        }

        @Override
        public void onCreate() {
            bindLinkServices(this);
            createProviders(this);
            super.onCreate();
        }
    }
}
