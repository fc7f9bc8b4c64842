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

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.recordcard.RecordCardDbHelper;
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
        @Override
        public void onCreate() {
            ShowApp.runBoundServices(this, GAIABREDRService.class, GAIAGATTBLEService.class);
            super.onCreate();
        }
    }

    @Before
    public void setUp() {
        ActivityTaskManager.instance = null;
        ShowApp.runBoundServices(RuntimeEnvironment.getApplication(), SimplePlayerService.class);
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

    /** The transcript page's export action opens the export sheet; the user taps the item with this label. */
    private static void chooseInExportSheet(ComponentActivity detail, String label) throws InterruptedException {
        for (Fragment page : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (page instanceof RecordFragment) {
                ((RecordFragment) page).onExportClick();
            }
        }
        RecyclerView[] list = new RecyclerView[1];
        await(() -> ShadowDialog.getLatestDialog() != null
                && (list[0] = RecordListJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class)) != null);
        // The sheet's list as the screen lays it out.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list[0].layout(0, 0, 720, list[0].getMeasuredHeight());
        for (int i = 0; i < list[0].getChildCount(); i++) {
            if (RecordListJobsTest.find(list[0].getChildAt(i), label) != null) {
                list[0].getChildAt(i).performClick();
                return;
            }
        }
        fail("the export sheet has no " + label);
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

        chooseInExportSheet(detail, app.getString(R.string.details_export_audio));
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

        chooseInExportSheet(detail, app.getString(R.string.details_export_audio));
        String failure = app.getString(R.string.t_export_fail_desc);
        await(() -> ShadowDialog.getLatestDialog() != null
                && RecordListJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), failure) != null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
