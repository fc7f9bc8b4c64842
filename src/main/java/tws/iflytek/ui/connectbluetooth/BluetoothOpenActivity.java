/*
 * Asks the user to turn Bluetooth on. If Bluetooth is already on, the screen finishes straight
 * from onCreate; otherwise the button asks the helper to enable it and then closes.
 */
package tws.iflytek.ui.connectbluetooth;

import android.os.Bundle;
import android.view.View;

import com.garritia.bluetooth.classic.ClassicBluetoothHelper;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;

/**
 * @Desc: 打开蓝牙界面
 */

public class BluetoothOpenActivity extends BaseActivity implements View.OnClickListener {

    public ClassicBluetoothHelper bluetoothHelper;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_bluetooth: {
                // The screen closes right after the request, whatever the result.
                bluetoothHelper.enableBluetooth(this);
                finish();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_open);
        findViewById(R.id.open_bluetooth).setOnClickListener(this);
        bluetoothHelper = ClassicBluetoothHelper.getInstance();
        // Finishing here means the screen never shows when it is not needed.
        if (bluetoothHelper.isBluetoothOn()) {
            finish();
        }
    }
}
