package tws.iflytek.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.click;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.google.gson.Gson;
import com.garritia.bluetooth.core.services.GAIABREDRService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import app.bluetooth2.DeviceConnectProvider;
import earphone.EarphoneStandIn;
import settings.SettingsCache;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.keepalive.IflybudsCompanionDeviceService;
import tws.iflytek.headset.utils.BluetoothPermissionUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.permission.RequestPermissionActivity;
import tws.iflytek.ui.PermissionRequestActivity;
import tws.iflytek.ui.connectbluetooth.HeadsetResetPairActivity;
import tws.iflytek.ui.connectbluetooth.NecessarySwitchCheckActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/**
 * Connecting the earphones as a user does from the home screen: the permission page, the
 * Bluetooth switch check, the scan that finds the earphones the phone has linked, the connection
 * and the device card; and the system waking the app when the earphones appear.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectFlowTest.App.class, shadows = ConnectFlowTest.PhoneAdapter.class)
public class ConnectFlowTest {

    static final String ADDRESS = "20:FF:00:00:00:01";

    /** A returning user's app in a new process: no device manager or scan state kept. */
    public static class App extends ConnectedEarphoneApp {
        @Override
        public void onCreate() {
            ReflectionHelpers.setStaticField(DeviceManager.class, "sInstance", null);
            DeviceConnectProvider.instance = null;
            super.onCreate();
        }
    }

    /** The phone's adapter is connected while one of its paired devices is. */
    @Implements(BluetoothAdapter.class)
    public static class PhoneAdapter extends ShadowBluetoothAdapter {
        @Implementation
        protected int getConnectionState() {
            for (BluetoothDevice device : getBondedDevices()) {
                if (ReflectionHelpers.<Boolean>callInstanceMethod(device, "isConnected")) {
                    return BluetoothAdapter.STATE_CONNECTED;
                }
            }
            return BluetoothAdapter.STATE_DISCONNECTED;
        }
    }

    private Application app;
    private BluetoothAdapter adapter;
    private BluetoothDevice device;

    @Before
    public void phone() {
        // the connecting page's ripple asks for a frame on every frame: frames come as app time passes
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        // paired on an earlier run, Bluetooth now off
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        shadowOf(adapter).setEnabled(false);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void end() {
        ConnectedEarphoneApp.end();
    }

    @Test
    public void fromTheHomeThroughPermissionAndSwitchPagesTheScanFindsAndConnectsTheEarphones() throws Exception {
        Activity home = ConnectedEarphoneApp.home();
        inReach();
        click(home, R.id.btn_bluetooth_rescan);

        ActivityController<PermissionRequestActivity> permissions = open(PermissionRequestActivity.class);
        click(permissions.get(), R.id.get);
        ActivityController<RequestPermissionActivity> system = open(RequestPermissionActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(system.get()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        system.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        system.pause().stop().destroy();
        permissions.pause().resume();

        ActivityController<NecessarySwitchCheckActivity> switches = open(NecessarySwitchCheckActivity.class);
        assertTrue(!switches.get().continueButton.isEnabled());
        click(switches.get(), R.id.h_bluetooth_check);
        // the system's prompt turns Bluetooth on, and the phone links its paired earphones
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(switches.get()).getNextStartedActivityForResult().intent.getAction());
        shadowOf(adapter).setEnabled(true);
        shadowOf(device).setConnected(true);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();
        click(switches.get(), R.id.h_continue);

        // no advertisement in reach: when the scan ends, the app takes the headset the phone has linked
        open(DeviceConnectingActivity.class);
        await(() -> DeviceManager.getInstance().isConnected());
        // the home screen, still there behind the pages, shows the device card
        TextView left = home.findViewById(R.id.power_left_text);
        await(() -> left.getText().toString().contains("80"));
    }

    @Test
    public void earphonesWhoseChannelNeverOpensLeadToTheErrorPageWhoseResetHelpOpens() throws Exception {
        Activity home = ConnectedEarphoneApp.home();
        // the phone has linked its paired earphones, but their GAIA channel does not open
        BluetoothSocket socket = ReflectionHelpers.callInstanceMethod(device, "createRfcommSocketToServiceRecord",
                ReflectionHelpers.ClassParameter.from(java.util.UUID.class, GAIABREDRService.GAIA_UUID));
        shadowOf(socket).blockConnect();
        shadowOf(app).grantPermissions(BluetoothPermissionUtil.PERMISSIONS.toArray(new String[0]));
        shadowOf(adapter).setEnabled(true);
        shadowOf(device).setConnected(true);
        click(home, R.id.btn_bluetooth_rescan);
        ActivityController<DeviceConnectingActivity> connecting = open(DeviceConnectingActivity.class);

        // the connect's time runs out: the error page opens on the channel's error
        await(() -> connecting.get().isFinishing());
        Activity error = open(DeviceConnectErrActivity.class).visible().get();
        click(error, R.id.headset_reset_bluetooth_pair);
        assertEquals(HeadsetResetPairActivity.class, ConnectedEarphoneApp.next().getClass());
        shadowOf(socket).unblockConnect();
    }

    @Test
    public void aScanThatFindsNothingOpensTheErrorPageWithTheLastHeadsetsTip() throws Exception {
        Activity home = ConnectedEarphoneApp.home();
        // an earlier run connected a Pro 3; now Bluetooth is on, and no earphones are in reach
        HeadsetEntity saved = new HeadsetEntity();
        saved.setType(DeviceType.PRO3);
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_HEADSET", new Gson().toJson(saved));
        shadowOf(app).grantPermissions(BluetoothPermissionUtil.PERMISSIONS.toArray(new String[0]));
        shadowOf(adapter).setEnabled(true);
        click(home, R.id.btn_bluetooth_rescan);
        ActivityController<DeviceConnectingActivity> connecting = open(DeviceConnectingActivity.class);

        await(() -> connecting.get().isFinishing());
        Activity error = open(DeviceConnectErrActivity.class).visible().get();
        await(() -> error.findViewById(R.id.headset_desc_tip) != null);
        assertTrue(((TextView) error.findViewById(R.id.headset_desc_tip)).getText().toString().contains("iFLYBUDS Pro 3"));
    }

    @Test
    public void theEarphonesAppearingWakeTheAppWhichConnectsThem() throws Exception {
        // an earlier run connected them; now the phone links them again, with the app in the background
        DeviceConnectProvider.getInstance().getCacheStore().saveDevice(ADDRESS, 9, -1);
        inReach();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(adapter).setEnabled(true);
        shadowOf(device).setConnected(true);
        Robolectric.setupService(IflybudsCompanionDeviceService.class).onDeviceAppeared(ADDRESS);
        await(() -> HeadsetManager.getInstance().getHeadset() != null);
    }

    /** The earphones, paired with the phone earlier, wait on their GAIA channel. */
    private void inReach() {
        BluetoothSocket socket = ReflectionHelpers.callInstanceMethod(device, "createRfcommSocketToServiceRecord",
                ReflectionHelpers.ClassParameter.from(java.util.UUID.class, GAIABREDRService.GAIA_UUID));
        new EarphoneStandIn(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
