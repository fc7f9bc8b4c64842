/*
 * Exports a record from its detail page through the export sheet and checks the file handed to the
 * share chooser. Each test saves a RecordCardEntity, opens its detail page once the view model has
 * loaded the card, picks an item in the export sheet and, for transcripts, confirms the format
 * sheet. The local API server holds an uploaded record whose transcript lines are expected back in
 * the exported text. Results are read back from the export folder under the shared uri's last path
 * segment.
 */
package tws.iflytek.support.ktx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.net.HttpServiceFactoryLongTimeout;
import app.recordcard.RecordCardDbHelper;
import standin.ApiServer;
import com.garritia.bluetooth.core.services.GAIABREDRService;
import com.garritia.bluetooth.core.services.GAIAGATTBLEService;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.player.simpleplayer.SimplePlayerService;
import app.recorddetail.fragment.RecordFragment;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.call_records.RecordListJobsTest;

/** Exporting a record from its detail page (the export sheet's choice handed on to exportRecord). */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordExportTest.App.class)
public class RecordExportTest {

    /** A returning user's app; the services it binds while it starts are there, as on a phone. */
    public static class App extends EarlierRunApp.Returning {
        /**
         * Starts the GAIA services and goes online before super.onCreate, so the app's start-up
         * finds them already there.
         */
        @Override
        public void onCreate() {
            ShowApp.runBoundServices(this, GAIABREDRService.class, GAIAGATTBLEService.class);
            // Online from the start.
            ShowApp.goOnline();
            super.onCreate();
        }
    }

    @Before
    public void setUp() throws Exception {
        // The cloud keeps the uploaded record that the transcript exports are made from.
        ApiServer api = ApiServer.start(0);
        api.keepSession("token-of-an-earlier-run", "13800000000");
        // The cloud record "r-export" holds two transcript lines; the text exports are expected to
        // be these lines, each ending in a newline.
        api.keepRecord("13800000000", "r-export", "Export me", "we need to send the slides", "the budget is fine");
        // The static instances are cleared so that none is carried over from an earlier test.
        HttpServiceFactoryLongTimeout.instance = null;
        ActivityTaskManager.instance = null;
        // Detail pages use the player service, so it is started here as a bound service.
        ShowApp.runBoundServices(RuntimeEnvironment.getApplication(), SimplePlayerService.class);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        HttpServiceFactoryLongTimeout.instance = null;
    }

    /** Saves a record (with the given audio file, or none) and opens its detail page as the app does. */
    private static ComponentActivity openDetail(String id, String audioPath) throws InterruptedException {
        // A null cloud id stands for a record that was never uploaded.
        return openDetail(id, audioPath, null);
    }

    /** The same for a record uploaded under this cloud id. */
    private static ComponentActivity openDetail(String id, String audioPath, String cloudId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        RecordCardEntity card = new RecordCardEntity();
        card.setRecordId(id);
        card.setTitle("Export me");
        card.setUserId(UserAccountManager.getInstance().getUserId());
        card.setCreateTime(System.currentTimeMillis());
        card.setCallType(RecordCardEntity.CALL_TYPE_MIC);
        card.setMicAudioPath(audioPath);
        card.setCloudRecordId(cloudId);
        // A record that was never uploaded gets 0 as its last update time; an uploaded one gets
        // the current time.
        card.setLastUpdateTime(cloudId == null ? 0 : System.currentTimeMillis());
        new RecordCardDbHelper(app).insertCard(card);
        // Only the intent is recorded; the next line fetches it and starts the detail page.
        IntentFactory.startRecordDetailById(id);
        ComponentActivity detail = (ComponentActivity) ShowApp.start(shadowOf(app).getNextStartedActivity());
        // Returns only once the detail page's view model has loaded the card, so export actions
        // have a record to work on.
        await(() -> ComponentActivityKt__ComponentActivityKt.getRecordViewModel(detail).recordCard != null);
        return detail;
    }

    /** The transcript page's export action opens the export sheet; the user taps the item with this label. */
    private static void chooseInExportSheet(ComponentActivity detail, String label) throws InterruptedException {
        // onExportClick is called on every RecordFragment present; a page without one opens no
        // sheet and ends in the wait below.
        for (Fragment page : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (page instanceof RecordFragment) {
                ((RecordFragment) page).onExportClick();
            }
        }
        // A one-element array lets the lambda store the list it finds.
        RecyclerView[] list = new RecyclerView[1];
        // Waits until a dialog is showing and its view tree holds a RecyclerView.
        await(() -> ShadowDialog.getLatestDialog() != null
                && (list[0] = RecordListJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class)) != null);
        // The sheet's list as the screen lays it out.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        // Without measure and layout the list has no child views, and the loop below would find no
        // item to click.
        list[0].layout(0, 0, 720, list[0].getMeasuredHeight());
        // Only the children laid out within the 1280-pixel height are searched; if none shows the
        // label, the test fails.
        for (int i = 0; i < list[0].getChildCount(); i++) {
            if (shows(list[0].getChildAt(i), label)) {
                list[0].getChildAt(i).performClick();
                return;
            }
        }
        fail("the export sheet has no " + label);
    }


    /**
     * Searches the view tree depth-first for a TextView whose text equals the given text exactly;
     * contentEquals compares any CharSequence, styled text included.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void audioChosenOnTheDetailPageIsExportedAndShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File wav = new File(app.getFilesDir(), "export-me.wav");
        // 4000 zero bytes with a 7 at index 100, so a copy can be told apart from an empty or
        // cut-off file.
        byte[] audio = new byte[4000];
        audio[100] = 7;
        java.nio.file.Files.write(wav.toPath(), audio);
        ComponentActivity detail = openDetail("export-1", wav.getPath());

        chooseInExportSheet(detail, app.getString(R.string.details_export_audio));
        // The shared uri names the file in the app's export folder: a copy of the record's audio.
        byte[] shared = shared("Export me_Audio_");
        // Same length and the marker in place: the shared file holds the record's audio.
        assertEquals(audio.length, shared.length);
        assertEquals(7, shared[100]);
    }

    @Test
    public void audioOfARecordWithoutAnyIsNotSharedAndTheFailureIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The record has no audio path, so the audio export has nothing to copy.
        ComponentActivity detail = openDetail("export-2", null);

        chooseInExportSheet(detail, app.getString(R.string.details_export_audio));
        String failure = app.getString(R.string.t_export_fail_desc);
        await(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), failure));
        // On failure the failure dialog shows and no share chooser is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void transcriptChosenOnTheDetailPageIsMadeByTheServerDownloadedAndShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With cloud id "r-export", the transcript comes from the server's copy of the record.
        ComponentActivity detail = openDetail("export-3", null, "r-export");

        chooseInExportSheet(detail, app.getString(R.string.details_export_transcript));
        confirmFormat();
        assertEquals("we need to send the slides\nthe budget is fine\n", new String(shared("Export me_Transcript_")));
    }

    @Test
    public void audioAndTranscriptChosenOnTheDetailPageAreZippedAndShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File wav = new File(app.getFilesDir(), "zip-me.wav");
        byte[] audio = new byte[4000];
        audio[100] = 7;
        java.nio.file.Files.write(wav.toPath(), audio);
        ComponentActivity detail = openDetail("export-4", wav.getPath(), "r-export");

        chooseInExportSheet(detail, app.getString(R.string.t_export_audio_and_transcript));
        confirmFormat();
        // A TreeMap keeps the entry names sorted, so the keySet string below has a fixed order.
        java.util.Map<String, byte[]> entries = new java.util.TreeMap<>();
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(
                new java.io.ByteArrayInputStream(shared("Export me_Audio+Transcript_")))) {
            for (java.util.zip.ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // Strips the suffix that follows the kind: an underscore, a digit, then digits,
                // dashes, spaces or underscores up to the dot; for example "Export me_Audio_12
                // 34.mp3" becomes "Export me_Audio.mp3".
                entries.put(entry.getName().replaceAll("_[0-9][-0-9 _]*\\.", "."), zip.readAllBytes());
            }
        }
        assertEquals("[Export me_Audio.mp3, Export me_Transcript.txt]", entries.keySet().toString());
        // The zipped audio keeps the marker byte at index 100.
        assertEquals(7, entries.get("Export me_Audio.mp3")[100]);
        assertEquals("we need to send the slides\nthe budget is fine\n", new String(entries.get("Export me_Transcript.txt")));
    }

    /** The transcript's format sheet: the user keeps the offered format and confirms. */
    private static void confirmFormat() throws InterruptedException {
        // The format sheet appears asynchronously; its done button is clicked only once the dialog
        // has it.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_done) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
    }

    /** The file handed to the share sheet (a send through the chooser), named as given, read from the app's export folder. */
    private static byte[] shared(String namePrefix) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The export finishes in the background, so the test waits until an activity has been
        // started.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // If the name does not match, the uri is shown in the failure message.
        assertTrue(uri.toString(), uri.getLastPathSegment().startsWith(namePrefix));
        // The uri's last segment is taken as the file name inside the app's export folder.
        return java.nio.file.Files.readAllBytes(
                new File(log.CacheManager.getInstance().getExportDir(), uri.getLastPathSegment()).toPath());
    }
}
