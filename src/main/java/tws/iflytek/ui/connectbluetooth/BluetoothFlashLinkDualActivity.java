/*
 * Shows a full-screen notice that the user dismisses either by tapping the close background or by
 * tapping the acknowledge button, and both simply finish the activity. The static start method
 * launches it from any context and passes a pair status as an int extra.
 */
package tws.iflytek.ui.connectbluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import log.AppLogger;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;

public class BluetoothFlashLinkDualActivity extends BaseActivity{

    public View closeLayout;
    public Button knowButton;
    public int status = 1;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
     * FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the task by removing the activities
     * above it.
     */
    public static void start(Context context, int pairStrus) {
        Intent intent = new Intent(context, BluetoothFlashLinkDualActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("PAIR_STATUS", pairStrus);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_flashlink_dual);

        if (getIntent() != null) {
           // When the intent has no "PAIR_STATUS" extra, this reads 2.
           int  pairStatus = getIntent().getIntExtra("PAIR_STATUS", 2);

        }
        closeLayout = findViewById(R.id.close_layout_bg);
        TextView tvLinkTitle = findViewById(R.id.tv_link_title);
        TextView tvPairSuccessContent = findViewById(R.id.pair_success_content);
        ImageView bondSuccess = findViewById(R.id.bond_success_tip);
        knowButton = findViewById(R.id.btn_know);

        // The close background and the button behave the same way, so either tap ends the screen.
        closeLayout.setOnClickListener(v -> finish());
        knowButton.setOnClickListener(v -> finish());


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the status field, which starts at 1, on every resume.
        AppLogger.d("BluetoothFlashLinkActivity", "   onResume :" + status);


    }


}
