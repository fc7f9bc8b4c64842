/*
 * Gates device connection on two switches: Bluetooth must be on and the location service must be
 * enabled, and only then is the continue button enabled. updateStatus re-reads both states live in
 * three cases: on every resume, on Bluetooth on/off callbacks from BluetoothChangeNotifyMgr, and
 * on location-provider broadcasts received by LocationReceiver. The Bluetooth listener and the
 * receiver are registered in onCreate and released in onDestroy. Continue opens the
 * device-connecting flow and closes this screen.
 */
package tws.iflytek.ui.connectbluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.classic.BluetoothChangeNotifyMgr;
import com.garritia.bluetooth.classic.ClassicBluetoothHelper;
import com.garritia.bluetooth.classic.OnBluetoothChangeNotifyListener;

import java.util.EnumMap;

import log.AppLogger;
import flow.ActivitySwitchManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.AndroidUtil;

public class NecessarySwitchCheckActivity extends BaseActivity implements OnBluetoothChangeNotifyListener {

    public XCheckBox bluetoothCheck;
    public ImageView bluetoothStateIcon;
    public View continueButton;
    /**
     * Maps each XCheckBox state to an icon. Checked states use the on icon and unchecked states
     * use the off icon, whether enabled or not.
     */
    public EnumMap<State, Integer> stateImages;
    public LocationReceiver locationReceiver;
    public LinearLayout locationLayout;
    public ImageView locationState;

    public static void start(Context context) {
        Intent intent = new Intent(context, NecessarySwitchCheckActivity.class);
        AndroidUtil.startActivity(intent, false);
    }

    /**
     * Must run before setStateList receives the map in onCreate.
     */
    public final void initStateImages() {
        stateImages = new EnumMap<State, Integer>(State.class);
        stateImages.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateImages.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateImages.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateImages.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    /**
     * Nothing is cached, so each call reflects the current system state for both rows.
     */
    public final void updateStatus() {
        boolean bluetoothOn = DeviceManager.getInstance().isBluetoothOn();
        if (bluetoothOn) {
            bluetoothStateIcon.setImageResource(R.mipmap.succ);
            bluetoothCheck.setChecked(true);
        } else {
            bluetoothStateIcon.setImageResource(R.mipmap.failed);
            bluetoothCheck.setChecked(false);
        }
        boolean locServiceEnable = AndroidUtil.isLocServiceEnable(this);
        if (locServiceEnable) {
            locationState.setImageResource(R.mipmap.succ);
        } else {
            locationState.setImageResource(R.mipmap.failed);
        }
        // Continue is enabled only when both checks pass.
        continueButton.setEnabled(bluetoothOn && locServiceEnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_check_layout);
        BluetoothChangeNotifyMgr.getInstance().add(this);
        findViewById(R.id.v_close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bluetoothStateIcon = findViewById(R.id.bluetooth_state);
        initStateImages();
        bluetoothCheck = findViewById(R.id.h_bluetooth_check);
        bluetoothCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enabling is requested only while Bluetooth is off. The checkbox then updates
                // through the bluetoothOn callback, not here.
                if (!DeviceManager.getInstance().isBluetoothOn()) {
                    ClassicBluetoothHelper.getInstance().enableBluetooth(NecessarySwitchCheckActivity.this);
                }
            }
        });
        bluetoothCheck.setStateList(stateImages);
        bluetoothCheck.setOnTouchListener(null);
        // Starts unchecked, and onResume's updateStatus then sets the real state.
        bluetoothCheck.setChecked(false);

        locationLayout = findViewById(R.id.location_layout);
        locationState = findViewById(R.id.location_state);
        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When location is off, this opens the system location settings, and returning
                // from them triggers onResume. When location is already on, the click only
                // refreshes the status.
                if (!AndroidUtil.isLocServiceEnable(getApplicationContext())) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                } else {
                    refreshActivity(NecessarySwitchCheckActivity.this);
                }
            }
        });
        // From Android 12 (API level S) the location row is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            locationLayout.setVisibility(View.GONE);
        }

        continueButton = findViewById(R.id.h_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchManager.openDeviceConnecting(getApplicationContext());
                finish();
            }
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        // The receiver is kept in a field so onDestroy can unregister the same instance.
        AndroidUtil.registerVisionReceiver(this, locationReceiver = new LocationReceiver(), filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BluetoothChangeNotifyMgr.getInstance().remove(this);
        // Undoes the receiver registration made in onCreate, just as the line above removes the
        // Bluetooth listener.
        unregisterReceiver(locationReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStatus();
    }

    /**
     * Forwards to updateStatus and is used by the click listener and the inner receiver.
     */
    public static void refreshActivity(NecessarySwitchCheckActivity activity) {
        activity.updateStatus();
    }

    @Override
    public void bluetoothOn() {
        updateStatus();
    }

    @Override
    public void bluetoothOff() {
        updateStatus();
    }

    /**
     * Connection, bond and audio events have no effect on this screen.
     */
    @Override
    public void bluetoothConnected(BluetoothDevice device) {

    }

    @Override
    public void bluetoothDisConnected(BluetoothDevice device) {

    }

    @Override
    public void bluetoothBondStateChanged(BluetoothDevice device, int currentState, int prev_state) {

    }

    @Override
    public void bluetoothAudioStateChanged(BluetoothDevice device, int currentState, int prev_state) {

    }

    public class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            AppLogger.logDebug("NecessarySwitchCheckActivity",
                    "onReceive: action = [" + (intent != null ? intent.getAction() : "null") + "]");
            // Any broadcast matching the filter re-reads both states, whatever the provider change
            // was.
            refreshActivity(NecessarySwitchCheckActivity.this);
        }
    }
}
