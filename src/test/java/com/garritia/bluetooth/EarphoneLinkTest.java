package com.garritia.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.garritia.bluetooth.bean.ANCType;
import com.garritia.bluetooth.bean.AthenaTouch;
import com.garritia.bluetooth.bean.AthenaTouchBean;
import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.core.services.GAIABREDRService;
import com.garritia.bluetooth.core.services.GAIAGATTBLEService;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.entity.AncEntity;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.bluetooth.listener.OnBluetoothCompleteListener;
import com.garritia.bluetooth.listener.OnConnectListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import earphone.EarphoneStandIn;
import tws.iflytek.headset.BaseApp;

/**
 * The app's GAIA link against the earphone stand-in on the RFCOMM socket that Robolectric's
 * Bluetooth shadows give the phone side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class EarphoneLinkTest {

    /**
     * The address the remote device and the connection are made for, and the one the connect
     * listener must report back.
     */
    private static final String ADDRESS = "20:FF:00:00:00:01";
    private static EarphoneStandIn earphone;

    /** Binds the link services as the system would, starts the stand-in and connects once. */
    @Before
    public void connect() throws Exception {
        // Later @Before calls return here, so the socket, the service bindings and the connection
        // are made only once per class.
        if (earphone != null) return;
        Application app = RuntimeEnvironment.getApplication();
        // Grants the runtime Bluetooth permissions first, so the adapter and device calls that
        // need them are not refused.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // Robolectric's shadow of this socket exposes both of its streams, which lets the test act
        // as the far end of the link.
        BluetoothSocket socket = adapter.getRemoteDevice(ADDRESS).createRfcommSocketToServiceRecord(GAIABREDRService.GAIA_UUID);
        earphone = new EarphoneStandIn(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        // Gives bindService for this intent a real service instance's binder; without it the app's
        // bind would never connect.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, GAIABREDRService.class),
                new ComponentName(app, GAIABREDRService.class), Robolectric.setupService(GAIABREDRService.class).onBind(null));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, GAIAGATTBLEService.class),
                new ComponentName(app, GAIAGATTBLEService.class), Robolectric.setupService(GAIAGATTBLEService.class).onBind(null));

        DeviceManager manager = DeviceManager.getInstance();
        manager.init(app);
        // The controllers register their reply handlers with the link that exists when they are
        // built; a test that started the app earlier built them on that app's link.
        java.lang.reflect.Field controllers = ControllerManager.class.getDeclaredField("sInstance");
        controllers.setAccessible(true);
        controllers.set(null, null);
        // Runs the work that init and the bindings posted to the main looper, so the services are
        // bound before connect is called.
        shadowOf(Looper.getMainLooper()).idle();
        // Completed with the address by onConnected, or with an AssertionError by onError, so a
        // connect error fails the get below with that code.
        CompletableFuture<String> connected = new CompletableFuture<>();
        manager.registerConnectNotification("test", new OnConnectListener() {
            @Override
            public void onConnected(String mac) {
                connected.complete(mac);
            }

            @Override
            public void onDisconnected(String mac) {
            }

            @Override
            public void onError(String mac, String code) {
                connected.completeExceptionally(new AssertionError("connect error " + code));
            }
        });
        manager.addDevice(ADDRESS, 66666666);
        manager.connect(ADDRESS, 1);
        // Blocks up to ten seconds; if neither callback fires, the resulting TimeoutException
        // fails the setup.
        assertEquals(ADDRESS, connected.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void connectingReadsTheSerialAndTheBatteryTheEarphoneReports() throws Exception {
        // the serial number the stand-in reports makes the connected device a Pro 3
        await(() -> DeviceManager.getInstance().getDevice().get(ADDRESS).getDeviceType() == DeviceType.PRO3);

        // The listener is registered before the request is sent, so a quick reply cannot arrive
        // unheard.
        CompletableFuture<PowerEntity> power = new CompletableFuture<>();
        DeviceManager.getInstance().registerPowerNotification("test",
                (OnBluetoothCompleteListener<PowerEntity>) (mac, data) -> power.complete(data));
        ControllerManager.getInstance().getHeadsetInfo().getPowerPositionConnection();
        PowerEntity battery = power.get(10, TimeUnit.SECONDS);
        assertEquals(80, battery.getLeftPowerValue());
        assertEquals(75, battery.getRightPowerValue());
        assertEquals(60, battery.getCasePowerValue());
        assertTrue(battery.isCaseCharging());
        assertTrue(battery.isLeftOnline() && battery.isRightOnline());
    }

    @Test
    public void aGestureChangedOnTheDeviceIsReadBack() throws Exception {
        CompletableFuture<Boolean> set = new CompletableFuture<>();
        // Writes VolumeUp to touch attribute 10; the future takes the success flag that the set
        // callback reports.
        ControllerManager.getInstance().getDevice().setAthenaTouch(10, AthenaTouch.VolumeUp, new EmptyDeviceCtrlListener() {
            @Override
            public boolean onSetAtxTouch(String mac, boolean success) {
                set.complete(success);
                return true;
            }
        });
        assertTrue(set.get(10, TimeUnit.SECONDS));
        assertEquals(Integer.valueOf(AthenaTouch.VolumeUp.val), earphone.gestures.get(10));

        CompletableFuture<List<AttrBean>> read = new CompletableFuture<>();
        ControllerManager.getInstance().getDevice().getAthenaTouch(new EmptyDeviceCtrlListener() {
            @Override
            public boolean onGetAtxTouch(String mac, boolean success, List<AttrBean> touches) {
                read.complete(touches);
                return true;
            }
        });
        // Stays null if the reply has no entry for attribute 10, which then fails the assertion.
        AthenaTouch singleRight = null;
        for (AttrBean bean : read.get(10, TimeUnit.SECONDS)) {
            // The cast assumes that every bean for this attribute is an AthenaTouchBean.
            if (bean.getAttr() == 10) singleRight = ((AthenaTouchBean) bean).mAthenaTouch;
        }
        assertEquals(AthenaTouch.VolumeUp, singleRight);
    }

    @Test
    public void noiseControlSetOnTheDeviceComesBackAsItsAncNotice() throws Exception {
        CompletableFuture<AncEntity> notice = new CompletableFuture<>();
        DeviceManager.getInstance().registerAncNotification("test",
                (OnBluetoothCompleteListener<AncEntity>) (mac, data) -> notice.complete(data));
        // 4: weak noise reduction, as HeadsetManager.setAncByJzType sends it
        ControllerManager.getInstance().getDevice().setAnc(4, true);
        AncEntity anc = notice.get(10, TimeUnit.SECONDS);
        assertEquals(ANCType.NoiseReduction, anc.getCurrentAncType());
        assertEquals(4, earphone.anc);
    }

    @Test
    public void aMuteNoticeWithoutAttributesReachesTheMuteListenersAsUnmuted() throws Exception {
        CompletableFuture<Boolean> muted = new CompletableFuture<>();
        DeviceManager.getInstance().registerMuteNotification("test",
                (OnBluetoothCompleteListener<Boolean>) (mac, data) -> muted.complete(data));
        earphone.controlEvent(0x5414);
        // Without attributes, the value the mute listeners receive must be false.
        assertFalse(muted.get(10, TimeUnit.SECONDS));
    }
}
