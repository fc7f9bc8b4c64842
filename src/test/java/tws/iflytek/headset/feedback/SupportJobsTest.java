package tws.iflytek.headset.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import app.net.HttpServiceFactoryLenient;
import log.AppLogger;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.AccountJobsTest;
import tws.iflytek.headset.account.ApiServerRule;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.update.ApkUpdateUtil;
import tws.iflytek.headset.update.UpdateActivity;
import tws.iflytek.ui.feedback.FeedBackService;
import tws.iflytek.ui.helpcenter.FaqWebActivity;
import tws.iflytek.ui.helpcenter.HelpCenterActivity;
import tws.iflytek.ui.mine.AboutUsActivity;
import tws.retrofit.UrlConfig;

/**
 * Support: feedback sent with the app's log, the feedback list, the help centre's FAQ pages, and
 * the app's update check and download.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();
    @Rule
    public AppThreadErrors appThreads = new AppThreadErrors();

    @Before
    public void setUp() {
        // Both singletons are static and outlive a test method. Nulling them makes each test start
        // from fresh instances, so one test's update type or HTTP factory cannot leak into the
        // next.
        HttpServiceFactoryLenient.instance = null;
        ApkUpdateUtil.instance = null;
    }

    @Test
    public void theHelpCentresFaqEntryOpensTheFaqPageWithTheUsersToken() {
        // Signing in gives UserAccountManager the token that the cookie check below looks for.
        api.signIn("13812345678");
        ConnectivityManager connectivity = api.app.getSystemService(ConnectivityManager.class);
        // Builds capabilities with INTERNET and VALIDATED and sets them on the active network.
        // Code that checks capabilities then sees a working connection.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);

        Activity help = ShowApp.start(new Intent(api.app, HelpCenterActivity.class));
        ViewGroup entries = help.findViewById(R.id.help_center_guide_container);
        // The FAQ entry comes after the guides.
        entries.getChildAt(entries.getChildCount() - 1).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue; the page is then
        // started from it by hand.
        Intent faq = shadowOf(api.app).getNextStartedActivity();
        assertEquals(FaqWebActivity.class.getName(), faq.getComponent().getClassName());
        Activity page = ShowApp.start(faq);
        // 100 ms of main-looper time lets the page's posted load run before the WebView's last
        // loaded URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        String loaded = shadowOf((WebView) page.findViewById(R.id.faq_web_view)).getLastLoadedUrl();
        // The loaded URL is the failure message, so a wrong address shows up in the report.
        assertTrue(loaded, loaded.startsWith(UrlConfig.faqListUrl()));
        String token = UserAccountManager.getInstance().getToken();
        // The token must reach the page as a cookie set for the loaded URL.
        assertTrue(CookieManager.getInstance().getCookie(loaded).contains("token=" + token));
    }

    @Test
    public void anUpdateCheckWithNoNewerReleaseSaysTheAppIsUpToDate() {
        Activity about = ShowApp.start(new Intent(api.app, AboutUsActivity.class));
        about.findViewById(R.id.setting_app_update).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(AccountJobsTest.toastShown(api.app.getString(R.string.the_latest_version)));
        assertEquals(ApkUpdateUtil.UPDATE_TYPE.NoUpdate, ApkUpdateUtil.getInstance().getUpdateType());
    }

    @Test
    public void aNewerReleaseIsOfferedAndItsPackageDownloaded() throws Exception {
        ShowApp.goOnline();
        byte[] apk = "the package of release 9.0.0".getBytes(StandardCharsets.UTF_8);
        ApiServerRule.put("/apk/9.0.0.apk", apk);

        Activity about = ShowApp.start(new Intent(api.app, AboutUsActivity.class));
        about.findViewById(R.id.setting_app_update).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The check's reply starts UpdateActivity, whose label is update_next_version formatted
        // with "9.0.0".
        Intent offer = shadowOf(api.app).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), offer.getComponent().getClassName());
        UpdateActivity update = (UpdateActivity) ShowApp.start(offer);
        assertEquals(String.format(api.app.getString(R.string.update_next_version), "9.0.0"), update.nextVersion.getText().toString());
        update.actionButton.performClick();

        // On Wi-Fi the package is fetched at once, on the downloader's thread.
        await(() -> ApkUpdateUtil.getInstance().isApkReady());
        // Runs what the download's completion posted to the main thread, before the next started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Installing needs the user's leave here first: the app asks for it.
        Intent leave = shadowOf(api.app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, leave.getAction());
        // The user gives it and comes back: the screen hands the package to the installer.
        shadowOf(api.app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Delivers the settings screen's result to UpdateActivity as the returning user. With
        // installs now allowed, the screen starts the ACTION_VIEW intent read next.
        shadowOf(update).receiveResult(leave, Activity.RESULT_OK, null);
        Intent install = shadowOf(api.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Reading the intent's Uri through the content resolver returns the downloaded package
        // byte for byte.
        try (InputStream in = api.app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }
        assertTrue(update.isFinishing());
    }

    @Test
    public void feedbackGoesUpWithTheLogAndIsListed() {
        api.signIn("13812345678");
        sendFeedback("The left earphone drops out");

        FeedbackListActivity list = (FeedbackListActivity) ShowApp.start(new Intent(api.app, FeedbackListActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, list.feedbackList.size());
        assertEquals("The left earphone drops out", list.feedbackList.get(0).getQuestion());
    }

    /** Sends the feedback from its screen and returns the service that packed and uploaded it with the log. */
    private FeedBackService sendFeedback(String question) {
        // The system's part in binding: it creates the service, passes it the bind intent and
        // hands its binder to the screen.
        FeedBackService service = Robolectric.buildService(FeedBackService.class).create().get();
        // Makes any bindService call with an intent equal to this one receive the binder of the
        // service built above, instead of creating another.
        shadowOf(api.app).setComponentNameAndServiceForBindServiceForIntent(new Intent(api.app, FeedBackService.class),
                new ComponentName(api.app, FeedBackService.class), service.binder);

        Activity send = ShowApp.start(new Intent(api.app, SendQaActivity.class));
        ((EditText) send.findViewById(R.id.feedback)).setText(question);
        send.findViewById(R.id.send).performClick();
        // The intent the screen queued for the service is handed to onBind, the call the system
        // would make.
        service.onBind(shadowOf(api.app).getNextStartedService());

        // The service asks for the upload permission on its own thread, the screen connects, then
        // the service packs and uploads the log and submits the feedback.
        Looper main = Looper.getMainLooper();
        // Each idle runs only what is already queued on that looper, so the two loopers are
        // stepped in turn, twice. With fewer steps the later posts would not run and the screen
        // would not finish.
        shadowOf(service.looper).idle();
        shadowOf(main).idle();
        shadowOf(service.looper).idle();
        shadowOf(main).idle();
        // The screen finishes only after the last step, once the feedback is submitted.
        assertTrue(send.isFinishing());
        return service;
    }

    @Test
    public void theFeedbackLogHoldsSameNamedFilesOfTwoLogFolders() throws Exception {
        api.signIn("13812345678");
        for (String side : new String[]{"left", "right"}) {
            // The two files share the name link.log in folders "left" and "right", and each holds
            // its folder's name as text.
            File log = new File(AppLogger.xlogDir, side + "/link.log");
            log.getParentFile().mkdirs();
            Files.write(log.toPath(), side.getBytes(StandardCharsets.UTF_8));
        }
        FeedBackService service = sendFeedback("The link drops");

        // The uploaded log holds the log folder's archive, which holds both files.
        Map<String, String> logs = new TreeMap<>();
        // service.fileName names the uploaded archive in AppLogger.baseDir. Its entry starting
        // with "XLog_" is itself a zip, read as a stream below.
        try (ZipFile packed = new ZipFile(new File(AppLogger.baseDir, service.fileName))) {
            ZipEntry folder = packed.stream().filter(e -> e.getName().startsWith("XLog_")).findFirst().get();
            try (ZipInputStream xlog = new ZipInputStream(packed.getInputStream(folder))) {
                // Entries are keyed by full path, so same-named files do not overwrite each other
                // in the map. The TreeMap sorts the path ending left/link.log before
                // right/link.log, giving "[left, right]".
                for (ZipEntry entry; (entry = xlog.getNextEntry()) != null; ) {
                    if (entry.getName().endsWith("link.log")) {
                        logs.put(entry.getName(), new String(xlog.readAllBytes(), StandardCharsets.UTF_8));
                    }
                }
            }
        }
        // Fails if only one of the two files made it into the archive.
        assertEquals("[left, right]", logs.values().toString());
    }

    @Test
    public void aUserWithNoFeedbackSeesTheEmptyState() {
        api.signIn("13812345678");
        // This test sends no feedback first, so the list request returns nothing.
        FeedbackListActivity list = (FeedbackListActivity) ShowApp.start(new Intent(api.app, FeedbackListActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // With no items, the empty layout is shown and the refresh layout is hidden.
        assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());
        assertEquals(View.GONE, list.refreshLayout.getVisibility());
    }
}
