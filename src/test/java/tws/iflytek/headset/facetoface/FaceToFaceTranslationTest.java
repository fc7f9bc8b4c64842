package tws.iflytek.headset.facetoface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.recordcard.RecordCardDbHelper;
import earphone.EarphoneStandIn;
import settings.SettingsCache;
import tws.iflytek.headset.R;
import tws.iflytek.headset.captions.RecordingJobsTest;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/**
 * Face-to-face translation started from the home screen, against the earphone, server and speech
 * stand-ins (a class of its own: the app's REST client keeps the first server it was given).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedEarphoneApp.class)
public class FaceToFaceTranslationTest {

    @Rule
    public AppThreadErrors appThreads = new AppThreadErrors();

    private final RecordingJobsTest mic = new RecordingJobsTest();

    @Before
    public void setUp() throws Exception {
        mic.setUp();
    }

    @After
    public void tearDown() throws Exception {
        mic.tearDown();
        ConnectedEarphoneApp.end();
    }

    @Test
    public void aTapOnHomeStartsATranslationOnTheEarbuds() throws Exception {
        Activity home = ConnectedEarphoneApp.home();
        EarphoneStandIn earphone = ConnectedEarphoneApp.connect();
        ShowApp.runBoundServices(RuntimeEnvironment.getApplication(), FaceToFaceTransService.class);
        // The user has seen the face-to-face guide before, and speaks Chinese with English speakers.
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_FACE_TO_FACE_RECORD_GUIDE", true);
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_HOME_TRANSLATION_LANGUAGE", "cn-en");
        ConnectedEarphoneApp.click(home, R.id.face_to_face_translate_item_layout);
        ConnectedEarphoneApp.await(() -> earphone.recording
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity translation = ConnectedEarphoneApp.next();
        assertEquals(Face2FaceTranslationActivity.class, translation.getClass());
        // The other side speaks into the phone: recognized by the dictation stand-in, then translated.
        // The phone's side starts once the session holds the engine configs the server sent.
        FaceToFaceTransService session = HeadSetSpeechController.getInstance().getFaceToFaceService();
        ConnectedEarphoneApp.await(() -> session.transManager.mOtherConfig != null);
        ConnectedEarphoneApp.click(translation, R.id.bar_other);
        ConnectedEarphoneApp.await(session::isOtherSpeaking);
        RecordingJobsTest.say("159");
        RecordCardEntity record = HeadSetSpeechController.getInstance().getCurrentRecordCard();
        RecordCardDbHelper records = new RecordCardDbHelper(RuntimeEnvironment.getApplication());
        ConnectedEarphoneApp.await(() -> {
            RecordCardEntity stored = records.queryCardWithDetails(record.getRecordId());
            return stored != null && !stored.getSentenceList().isEmpty()
                    && stored.getSentenceList().get(0).getContent().trim().equals("159")
                    && "一五九".equals(String.valueOf(stored.getSentenceList().get(0).translate).trim());
        });
        // And shown on the translation screen.
        Face2FaceTranslationActivity screen = (Face2FaceTranslationActivity) translation;
        ConnectedEarphoneApp.await(() -> screen.mineAdapter.allItems.stream().flatMap(List::stream)
                .anyMatch(s -> "159".equals(s.getContent().trim()) && "一五九".equals(String.valueOf(s.translate).trim())));
    }
}
