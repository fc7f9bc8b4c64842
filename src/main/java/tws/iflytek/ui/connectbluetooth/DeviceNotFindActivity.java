/*
 * Screen shown when no device was found. launchForDeviceType starts it with a DEVICE_TYPE extra,
 * and onCreate passes that type to the classic error view with its description tip hidden. The
 * title-bar back button closes it like the system back key.
 */
package tws.iflytek.ui.connectbluetooth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.earphone.view.HeadsetClassicErrorView;

/**
 * 设备未搜索到
 */

public class DeviceNotFindActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts from the application context, so it can be called without an activity at hand.
     */
    public static void launchForDeviceType(int deviceType) {
        Intent i = new Intent(BaseApp.getAppContext(), DeviceNotFindActivity.class);
        i.putExtra("DEVICE_TYPE", deviceType);
        AndroidUtil.startActivity(i);
    }

    public int deviceType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_not_find);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        TextView title = findViewById(R.id.base_title_name);
        title.setText(R.string.connect_iflybuds);
        findViewById(R.id.back).setOnClickListener(this);

        // A missing extra gives 8; the field's initial 1 is always replaced here.
        this.deviceType = getIntent().getIntExtra("DEVICE_TYPE", 8);
        HeadsetClassicErrorView headsetErrorView = findViewById(R.id.headset_error_view);
        headsetErrorView.setDeviceType(deviceType);
        headsetErrorView.hideDescTip();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Only the back view is registered with this listener.
        if (vId == R.id.back) {
            onBackPressed();
        }
    }

}
