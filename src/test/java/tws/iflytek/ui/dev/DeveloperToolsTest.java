package tws.iflytek.ui.dev;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import res.ViewIds;
import tws.iflytek.headset.sus.view.BaseFloatView;
import settings.SettingsCache;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.AccountJobsTest;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** The developer screen that about us opens after its hidden taps, and its firmware page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class DeveloperToolsTest {

    @Rule public AppThreadErrors appThreads = new AppThreadErrors();

    @Test
    public void bellChannelRowSwitchesTheFaceToFaceDualPlayback() {
        Activity dev = ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), DevActivity.class));
        // Reading the flag before the click, with false when unset, lets the check hold whatever
        // value an earlier run left; the row must invert it.
        boolean before = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_BELL_CHANNEL_ENABLE", false);
        dev.findViewById(R.id.change_pipe).performClick();
        assertEquals(!before, SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_BELL_CHANNEL_ENABLE", false));
    }

    @Test
    public void overlayButtonsShowAndRemoveTheFloatingRecordWindow() {
        // The shadow reports the draw-over-apps permission as granted before the screen starts.
        ShadowSettings.setCanDrawOverlays(true);
        Activity dev = ShowApp.start(new Intent(RuntimeEnvironment.getApplication(), DevActivity.class));
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        // The count is relative to windows already attached: with 2 before, opening must give 3
        // and closing must give 2 again.
        int before = windows.getViews().size();
        dev.findViewById(R.id.open_float_window).performClick();
        // A second of app time lets posted work run before the window list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<View> shown = windows.getViews();
        assertEquals(before + 1, shown.size());
        // The window just added is the last in the list.
        assertTrue(shown.get(shown.size() - 1) instanceof BaseFloatView);
        dev.findViewById(R.id.close_float_window).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, windows.getViews().size());
    }

    @Test
    public void aFirmwareFileSharedToTheAppIsTheFileOfTheDeveloperOtaPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File firmware = new File(app.getFilesDir(), "buds-1.2.bin");
        Files.write(firmware.toPath(), new byte[] {1, 2, 3});
        // The package limits resolution to this app, and setClassName below makes the share
        // explicit so ShowApp can start the activity the manifest names for it.
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/octet-stream").setPackage(app.getPackageName())
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(firmware));
        // the share sheet hands the file to the splash, which keeps a copy
        ShowApp.start(share.setClassName(app, app.getPackageManager().resolveActivity(share, 0).activityInfo.name));

        Activity dev = ShowApp.start(new Intent(app, DevActivity.class));
        dev.findViewById(R.id.firmware_update_start_spp).performClick();
        // The click only records a start request; taking that intent and starting it here shows
        // the firmware page.
        Activity ota = ShowApp.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String path = ((TextView) ota.findViewById(ViewIds.ota_device_path_text)).getText().toString();
        assertTrue(path.endsWith("/buds-1.2.bin"));
        // The path shown must name the shared file and hold the same three bytes written above.
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void aRecordIdThatIsNotANumberAndHasNoCardIsRefusedOnTheImportRow() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File calls = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "CallRecord");
        calls.mkdirs();
        // The record ID in this name is not a number.
        Files.write(new File(calls, "call-abc-speaker.pcm").toPath(), new byte[3200]);

        Activity dev = ShowApp.start(new Intent(app, DevActivity.class));
        ((EditText) dev.findViewById(R.id.et_export_file_path)).setText("call-abc");
        // The refusal shows as a toast with the text checked below; await polls app time until it
        // appears.
        dev.findViewById(R.id.bt_export_delete_files).performClick();
        ConnectedEarphoneApp.await(() -> AccountJobsTest.toastShown("请检查当前输入的记录ID是否正确"));
    }

    @Test
    public void theRestoreRowRestoresACallRecordingWhenNoCaptionRecordingFolderExists() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File calls = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "CallRecord");
        calls.mkdirs();
        // Only a call recording exists; no caption recording folder is created.
        Files.write(new File(calls, "1700000000000_speaker.wav").toPath(), new byte[3200]);
        ShowApp.goOnline();
        ConnectedEarphoneApp.home();
        ConnectedEarphoneApp.connect();

        Activity dev = ShowApp.start(new Intent(app, DevActivity.class));
        dev.findViewById(R.id.aiuitest).performClick();
        // The toast ends with the restored count, 1 for the single file written.
        ConnectedEarphoneApp.await(() -> AccountJobsTest.toastShown(app.getString(R.string.restore_completed) + "1"));
        // This test connected earphones, so the link services are ended before the next test
        // starts.
        ConnectedEarphoneApp.end();
    }
}
