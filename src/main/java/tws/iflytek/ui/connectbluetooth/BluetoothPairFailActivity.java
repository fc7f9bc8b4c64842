/*
 * Shows the pairing-failure screen. Close simply finishes it, while retry switches the home screen
 * to tab 0, opens the connection troubleshooting screen and finishes.
 */
package tws.iflytek.ui.connectbluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.TwsHomeActivity;

/**
 * @Desc: 配对失败界面
 */

public class BluetoothPairFailActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, BluetoothPairFailActivity.class);
        AndroidUtil.startActivity(intent, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_pair_fail);
        View retry = findViewById(R.id.btn_know); //重试
        retry.setOnClickListener(v -> {
            // Switches the home screen to its first tab before the troubleshooting page opens on
            // top.
            TwsHomeActivity.startTargetTab(0);
            ConnectQuestionActivity.start(getApplicationContext());
            // start() has just incremented errorCount; this assignment overrides that value. The
            // new page's onCreate runs later on the main thread, so it reads 2, which exceeds 1
            // and selects the connect-error content.
            ConnectQuestionActivity.errorCount = 2; //使问题页按多次连接失败的情况显示
            finish();
        });
        View closeLayout = this.findViewById(R.id.close_layout_bg);
        closeLayout.setOnClickListener(v -> finish());
    }
}
