/*
 * Drives the records tab on a returning user's home screen. save writes records straight into the
 * record database, and recordsTab launches home and opens the tab. Each test then taps rows,
 * popups and dialogs as a user would and reads the outcome from views, the database, toasts or
 * started screens. The static helpers save, recordsTab, next, closeCloudPrompt, itemShowing and
 * the two find methods are also used from other test classes. Before each test RxJava's io work
 * runs in line and static screen and click state is cleared. After each, the defaults return, the
 * local API server is stopped and the long-timeout HTTP factory is dropped.
 */
package tws.iflytek.ui.call_records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.net.HttpServiceFactoryLongTimeout;
import app.recordcard.RecordCardDbHelper;
import app.util.HandlerProxy;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import app.home2.ClickFilter;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.garritia.asr.realtime.tencent.TencentRealtimeEngineTest;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.AccountJobsTest;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.detail.RecordDetailActivity;
import tws.iflytek.headset.detail.RecordTranscriptionTest;
import tws.iflytek.headset.detail.TranslationDetailActivity;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.veldebex.CategoryControlActivity;
import tws.iflytek.headset.veldebex.CategoryCreateDialog;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import settings.SettingsCache;
import standin.ApiServer;
import standin.SpeechServer;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** The records tab of the home screen: the phone list, search, and a record opened from them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = EarlierRunApp.Returning.class)
public class RecordListJobsTest {

    @Rule public AppThreadErrors appThreads = new AppThreadErrors();

    @Before
    public void runDatabaseReadsInLine() {
        // The lists and the detail screen read the database on RxJava's io threads.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // A new process knows no screens yet; the sandbox keeps those of the test before.
        ActivityTaskManager.instance = null;
        // Static click state in ClickFilter is cleared as well, so nothing from a test before
        // carries into this one.
        ClickFilter.reset();
    }

    @After
    public void resetRx() {
        // Puts RxJava's default schedulers back, undoing the Before step for tests in other
        // classes.
        RxJavaPlugins.reset();
        ApiServer.stop();
        // The factory singleton is cleared so the next test builds its client against its own
        // server.
        HttpServiceFactoryLongTimeout.instance = null;
    }

    @Test
    public void savedRecordShowsInTheListAndOpensItsDetail() throws Exception {
        // One saved record, then home: the row must open a detail screen that shows both the title
        // and the transcript sentence.
        save("rec-1", "Budget meeting", "We agreed the budget for next quarter");
        TwsHomeActivity home = recordsTab();
        View item = itemShowing(home.recordFragment.phoneLayout.cardListView, "Budget meeting");
        assertNotNull(item);
        item.performClick();
        // next takes the intent the row's click queued and starts it.
        RecordDetailActivity detail = (RecordDetailActivity) next();
        assertEquals("Budget meeting", text(detail, R.id.tv_title));
        assertNotNull(find(detail.getWindow().getDecorView(), "We agreed the budget for next quarter"));
    }

    @Test
    public void searchFindsARecordByAWordOfItsTranscript() throws Exception {
        // The word invoice is only in the first record's transcript, so the second record must be
        // missing from the results.
        save("rec-2", "Call with Anna", "the invoice goes out on friday");
        save("rec-3", "Standup", "nothing blocks the release");
        TwsHomeActivity home = recordsTab();
        home.recordFragment.binding.leftImg.performClick();
        RecordSearchActivity search = (RecordSearchActivity) next();
        search.searchEdit.setText("invoice");
        // The search runs on a tap of cancelButton once the text is set.
        search.cancelButton.performClick();
        assertNotNull(itemShowing(search.cardList, "Call with Anna"));
        assertEquals(null, itemShowing(search.cardList, "Standup"));
        itemShowing(search.cardList, "Call with Anna").performClick();
        RecordDetailActivity detail = (RecordDetailActivity) next();
        assertEquals("Call with Anna", text(detail, R.id.tv_title));
    }

    @Test
    public void recordOpenedFromTheSearchSearchesItsTranscriptForTheWord() throws Exception {
        save("rec-13", "Call with Ben", "the invoice goes out on monday");
        TwsHomeActivity home = recordsTab();
        home.recordFragment.binding.leftImg.performClick();
        RecordSearchActivity search = (RecordSearchActivity) next();
        search.searchEdit.setText("invoice");
        search.cancelButton.performClick();
        itemShowing(search.cardList, "Call with Ben").performClick();
        RecordDetailActivity detail = (RecordDetailActivity) next();
        // The detail screen gets a second of main-looper time before its search box is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("invoice", ((EditText) detail.findViewById(R.id.search_edit)).getText().toString());
    }

    @Test
    public void searchShowsAFoundTitleWithAngleBracketsAsWritten() throws Exception {
        save("rec-12", "Notes <draft>", "the draft is due on friday");
        TwsHomeActivity home = recordsTab();
        home.recordFragment.binding.leftImg.performClick();
        RecordSearchActivity search = (RecordSearchActivity) next();
        // The lower-case query must find the capitalised title, so the search may not depend on
        // case.
        search.searchEdit.setText("notes");
        search.cancelButton.performClick();
        assertNotNull(itemShowing(search.cardList, "Notes <draft>"));
    }

    @Test
    public void deletedRecordGoesToTheRecycleBinAndIsRestored() throws Exception {
        save("rec-4", "Old interview", "tell me about your last project");
        TwsHomeActivity home = recordsTab();
        CallListPhoneLayout phone = home.recordFragment.phoneLayout;
        // Delete is confirmed in the list's popup. The record must then leave the list while its
        // database row stays, marked deleted.
        itemShowing(phone.cardListView, "Old interview").findViewById(R.id.delete).performClick();
        phone.popupWindow.getContentView().findViewById(R.id.pop_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, itemShowing(phone.cardListView, "Old interview"));
        assertTrue(new RecordCardDbHelper(home).queryCardWithDetails("rec-4").isDeleted());

        // The cloud prompt holds the fragment's popupWindow field, the same one the menu uses
        // next, so it is closed first.
        closeCloudPrompt(home);
        home.recordFragment.binding.rightImg.performClick();
        home.recordFragment.popupWindow.getContentView().findViewById(R.id.recycle_bin_record).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView bin = home.recordFragment.recycleBinLayout.recyclerView;
        itemShowing(bin, "Old interview").findViewById(R.id.restore).performClick();
        // The restore is posted to HandlerProxy's work looper. Idling it first, then the main
        // looper, lets the result reach the database and the bin list.
        shadowOf(HandlerProxy.getInstance().getWorkHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(new RecordCardDbHelper(home).queryCardWithDetails("rec-4").isDeleted());
        assertEquals(null, itemShowing(bin, "Old interview"));
    }

    @Test
    public void uploadedRecordTheServerWillNotRestoreStaysInTheRecycleBinAndTheFailureIsShown() throws Exception {
        // The session is kept on the local server so the app's restore request reaches it signed
        // in.
        ApiServer.start(0).keepSession("token-of-an-earlier-run", "13800000000");
        // Cleared after the server starts, so the HTTP client is built for this server.
        HttpServiceFactoryLongTimeout.instance = null;
        ShowApp.goOnline();
        RecordCardEntity card = save("rec-8", "Lease call", "the lease ends in june");
        // Giving the card a cloud id makes its restore go through the server rather than stay
        // local.
        card.setCloudRecordId("cloud-8");
        card.setLastUpdateTime(System.currentTimeMillis());
        RecordCardDbHelper db = new RecordCardDbHelper(RuntimeEnvironment.getApplication());
        // The second insertCard stores the card with its cloud id and update time set, and
        // softDeleteCardNow then marks it deleted without the UI.
        db.insertCard(card);
        db.softDeleteCardNow("rec-8");
        TwsHomeActivity home = recordsTab();
        // The cloud prompt shows only while an earlier record waits for its upload.
        if (home.recordFragment.popupWindow != null) {
            closeCloudPrompt(home);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.recordFragment.binding.rightImg.performClick();
        home.recordFragment.popupWindow.getContentView().findViewById(R.id.recycle_bin_record).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView bin = home.recordFragment.recycleBinLayout.recyclerView;
        itemShowing(bin, "Lease call").findViewById(R.id.restore).performClick();
        shadowOf(HandlerProxy.getInstance().getWorkHandler().getLooper()).idle();
        // The toast is awaited because the request finishes off the main thread.
        ConnectedEarphoneApp.await(() -> AccountJobsTest.toastShown(home.getString(R.string.t_recycle_bin_data_restore_fail)));
        assertTrue(db.queryCardWithDetails("rec-8").isDeleted());
    }

    @Test
    public void categoryMadeOnTheServerForARecordFiltersTheList() throws Exception {
        ApiServer.start(0).keepSession("token-of-an-earlier-run", "13800000000");
        HttpServiceFactoryLongTimeout.instance = null;
        save("rec-6", "Supplier call", "prices go up in may");
        save("rec-7", "Standup", "nothing blocks the release");
        TwsHomeActivity home = recordsTab();
        CallListPhoneLayout phone = home.recordFragment.phoneLayout;
        closeCloudPrompt(home);
        // The supplier call gets a new category on its detail screen.
        itemShowing(phone.cardListView, "Supplier call").performClick();
        RecordDetailActivity detail = (RecordDetailActivity) next();
        detail.findViewById(R.id.tv_category).performClick();
        View categoryPopup = detail.popupWindow.getContentView();
        ListView detailCategories = categoryPopup.findViewById(R.id.listview);
        // The last row of the detail's category list opens the add form used next.
        detailCategories.performItemClick(null, detailCategories.getCount() - 1, 0);
        ((EditText) categoryPopup.findViewById(R.id.add_name)).setText("Suppliers");
        categoryPopup.findViewById(R.id.add_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Suppliers", text(detail, R.id.tv_category));
        String stored = new RecordCardDbHelper(detail).queryCardWithDetails("rec-6").getCategory_id();
        // The record stores only a category id, which is resolved to its name through the account
        // manager.
        assertEquals("Suppliers", UserAccountManager.getInstance().getCategory(stored).getCategory_name());
        detail.finish();
        // The detail screen is finished and the main looper run, so home resumes before its menu
        // is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        home.recordFragment.binding.rightImg.performClick();
        ListView categories = home.recordFragment.popupWindow.getContentView().findViewById(R.id.listview);
        // Position 0 of the menu's category list is taken as the new category. The list title and
        // the rows shown must then follow it.
        categories.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Suppliers", home.recordFragment.binding.liteTitle.getText().toString());
        assertNotNull(itemShowing(phone.cardListView, "Supplier call"));
        assertEquals(null, itemShowing(phone.cardListView, "Standup"));
    }

    @Test
    public void categoryLongPressedOnTheCategoryScreenIsRenamedFromItsMenu() throws Exception {
        ApiServer.start(0).keepSession("token-of-an-earlier-run", "13800000000");
        HttpServiceFactoryLongTimeout.instance = null;
        save("rec-8", "Supplier call", "prices go up in may");
        TwsHomeActivity home = recordsTab();
        closeCloudPrompt(home);
        home.recordFragment.binding.rightImg.performClick();
        home.recordFragment.popupWindow.getContentView().findViewById(R.id.category_control).performClick();
        CategoryControlActivity screen = (CategoryControlActivity) next();
        // base_right_lay opens the category editor, where name creates Suppliers.
        screen.findViewById(R.id.base_right_lay).performClick();
        name(screen.categoryEditor, "Suppliers");
        View row = itemShowing(screen.recyclerView, "Suppliers").findViewById(R.id.rootview);
        // The rename and delete menu shows once a row is long-pressed, not before.
        assertFalse(screen.detailMoreLayout.isShown());
        // A lone ACTION_DOWN with no ACTION_UP is held, so the second of idling that follows
        // passes the long-press timeout and the row's long press fires.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View rename = screen.findViewById(R.id.item_rename);
        // isShown alone is not enough; the menu item must also be laid out with a width and height
        // above zero.
        assertTrue(rename.isShown() && rename.getWidth() > 0 && rename.getHeight() > 0);
        rename.performClick();
        // Rename must open the editor already filled with the current name.
        assertEquals("Suppliers", screen.categoryEditor.nameEditText.getText().toString());
        name(screen.categoryEditor, "Vendors");
        assertNotNull(itemShowing(screen.recyclerView, "Vendors"));
        assertEquals(null, itemShowing(screen.recyclerView, "Suppliers"));
    }

    /** Types the name into the category editor and confirms it. */
    private static void name(CategoryCreateDialog editor, String name) {
        // The editor confirms only on its button. The second of idling lets the list update before
        // the caller reads it.
        editor.nameEditText.setText(name);
        editor.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void twoSelectedRecordsAreMergedIntoOne() throws Exception {
        // Two calls with both sides: a key on the near side, then one on the far side once it is quiet.
        char key = '1';
        for (RecordCardEntity card : new RecordCardEntity[]{save("rec-8", "Roof survey", "the roof needs new tiles"),
                save("rec-9", "Tile order", "the tiles arrive on monday")}) {
            byte[] near = TencentRealtimeEngineTest.keypad(String.valueOf(key++));
            byte[] far = new byte[2 * near.length];
            System.arraycopy(TencentRealtimeEngineTest.keypad(String.valueOf(key++)), 0, far, near.length, near.length);
            RecordTranscriptionTest.writeWav(new File(card.getMicAudioPath()), near);
            RecordTranscriptionTest.writeWav(new File(card.getSpeakerAudioPath()), far);
        }
        TwsHomeActivity home = recordsTab();
        CallListPhoneLayout phone = home.recordFragment.phoneLayout;
        closeCloudPrompt(home);
        // A long click starts selection, and a plain click then adds the second record.
        itemShowing(phone.cardListView, "Roof survey").performLongClick();
        itemShowing(phone.cardListView, "Tile order").performClick();
        assertTrue(home.mergeBtn.isShown());
        home.mergeBtn.performClick();
        ConnectedEarphoneApp.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        // peek leaves the intent in the queue, so next can still take and start it.
        ConnectedEarphoneApp.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RecordDetailActivity merged = (RecordDetailActivity) next();
        // The merged title is the first record's title followed by the merge string.
        assertEquals("Roof survey" + merged.getString(R.string.merge), text(merged, R.id.tv_title));
        assertNotNull(find(merged.getWindow().getDecorView(), "the roof needs new tiles"));
        assertNotNull(find(merged.getWindow().getDecorView(), "the tiles arrive on monday"));
        // The merged record's audio holds both calls, each with both its sides, in order.
        File wav = new File(merged.getCacheDir(), "merged.wav");
        String audio = RecordDetailActivity.getPresenter(merged).record.getSpeakerAudioPath();
        FFmpeg.execute(new String[]{"-i", audio, wav.getPath()});
        byte[] pcm = Files.readAllBytes(wav.toPath());
        List<String> heard = new ArrayList<>();
        for (Object[] sentence : SpeechServer.sentences(Arrays.copyOfRange(pcm, 44, pcm.length))) {
            heard.add((String) sentence[2]);
        }
        assertEquals(Arrays.asList("1", "2", "3", "4"), heard);
    }

    @Test
    public void recordWhoseTitleEndsInALongNumberAfterTheMergeWordIsOfferedTheNextNumber() throws Exception {
        String merged = RuntimeEnvironment.getApplication().getString(R.string.merge);
        // The 14-digit suffix is above int's maximum of 2147483647, so the next number must be
        // worked out without overflow: 20240615093000 is offered as 20240615093001.
        save("rec-10", "Site visit" + merged + "20240615093000", "the roof needs new tiles");
        save("rec-11", "Tile order", "the tiles arrive on monday");
        TwsHomeActivity home = recordsTab();
        CallListPhoneLayout phone = home.recordFragment.phoneLayout;
        closeCloudPrompt(home);
        itemShowing(phone.cardListView, "Site visit").performLongClick();
        itemShowing(phone.cardListView, "Tile order").performClick();
        home.mergeBtn.performClick();
        ConnectedEarphoneApp.await(() -> ShadowDialog.getLatestDialog() != null);
        // The offered title is looked up anywhere in the dialog's view tree.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Site visit" + merged + "20240615093001"));
    }

    /** The list offers cloud sync first: not now, then OK on the tip where to turn it on later. */
    static void closeCloudPrompt(TwsHomeActivity home) {
        // Needs the prompt to be open: with a null popupWindow this throws, which is why the
        // upload test checks the field first.
        find(home.recordFragment.popupWindow.getContentView(), "Open still not").performClick();
        find(home.recordFragment.popupWindow.getContentView(), "Common ok").performClick();
        // The list takes no second tap within a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void translationRecordShowsInTheTranslationListAfterATranslation() throws Exception {
        RecordCardEntity card = save("rec-5", "Hotel check-in", "where is the lift");
        // The card returned by save is changed to the on-site translation type and stored again.
        card.setCallType(RecordCardEntity.TRANS_TYPE_ON_SITE);
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        // What the translation recorder leaves: the list to show next is the translation list.
        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_PURPOSE", 1);
        TwsHomeActivity home = recordsTab();
        TranslationListLayout translations = home.recordFragment.translationLayout;
        // The fragment must open with the translation list current, and the record must be absent
        // from the phone list.
        assertEquals(translations, home.recordFragment.currentLayout);
        assertEquals(null, itemShowing(home.recordFragment.phoneLayout.cardListView, "Hotel check-in"));
        itemShowing(translations.recyclerView, "Hotel check-in").performClick();
        TranslationDetailActivity detail = (TranslationDetailActivity) next();
        assertTrue(find(detail.getWindow().getDecorView(), "where is the lift").isShown());
    }

    /** A local record with an audio file and one transcript sentence, stored as the recorder stores it. */
    public static RecordCardEntity save(String id, String title, String sentenceText) throws Exception {
        // Returns the card so a test can change it and insert it again.
        Application app = RuntimeEnvironment.getApplication();
        RecordCardEntity card = new RecordCardEntity();
        card.setRecordId(id);
        card.setTitle(title);
        card.setUserId(UserAccountManager.getInstance().getUserId());
        card.setCreateTime(System.currentTimeMillis());
        // Call type 1 is what the phone list tests expect. The merge test overwrites the audio
        // files afterwards.
        card.setCallType(1);
        File audio = new File(app.getFilesDir(), id + ".wav");
        // The mic file holds 200 zero bytes.
        Files.write(audio.toPath(), new byte[200]);
        card.setMicAudioPath(audio.getPath());
        SentenceEntity sentence = new SentenceEntity();
        sentence.setRecordId(id);
        sentence.setSentenceId(id + "-s1");
        sentence.setContent(sentenceText);
        List<SentenceEntity> sentences = new ArrayList<>();
        sentences.add(sentence);
        card.setSentenceList(sentences);
        new RecordCardDbHelper(app).insertCard(card);
        return card;
    }

    /** Home, then the records tab as the user taps it. */
    public static TwsHomeActivity recordsTab() {
        // Index 1 of launch(2) is the home screen, and tab 1 is the records tab.
        TwsHomeActivity home = (TwsHomeActivity) ShowApp.launch(2).get(1);
        TabLayout tabs = find(home.getWindow().getDecorView(), TabLayout.class);
        tabs.getTabAt(1).getCustomView().performClick();
        // The list checks for records to upload on the app's work thread, then prompts on the main one.
        for (int i = 0; i < 2; i++) {
            shadowOf(HandlerProxy.getInstance().getWorkHandler().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return home;
    }

    /** The screen the app started last, started and run for two seconds. */
    public static Activity next() {
        // getNextStartedActivity removes the intent, so two calls start two different screens in
        // the order the app asked.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = ShowApp.start(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    public static String text(Activity screen, int id) {
        // Throws a ClassCastException if the id is not a TextView, or a NullPointerException if
        // the screen has no view with that id.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The list's row that shows this text, if the list is shown (laid out at screen size first). */
    public static View itemShowing(RecyclerView list, String text) {
        // A hidden list gives null, so a row in a tab not shown counts as absent.
        if (!list.isShown()) return null;
        // 720 by 1280 px is the Config's 360dp by 640dp at xhdpi's scale of two. The RecyclerView
        // adds its rows as children only on layout, so a row below 1280 px is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first row whose subtree holds a TextView containing the text, so a
            // shorter text can match a longer title.
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** The text view under this view that shows the text. */
    public static TextView find(View view, String text) {
        // A depth-first search that tests the view before its children, by substring. TextView
        // subclasses such as EditText and Button also match.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // The same depth-first order, by type: the view itself is returned if it is an instance,
        // otherwise the first match among its descendants, or null.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

}
