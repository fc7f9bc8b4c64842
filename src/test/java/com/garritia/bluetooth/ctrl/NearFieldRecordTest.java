package com.garritia.bluetooth.ctrl;

import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.RecordErrorBean;
import com.garritia.bluetooth.core.services.GAIABREDRService;
import com.garritia.bluetooth.ctrl.impl.EmptyNormalRecordCtrlListener;
import com.garritia.bluetooth.entity.PairDeviceEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import app.bluetooth2.DeviceConnectProvider;
import earphone.EarphoneStandIn;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** The earbuds' microphones on earphones that record near-field (the first iFLYBUDS, not BES). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class NearFieldRecordTest {

    @After
    public void end() {
        ConnectedEarphoneApp.end();
    }

    @Test
    public void aRecordingBeginsAndEndsOnTheEarbuds() throws Exception {
        ConnectedEarphoneApp.home();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("20:FF:00:00:03:01");
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(GAIABREDRService.GAIA_UUID);
        EarphoneStandIn earphone = new EarphoneStandIn(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        earphone.leftSn = "A01L0000000001";
        earphone.rightSn = "A01R0000000001";
        PairDeviceEntity found = new PairDeviceEntity();
        found.setProduct(66666666);
        DeviceConnectProvider.getInstance().notifyDeviceFound(found, device);
        await(() -> HeadsetManager.getInstance().getHeadset() != null);

        NomalRecordControl record = ControllerManager.getInstance().getNormalRecord();
        AtomicInteger started = new AtomicInteger(-1);
        record.setListener(new EmptyNormalRecordCtrlListener() {
            @Override
            public boolean onMicRecordStart(String mac, int status, RecordErrorBean error) {
                started.set(status);
                return true;
            }
        });
        record.startRecord();
        await(() -> earphone.recording && started.get() == 0);
        record.stopRecord();
        await(() -> !earphone.recording);
    }
}
