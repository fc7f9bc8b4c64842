package tws.iflytek.ui.call_records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.click;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.RandomAccessFile;

import app.mic.OfflineRecordManager;
import app.recordcard.RecordCardDbHelper;
import earphone.EarphoneStandIn;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.veldebex.OfflineRecordingActivity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** Recordings kept on the earbuds' flash: made on an earbud, stopped in the app, listed and downloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class FlashRecordTest {

    private TwsHomeActivity home;
    private EarphoneStandIn earphone;

    @Before
    public void connect() throws Exception {
        // A new process: the flash controller of the test before listens on that test's link.
        OfflineRecordManager.instance = null;
        home = (TwsHomeActivity) ConnectedEarphoneApp.home();
        earphone = ConnectedEarphoneApp.connect();
        // A record stored names the phone's network.
        ShowApp.goOnline();
    }

    @After
    public void end() {
        ConnectedEarphoneApp.end();
    }

    @Test
    public void aFlashRecordingStoppedInTheAppIsDownloadedAsARecordWithItsAudio() throws Exception {
        earphone.startFlashRecording(1);
        await(() -> home.findViewById(R.id.offline_recording_layout).isShown());
        click(home, R.id.offline_recording_layout);
        OfflineRecordingActivity recording = (OfflineRecordingActivity) ConnectedEarphoneApp.next();
        await(() -> earphone.flashRecordedMillis() >= 2000);
        click(recording, R.id.hangup_btn);
        await(recording::isFinishing);
        int kept = earphone.flash.get(0).code.length;

        RecyclerView list = headsetList();
        await(() -> RecordListJobsTest.itemShowing(list, "L") != null);
        RecordListJobsTest.itemShowing(list, "L").performClick();
        RecordCardDbHelper records = new RecordCardDbHelper(home);
        await(() -> earphone.flash.isEmpty() && records.queryLastCard() != null);
        RecordCardEntity card = records.queryLastCard();
        assertEquals(2, card.getCallType());
        // 40 bytes of code are 20 ms, 640 bytes of 16 kHz PCM.
        assertEquals(kept / 2, card.getDuration());
        try (RandomAccessFile wav = new RandomAccessFile(card.getSpeakerAudioPath(), "r")) {
            assertEquals(44 + kept * 16L, wav.length());
            wav.seek(44 + 1000);
            int loudest = 0;
            for (int i = 0; i < 200; i++) loudest = Math.max(loudest, Math.abs((short) Short.reverseBytes(wav.readShort())));
            assertTrue("the earbud's tone, not silence: " + loudest, loudest > 4000);
        }
    }

    @Test
    public void theEarbudsRecordingsShowInTheHeadsetTabAndDownloadIntoThePhoneList() throws Exception {
        for (int i = 0; i < 2; i++) {
            earphone.startFlashRecording(1);
            await(() -> earphone.flashRecordedMillis() >= 500);
            earphone.stopFlashRecording();
        }
        RecyclerView list = headsetList();
        await(() -> list.getAdapter().getItemCount() == 2);
        View row = RecordListJobsTest.itemShowing(list, "L");
        String title = ((TextView) row.findViewById(R.id.card_title)).getText().toString();
        row.performClick();
        // Each recording is deleted from the earbuds once stored, and the list asks for what is left.
        await(() -> earphone.flash.isEmpty() && list.getAdapter().getItemCount() == 0);
        assertEquals(2, new RecordCardDbHelper(home).queryCardList().size());
        click(home, R.id.flash_phone);
        await(() -> RecordListJobsTest.itemShowing(home.recordFragment.phoneLayout.cardListView, title) != null);
    }

    /** The records tab's headset list, as the user opens it. */
    private RecyclerView headsetList() {
        RecordListJobsTest.find(home.getWindow().getDecorView(), TabLayout.class).getTabAt(1).getCustomView().performClick();
        click(home, R.id.flash_iflybuds);
        return RecordListJobsTest.find(home.recordFragment.headsetLayout, RecyclerView.class);
    }
}
