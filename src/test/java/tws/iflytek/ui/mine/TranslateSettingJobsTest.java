package tws.iflytek.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import app.home2.ClickFilter;
import app.net.HttpServiceFactoryLongTimeout;
import app.offline.ModelDownloadHelper;
import app.resources.ids.ViewIds;
import app.translate.model.SingleModelEntity;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.ApiServerRule;
import tws.iflytek.headset.captions.RecordingJobsTest;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;

/** Translation settings from the "mine" tab, against the server and synthesis stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EarlierRunApp.Returning.class)
public class TranslateSettingJobsTest {

    /**
     * An instance of the recording test, reused only for its setUp and tearDown.
     */
    private final RecordingJobsTest mic = new RecordingJobsTest();
    /**
     * Running total of audio bytes written to any AudioTrack.
     */
    private final AtomicInteger played = new AtomicInteger();
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, audio, format) -> played.addAndGet(audio.length);

    @Before
    public void setUp() throws Exception {
        mic.setUp();
        // The manager, the click filter and the long-timeout factory are cleared, so nothing
        // carries over from another test.
        ActivityTaskManager.instance = null;
        ClickFilter.reset();
        HttpServiceFactoryLongTimeout.instance = null;
        // Registered after the shared setup and removed before its teardown, so only this test's
        // playback is counted.
        ShadowAudioTrack.addAudioDataListener(speaker);
    }

    @After
    public void tearDown() throws Exception {
        ShadowAudioTrack.removeAudioDataListener(speaker);
        mic.tearDown();
    }

    @Test
    public void aTestReadReadsTheSampleAloud() {
        Application app = RuntimeEnvironment.getApplication();
        RecordingJobsTest.home();
        Activity settings = ShowApp.start(new Intent(app, TranslateSettingActivity.class));
        settings.findViewById(R.id.test_read_layout).performClick();
        Activity read = ShowApp.start(shadowOf(app).getNextStartedActivity());
        // The sample is read before playing, because the byte target depends on its length.
        String sample = ((TextView) read.findViewById(R.id.voice_example_tv)).getText().toString();
        // A 10-character sample needs 10 × 80 × 32 = 25,600 bytes before the wait below ends.
        read.findViewById(R.id.begin_lister_layout).performClick();
        // The stand-in synthesizes 80 ms a character, 16 kHz 16-bit audio: 32 bytes a ms.
        RecordingJobsTest.await(() -> played.get() >= sample.length() * 80 * 32);
    }

    @Test
    public void anOfflinePackDownloadedFromTheListIsShownDownloaded() {
        Application app = RuntimeEnvironment.getApplication();
        OfflineLanguageActivity packs = offlinePacks();
        RecyclerView list = packs.findViewById(R.id.model_list_id);
        // The server lists a single pack, so row 0 is that pack.
        assertEquals("日语-韩语", ((TextView) list.getChildAt(0).findViewById(R.id.model_name_id)).getText().toString());
        list.getChildAt(0).findViewById(R.id.download_btn_id).performClick();
        // The download starts only after the popup's submit is tapped.
        packs.popupWindow.getContentView().findViewById(R.id.tv_submit).performClick();
        // Waits for state 1, which the next assertion pairs with the downloaded label.
        RecordingJobsTest.await(() -> packs.modelList.get(0).getModelState() == 1);
        assertEquals(app.getString(R.string.t_offline_downloaded), ((TextView) list.getChildAt(0).findViewById(R.id.download_state_id)).getText().toString());
    }

    @Test
    public void aPackModelThatArrivedBrokenIsDownloadedAgainWhenThePackIsDownloadedAgain() throws Exception {
        OfflineLanguageActivity packs = offlinePacks();
        // One model's zip arrives damaged; the server lists the pack again, whole, after the failure.
        SingleModelEntity model = packs.modelList.get(0).getModelList().get(0);
        // Replaces the bytes served at that model's URL path with data that is not a zip.
        ApiServerRule.put(new URL(model.getUrl()).getPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        RecyclerView list = packs.findViewById(R.id.model_list_id);
        list.getChildAt(0).findViewById(R.id.download_btn_id).performClick();
        packs.popupWindow.getContentView().findViewById(R.id.tv_submit).performClick();
        // Either state, 4 or 0, ends the wait for the failed first attempt.
        RecordingJobsTest.await(() -> packs.modelList.get(0).getModelState() == 4 || packs.modelList.get(0).getModelState() == 0);

        // Without this reset, the second tap could be dropped by the click filter as coming too
        // soon.
        ClickFilter.reset();
        list.getChildAt(0).findViewById(R.id.download_btn_id).performClick();
        packs.popupWindow.getContentView().findViewById(R.id.tv_submit).performClick();
        File folder = new File(ModelDownloadHelper.getInstance().getModelFilePath(model));
        // Besides state 1, the model's folder must hold exactly one entry after the redownload.
        RecordingJobsTest.await(() -> packs.modelList.get(0).getModelState() == 1 && folder.list() != null && folder.list().length == 1);
    }

    @Test
    public void aPackModelMissingOnTheServerEndsTheDownloadAsFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OfflineLanguageActivity packs = offlinePacks();
        // The server lists one model that its file server does not have: it answers 404.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", ex -> {
            // A length of -1 sends the 404 with no body.
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        files.start();
        try {
            SingleModelEntity model = packs.modelList.get(0).getModelList().get(0);
            // The model is pointed at the server that answers 404 for every path.
            model.md5 = "gone";
            model.url = "http://127.0.0.1:" + files.getAddress().getPort() + "/offline/gone";
            RecyclerView list = packs.findViewById(R.id.model_list_id);
            list.getChildAt(0).findViewById(R.id.download_btn_id).performClick();
            packs.popupWindow.getContentView().findViewById(R.id.tv_submit).performClick();
            RecordingJobsTest.await(() -> ShadowToast.showedCustomToast(app.getString(R.string.download_failed), ViewIds.firstViewId));
        } finally {
            // Stopped in finally, with no delay, even when the wait fails.
            files.stop(0);
        }
    }

    /** From the home screen to the translation settings' offline packs, once the server's one pack is listed. */
    private static OfflineLanguageActivity offlinePacks() {
        Application app = RuntimeEnvironment.getApplication();
        RecordingJobsTest.home();
        Activity settings = ShowApp.start(new Intent(app, TranslateSettingActivity.class));
        settings.findViewById(R.id.offline_language_layout).performClick();
        OfflineLanguageActivity packs = (OfflineLanguageActivity) ShowApp.start(shadowOf(app).getNextStartedActivity());
        // The list is filled once the server's answer arrives, so the wait ends when the one pack
        // shows.
        RecordingJobsTest.await(() -> packs.modelList.size() == 1);
        return packs;
    }
}
