/*
 * Sets no layout; unless the speech controller reports translating, it calls
 * TwsHomeActivity.startRecord with 2 and 4, and while translating it opens the current-recording
 * screen with RECORD_TYPE 4.
 */
package tws.iflytek.ui;

import android.content.Intent;
import android.os.Bundle;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.IntentFactory;

public class Notify2Ac extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!HeadSetSpeechController.getInstance().isTranslatingStatus()) {
            TwsHomeActivity.startRecord(2, 4);
        } else {
            Intent intent = IntentFactory.createCurrentRecordingIntent();
            intent.putExtra("RECORD_TYPE", 4);
            startActivity(intent);
        }
    }
}
