package tws.iflytek.headset.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.call_records.OfflineGetDataService;

/**
 * Starts the app the way the launcher does, under Robolectric, and follows its own routing: each
 * screen it reaches is printed with its view tree and written as a PNG. Not a test (surefire's
 * default includes skip it); run it with {@code mvn -q test -Dtest=ShowApp}.
 * <p>
 * Options (system properties) write the settings an earlier run of the app would have left, before
 * the launch: show.privacy=true (privacy agreed), show.login=true (a user logged in),
 * show.connected=true (earphones connected before). show.dir names the PNG folder (target/show).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = EarlierRunApp.class)
public class ShowApp {

    /** The app's settings file (SettingsCache) and the keys its start reads. */
    static final String SETTINGS = "tws.iflytek.headsetFLYSETTING";
    static final String PRIVACY_KEY = "tws.iflytek.headset.IFLY_AGREE_PRIVACY_AGREEMENT_V2_0";
    static final String LOGIN_KEY = "current_user_login_info";
    static final String CONNECTED_KEY = "tws.iflytek.headsetIFLY_HAS_CONNECTED";
    static final String LOGIN_JSON = "{\"token\":\"token-of-an-earlier-run\",\"userid\":\"10001\",\"logintype\":\"0\","
            + "\"refreshtoken\":\"refresh-of-an-earlier-run\",\"refreshTime\":%d,\"expiresin\":2592000,"
            + "\"userinfo\":{\"nickname\":\"Demo\",\"caller\":\"13800000000\"}}";

    @Test
    public void show() {
        File dir = new File(System.getProperty("show.dir", "target/show"));
        List<Activity> screens = launch(8);
        for (int i = 0; i < screens.size(); i++) {
            Activity screen = screens.get(i);
            System.out.println("=== " + (i + 1) + ": " + screen.getClass().getName());
            StringBuilder tree = new StringBuilder();
            describe(screen.getWindow().getDecorView(), "", tree);
            System.out.print(tree);
            File png = new File(dir, (i + 1) + "-" + screen.getClass().getSimpleName() + ".png");
            System.out.println("=== wrote " + png + " (" + writePng(screen.getWindow().getDecorView(), png) + " bytes)");
            if (screen instanceof TwsHomeActivity) {
                showTabs((TwsHomeActivity) screen, png);
            }
        }
    }

    /** The home's other tabs, each as its user selects it, beside the home's PNG (2-TwsHomeActivity-tab1.png ...). */
    static void showTabs(TwsHomeActivity home, File png) {
        for (int tab = home.tabLayout.getTabCount() - 1; tab >= 0; tab--) {
            home.tabLayout.selectTab(home.tabLayout.getTabAt(tab));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (tab > 0) {
                File tabPng = new File(png.getParentFile(), png.getName().replace(".png", "-tab" + tab + ".png"));
                System.out.println("=== wrote " + tabPng + " (" + writePng(home.getWindow().getDecorView(), tabPng) + " bytes)");
            }
        }
    }

    /**
     * Writes the settings keys the app keeps from earlier runs, into its own settings file.
     */
    public static void writeEarlierRun(Context context, boolean privacyAgreed, boolean loggedIn, boolean connectedBefore) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit();
        if (privacyAgreed) {
            editor.putBoolean(PRIVACY_KEY, true);
        }
        if (loggedIn) {
            editor.putString(LOGIN_KEY, String.format(LOGIN_JSON, System.currentTimeMillis()));
        }
        if (connectedBefore) {
            editor.putBoolean(CONNECTED_KEY, true);
        }
        editor.commit();
    }

    /**
     * Launches the launcher activity and, while the app starts another screen, opens that one too,
     * letting the main looper run 6 s of app time on each screen (the splash waits 0.5 s, the home
     * screen 5 s before its update checks). Returns the screens in the order reached.
     */
    public static List<Activity> launch(int maxScreens) {
        Application app = RuntimeEnvironment.getApplication();
        runBoundServices(app, OfflineGetDataService.class);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> screens = new ArrayList<>();
        while (intent != null && screens.size() < maxScreens) {
            if (intent.getComponent() == null) {
                // A screen of another app (system settings, a browser ...): there is none here.
                System.out.println("=== the app opened another app's screen: " + intent);
                intent = shadowOf(app).getNextStartedActivity();
                continue;
            }
            Activity screen = start(intent);
            if (screen == null) {
                break;
            }
            screens.add(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            intent = shadowOf(app).getNextStartedActivity();
        }
        return screens;
    }

    /**
     * Does for the services that the app binds what the system does and Robolectric doesn't: creates
     * each one and hands its binder to whoever binds it.
     */
    @SafeVarargs
    public static void runBoundServices(Application app, Class<? extends Service>... services) {
        for (Class<? extends Service> type : services) {
            Intent intent = new Intent(app, type);
            Service service = Robolectric.buildService(type, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(app, type), service.onBind(intent));
        }
    }

    /**
     * Puts the phone online, on Wi-Fi that reaches the internet: Robolectric's default network has no
     * type name and no capabilities, which the app's network checks read.
     */
    public static void goOnline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            System.out.println("=== the app started a screen that is not in the build: " + intent.getComponent().getClassName());
            return null;
        }
    }

    static void describe(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append(" [").append(view.getWidth()).append('x').append(view.getHeight())
                .append(" @").append(view.getLeft()).append(',').append(view.getTop()).append(']');
        if (view.getVisibility() != View.VISIBLE) {
            out.append(" (hidden)");
        }
        out.append('\n');
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    static long writePng(View root, File file) {
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        return file.length();
    }
}
