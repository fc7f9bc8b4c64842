/*
 * Routes to the current-recording screen while the speech controller reports recording, and to
 * TwsHomeActivity's base intent otherwise; it sets no layout of its own.
 */
package tws.iflytek.ui;

import android.os.Bundle;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.IntentFactory;

/**
 * 从通知那跳转过来的
 */
public class NotifyAc extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (HeadSetSpeechController.getInstance().isRecordingStatus()) {
            startActivity(IntentFactory.createCurrentRecordingIntent());
        } else {
            startActivity(TwsHomeActivity.createBaseIntent());
        }

    }
}
