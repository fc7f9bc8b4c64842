package tws.iflytek.support.ktx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.recordcard.RecordCardDbHelper;
import export.ExportType;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.headset.veldebex.RecordCardEntity;

/** Exporting a record from its detail page (the export sheet's choice handed on to exportRecord). */
@RunWith(RobolectricTestRunner.class)
@Config(application = EarlierRunApp.Returning.class)
public class RecordExportTest {

    /**
     * Runs the main looper until the condition holds; the app's database and file work runs on its
     * own IO threads, which are given a moment between rounds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        fail("the app did not get there");
    }

    /** Saves a record (with the given audio file, or none) and opens its detail page as the app does. */
    private static ComponentActivity openDetail(String id, String audioPath) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        RecordCardEntity card = new RecordCardEntity();
        card.setRecordId(id);
        card.setTitle("Export me");
        card.setUserId(UserAccountManager.getInstance().getUserId());
        card.setCreateTime(System.currentTimeMillis());
        card.setCallType(RecordCardEntity.CALL_TYPE_MIC);
        card.setMicAudioPath(audioPath);
        new RecordCardDbHelper(app).insertCard(card);
        IntentFactory.startRecordDetailById(id);
        ComponentActivity detail = (ComponentActivity) ShowApp.start(shadowOf(app).getNextStartedActivity());
        await(() -> ComponentActivityKt__ComponentActivityKt.getRecordViewModel(detail).recordCard != null);
        return detail;
    }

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
        byte[] audio = new byte[4000];
        audio[100] = 7;
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(audio);
        }
        ComponentActivity detail = openDetail("export-1", wav.getPath());

        // The export sheet's "audio" choice, as its item click hands it to the page's view model.
        ComponentActivityKt__ComponentActivityKt.getExportViewModel(detail)
                .export(detail, new ExportType.Audio(), new String[0], true, true);
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.toString(), uri.getLastPathSegment().startsWith("Export me_Audio_"));
        // The shared uri names the file in the app's export folder: a copy of the record's audio.
        byte[] shared = java.nio.file.Files.readAllBytes(
                new File(log.CacheManager.getInstance().getExportDir(), uri.getLastPathSegment()).toPath());
        assertEquals(audio.length, shared.length);
        assertEquals(7, shared[100]);
    }

    @Test
    public void audioOfARecordWithoutAnyIsNotSharedAndTheFailureIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentActivity detail = openDetail("export-2", null);

        ComponentActivityKt__ComponentActivityKt.getExportViewModel(detail)
                .export(detail, new ExportType.Audio(), new String[0], true, true);
        String failure = app.getString(R.string.t_export_fail_desc);
        await(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), failure));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
