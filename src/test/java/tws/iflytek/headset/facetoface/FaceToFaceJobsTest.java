/*
 * Tests the home screen's language card. The popup picker's choice is saved to settings and shown
 * on the card. The face-to-face session that the card starts then uses that pair. Each test is
 * wrapped by the microphone setUp and tearDown of a RecordingJobsTest instance, and the
 * connected-earphone app is ended after it.
 */
package tws.iflytek.headset.facetoface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import earphone.EarphoneStandIn;
import settings.SettingsCache;
import tws.iflytek.headset.R;
import tws.iflytek.headset.captions.RecordingJobsTest;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;
import ui.LanguageAdapter;

/** Translation jobs from the home screen's translate tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedEarphoneApp.class)
public class FaceToFaceJobsTest {

    @Rule
    public AppThreadErrors appThreads = new AppThreadErrors();

    /**
     * None of RecordingJobsTest's test methods run here. This instance only lends its setUp and
     * tearDown to each test of this class.
     */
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
    public void aLanguageChosenOnHomeIsStoredShownAndTranslated() throws Exception {
        Activity home = ConnectedEarphoneApp.home();
        EarphoneStandIn earphone = ConnectedEarphoneApp.connect();
        // Set to true as in FaceToFaceTranslationTest, where it marks the face-to-face guide as
        // seen before.
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_FACE_TO_FACE_RECORD_GUIDE", true);
        // Chinese / English on the home card; the user picks Japanese for the other side.
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_HOME_TRANSLATION_LANGUAGE", "cn-en");
        ConnectedEarphoneApp.click(home, R.id.home_other_language_layout);
        // The picker is shown as a popup window. Robolectric's shadow application keeps the latest
        // one, and its content view holds the language list.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = picker.findViewById(R.id.record_language_list_view);
        // A RecyclerView creates no view holders until it is measured and laid out. Only rows that
        // fit in this exact 1080 by 1920 area get holders for findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The row is found by language code in the adapter's own list, not by position or shown
        // name. The loop clicks the first match and stops.
        List<LanguageEntity> languages = ((LanguageAdapter) list.getAdapter()).languages;
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getCode().equals("ja")) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                break;
            }
        }
        // Confirming applies the pick to the other side only. The stored pair goes from "cn-en" to
        // "cn-ja": "cn" stays as my side and "ja" replaces "en".
        picker.findViewById(R.id.confirm).performClick();
        assertEquals("cn-ja", SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_HOME_TRANSLATION_LANGUAGE", ""));
        assertEquals("中文", ((TextView) home.findViewById(R.id.home_my_language_value)).getText().toString());
        assertEquals("日语", ((TextView) home.findViewById(R.id.home_other_language_value)).getText().toString());
        // The face-to-face session runs the languages the home card shows.
        ShowApp.runBoundServices(RuntimeEnvironment.getApplication(), FaceToFaceTransService.class);
        ConnectedEarphoneApp.click(home, R.id.face_to_face_translate_item_layout);
        // The intent queued for the session screen is only peeked here, not taken off the queue.
        ConnectedEarphoneApp.await(() -> earphone.recording
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FaceToFaceTransManager session = HeadSetSpeechController.getInstance().getFaceToFaceService().transManager;
        // The session's languages are filled in after the screen starts, so the test waits for
        // mMineLang before reading both codes. They match the stored pair read left to right: "cn"
        // is mine and "ja" is the other.
        ConnectedEarphoneApp.await(() -> session.mMineLang != null);
        assertEquals("cn", session.mMineLang.getCode());
        assertEquals("ja", session.mOtherLang.getCode());
    }
}
