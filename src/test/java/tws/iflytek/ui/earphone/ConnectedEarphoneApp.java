package tws.iflytek.ui.earphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.core.services.GAIABREDRService;
import com.garritia.bluetooth.entity.PairDeviceEntity;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.bluetooth.BluetoothServiceProxy;
import app.bluetooth2.DeviceConnectProvider;
import app.home2.ClickFilter;
import earphone.EarphoneStandIn;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.AppInitializer;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.TwsHomeActivity;

/**
 * A returning user's app in a new process, with the GAIA link services bound as the system binds
 * them, and the steps that bring the earphone stand-in into reach and open the app's screens.
 */
public class ConnectedEarphoneApp extends EarlierRunApp.Returning {

    /** Each test's earphones have their own address, so no link of an earlier test reads their replies. */
    private static int count;

    @Override
    public void onCreate() {
        // A new process has no initializer, controllers or headset state; Robolectric keeps the statics.
        forget(AppInitializer.class, "instance");
        forget(ControllerManager.class, "sInstance");
        HeadsetManager.instance = null;
        ActivityTaskManager.instance = null;
        super.onCreate();
    }

    private static void forget(Class<?> type, String singleton) {
        try {
            Field field = type.getDeclaredField(singleton);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Launches the app to its home screen, puts the earphones in reach and has the app connect
     * them as the scan hands on a found headset; returns once the app knows the headset.
     */
    public static EarphoneStandIn connect() throws Exception {
        return connect(earphone -> { });
    }

    /** As connect(), with earphones of the model that the given step makes them before the app reaches them. */
    public static EarphoneStandIn connect(Consumer<EarphoneStandIn> model) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(String.format("20:FF:00:00:01:%02X", ++count));
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(GAIABREDRService.GAIA_UUID);
        EarphoneStandIn earphone = new EarphoneStandIn(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        model.accept(earphone);
        PairDeviceEntity found = new PairDeviceEntity();
        found.setProduct(66666666);
        DeviceConnectProvider.getInstance().notifyDeviceFound(found, device);
        await(() -> HeadsetManager.getInstance().getHeadset() != null);
        return earphone;
    }

    /**
     * The process ends: the link services leave the app as when the system unbinds them, what they
     * delivered is handled and what that posted runs now, so no thread of this test reaches the
     * next test's main looper before its application exists; no later test finds this one's screens.
     */
    public static void end() {
        BluetoothServiceProxy proxy = DeviceManager.getInstance().getServiceProxy();
        if (proxy != null) {
            proxy.onSppDisconnected();
            proxy.onBleDisconnected();
            if (proxy.handler != null) {
                await(() -> shadowOf(proxy.handler.getLooper()).isIdle());
            }
            // a packet's handlers run under this lock: the last one ends, later ones find none
            synchronized (proxy.callbacks) {
                proxy.callbacks.clear();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        ActivityTaskManager.instance = null;
    }

    /**
     * Runs the main looper, 10 ms of app time a step, until the condition holds, while the stand-ins
     * and the app's own threads work on theirs: app time never runs ahead of the time they are given.
     */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Starts the screen that the app started last. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return ShowApp.start(intent);
    }

    public static Activity home() {
        List<Activity> screens = ShowApp.launch(2);
        Activity home = screens.get(screens.size() - 1);
        assertEquals(TwsHomeActivity.class, home.getClass());
        return home;
    }

    /**
     * Clicks as a user does, a second after the last click (the app's click filter reads the wall
     * clock), once the screen listens to the view (the home's device card does once the app shows
     * the connected earphones).
     */
    public static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> screen.findViewById(id).hasOnClickListeners());
        ClickFilter.reset();
        View view = screen.findViewById(id);
        assertTrue(view.performClick());
    }
}
