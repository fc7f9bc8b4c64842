package tws.iflytek.headset.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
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
import standin.ApiServer;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.db.veldebex.TodoEntity;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.player.simpleplayer.SimplePlayerService;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.call_records.RecordListJobsTest;

/** The record detail screen, opened as the list opens it: editing, deleting, playing a record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = EarlierRunApp.Returning.class)
public class RecordDetailJobsTest {

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ActivityTaskManager.instance = null;
        ShowApp.runBoundServices(RuntimeEnvironment.getApplication(), SimplePlayerService.class);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        ApiServer.stop();
        HttpServiceFactoryLongTimeout.instance = null;
    }

    private static RecordDetailActivity open(RecordCardEntity card) {
        IntentFactory.startRecordDetailDefault(card);
        return (RecordDetailActivity) RecordListJobsTest.next();
    }

    @Test
    public void todoPageShowsTheRecordsTodos() throws Exception {
        RecordCardEntity card = RecordListJobsTest.save("rec-t", "Planning", "send the slides before monday");
        TodoEntity todo = new TodoEntity();
        todo.setRecordId("rec-t");
        todo.setSelfId("t1");
        todo.setText("Send the slides");
        card.setTodo_list(new ArrayList<>(Collections.singletonList(todo)));
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        RecordDetailActivity detail = open(card);
        TabLayout tabs = RecordListJobsTest.find(detail.findViewById(R.id.record_tab_layout), TabLayout.class);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (RecordListJobsTest.find(tabs.getTabAt(i).view, "Todo list") != null) tabs.getTabAt(i).view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(RecordListJobsTest.find(detail.getWindow().getDecorView(), "Send the slides").isShown());
    }

    @Test
    public void editedSentenceIsStored() throws Exception {
        RecordDetailActivity detail = open(RecordListJobsTest.save("rec-e", "Notes", "the meeting is on tuesday"));
        detail.findViewById(R.id.iv_qs_5).performClick();
        RecordDetailEditActivity edit = (RecordDetailEditActivity) RecordListJobsTest.next();
        EditText sentence = (EditText) RecordListJobsTest.find(edit.sentenceList, "the meeting is on tuesday");
        sentence.setText("the meeting is on wednesday");
        edit.findViewById(R.id.base_right_lay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecordCardEntity stored = new RecordCardDbHelper(RuntimeEnvironment.getApplication()).queryCardWithDetails("rec-e");
        assertEquals("the meeting is on wednesday", stored.getSentenceList().get(0).getContent());
    }

    @Test
    public void categoryMadeOnTheDetailIsCreatedOnTheServerAndGivenToTheRecord() throws Exception {
        ApiServer.start(0).keepSession("token-of-an-earlier-run", "13800000000");
        // A new process builds its client for the server the settings name.
        HttpServiceFactoryLongTimeout.instance = null;
        RecordDetailActivity detail = open(RecordListJobsTest.save("rec-c", "Supplier call", "prices go up in may"));
        detail.findViewById(R.id.tv_category).performClick();
        View popup = detail.popupWindow.getContentView();
        ListView categories = popup.findViewById(R.id.listview);
        // The last row adds a category.
        categories.performItemClick(null, categories.getCount() - 1, 0);
        ((EditText) popup.findViewById(R.id.add_name)).setText("Suppliers");
        popup.findViewById(R.id.add_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecordCardEntity stored = new RecordCardDbHelper(RuntimeEnvironment.getApplication()).queryCardWithDetails("rec-c");
        assertEquals("Suppliers", UserAccountManager.getInstance().getCategory(stored.getCategory_id()).getCategory_name());
        assertEquals("Suppliers", RecordListJobsTest.text(detail, R.id.tv_category));
    }

    @Test
    public void renamedTitleIsStoredAndShown() throws Exception {
        RecordDetailActivity detail = open(RecordListJobsTest.save("rec-r", "New recording", "hello there"));
        detail.findViewById(R.id.tv_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.caller_name)).setText("Quarterly review");
        dialog.findViewById(R.id.comfirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecordCardEntity stored = new RecordCardDbHelper(RuntimeEnvironment.getApplication()).queryCardWithDetails("rec-r");
        assertEquals("Quarterly review", stored.getTitle());
        assertTrue(stored.isIsTitleEdit());
        assertEquals("Quarterly review", RecordListJobsTest.text(detail, R.id.tv_title));
    }
}
