/*
 * Shows the record packet loss screen, whose back control finishes the activity, and calls
 * resetOpenError on the RecordingManager singleton each time it is created.
 */
package tws.iflytek.headset.veldebex.view;

import android.os.Bundle;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.RecordingManager;

public class RecordPacketLossActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_packet_loss);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        RecordingManager.getInstance().resetOpenError();
    }

}
