package cloud.zallario;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.net.HttpServiceFactoryLongTimeout;
import app.recordcard.RecordCardDbHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import settings.SettingsCache;
import standin.ApiServer;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.call_records.RecordListJobsTest;
import ui.AudioPathManager;

/** With cloud sync on, a record checked again while it uploads keeps the space its audio goes to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EarlierRunApp.Returning.class)
public class CloudSpaceTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start(0).keepSession("token-of-an-earlier-run", "13800000000");
        HttpServiceFactoryLongTimeout.instance = null;
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ShowApp.goOnline();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        ApiServer.stop();
        HttpServiceFactoryLongTimeout.instance = null;
    }

    @Test
    public void aSecondSpaceAnswerForARecordAlreadyUploadingLeavesItsStoredSpaceAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", true);
        RecordCardEntity card = RecordListJobsTest.save("rec-two", "Site visit", "the roof needs new tiles");
        card.setCallType(RecordCardEntity.CALL_TYPE_MIC);
        card.setEndType(0);
        File wav = new File(AudioPathManager.getInstance().getMicAudioPath(card));
        card.setMicAudioPath(wav.getPath());
        Files.write(wav.toPath(), RecordUploadTest.wav(16000));
        RecordCardDbHelper db = new RecordCardDbHelper(app);
        db.insertCard(card);

        CloudManager manager = CloudManager.getInstance();
        manager.addUploadEntity(card, null);
        // The space is granted: the record is queued and its upload starts on the manager's thread.
        shadowOf(Looper.getMainLooper()).idle();
        long deadline = System.currentTimeMillis() + 30000;
        while (manager.getCurrentRecord() == null && System.currentTimeMillis() < deadline) {
            Thread.yield();
        }
        // The list's automatic upload checks the same record again while it uploads.
        List<RecordCardEntity> list = new ArrayList<>();
        list.add(db.queryCardWithDetails("rec-two"));
        manager.addUploadList(list, null);
        while (db.queryCardWithDetails("rec-two").getUploadState() != 9 && System.currentTimeMillis() < deadline) {
            Thread.yield();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        RecordCardEntity stored = db.queryCardWithDetails("rec-two");
        assertEquals(9, stored.getUploadState());
        // The stand-in names the cloud record after the space its audio went to.
        assertEquals("r" + stored.getOssid(), stored.getCloudRecordId());
    }
}
