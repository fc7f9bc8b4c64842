/*
 * Drives the record detail screen, the AI summary page, the summary editor and the record chat
 * under Robolectric, against a local API server and AI server started on free ports. setUp seeds a
 * logged-in session and one cloud record with two sentences. It also resets the HTTP factory,
 * activity manager and click filter statics, runs RxJava's io work inline and puts the phone
 * online. Most tests save a record card into the phone's database, open a screen by intent and
 * click through it, then poll with await until the database, a view or a recorded web script shows
 * the expected result. PageScripts, named as a shadow in the class's Config, records each
 * evaluateJavascript call so the summary page's rendering can be read back.
 */
package tws.iflytek.headset.detail.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.home2.ClickFilter;
import app.recorddetail.fragment.SummaryFragment;
import app.recorddetail.fragment.TodoFragment;
import app.net.HttpServiceFactoryLongTimeout;
import app.recordcard.RecordCardDbHelper;
import app.util.HandlerProxy;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import record.FileRecordManager;
import standin.AiServer;
import standin.ApiServer;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.RecordDetailActivity;
import tws.iflytek.headset.detail.RecordDetailJobsTest;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.call_records.RecordListJobsTest;

/** The AI on records: a record's summary made on its detail screen and edited on its AI page, and questions asked about the records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = EarlierRunApp.Returning.class, shadows = AiJobsTest.PageScripts.class)
public class AiJobsTest {
    /**
     * Fails the test when any app thread throws an uncaught exception, since Robolectric only
     * rethrows what the main looper throws.
     */
    @Rule
    public AppThreadErrors appThreads = new AppThreadErrors();
    private ApiServer api;
    private AiServer ai;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port, so repeated runs don't collide on a fixed one.
        api = ApiServer.start(0);
        // The token and caller match the login that EarlierRunApp.Returning writes into the
        // settings, so the app's requests belong to this account.
        api.keepSession("token-of-an-earlier-run", "13800000000");
        // What an earlier run uploaded: the record's sentences as the cloud keeps them.
        api.keepRecord("13800000000", "r-plan", "Planning", "we need to send the slides", "the budget is fine");
        // The AI server is given the API server; the summary the tests expect, "- We need to send
        // the slides\n- The budget is fine\n", is built from the two sentences kept there.
        ai = AiServer.start(api, 0);
        // Robolectric keeps statics between tests, so a cached client would still aim at an
        // earlier test's server port.
        HttpServiceFactoryLongTimeout.instance = null;
        // Schedulers.io() work runs on the subscribing thread, so network calls finish inside
        // await's looper pumping rather than on background threads.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // An activity stack left by earlier tests would otherwise be seen by this one.
        ActivityTaskManager.instance = null;
        ClickFilter.reset();
        // Without this the app's connectivity checks read Robolectric's default network, which has
        // no type name or capabilities.
        ShowApp.goOnline();
    }

    @After
    public void tearDown() throws Exception {
        // Drops the trampoline hook so later tests get real io threads again.
        RxJavaPlugins.reset();
        ai.stop();
        ApiServer.stop();
        // Drops the client that points at the stopped server's port.
        HttpServiceFactoryLongTimeout.instance = null;
    }

    /** The uploaded record of the planning meeting, as the phone keeps it. */
    private static RecordCardEntity uploaded() throws Exception {
        // The phone's card holds only the first sentence; linking it to "r-plan" ties it to the
        // cloud copy, which also has "the budget is fine".
        RecordCardEntity card = RecordListJobsTest.save("rec-plan", "Planning", "we need to send the slides");
        card.setCloudRecordId("r-plan");
        card.setLastUpdateTime(System.currentTimeMillis());
        // Stored after the cloud id and update time are set, so queries for "rec-plan" return a
        // card linked to "r-plan".
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        return card;
    }

    @Test
    public void summaryPageHasTheSummaryOfTheRecordMadeStoredAndRendered() throws Exception {
        IntentFactory.startRecordDetailDefault(uploaded());
        // startRecordDetailDefault only requests the screen; next() hands back the started
        // activity so the test holds the live detail screen.
        RecordDetailActivity detail = (RecordDetailActivity) RecordListJobsTest.next();
        RecordDetailJobsTest.selectTab(detail, "Call summary");
        RecordCardDbHelper db = new RecordCardDbHelper(RuntimeEnvironment.getApplication());
        // The summary arrives asynchronously from the AI server, so the stored value is only read
        // once it is non-empty.
        await(() -> db.queryCardWithDetails("rec-plan").getSummary() != null && !db.queryCardWithDetails("rec-plan").getSummary().isEmpty());
        assertEquals("- We need to send the slides\n- The budget is fine\n", db.queryCardWithDetails("rec-plan").getSummary());

        // The summary web page, once its script runs, tells the app it is mounted; the app hands it the summary.
        shadowOf(Looper.getMainLooper()).idle();
        SummaryFragment page = summaryPage(detail);
        // Clears scripts from the page's earlier loads, so the render script found below is the
        // one answering this mount.
        PageScripts.run.clear();
        // Sends the message the page's script would send once mounted; Robolectric's web view runs
        // no page script itself.
        page.webController.setState(new JSONObject("{\"isMounted\":true}"));
        shadowOf(Looper.getMainLooper()).idle();
        // window.render(<json>) is how the app hands the page its content; get() fails the test if
        // no such script ran.
        String render = PageScripts.run.stream().filter(script -> script.startsWith("window.render(")).findFirst().get();
        assertEquals("- We need to send the slides\n- The budget is fine\n",
                new JSONObject(render.substring("window.render(".length(), render.length() - 1)).getString("content"));
        // After the render, the app is expected to push a state carrying isFinish true.
        await(() -> PageScripts.run.stream().anyMatch(script -> script.contains("\"isFinish\":true")));
    }

    @Test
    public void summaryOfARecordTheCloudHasNoTextForShowsTheEmptyPage() throws Exception {
        // "r-gone" is not among the records kept on the API server, so the cloud has no sentences
        // to summarize.
        RecordCardEntity card = RecordListJobsTest.save("rec-gone", "Lost", "nothing was kept");
        card.setCloudRecordId("r-gone");
        card.setLastUpdateTime(System.currentTimeMillis());
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        IntentFactory.startRecordDetailDefault(card);
        RecordDetailActivity detail = (RecordDetailActivity) RecordListJobsTest.next();
        RecordDetailJobsTest.selectTab(detail, "Call summary");
        SummaryFragment page = summaryPage(detail);
        // The empty layout appears once the fetch comes back with nothing; the web view is then
        // INVISIBLE rather than GONE.
        await(() -> page.getBinding().llEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, page.getBinding().wvSummary.getVisibility());
    }

    @Test
    public void todosOfARecordTheCloudHasNoTextForShowTheGenerationError() throws Exception {
        RecordCardEntity card = RecordListJobsTest.save("rec-lost", "Lost", "nothing was kept");
        card.setCloudRecordId("r-lost");
        card.setLastUpdateTime(System.currentTimeMillis());
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        IntentFactory.startRecordDetailDefault(card);
        RecordDetailActivity detail = (RecordDetailActivity) RecordListJobsTest.next();
        RecordDetailJobsTest.selectTab(detail, "Todo list");
        TodoFragment todos = (TodoFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof TodoFragment && fragment.isAdded()).findFirst().get();
        await(() -> todos.getBinding().llError.getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.t_generate_error), todos.getBinding().tvError.getText().toString());
    }

    /**
     * Returns the last added SummaryFragment in the activity's fragment list, or null when none is
     * added yet.
     */
    private static SummaryFragment summaryPage(RecordDetailActivity detail) {
        SummaryFragment page = null;
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SummaryFragment && fragment.isAdded()) page = (SummaryFragment) fragment;
        }
        return page;
    }

    @Test
    public void summaryEditedOnTheAiPageOfAPushMessageIsStored() throws Exception {
        // uploaded() already inserted the card; the second insertCard stores it carrying a
        // one-line summary for the AI page to show.
        RecordCardEntity card = uploaded();
        card.setSummary("- We need to send the slides\n");
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        // What the "AI summary ready" push message opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiChatGptActivity.class);
        // The AI page is opened by the cloud id "r-plan", while the stored summary is later read
        // back by the local id "rec-plan".
        intent.putExtra("recordId_cloud", "r-plan");
        intent.putExtra("type", "summary");
        AiChatGptActivity page = (AiChatGptActivity) ShowApp.start(intent);
        // One second of app time lets the page load the stored summary before its more button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.summaryLayout.findViewById(R.id.summary_more_layout).performClick();
        AiSummaryEditActivity edit = (AiSummaryEditActivity) RecordListJobsTest.next();
        ((EditText) edit.findViewById(R.id.summary_edit)).setText("- Send the slides by monday\n");
        // Clicking base_right_lay saves the edited text, which the wait below reads back from the
        // database.
        edit.findViewById(R.id.base_right_lay).performClick();
        RecordCardDbHelper db = new RecordCardDbHelper(RuntimeEnvironment.getApplication());
        await(() -> "- Send the slides by monday\n".equals(db.queryCardWithDetails("rec-plan").getSummary()));
        // Saving also closes the editor.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void summaryEditorOfARecordNoLongerKeptClosesOnBackOrSave() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiSummaryEditActivity.class);
        // "rec-deleted" names no stored card.
        intent.putExtra("RECORD_ID", "rec-deleted");
        // Each pass starts a fresh editor, so back and save are each checked on a new screen.
        for (int control : new int[]{R.id.back, R.id.base_right_lay}) {
            AiSummaryEditActivity edit = (AiSummaryEditActivity) ShowApp.start(intent);
            edit.findViewById(control).performClick();
            assertTrue(edit.isFinishing());
        }
    }

    @Test
    public void questionAboutTheRecordsIsAnsweredFromThem() throws Exception {
        // The phone's card lacks "the budget is fine"; only the linked cloud record "r-plan" can
        // answer the question.
        uploaded();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DorleLixActivity.class);
        intent.putExtra("from", "recordList");
        intent.putExtra("isOpenCloud", true);
        DorleLixActivity chat = (DorleLixActivity) ShowApp.start(intent);
        // Two seconds of app time lets the chat finish starting before text is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        chat.getBinding().dialogBottomControl.getTextInputView().setText("what about the budget");
        chat.findViewById(R.id.send_iv).performClick();
        // The expected answer, "The budget is fine.", comes from the cloud record's second
        // sentence.
        await(() -> RecordListJobsTest.find(chat.getWindow().getDecorView(), "The budget is fine.") != null);
        // The question itself stays on screen as the user's message.
        assertNotNull(RecordListJobsTest.find(chat.getWindow().getDecorView(), "what about the budget"));
    }

    /** A web view that keeps every script the app runs in its page. */
    @Implements(WebView.class)
    public static class PageScripts extends ShadowWebView {
        /**
         * Static, so it is shared by every web view and kept across tests; a test clears it before
         * the scripts it reads.
         */
        static final List<String> run = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Recorded before the shadow's own handling, so each script is kept whatever
            // evaluation does.
            run.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    /**
     * Runs the app's threads until the condition holds (the stand-ins answer on their own threads): app time
     * moves on no faster than real time, so the app's own time-outs (the chat's answer wait) don't run out first.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Twenty seconds of real time at most.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            // App work posted to the work handler's looper runs only when that looper is pumped as
            // well.
            shadowOf(HandlerProxy.getInstance().getWorkHandler().getLooper()).idle();
            // Each pass sleeps 10 ms of real time and moves the main clock 10 ms, so app time
            // never gets ahead of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Checked again after the loop, so running out of time fails the test.
        assertEquals(true, condition.getAsBoolean());
    }
}
