/*
 * Drives the voice clone screens of a returning user under Robolectric, with a local AI server
 * started before each test and the RecordingJobsTest helper feeding spoken keys into recordings.
 * Each test walks the screens by clicking views and taking the next started activity from
 * ConnectedEarphoneApp.next(). It then polls with RecordingJobsTest.await until the API server's
 * stored clone, a view's visibility or the speaker byte count reaches the expected state. The
 * tests share the played counter, which an AudioTrack listener registered in setUp fills, and
 * static singletons that are cleared before each test.
 */
package tws.iflytek.ui.voice.clone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.home.MineFragment;
import app.home2.ClickFilter;
import app.net.HttpServiceFactoryLongTimeout;
import app.welverix.WelverixWebSocketProxy;
import com.garritia.asr.realtime.tencent.TencentRealtimeEngineTest;
import settings.SettingsCache;
import standin.AiServer;
import standin.ApiServer;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.captions.RecordingJobsTest;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;
import tws.iflytek.ui.fastgiude.CallTranslateGuideActivity;

/** The voice clone of a returning user: a read sample made into a clone by the AI stand-in, read aloud, deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EarlierRunApp.Returning.class)
public class VoiceCloneJobsTest {

    /**
     * Used only for its setUp and tearDown, which run around each test here.
     */
    private final RecordingJobsTest mic = new RecordingJobsTest();
    private final AtomicInteger played = new AtomicInteger();
    /**
     * Adds the byte length of every buffer written to any AudioTrack, so a test can wait for
     * played to pass zero as proof that audio was sent to the speaker.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, audio, format) -> played.addAndGet(audio.length);
    private AiServer ai;

    @Before
    public void setUp() throws Exception {
        mic.setUp();
        ai = AiServer.start(ApiServer.start(0), 0);
        // Clearing these static instances keeps objects built in an earlier test from being reused
        // in this one.
        HttpServiceFactoryLongTimeout.instance = null;
        WelverixWebSocketProxy.instance = null;
        ActivityTaskManager.instance = null;
        ClickFilter.reset();
        ShadowAudioTrack.addAudioDataListener(speaker);
    }

    @After
    public void tearDown() throws Exception {
        // Undoes setUp in reverse order; the listener is registered statically on
        // ShadowAudioTrack, so removing it stops later tests from feeding this instance's counter.
        ShadowAudioTrack.removeAudioDataListener(speaker);
        ai.stop();
        mic.tearDown();
    }

    @Test
    public void aCloneMadeFromAReadSampleIsKeptReadAloudAndDeleted() throws Exception {
        ApiServer api = ApiServer.start(0);
        TwsHomeActivity home = (TwsHomeActivity) RecordingJobsTest.home();
        // Tab index 3 holds MineFragment; idling the main looper for a second lets the pager
        // create it before getFragment(3) is read.
        home.tabLayout.selectTab(home.tabLayout.getTabAt(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((MineFragment) home.pagerAdapter.getFragment(3)).binding.settingVoiceMouthLayout.performClick();
        // Each next() returns the activity started by the previous click, so these calls must
        // follow the order of the screens.
        VoiceCloneGuideActivity guide = (VoiceCloneGuideActivity) ConnectedEarphoneApp.next();
        guide.confirmButton.performClick();
        VoiceCloneEmptyActivity empty = (VoiceCloneEmptyActivity) ConnectedEarphoneApp.next();
        empty.confirmView.performClick();
        VoiceCloneCreateGuideActivity createGuide = (VoiceCloneCreateGuideActivity) ConnectedEarphoneApp.next();
        createGuide.confirmView.performClick();
        VoiceCloneCreateActivity create = (VoiceCloneCreateActivity) ConnectedEarphoneApp.next();
        // Waits until the first text to read is shown, so the captured text is the one the sample
        // is read against.
        RecordingJobsTest.await(() -> create.currentIndex == 0);
        String text = create.textView.getText().toString();

        // Sixteen keys give a sample long enough for a clone, unlike the two keys in the
        // short-sample test.
        read(create, "1234567891234567");
        // The clone appears on the API server under the returning user's number only after an
        // asynchronous upload, so it is polled for, and then its text must equal the text the user
        // was shown.
        RecordingJobsTest.await(() -> api.voiceClone("13800000000") != null);
        assertEquals(text, api.voiceClone("13800000000").get("text").getAsString());
        Application app = RuntimeEnvironment.getApplication();
        RecordingJobsTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Once the clone exists, the IFLY_VOICE_SIMULATION setting is expected to be 1.
        assertEquals(1, SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_VOICE_SIMULATION"));
        VoiceCloneActivity clone = (VoiceCloneActivity) ConnectedEarphoneApp.next();

        clone.myVoiceCloneLayout.performClick();
        MyVoiceCloneActivity mine = (MyVoiceCloneActivity) ConnectedEarphoneApp.next();
        mine.testReadLayout.performClick();
        Activity read = ConnectedEarphoneApp.next();
        read.findViewById(R.id.begin_lister_layout).performClick();
        // Any byte written to an AudioTrack counts as the clone having been read aloud.
        RecordingJobsTest.await(() -> played.get() > 0);

        // Deleting first asks in mine.popupWindow; only pop_confirm removes the clone, after which
        // the empty-clone screen is started.
        mine.deleteButton.performClick();
        PopupWindow ask = mine.popupWindow;
        ask.getContentView().findViewById(R.id.pop_confirm).performClick();
        RecordingJobsTest.await(() -> api.voiceClone("13800000000") == null);
        assertEquals(VoiceCloneEmptyActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSampleTooShortForACloneLeavesTheScreenOfferingToReadAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Opened directly through ShowApp, skipping the screens that lead to it.
        VoiceCloneCreateActivity create = (VoiceCloneCreateActivity) ShowApp.start(new Intent(app, VoiceCloneCreateActivity.class));
        RecordingJobsTest.await(() -> create.currentIndex == 0);
        read(create, "12");
        RecordingJobsTest.await(() -> create.recreateButtonLayout.getVisibility() == View.VISIBLE);
        // The two-key sample must leave no clone stored on the server.
        assertNull(ApiServer.start(0).voiceClone("13800000000"));
    }

    @Test
    public void theBundledExamplePlayedToItsEndOffersToListenAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the bundled example as a 3000 ms clip with no preparation delay, so the 4 s
        // idle below runs past its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.voice_clone_example),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The server can't be reached, so the screen offers its bundled example text and reading.
        ApiServer.stop();
        VoiceCloneCreateActivity create = (VoiceCloneCreateActivity) ShowApp.start(new Intent(app, VoiceCloneCreateActivity.class));
        String example = app.getString(R.string.create_voice_clone_example_text);
        RecordingJobsTest.await(() -> example.equals(create.textView.getText().toString()));
        create.tryListenLayout.performClick();
        // The stop control is already visible right after the click, before any looper idling.
        assertEquals(View.VISIBLE, create.stopListenLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, create.tryListenLayout.getVisibility());
        // Once playback completes, the try control is shown again and the stop control is hidden.
        assertEquals(View.INVISIBLE, create.stopListenLayout.getVisibility());
    }

    @Test
    public void theVoiceCloneIntroReadLeavesTheCallTranslationGuideToBeShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VoiceCloneGuideActivity guide = (VoiceCloneGuideActivity) ShowApp.start(new Intent(app, VoiceCloneGuideActivity.class));
        guide.confirmButton.performClick();
        // Confirming the voice clone intro must not mark the call translation guide as completed.
        assertFalse(CallTranslateGuideActivity.isGuideCompleted());
    }

    /** Reads the keys aloud into the create screen's recording, from its start to its stop button. */
    private static void read(VoiceCloneCreateActivity create, String keys) {
        create.beginButtonLayout.performClick();
        RecordingJobsTest.say(keys);
        int length = TencentRealtimeEngineTest.keypad(keys).length;
        RecordingJobsTest.await(() -> new File(create.pcmPath).length() >= length);
        create.stopButtonLayout.performClick();
    }
}
