/*
 * Shows a checklist of three prerequisites (Bluetooth on; location service on with fine and
 * background location granted; storage read and write granted) and closes itself once all are met.
 * onCreate binds the views, sets each row's first visibility, and registers for Bluetooth
 * callbacks and location-provider broadcasts. updateViews recomputes every row and calls finish
 * when all three pass. It runs from onResume, the Bluetooth on/off callbacks,
 * LocationStateReceiver, and permission results through refreshStatus. The listener and receiver
 * registered in onCreate are removed in onDestroy.
 */
package tws.iflytek.ui.connectbluetooth;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;

import sdk.core.common.bluetooth.BluetoothStateListener;
import sdk.core.common.bluetooth.EventRegistry;
import log.AppLogger;
import com.garritia.bluetooth.classic.ClassicBluetoothHelper;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.permission.sdk23.base.PermissionListener;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;

public class PermissionCheckActivity extends BaseActivity implements BluetoothStateListener {

    /**
     * Both the location row and the storage row request this whole array, so tapping either one
     * asks for all four permissions at once. hasBeenGranted on it is false if any one is missing.
     */
    public static final String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public ImageView bluetoothDesc;
    public ImageView locationDesc;

    public LinearLayout bluetoothLayout;
    public LinearLayout locationLayout;
    public LinearLayout storageLayout;

    public ImageView bluetoothState;
    public ImageView locationState;
    public ImageView storageIcon;

    public ImageView storageArrow;

    /**
     * Shared Bluetooth helper, queried only for whether the adapter is on.
     */
    public ClassicBluetoothHelper connectChecker;

    public LocationStateReceiver stateReceiver;

    public static String[] getRequiredPermissions() {
        return requiredPermissions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_check_layout);
        // Subscribes this activity to onBluetoothEnabled/onBluetoothDisabled so the Bluetooth row
        // updates while the screen is open. The matching removeListener is in onDestroy.
        EventRegistry.getInstance().addListener(this);
        bluetoothLayout = (LinearLayout) findViewById(R.id.bluetooth_on_layout);
        bluetoothDesc = (ImageView) findViewById(R.id.bluetooth_dec);
        locationLayout = (LinearLayout) findViewById(R.id.location_layout);
        locationDesc = (ImageView) findViewById(R.id.location_dec);
        storageLayout = (LinearLayout) findViewById(R.id.permission_storage_layout);
        storageArrow = (ImageView) findViewById(R.id.permission_storage_arr);

        bluetoothState = findViewById(R.id.bluetooth_state);
        locationState = findViewById(R.id.location_state);
        storageIcon = findViewById(R.id.permission_storage_icon);
        connectChecker = ClassicBluetoothHelper.getInstance();
        bluetoothLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system Bluetooth settings in a new task. Any exception from
                // startActivity is printed instead of being thrown.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks one of three actions. If the location service is off, it opens the
                // location source settings. If the service is on but a required permission is
                // missing, it requests them. Otherwise it just refreshes the rows.
                if (!AndroidUtil.isLocServiceEnable(PermissionCheckActivity.this)) {
                    Intent locationSettings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(locationSettings);
                } else if (!PermissionHelper.hasBeenGranted(PermissionCheckActivity.this, getRequiredPermissions())) {
                    PermissionHelper.requestPermission(PermissionCheckActivity.this,
                            Arrays.asList(PermissionCheckActivity.getRequiredPermissions()), new PermissionListener() {
                                @Override
                                public void onRequestPermissionsResult(List<PermissionEntity> permissionStatusList) {
                                    // Only the ACCESS_FINE_LOCATION entry in the result decides.
                                    // Granted refreshes with locationStatus true, which makes
                                    // updateViews count location as ready for its finish check
                                    // whatever the background-location result. unrationale sends
                                    // the user to the app's detail settings. Any other status does
                                    // nothing.
                                    for (PermissionEntity entity : permissionStatusList) {
                                        if (entity.getAction().equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                            if (entity.getStatus() == PermissionStatus.granted) {
                                                refreshStatus(PermissionCheckActivity.this, false, true);
                                            } else if (entity.getStatus() == PermissionStatus.unrationale) {
                                                AndroidUtil.getAppDetailSettingIntent(PermissionCheckActivity.this);
                                            }
                                        }
                                    }
                                }
                            });
                } else {
                    refreshStatus(PermissionCheckActivity.this, false, false);
                }
            }
        });
        storageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PermissionHelper.hasBeenGranted(PermissionCheckActivity.this, getRequiredPermissions())) {
                    PermissionHelper.requestPermission(PermissionCheckActivity.this,
                            Arrays.asList(PermissionCheckActivity.getRequiredPermissions()), new PermissionListener() {
                                @Override
                                public void onRequestPermissionsResult(List<PermissionEntity> permissionStatusList) {
                                    // Only the READ_EXTERNAL_STORAGE entry decides here. A grant
                                    // refreshes with both flags false, so the storage row passes
                                    // only if updateViews finds read and write granted.
                                    for (PermissionEntity entity : permissionStatusList) {
                                        if (entity.getAction().equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                            if (entity.getStatus() == PermissionStatus.granted) {
                                                refreshStatus(PermissionCheckActivity.this, false, false);
                                            } else if (entity.getStatus() == PermissionStatus.unrationale) {
                                                AndroidUtil.getAppDetailSettingIntent(PermissionCheckActivity.this);
                                            }
                                        }
                                    }
                                }
                            });
                } else {
                    refreshStatus(PermissionCheckActivity.this, false, false);
                }
            }
        });

        //初始化后，判断是否显示入口
        if (connectChecker.isBluetoothOn()) {
            // Rows already satisfied at start are GONE. updateViews sets VISIBLE only in its
            // failure branches and never sets GONE, so a row hidden here stays hidden unless its
            // check later fails.
            bluetoothLayout.setVisibility(View.GONE);
        } else {
            bluetoothLayout.setVisibility(View.VISIBLE);
            bluetoothState.setImageResource(R.mipmap.icon_connect_set_fail);
        }
        if (AndroidUtil.isLocServiceEnable(this) && PermissionHelper.hasBeenGranted(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION})) {
            locationLayout.setVisibility(View.GONE);
        } else {
            locationLayout.setVisibility(View.VISIBLE);
            locationState.setImageResource(R.mipmap.icon_connect_set_fail);
        }
        if (PermissionHelper.hasBeenGranted(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            storageLayout.setVisibility(View.GONE);
        } else {
            storageLayout.setVisibility(View.VISIBLE);
            storageIcon.setImageResource(R.mipmap.icon_connect_set_fail);
        }
        // PROVIDERS_CHANGED_ACTION fires when location providers are switched on or off, so
        // toggling the location service refreshes the rows without waiting for onResume.
        IntentFilter filter = new IntentFilter();
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        stateReceiver = new LocationStateReceiver();
        registerReceiver(stateReceiver, filter);
    }

    /**
     * Static entry point for the anonymous listeners and the receiver. It forwards both flags
     * unchanged to updateViews on the given activity.
     */
    public static void refreshStatus(PermissionCheckActivity context, boolean bluetoothEnabled, boolean locationStatus) {
        context.updateViews(bluetoothEnabled, locationStatus);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventRegistry.getInstance().removeListener(this);
        // Unregisters the receiver that onCreate registered. The pair must stay together because
        // onCreate always registers it.
        unregisterReceiver(stateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes after returning from the Bluetooth, location or app-detail settings screens
        // that the row clicks open.
        updateViews(false, false);
    }

    /**
     * bluetoothEnabled and locationStatus can only raise a result to ready, never lower it. Every
     * call in this file passes false for bluetoothEnabled, so bluetoothStatus equals the live
     * adapter state. storageStatus starts true and drops if either storage permission is missing.
     * Example: Bluetooth on, location service on, both location permissions granted, storage
     * denied gives true, true, false, so the page stays.
     */
    public final void updateViews(boolean bluetoothEnabled, boolean locationStatus) {
        boolean bleState = this.connectChecker.isBluetoothOn();
        boolean bluetoothStatus = bleState || bluetoothEnabled;
        boolean storageStatus = true;
        // A satisfied row gets the success icon and selected background, its hint is hidden, and
        // it stops taking clicks. A failed row gets the reverse and is forced visible.
        if (bleState) {
            bluetoothState.setImageResource(R.mipmap.succ);
            bluetoothLayout.setBackgroundResource(R.drawable.shape_permission_item_sel_bg);
            this.bluetoothDesc.setVisibility(View.INVISIBLE);
            this.bluetoothLayout.setClickable(false);
        } else {
            bluetoothState.setImageResource(R.mipmap.failed);
            bluetoothLayout.setBackgroundResource(R.drawable.shape_permission_item_nor_bg);
            this.bluetoothDesc.setVisibility(View.VISIBLE);
            this.bluetoothLayout.setClickable(true);
            bluetoothLayout.setVisibility(View.VISIBLE);
        }
        // Location service off and location permission missing render the same failed row. The
        // click handler then tells them apart and chooses settings or a permission request.
        if (!AndroidUtil.isLocServiceEnable(this)) {
            locationState.setImageResource(R.mipmap.failed);
            locationDesc.setVisibility(View.VISIBLE);
            locationLayout.setBackgroundResource(R.drawable.shape_permission_item_nor_bg);
            locationLayout.setClickable(true);
            locationLayout.setVisibility(View.VISIBLE);
        } else if (!PermissionHelper.hasBeenGranted(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION})) {
            locationState.setImageResource(R.mipmap.failed);
            locationDesc.setVisibility(View.VISIBLE);
            locationLayout.setBackgroundResource(R.drawable.shape_permission_item_nor_bg);
            locationLayout.setClickable(true);
            locationLayout.setVisibility(View.VISIBLE);
        } else {
            locationState.setImageResource(R.mipmap.succ);
            locationDesc.setVisibility(View.INVISIBLE);
            locationLayout.setBackgroundResource(R.drawable.shape_permission_item_sel_bg);
            locationLayout.setClickable(false);
            // The only place updateViews itself sets locationStatus: the service is on and both
            // location permissions are granted.
            locationStatus = true;
        }
        if (!PermissionHelper.hasBeenGranted(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            storageIcon.setImageResource(R.mipmap.failed);
            storageArrow.setVisibility(View.VISIBLE);
            storageLayout.setBackgroundResource(R.drawable.shape_permission_item_nor_bg);
            storageLayout.setClickable(true);
            storageLayout.setVisibility(View.VISIBLE);
            storageStatus = false;
        } else {
            storageIcon.setImageResource(R.mipmap.succ);
            storageArrow.setVisibility(View.INVISIBLE);
            storageLayout.setBackgroundResource(R.drawable.shape_permission_item_sel_bg);
            storageLayout.setClickable(false);
        }
        // Leave the page once bluetooth, location and storage are all ready
        if (bluetoothStatus && locationStatus && storageStatus ) {
            // Ends this screen and returns to whatever activity launched it.
            finish();
        }
    }

    /**
     * Empty override without super, so Back does nothing and the page can only close through
     * finish in updateViews.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onBluetoothEnabled() {
        // Re-reads the adapter state. The false arguments mean Bluetooth counts as ready only if
        // the helper reports it on.
        updateViews(false, false);
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device) {
    }

    @Override
    public void onDeviceUpdated(BluetoothDevice device) {
    }

    @Override
    public void onConnectionStateChanged(BluetoothDevice device, int result, int bondState) {
    }

    @Override
    public void onBondStateChanged(BluetoothDevice device, int result, int bondState) {
    }

    @Override
    public void onBluetoothDisabled() {
        // Same refresh as onBluetoothEnabled, so the row flips back to failed and becomes visible
        // and clickable again.
        updateViews(false, false);
    }

    /**
     * Inner class so it can refresh the enclosing activity directly. It logs the action, or the
     * text null for a null intent, before refreshing.
     */
    public class LocationStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLogger.info("PermissionCheckActivity", "onReceive: action = [" + (intent != null ? intent.getAction() : "null")
                    + "]");
            refreshStatus(PermissionCheckActivity.this, false, false);
        }
    }
}
