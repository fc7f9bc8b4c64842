package cloud.zallario;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;

import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.recordcard.RecordCardDbHelper;
import settings.SettingsCache;
import tws.iflytek.headset.account.ApiServerRule;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.veldebex.RecordCardEntity;

/** With cloud sync on, a record checked again while it uploads keeps the space its audio goes to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EarlierRunApp.Returning.class)
public class CloudSpaceTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Before
    public void setUp() {
        api.server.keepSession("token-of-an-earlier-run", "13800000000");
        // The phone is online: on Wi-Fi, which reaches the internet.
        ShowApp.goOnline();
    }

    @Test
    public void aSecondSpaceAnswerForARecordAlreadyUploadingLeavesItsStoredSpaceAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", true);
        RecordCardEntity card = RecordUploadTest.micRecord("rec-two");
        RecordCardDbHelper db = new RecordCardDbHelper(app);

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
        await(() -> db.queryCardWithDetails("rec-two").getUploadState() == 9);

        RecordCardEntity stored = db.queryCardWithDetails("rec-two");
        assertEquals(9, stored.getUploadState());
        // The stand-in names the cloud record after the space its audio went to.
        assertEquals("r" + stored.getOssid(), stored.getCloudRecordId());
    }

    @Test
    public void aListUploadedAfterTheSpaceWasFullOnceIsCheckedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecordUploadTest.micRecord("rec-full");
        RecordCardDbHelper db = new RecordCardDbHelper(app);

        // The list's automatic upload checks the record while the cloud space is full.
        api.server.fillCloud(true);
        List<RecordCardEntity> list = new ArrayList<>();
        list.add(db.queryCardWithDetails("rec-full"));
        CloudManager.getInstance().addUploadList(list, null);
        await(() -> !CloudManager.getInstance().ready);
        // Space is freed; the next automatic upload checks the record again and stores it.
        api.server.fillCloud(false);
        list = new ArrayList<>();
        list.add(db.queryCardWithDetails("rec-full"));
        CloudManager.getInstance().addUploadList(list, null);
        await(() -> db.queryCardWithDetails("rec-full").getUploadState() == 9);
    }
}
