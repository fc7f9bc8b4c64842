/*
 * Opens feedback: if IntentFactory returns a current-recording intent, that screen is launched and
 * this one finishes; otherwise QiyuSetting opens its service page with "h5" arguments.
 */
package tws.iflytek.ui.feedback;

import android.content.Intent;
import android.os.Bundle;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.qity.QiyuSetting;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.IntentFactory;

public class FeedBackActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = IntentFactory.createCurrentRecordingIntent();
        if(intent == null) {
            QiyuSetting.openService(this,"h5","h5");
        } else {
            AndroidUtil.startActivity(intent);
            // Finishing right after the launch keeps this empty activity off the back stack.
            finish();
        }
    }
}
