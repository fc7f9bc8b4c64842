/*
 * Shows a reset-pairing instruction screen for one headset type, passed in as the DEVICE_TYPE
 * extra. The screen picks the matching illustration and opens the help page for that type.
 */
package tws.iflytek.ui.connectbluetooth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ConfigHelper;

public class HeadsetResetPairActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The intent is built from the application context rather than an activity.
     */
    public static void launch(int deviceType) {
        Intent intent = new Intent(BaseApp.getAppContext(), HeadsetResetPairActivity.class);
        intent.putExtra("DEVICE_TYPE", deviceType);
        AndroidUtil.startActivity(intent);
    }

    /**
     * Defaults to 1 until onCreate reads the extra. The help button also reads this field.
     */
    public int deviceType = 1;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.headset_help) {
            ConfigHelper.getInstance().openHelpPage(deviceType);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headset_reset_pair);
        // Hides the right-hand part of the title bar.
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name))
                .setText(R.string.bluetooth_reset);
        findViewById(R.id.back).setOnClickListener(this);
        // A missing extra gives 1, which selects the first image group.
        deviceType = getIntent().getIntExtra("DEVICE_TYPE", 1);
        findViewById(R.id.headset_help).setOnClickListener(this);
        ImageView image = findViewById(com.vl.sbc.R.id.image);
        // Types 1 and 2 map to the wb image, 3, 8 and 9 to pro, 4 to air, 5 to 7 to nano, and 6908
        // to air2. For example, type 8 shows the pro image. Any other type keeps the layout's own
        // image.
        switch (deviceType) {
            case 1:
            case 2:
                image.setImageResource(R.mipmap.ic_case_press_10s_wb);
                break;
            case 3:
            case 8:
            case 9:
                image.setImageResource(R.mipmap.ic_case_press_10s_pro);
                break;
            case 4:
                image.setImageResource(R.mipmap.ic_case_press_10s_air);
                break;
            case 5:
            case 6:
            case 7:
                image.setImageResource(R.mipmap.ic_case_press_10s_nano);
                break;
            case 6908:
                image.setImageResource(R.mipmap.ic_case_press_10s_air2);
                break;
            default:
                break;
        }
    }
}
