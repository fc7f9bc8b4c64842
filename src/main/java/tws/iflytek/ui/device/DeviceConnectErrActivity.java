/*
 * Screen shown after a failed headset connection. It takes an error code from its launching intent
 * and embeds a device list view whose error state depends on that code. It also offers a close
 * button and a help entry that opens the customer-service page. The help entry is hidden in trans
 * mode. The list view is told of each resume so it can refresh.
 */
package tws.iflytek.ui.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import log.AppLogger;
import tws.iflytek.headset.R;
import tws.iflytek.headset.qity.QiyuSetting;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.connectbluetooth.DeviceListFramlayout;

public class DeviceConnectErrActivity extends DeviceConnectBaseActivity {

    private static final String ERR_CODE = "ERR_CODE";

    public FrameLayout chooseLayout;

    public View closeLayout;

    public LinearLayout qaLayout;

    public DeviceListFramlayout deviceListView;

    public String errCode;

    private void openQaPage(View view) {
        QiyuSetting.openService(this, "连接失败", "连接失败");
    }

    /**
     * Puts the code under the ERR_CODE extra, which onCreate reads back; a null code is allowed
     * and leaves the list in its default state.
     */
    public static void start(Context context, String errCode) {
        Intent intent = new Intent(context, DeviceConnectErrActivity.class);
        intent.putExtra(ERR_CODE, errCode);
        AndroidUtil.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setSlideOpenAnim(false);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_connect_err);

        errCode = getIntent().getStringExtra(ERR_CODE);
        AppLogger.logDebug("DeviceConnectErrActivity", "onCreate: errCode = [" + errCode + "]");

        closeLayout = findViewById(R.id.close_layout);
        qaLayout = (LinearLayout) findViewById(R.id.qa_layout);

        closeLayout.setVisibility(View.VISIBLE);
        closeLayout.setOnClickListener(this::onCloseClicked);

        // In trans mode the help entry is hidden, but its click listener is still attached below.
        if (HeadsetManager.getInstance().isTransMode()) {
            qaLayout.setVisibility(View.GONE);
        } else {
            qaLayout.setVisibility(View.VISIBLE);
        }

        qaLayout.setOnClickListener(this::openQaPage);

        chooseLayout = (FrameLayout) findViewById(R.id.choose_layout);
        // A fresh list view replaces whatever the container held from the layout, so exactly one
        // list is shown.
        deviceListView = new DeviceListFramlayout(this);
        chooseLayout.removeAllViews();
        chooseLayout.addView(deviceListView);

        // "100005" is the code DeviceConnectingActivity sends when a scan finds no device, and it
        // switches the list to its find-error state. The next three codes switch it to its
        // SPP-error state, and any other code leaves it untouched.
        if ("100005".equals(errCode)) {
            deviceListView.onFindError();
        } else if ("100006".equals(errCode)
                || "100003".equals(errCode)
                || "100004".equals(errCode)
        ) {
            deviceListView.onSppError();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (deviceListView != null) {
            deviceListView.onResume();
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }
}
