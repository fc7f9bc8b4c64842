package tws.iflytek.headset.dialogtrans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.telecom.TelecomManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.garritia.asr.enums.EngineState;
import com.garritia.asr.realtime.tencent.TencentRealtimeEngineTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.call.HeadsetCallManager;
import app.recordcard.RecordCardDbHelper;
import earphone.EarphoneStandIn;
import settings.SettingsCache;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.SpeechServerRule;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.dialogtrans.view.DialogTransActivity;
import tws.iflytek.headset.recoder.EmptyRecordListener;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.veldebex.CallRecognizerService;
import tws.iflytek.headset.veldebex.view.CallRecordingActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/**
 * Dialog translation: during a call recorded on iFLYBUDS, the user picks a bilingual language in
 * the recording's language popup; the earbuds enter translator mode and the dialog screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedEarphoneApp.class)
public class DialogTranslationTest {

    @Rule
    public AppThreadErrors appThreads = new AppThreadErrors();

    @Rule
    public final SpeechServerRule servers = new SpeechServerRule(Manifest.permission.READ_PHONE_STATE);

    @Test
    public void aBilingualLanguageDuringACallRecordingTranslatesBothSidesUntilTheEndButton() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = ConnectedEarphoneApp.home();
        EarphoneStandIn earphone = connectBuds();
        List<Integer> errors = new CopyOnWriteArrayList<>();
        RecorderManager.getInstance().addResultListener(new EmptyRecordListener() {
            @Override
            public void onError(int errId, String error) {
                errors.add(errId);
            }
        });
        // Bound services are created as the system creates them, each given the intent it is bound with.
        System.setProperty("robolectric.bindRealServices", "true");
        // The user has turned dialog translation on in the call-record settings.
        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 1);
        shadowOf(app.getSystemService(TelecomManager.class)).setIsInCall(true);
        earphone.answerCall("10086");
        ConnectedEarphoneApp.await(() -> HeadsetCallManager.getInstance().isDialogActive());
        ConnectedEarphoneApp.click(home, R.id.record_tab);
        ConnectedEarphoneApp.click(home, R.id.dial_record_item_layout);
        ConnectedEarphoneApp.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity recording = ConnectedEarphoneApp.next();
        assertEquals(CallRecordingActivity.class, recording.getClass());
        CallRecognizerService service = HeadSetSpeechController.getInstance().getCallRecognizerService();
        ConnectedEarphoneApp.await(() -> service.getSpeakerEngineState() == EngineState.Listenering);
        ConnectedEarphoneApp.click(recording, R.id.transfer_language_layout);
        ConnectedEarphoneApp.await(() -> ((CallRecordingActivity) recording).mPopupWindow != null);
        PopupWindow popup = ((CallRecordingActivity) recording).mPopupWindow;
        popup.getContentView().findViewById(R.id.language_grid_tab_double).performClick();
        GridView languages = popup.getContentView().findViewById(R.id.language_grid_view);
        // Chinese and English, the first pair.
        languages.performItemClick(null, 0, 0);
        // The call goes on, the far end quiet a second: in translator mode the earbuds send its speaker channel alone.
        ConnectedEarphoneApp.await(() -> earphone.translator && HeadSetSpeechController.getInstance().getDialogTransService() != null);
        earphone.farEndSays(new byte[32000]);
        ConnectedEarphoneApp.await(() -> earphone.translator && shadowOf(app).peekNextStartedActivity() != null);
        Activity dialog = ConnectedEarphoneApp.next();
        assertEquals(DialogTransActivity.class, dialog.getClass());
        // The call recording screen has finished: the system destroys it.
        assertTrue(recording.isFinishing());
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(recording);
        system.callActivityOnStop(recording);
        system.callActivityOnDestroy(recording);
        DialogTransService dialogService = HeadSetSpeechController.getInstance().getDialogTransService();
        // Three seconds on, the missing microphone audio is reported, and the speaker audio that came is not.
        ConnectedEarphoneApp.await(() -> errors.contains(2));
        shadowOf(dialogService.serviceHandler.getLooper()).idle();
        assertFalse(errors.contains(3));
        // The greeting is read out on the earbuds first.
        ConnectedEarphoneApp.await(() -> dialogService.getTranslateState() == DialogTransManager.DialogTranState.Idle);
        int played = earphone.translation.size();
        ConnectedEarphoneApp.click(dialog, R.id.change_to_text);
        ((EditText) dialog.findViewById(R.id.input_tv)).setText("159");
        ConnectedEarphoneApp.click(dialog, R.id.send_tv);
        RecordCardDbHelper records = new RecordCardDbHelper(app);
        String recordId = dialogService.getRecordCard().getRecordId();
        // Translated by the server stand-in, read out by the synthesis stand-in and played on the earbuds.
        ConnectedEarphoneApp.await(() -> dialogService.getTranslateState() == DialogTransManager.DialogTranState.Idle
                && records.queryCardWithDetails(recordId).getSentenceList().stream().anyMatch(s -> "one five nine".equals(s.getTranslate()) && s.getErrorType() == 0));
        assertTrue(earphone.translation.size() > played);
        // Shown on the dialog screen, in a record of a dialog translation during a call (type 5).
        assertTrue(((DialogTransActivity) dialog).sentenceGroups.stream().flatMap(List::stream).anyMatch(s -> "one five nine".equals(s.getTranslate())));
        assertEquals(5, records.queryCardWithDetails(recordId).getCallType());
        // The earbuds are slow to take the translation of "26": while it is sent, the user cancels it on the
        // push-to-talk button, which takes it out of the record; the next sentence is kept.
        synchronized (earphone) {
            ((EditText) dialog.findViewById(R.id.input_tv)).setText("26");
            ConnectedEarphoneApp.click(dialog, R.id.send_tv);
            ConnectedEarphoneApp.await(() -> dialogService.getTranslateState() == DialogTransManager.DialogTranState.Sending);
            dialogService.abortTranslate();
            ConnectedEarphoneApp.await(() -> records.queryCardWithDetails(recordId).getSentenceList().stream().noneMatch(s -> "26".equals(s.getContent())));
        }
        ((EditText) dialog.findViewById(R.id.input_tv)).setText("7");
        ConnectedEarphoneApp.click(dialog, R.id.send_tv);
        ConnectedEarphoneApp.await(() -> records.queryCardWithDetails(recordId).getSentenceList().stream().anyMatch(s -> "seven".equals(s.getTranslate())));
        // The far end's words are recognized by the speech stand-in and shown.
        earphone.farEndSays(TencentRealtimeEngineTest.keypad("159"));
        ConnectedEarphoneApp.await(() -> ((DialogTransActivity) dialog).sentenceGroups.stream().flatMap(List::stream)
                .anyMatch(s -> s.getSource() == 2 && "159".equals(s.getContent())));
        // The end button takes the earbuds out of translator mode.
        ConnectedEarphoneApp.click(dialog, R.id.hangup_btn);
        ConnectedEarphoneApp.await(() -> !earphone.translator);
        // The ended session's service is let go, and its worker thread with it.
        ConnectedEarphoneApp.await(() -> !dialogService.handlerThread.isAlive());
    }

    /** The earphones in reach are iFLYBUDS (serial numbers A01), which offer the bilingual popup. */
    private static EarphoneStandIn connectBuds() throws Exception {
        return ConnectedEarphoneApp.connect(model -> {
            model.leftSn = "A01L0000000001";
            model.rightSn = "A01R0000000001";
        });
    }
}
