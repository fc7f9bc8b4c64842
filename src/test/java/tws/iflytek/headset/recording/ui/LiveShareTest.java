/*
 * Tests live sharing of a mic recording from start to finish. Setup starts the AI server on top of
 * a new API server and turns cloud auto-upload on, and teardown stops the AI server. The test
 * starts a mic recording, goes through the share popups to pick a random password and a 30-day
 * expiry, then taps the first share channel. It checks that the copied link points to the record's
 * share page. It then feeds audio into the mic channel and waits until the server's live
 * transcript of that record holds the spoken digits.
 */
package tws.iflytek.headset.recording.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import com.garritia.asr.enums.EngineState;
import com.garritia.asr.realtime.tencent.TencentRealtimeEngineTest;
import com.garritia.bluetooth.enums.AudioChannel;

import audio.AudioRecordManager;
import settings.SettingsCache;
import standin.AiServer;
import standin.ApiServer;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.SpeechServerRule;
import tws.iflytek.headset.captions.MicRecognizerService;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** A recording shared live: the link the server makes is copied, and the viewers of its page read what is said. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedEarphoneApp.class)
public class LiveShareTest {

    @Rule
    public final SpeechServerRule servers = new SpeechServerRule();
    @Rule public AppThreadErrors appThreads = new AppThreadErrors();
    /**
     * Set in setUp, read by the test to query the live transcript by record id, and stopped in
     * tearDown.
     */
    private AiServer ai;

    @Before
    public void setUp() throws Exception {
        // The AI server is started from the API server that ApiServer.start returns, so both are
        // up before any screen asks for them.
        ai = AiServer.start(ApiServer.start(0), 0);
        // The user keeps the records on the cloud, which sharing needs.
        SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", true);
    }

    @After
    public void tearDown() throws Exception {
        ai.stop();
    }

    @Test
    public void aMicTranscriptionSharedByLinkIsReadLiveOnItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseActivity home = (BaseActivity) ConnectedEarphoneApp.home();
        ConnectedEarphoneApp.connect();
        ShowApp.runBoundServices(app, MicRecognizerService.class);
        // A mic recording opens its screen through a new activity; the next line waits until that
        // start is queued before taking it.
        HeadSetSpeechController.getInstance().startRecordSimple(HeadSetSpeechController.RecoStatus.MIC_RECORD, home, 0);
        ConnectedEarphoneApp.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity recording = ConnectedEarphoneApp.next();
        MicRecognizerService service = HeadSetSpeechController.getInstance().getMicRecognizer();
        // Both checks are needed: micEngine is null until the service creates it, and the record
        // id below is read only once the engine is listening.
        ConnectedEarphoneApp.await(() -> service.micEngine != null && service.micEngine.getEngineState() == EngineState.Listenering);
        String recordId = service.getCurrentRecord().getRecordId();

        ConnectedEarphoneApp.click(recording, R.id.live_state);
        // The first share explains itself once, then offers the settings and the channels: the link comes first.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_confirm_1).performClick();
        // The share popup is kept in a variable because the password and expiry pickers open as
        // newer popups on top of it; the settings and their values are still read from this view.
        View share = shadowOf(app).getLatestPopupWindow().getContentView();
        share.findViewById(R.id.share_setting_password_layout).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_item_random_layout).performClick();
        share.findViewById(R.id.share_expiration_date_layout).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_item_30_layout).performClick();
        assertEquals(app.getString(R.string.t_randomly_generated), ((TextView) share.findViewById(R.id.share_setting_password_value)).getText().toString());
        assertEquals(app.getString(R.string.t_valid_for_30), ((TextView) share.findViewById(R.id.share_expiration_date_value)).getText().toString());
        RecyclerView channels = share.findViewById(R.id.share_recycler_view);
        // The RecyclerView makes no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition(0) returns null.
        channels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        channels.layout(0, 0, 1080, 400);
        channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_recording_realtime_root).performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // Two things happen after the tap: the link reaches the clipboard, and the server starts a
        // transcript for the record. The test waits for both.
        ConnectedEarphoneApp.await(() -> clipboard.hasPrimaryClip() && ai.liveTranscript(recordId) != null);
        // The copied text may have words before the link, so only its end is checked: the
        // headset.server system property, then /share/ and the record id.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .endsWith(System.getProperty("headset.server") + "/share/" + recordId));

        // The earbud codec stand-ins decode to silence, so the words enter as the decoded earbud audio.
        byte[] audio = TencentRealtimeEngineTest.keypad("159");
        // The audio goes in as 1280-byte chunks. Math.min keeps the last chunk inside the array;
        // for example, 3000 bytes go in as 1280, 1280 and 440.
        for (int offset = 0; offset < audio.length; offset += 1280) {
            AudioRecordManager.getInstance().submit(AudioChannel.Mic.getVal(), Arrays.copyOfRange(audio, offset, Math.min(audio.length, offset + 1280)));
        }
        // The live transcript is non-null by this point, because the earlier wait required it, so
        // contains can't hit a null.
        ConnectedEarphoneApp.await(() -> ai.liveTranscript(recordId).contains("159"));
    }
}
