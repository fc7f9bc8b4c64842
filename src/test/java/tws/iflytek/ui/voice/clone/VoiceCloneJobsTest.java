package tws.iflytek.ui.voice.clone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.home.MineFragment;
import app.net.HttpServiceFactoryLongTimeout;
import settings.SettingsCache;
import standin.AiServer;
import standin.ApiServer;
import tws.iflytek.headset.R;
import tws.iflytek.headset.captions.RecordingJobsTest;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** The voice clone of a returning user: a read sample made into a clone by the AI stand-in, read aloud, deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EarlierRunApp.Returning.class)
public class VoiceCloneJobsTest {

    private final RecordingJobsTest mic = new RecordingJobsTest();
    private final AtomicInteger played = new AtomicInteger();
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, audio, format) -> played.addAndGet(audio.length);
    private AiServer ai;

    @Before
    public void setUp() throws Exception {
        mic.setUp();
        ai = AiServer.start(ApiServer.start(0), 0);
        HttpServiceFactoryLongTimeout.instance = null;
        ShadowAudioTrack.addAudioDataListener(speaker);
    }

    @After
    public void tearDown() throws Exception {
        ShadowAudioTrack.removeAudioDataListener(speaker);
        ai.stop();
        mic.tearDown();
    }

    @Test
    public void aCloneMadeFromAReadSampleIsKeptReadAloudAndDeleted() throws Exception {
        ApiServer api = ApiServer.start(0);
        TwsHomeActivity home = (TwsHomeActivity) RecordingJobsTest.home();
        home.tabLayout.selectTab(home.tabLayout.getTabAt(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((MineFragment) home.pagerAdapter.getFragment(3)).binding.settingVoiceMouthLayout.performClick();
        VoiceCloneGuideActivity guide = (VoiceCloneGuideActivity) ConnectedEarphoneApp.next();
        guide.confirmButton.performClick();
        VoiceCloneEmptyActivity empty = (VoiceCloneEmptyActivity) ConnectedEarphoneApp.next();
        empty.confirmView.performClick();
        VoiceCloneCreateGuideActivity createGuide = (VoiceCloneCreateGuideActivity) ConnectedEarphoneApp.next();
        createGuide.confirmView.performClick();
        VoiceCloneCreateActivity create = (VoiceCloneCreateActivity) ConnectedEarphoneApp.next();
        RecordingJobsTest.await(() -> create.currentIndex == 0);
        String text = create.textView.getText().toString();

        create.beginButtonLayout.performClick();
        RecordingJobsTest.say("1234567891234567");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        create.stopButtonLayout.performClick();
        RecordingJobsTest.await(() -> api.voiceClone("13800000000") != null);
        assertEquals(text, api.voiceClone("13800000000").get("text").getAsString());
        Application app = RuntimeEnvironment.getApplication();
        RecordingJobsTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(1, SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_VOICE_SIMULATION"));
        VoiceCloneActivity clone = (VoiceCloneActivity) ConnectedEarphoneApp.next();

        clone.myVoiceCloneLayout.performClick();
        MyVoiceCloneActivity mine = (MyVoiceCloneActivity) ConnectedEarphoneApp.next();
        mine.testReadLayout.performClick();
        Activity read = ConnectedEarphoneApp.next();
        read.findViewById(R.id.begin_lister_layout).performClick();
        RecordingJobsTest.await(() -> played.get() > 0);

        mine.deleteButton.performClick();
        PopupWindow ask = mine.popupWindow;
        ask.getContentView().findViewById(R.id.pop_confirm).performClick();
        RecordingJobsTest.await(() -> api.voiceClone("13800000000") == null);
        assertEquals(VoiceCloneEmptyActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
