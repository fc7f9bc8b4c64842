/*
 * Shows a guide that tells the user how to turn on calls for the earbuds, with a picture and
 * instruction chosen by the boolean "HFP" extra. When the button is pressed, the page either asks
 * PlayerManager to open the call channel (HFP true) or opens the system Bluetooth settings (HFP
 * false), and then closes itself in both cases.
 */
package tws.iflytek.ui.call_records;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.app.core.player.PlayerManager;
import log.AppLogger;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;

public class SelectIflybudsActivity extends BaseActivity {

    public boolean hfpEnabled;
    public ImageView iconView;
    public TextView tipText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selete_iflybud_layout);
        // A missing extra counts as true, so the call-channel picture, instruction and button
        // action are the default.
        hfpEnabled = getIntent().getBooleanExtra("HFP", true);
        AppLogger.d("SelectIflybudsActivity", " hfp 是否开启状态：" + hfpEnabled);
        iconView = findViewById(com.mobile.auth.R.id.image);
        tipText = findViewById(R.id.tip);

        if (hfpEnabled) {
            iconView.setImageResource(R.mipmap.select_iflybuds2);
            tipText.setText("前往通话-通道-选择「iFLYBUDS」，开启通话开关");
        } else {
            iconView.setImageResource(R.mipmap.select_iflybuds);
            tipText.setText("前往设置-蓝牙设备-选择「iFLYBUDS」，开启通话开关");
        }
        findViewById(R.id.btn_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SelectIflybudsActivity.this.hfpEnabled) {
                    PlayerManager.getInstance().openCallChannel();
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                    // The settings screen is started in a new task with FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Launch failures are caught and printed, so a device without a Bluetooth
                    // settings screen does not crash the page, and finish below still runs.
                    try {
                        SelectIflybudsActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                finish();
            }
        });
    }
}
