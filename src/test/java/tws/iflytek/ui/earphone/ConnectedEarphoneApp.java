package tws.iflytek.ui.earphone;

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
import com.garritia.bluetooth.core.services.GAIABREDRService;
import com.garritia.bluetooth.core.services.GAIAGATTBLEService;
import com.garritia.bluetooth.entity.PairDeviceEntity;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.bluetooth2.DeviceConnectProvider;
import earphone.EarphoneStandIn;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.AppInitializer;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.utils.HeadsetManager;

/**
 * A returning user's app in a new process, with the GAIA link services bound as the system binds
 * them, and the steps that bring the earphone stand-in into reach and open the app's screens.
 */
public class ConnectedEarphoneApp extends EarlierRunApp.Returning {

    public static final String ADDRESS = "20:FF:00:00:00:01";

    @Override
    public void onCreate() {
        // A new process has no initializer or headset state; Robolectric keeps the statics.
        try {
            Field field = AppInitializer.class.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
            // The controllers register their reply handlers with the link of the app that built them.
            Field controllers = ControllerManager.class.getDeclaredField("sInstance");
            controllers.setAccessible(true);
            controllers.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        HeadsetManager.instance = null;
        // nor a list of its screens, which the start's routing reads
        ActivityTaskManager.instance = null;
        super.onCreate();
    }

    /**
     * Launches the app to its home screen, puts the earphones in reach and has the app connect
     * them as the scan hands on a found headset; returns once the app knows the headset.
     */
    public static EarphoneStandIn connect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(GAIABREDRService.GAIA_UUID);
        EarphoneStandIn earphone = new EarphoneStandIn(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        PairDeviceEntity found = new PairDeviceEntity();
        found.setProduct(66666666);
        DeviceConnectProvider.getInstance().notifyDeviceFound(found, device);
        await(() -> HeadsetManager.getInstance().getHeadset() != null);
        return earphone;
    }

    /** Runs the main looper until the condition holds, while the stand-in answers on its thread. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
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
        return screens.get(screens.size() - 1);
    }

    public static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertTrue(view.performClick());
    }
}
