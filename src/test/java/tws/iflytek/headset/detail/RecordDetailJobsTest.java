package tws.iflytek.headset.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.db.veldebex.TodoEntity;
import tws.iflytek.headset.dev.EarlierRunApp;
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
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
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
