package tws.iflytek.headset.hot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import standin.ApiServer;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;

/** Voiceprint, voice clone and hot-word jobs of a returning user, against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EarlierRunApp.Returning.class)
public class VoiceJobsTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start(0).keepSession("token-of-an-earlier-run", "13800000000");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void aSavedHotWordIsListedWhenTheScreenOpensAgain() {
        Application app = RuntimeEnvironment.getApplication();
        HotWordSettingActivity screen = (HotWordSettingActivity) ShowApp.start(new Intent(app, HotWordSettingActivity.class));
        screen.findViewById(R.id.hot_word_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.hot_word_content)).setText("耳机");
        dialog.findViewById(R.id.confirm).performClick();
        await(() -> !screen.hotWords.isEmpty());

        HotWordSettingActivity again = (HotWordSettingActivity) ShowApp.start(new Intent(app, HotWordSettingActivity.class));
        await(() -> again.labelsView.getChildCount() > 0);
        assertEquals("耳机", ((TextView) again.labelsView.getChildAt(0)).getText().toString());
    }
}
