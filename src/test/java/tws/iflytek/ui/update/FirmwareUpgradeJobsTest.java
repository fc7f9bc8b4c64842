package tws.iflytek.ui.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.core.services.GAIABREDRService;
import com.garritia.bluetooth.entity.PairDeviceEntity;
import com.garritia.third.bes.ota.BesOtaTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;

import app.bluetooth2.DeviceConnectProvider;
import app.net.HttpServiceFactoryLenient;
import earphone.EarphoneStandIn;
import firmwareupdate.FirmwareUpdateCheckDialog;
import standin.ApiServer;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.AppInitializer;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.ApiServerRule;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.update.FirmwareUpdateUtil;
import tws.iflytek.headset.utils.ConnectionManager;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/**
 * Firmware and voice-chip upgrades as a user runs them from the headset settings, against the
 * earphone stand-in and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = FirmwareUpgradeJobsTest.App.class,
        shadows = FirmwareUpgradeJobsTest.PhoneAdapter.class)
public class FirmwareUpgradeJobsTest {

    static final String ADDRESS = "20:FF:00:00:00:01";
    private EarphoneStandIn earphone;

    /** A returning user's app in a new process: no device, screen or update state kept. */
    public static class App extends EarlierRunApp.Returning {
        @Override
        public void onCreate() {
            try {
                for (Field field : new Field[]{AppInitializer.class.getDeclaredField("instance"),
                        DeviceManager.class.getDeclaredField("sInstance"), ControllerManager.class.getDeclaredField("sInstance"),
                        BesOtaTool.class.getDeclaredField("besOtaToolInstance")}) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            HeadsetManager.instance = null;
            DeviceConnectProvider.instance = null;
            ActivityTaskManager.instance = null;
            FirmwareUpdateUtil.instance = null;
            ConnectionManager.instance = null;
            super.onCreate();
        }
    }

    /** The phone's adapter says a device is connected, as it does while the earphones are linked. */
    @Implements(BluetoothAdapter.class)
    public static class PhoneAdapter extends ShadowBluetoothAdapter {
        @Implementation
        protected int getConnectionState() {
            return BluetoothAdapter.STATE_CONNECTED;
        }
    }

    @Before
    public void reachEarphones() throws Exception {
        ShowApp.launch(2);
        earphone = inReach();
    }

    @After
    public void end() {
        ConnectedEarphoneApp.end();
    }

    /** The earphones in reach of the phone, linked to it over Bluetooth, before the app connects. */
    public static EarphoneStandIn inReach() throws Exception {
        ApiServer.start(0);
        HttpServiceFactoryLenient.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        shadowOf(device).setConnected(true);
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(GAIABREDRService.GAIA_UUID);
        return new EarphoneStandIn(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
    }

    /** The app connects the earphones as the scan hands on a found headset. */
    public static void connectEarphones() throws Exception {
        PairDeviceEntity found = new PairDeviceEntity();
        found.setProduct(66666666);
        DeviceConnectProvider.getInstance().notifyDeviceFound(found,
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS));
        await(() -> HeadsetManager.getInstance().getHeadset() != null);
    }

    @Test
    public void aNewerFirmwareOnTheServerIsSentToTheEarphones() throws Exception {
        Activity progress = progressScreen();
        // the pre-check wants both earbuds in the case
        earphone.position = 0x92;
        assertTrue(progress.findViewById(R.id.firmware_update_check_done).performClick());
        await(() -> progress.findViewById(R.id.firmware_update_success_done) != null);
        assertArrayEquals(new int[]{5, 1, 0, 28}, earphone.version);
    }

    @Test
    public void earbudsOutOfTheCaseGetTheCheckDialogAndNoUpdate() throws Exception {
        Activity progress = progressScreen();
        assertTrue(progress.findViewById(R.id.firmware_update_check_done).performClick());
        await(() -> ShadowDialog.getLatestDialog() instanceof FirmwareUpdateCheckDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(progress.getString(R.string.put_the_earbuds_in),
                ((FirmwareUpdateCheckDialog) ShadowDialog.getLatestDialog()).powerText.getText().toString());
        assertArrayEquals(new int[]{5, 1, 0, 27}, earphone.version);
    }

    /** A newer image on the server, the earphones connected, the home screen's prompt, its start. */
    private Activity progressScreen() throws Exception {
        // the image ends with the version it installs; the app asks by the left serial number
        byte[] image = new byte[10000];
        image[image.length - 4] = 5;
        image[image.length - 3] = 1;
        image[image.length - 2] = 0;
        image[image.length - 1] = 28;
        ApiServerRule.put("/firmware/" + earphone.leftSn + "/5.1.0.28.bin", image);
        connectEarphones();

        // the check after the serial number, the download, then the home screen's prompt
        Activity info = opened();
        assertEquals(FirmwareUpdateInfoActivity.class, info.getClass());
        assertTrue(info.findViewById(R.id.firmware_update_start).performClick());
        return next();
    }

    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return ShowApp.start(intent);
    }

    /** Lets app time pass until the app opens a screen, and opens it. */
    public static Activity opened() {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return ShowApp.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
