package tws.iflytek.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.click;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.UUID;
import java.util.function.Consumer;

import earphone.FreeTalkieStandIn;
import gatt.GattConnection;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/**
 * The Free Talkie translation stick as a user connects it: the home screen's connect entry with
 * the earbuds connected, the connect page and its introduction, the scan that finds the stick and
 * the GATT link to it, then the stick's card and its detail page, against the stick stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class FreeTalkieJobsTest {

    static final String STICK = "C0:FF:00:00:71:01";

    /** The link the stick answers on, once the phone has connected to it. */
    private volatile Consumer<byte[]> link;

    @After
    public void end() {
        ConnectedEarphoneApp.end();
    }

    @Test
    public void aStickFoundFromTheConnectPageAfterItsIntroAndARetryShowsOnItsDetailPage() throws Exception {
        // the connect page's scan wave asks for a frame on every frame: frames come as app time passes
        ShadowChoreographer.setPaused(true);
        // granted on an earlier run: the Bluetooth permissions, and location, which the BLE scanner
        // needs as well since the manifest's Bluetooth scan is not marked as never for location
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Activity home = ConnectedEarphoneApp.home();
        ConnectedEarphoneApp.connect();
        FreeTalkieStandIn stick = new FreeTalkieStandIn(frame -> link.accept(frame));
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(STICK);
        shadowOf(device).setGattConnectionInterceptor(gatt -> serve(gatt, stick));

        await(() -> home.findViewById(R.id.g1_connect_entry) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(home, R.id.g1_connect_entry);
        Activity connect = opened();
        assertEquals(FreeTalkieConnectActivity.class, connect.getClass());
        await(() -> connect.findViewById(R.id.g1_connect_intro).getVisibility() == View.VISIBLE);
        click(connect, R.id.g1_connect_intro);
        Activity intro = opened();
        assertEquals(FreeTalkieIntroActivity.class, intro.getClass());
        click(intro, R.id.g1_intro_return);
        assertTrue(intro.isFinishing());
        // no stick in reach: the scan ends, and the page offers another
        await(() -> connect.findViewById(R.id.g1_connect_error_content).getVisibility() == View.VISIBLE);
        click(connect, R.id.g1_connect_action);

        // the stick comes into reach and advertises while the page scans again: once the scan is
        // seen, as an advertisement stored before would reach it on start and end it unseen
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, stick.advertisement()));
        ScanResult advertisement = new ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        await(() -> !scanner.getScanCallbacks().isEmpty());
        scanner.addScanResult(advertisement);
        for (ScanCallback callback : new ArrayList<>(scanner.getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
        }
        await(connect::isFinishing);

        View card = home.findViewById(R.id.g1_device_card);
        await(() -> card.getVisibility() == View.VISIBLE);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(home, R.id.g1_device_card);
        Activity detail = opened();
        assertEquals(FreeTalkieDetailActivity.class, detail.getClass());
        TextView sn = detail.findViewById(R.id.g1_detail_sn);
        TextView version = detail.findViewById(R.id.g1_detail_version);
        await(() -> stick.sn.equals(sn.getText().toString()) && "1.0.2.3".equals(version.getText().toString()));
    }

    /** The stick's end of a GATT link the app opens: its GAIA service, connected a moment later. */
    private void serve(BluetoothGatt gatt, FreeTalkieStandIn stick) {
        ShadowBluetoothGatt phone = shadowOf(gatt);
        BluetoothGattCallback app = phone.getGattCallback();
        BluetoothGattService gaia = new BluetoothGattService(GattConnection.GAIA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(GattConnection.GAIA_COMMAND,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic response = new BluetoothGattCharacteristic(GattConnection.GAIA_RESPONSE,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        response.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        gaia.addCharacteristic(command);
        gaia.addCharacteristic(response);
        phone.addDiscoverableService(gaia);
        phone.allowCharacteristicNotification(response);
        // what the app writes goes to the stick; the stick's frames come back as notifications
        phone.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                stick.write(characteristic.getValue());
            }
        });
        link = frame -> {
            response.setValue(frame);
            app.onCharacteristicChanged(gatt, response);
        };
        new Handler(Looper.getMainLooper()).post(() -> phone.notifyConnection(STICK));
    }

    /** Lets app time pass until the app opens a screen of its own (others' screens pass), and opens it. */
    private static Activity opened() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        await(() -> {
            while (app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() == null) {
                app.getNextStartedActivity();
            }
            return app.peekNextStartedActivity() != null;
        });
        return ShowApp.start(app.getNextStartedActivity());
    }
}
