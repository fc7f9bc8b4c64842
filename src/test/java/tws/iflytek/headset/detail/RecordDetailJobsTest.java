package tws.iflytek.headset.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.recordcard.RecordCardDbHelper;
import app.net.HttpServiceFactoryLongTimeout;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import app.home2.ClickFilter;
import app.util.HandlerProxy;
import settings.SettingsCache;
import standin.ApiServer;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.db.veldebex.TodoEntity;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.headset.veldebex.ImageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.ui.photo.PhotoDetailActivity;
import tws.iflytek.ui.call_records.RecordListJobsTest;

/** The record detail screen, opened as the list opens it: editing, deleting, playing, sharing a record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = EarlierRunApp.Returning.class)
public class RecordDetailJobsTest {
    @Rule
    public AppThreadErrors appThreads = new AppThreadErrors();

    @Before
    public void setUp() {
        // With the trampoline, io work runs on the calling thread, so database writes are done
        // before the assertions read them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Clearing the singleton makes the next use build a new one for this test's application.
        ActivityTaskManager.instance = null;
        // Resets the click filter's timing, so the first click of a test is not dropped as a
        // repeat of a click from an earlier test.
        ClickFilter.reset();
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        // Called even when a test started no server. The factory is cleared as well, so the next
        // test builds its client against its own server.
        ApiServer.stop();
        HttpServiceFactoryLongTimeout.instance = null;
    }

    /**
     * The cast relies on the default detail route starting RecordDetailActivity as the next
     * activity.
     */
    private static RecordDetailActivity open(RecordCardEntity card) {
        IntentFactory.startRecordDetailDefault(card);
        return (RecordDetailActivity) RecordListJobsTest.next();
    }

    @Test
    public void todoPageShowsTheRecordsTodosAndCopiesThem() throws Exception {
        RecordCardEntity card = RecordListJobsTest.save("rec-t", "Planning", "send the slides before monday");
        TodoEntity todo = new TodoEntity();
        todo.setRecordId("rec-t");
        todo.setSelfId("t1");
        todo.setText("Send the slides");
        card.setTodo_list(new ArrayList<>(Collections.singletonList(todo)));
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        RecordDetailActivity detail = open(card);
        selectTab(detail, "Todo list");
        assertTrue(RecordListJobsTest.find(detail.getWindow().getDecorView(), "Send the slides").isShown());
        // The bar's copy button puts the list on the clipboard as a markdown task list.
        detail.findViewById(R.id.iv_qs_4).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected text has two spaces after the box and ends with a newline, so any change to
        // the format fails here.
        assertEquals("- [ ]  Send the slides\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void editedSentenceIsStored() throws Exception {
        RecordDetailActivity detail = open(RecordListJobsTest.save("rec-e", "Notes", "the meeting is on tuesday"));
        // This bar button opens the edit screen, which next() returns.
        detail.findViewById(R.id.iv_qs_5).performClick();
        RecordDetailEditActivity edit = (RecordDetailEditActivity) RecordListJobsTest.next();
        // The sentence's edit box is found by its current text inside the edit screen's list.
        EditText sentence = (EditText) RecordListJobsTest.find(edit.sentenceList, "the meeting is on tuesday");
        sentence.setText("the meeting is on wednesday");
        edit.findViewById(R.id.base_right_lay).performClick();
        // The one-second idle lets delayed saves and screen updates run before the database is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // queryCardWithDetails loads the card with its sentence list, so the edited content is
        // read back from storage.
        RecordCardEntity stored = new RecordCardDbHelper(RuntimeEnvironment.getApplication()).queryCardWithDetails("rec-e");
        assertEquals("the meeting is on wednesday", stored.getSentenceList().get(0).getContent());
    }

    @Test
    public void photoTakenDuringTheRecordingOpensFullScreen() throws Exception {
        RecordCardEntity card = RecordListJobsTest.save("rec-i", "Whiteboard", "see the drawing");
        // The photo time below is 1500 ms after creation, which is before this 4000 ms end offset,
        // so it falls within the only sentence.
        card.getSentenceList().get(0).setAudioEndOffset(4000);
        ImageEntity photo = new ImageEntity();
        photo.setRecordId("rec-i");
        photo.setName("board");
        photo.setTs(String.valueOf(card.getCreateTime() + 1500));
        card.setImages(new ArrayList<>(Collections.singletonList(photo)));
        // The assertion expects the photo's path to end in the record id, then the photo name plus
        // ".jpeg".
        card.setImagesUrl("rec-i/images");
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        RecordDetailActivity detail = open(card);
        RecyclerView transcript = detail.findViewById(R.id.record_recycle_view);
        RecordListJobsTest.itemShowing(transcript, "see the drawing");
        transcript.findViewById(R.id.item_image).performClick();
        PhotoDetailActivity photos = (PhotoDetailActivity) RecordListJobsTest.next();
        // One stored photo gives exactly one pager page.
        assertEquals(1, photos.pagerAdapter.getItemCount());
        assertTrue(photos.getIntent().getStringArrayExtra("tws.iflytek.headset.EXTRA_IMAGES_URI")[0].endsWith("/rec-i/board.jpeg"));
    }

    @Test
    public void mindMapPageOpensTheRecordsMapFullScreen() throws Exception {
        RecordCardEntity card = RecordListJobsTest.save("rec-m", "Launch plan", "first the beta then the release");
        // The markdown is expected to reach the full-screen activity unchanged, in its "markMap"
        // extra.
        card.setMind("# Launch plan\n## Beta\n## Release");
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        RecordDetailActivity detail = open(card);
        selectTab(detail, "Call mind map");
        detail.findViewById(R.id.ll_fullscreen).performClick();
        MindMapDetailActivity map = (MindMapDetailActivity) RecordListJobsTest.next();
        assertEquals("# Launch plan\n## Beta\n## Release", map.getIntent().getStringExtra("markMap"));
        assertTrue(shadowOf(map.getBinding().wvMap).getLastLoadedUrl().endsWith("mindmap/index.html?type=land"));
    }

    @Test
    public void replacingTheLastMatchInATranslationReplacesThatOne() throws Exception {
        RecordCardEntity card = RecordListJobsTest.save("rec-f", "Call", "Tom called");
        card.getSentenceList().get(0).setTranslate("Tom a appelé Tom");
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        RecordDetailActivity detail = open(card);
        find(detail, "Tom");
        // Matches: the original's, then the translation's two; the last one is chosen.
        detail.findViewById(R.id.detail_search_next).performClick();
        settle();
        detail.findViewById(R.id.detail_search_next).performClick();
        settle();
        ((EditText) detail.findViewById(R.id.detail_replace_edit)).setText("Ann");
        // More than a second after the find button.
        ClickFilter.reset();
        detail.findViewById(R.id.detail_replace_one).performClick();
        settle();
        RecordCardEntity stored = new RecordCardDbHelper(RuntimeEnvironment.getApplication()).queryCardWithDetails("rec-f");
        // Only the chosen match changes: the translation's first "Tom" stays.
        assertEquals("Tom a appelé Ann", stored.getSentenceList().get(0).getTranslate());
    }

    @Test
    public void replacingAllKeepsASentenceThatHasOnlyATranslation() throws Exception {
        RecordCardEntity card = RecordListJobsTest.save("rec-o", "Call", "Tom called");
        // A second sentence with a translation but no content. Replace-all must leave it in place
        // even though it has nothing to replace.
        SentenceEntity translated = new SentenceEntity();
        translated.setRecordId("rec-o");
        translated.setSentenceId("rec-o-s2");
        // Its 2000 ms start puts it after the first sentence, which is why the assertions read it
        // at index 1.
        translated.setAudioStartOffset(2000);
        translated.setTranslate("Il rappellera demain");
        card.getSentenceList().add(translated);
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        RecordDetailActivity detail = open(card);
        find(detail, "Tom");
        ((EditText) detail.findViewById(R.id.detail_replace_edit)).setText("Ann");
        // More than a second after the find button.
        ClickFilter.reset();
        detail.findViewById(R.id.detail_replace_all).performClick();
        settle();
        RecordCardEntity stored = new RecordCardDbHelper(RuntimeEnvironment.getApplication()).queryCardWithDetails("rec-o");
        assertEquals("Ann called", stored.getSentenceList().get(0).getContent());
        // A count of 2 shows that the translation-only sentence was neither dropped nor merged.
        assertEquals(2, stored.getSentenceList().size());
        assertEquals("Il rappellera demain", stored.getSentenceList().get(1).getTranslate());
    }

    /** Opens find and replace on the record and finds this text. */
    private static void find(RecordDetailActivity detail, String text) {
        // Shows the find and replace bar.
        detail.findViewById(R.id.iv_qs_3).performClick();
        EditText find = detail.findViewById(R.id.search_edit);
        find.setText(text);
        // Sends the keyboard's search action, just as pressing search on the keyboard would.
        find.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The view model's work thread, then the screen. */
    private static void settle() {
        // The work looper is idled first, so results it posts to the main thread are queued before
        // the main looper runs. In the other order those posts would wait.
        shadowOf(HandlerProxy.getInstance().getWorkHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void selectTab(RecordDetailActivity detail, String title) {
        // The TabLayout is found by its type inside the tab container.
        TabLayout tabs = RecordListJobsTest.find(detail.findViewById(R.id.record_tab_layout), TabLayout.class);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Clicks each tab whose view contains the title. There is no break, and if no tab
            // matches, nothing is clicked.
            if (RecordListJobsTest.find(tabs.getTabAt(i).view, title) != null) tabs.getTabAt(i).view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void renamingTheOwnSpeakerRenamesTheAccountOnTheServer() throws Exception {
        // Port 0 lets the server take any free port. The saved session's token and account are
        // registered on it.
        ApiServer.start(0).keepSession("token-of-an-earlier-run", "13800000000");
        // Cleared after the server starts, so the HTTP client is rebuilt with this server's
        // address.
        HttpServiceFactoryLongTimeout.instance = null;
        RecordCardEntity card = RecordListJobsTest.save("rec-s", "Interview", "I started in march");
        // Said on this phone's side of the call: the transcript names the account's user.
        card.getSentenceList().get(0).setSource(1);
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        RecordDetailActivity detail = open(card);
        // Tapping the speaker name opens the rename dialog, which the idle then shows.
        detail.findViewById(R.id.item_role_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.caller_name)).setText("Maria");
        dialog.findViewById(R.id.comfirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The new name must reach the logged-in account's user info as well as the transcript
        // label checked next.
        assertEquals("Maria", UserAccountManager.getInstance().getCurrentLoginInfo().getUserinfo().getName());
        assertEquals("Maria", RecordListJobsTest.text(detail, R.id.item_role_name));
    }

    @Test
    public void linkToAnUploadedRecordIsCopied() throws Exception {
        ApiServer api = ApiServer.start(0);
        api.keepSession("token-of-an-earlier-run", "13800000000");
        // Gives the server a record with id r-link under the same account, so the share link can
        // point at it.
        api.keepRecord("13800000000", "r-link", "Roadmap", "the release is in june");
        HttpServiceFactoryLongTimeout.instance = null;
        ShowApp.goOnline();
        SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", true);
        RecordCardEntity card = RecordListJobsTest.save("rec-l", "Roadmap", "the release is in june");
        // The cloud id ties the local card to the server's record. The copied link is expected to
        // end in /share/r-link.
        card.setCloudRecordId("r-link");
        card.setLastUpdateTime(System.currentTimeMillis());
        card.setUploadState(9);
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        RecordDetailActivity detail = open(card);
        // The bar's share button offers the channels: the link comes first.
        detail.findViewById(R.id.iv_qs_2).performClick();
        RecyclerView channels = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_recycler_view);
        // A RecyclerView in a popup has no view holders until it is laid out. This measure and
        // layout at 1080 by 400 creates them, so position 0 can be found.
        channels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        channels.layout(0, 0, 1080, 400);
        channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_recording_realtime_root).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link must contain the base address from the headset.server system property, followed
        // by the share path.
        assertTrue(clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .contains(System.getProperty("headset.server") + "/share/r-link"));
    }

    @Test
    public void renamedTitleIsStoredAndShown() throws Exception {
        RecordDetailActivity detail = open(RecordListJobsTest.save("rec-r", "New recording", "hello there"));
        // Tapping the title opens the same name dialog used for renaming a speaker.
        detail.findViewById(R.id.tv_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.caller_name)).setText("Quarterly review");
        dialog.findViewById(R.id.comfirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecordCardEntity stored = new RecordCardDbHelper(RuntimeEnvironment.getApplication()).queryCardWithDetails("rec-r");
        assertEquals("Quarterly review", stored.getTitle());
        // The card must also record that its title was edited, not only store the new text.
        assertTrue(stored.isIsTitleEdit());
        assertEquals("Quarterly review", RecordListJobsTest.text(detail, R.id.tv_title));
    }
}
