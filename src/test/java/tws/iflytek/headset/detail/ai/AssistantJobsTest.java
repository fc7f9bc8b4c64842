/*
 * Drives voice questions through the chat screen under Robolectric, with local API, AI and speech
 * servers and a microphone fed from a queue. setUp seeds a session and one cloud record about room
 * 159. It also clears the assistant, websocket proxy, record manager and dictation URL statics,
 * grants RECORD_AUDIO, and installs an AudioRecord source that hands out queued chunks or silence.
 * Push-to-talk tests press and release the talk button with touch events and queue audio once the
 * screen listens. Wake tests connect an earphone through ConnectedEarphoneApp and have it speak
 * after waking. One test drives the dictation engine directly, writing audio before its socket
 * opens. Each result is awaited as visible text or a started activity.
 */
package tws.iflytek.headset.detail.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.home2.ClickFilter;
import app.mic.AssistantRecordManager;
import app.net.HttpServiceFactoryLongTimeout;
import app.recordcard.RecordCardDbHelper;
import app.util.CodeMessage;
import com.garritia.asr.realtime.tencent.TencentRealtimeEngineTest;
import com.garritia.common.net.ws.WebsocketClientEndpoint;
import com.garritia.iat.IIatResultListener;
import com.garritia.iat.entity.IatResultEntity;
import com.garritia.iat.msc.MscIatEngine;
import standin.AiServer;
import standin.ApiServer;
import standin.SpeechServer;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.manager.AssistantManager;
import tws.iflytek.headset.detail.ai.manager.AssistantWebsocketProxy;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.FindHeadphonesActivity;
import earphone.EarphoneStandIn;
import tws.iflytek.ui.call_records.RecordListJobsTest;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/**
 * The AI chat asked by voice, against the speech and AI stand-ins: push-to-talk on the chat screen,
 * and the voice assistant that the earbuds wake, which answers questions and carries out commands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedEarphoneApp.class)
public class AssistantJobsTest {

    /** The phone microphone: what the test says, then quiet. */
    private static final ConcurrentLinkedQueue<byte[]> MIC = new ConcurrentLinkedQueue<>();
    private AiServer ai;
    private SpeechServer speech;

    @Before
    public void setUp() throws Exception {
        ApiServer api = ApiServer.start(0);
        api.keepSession("token-of-an-earlier-run", "13800000000");
        // The first sentence, "room 159 is booked for monday", is what the questions about 159 are
        // expected to be answered with.
        api.keepRecord("13800000000", "r-room", "Rooms", "room 159 is booked for monday", "the budget is fine");
        // The AI server is given the API server, whose kept record its answers are expected to
        // come from.
        ai = AiServer.start(api, 0);
        // Speech server on a free port; the tests expect it to transcribe keypad("159") audio as
        // "159".
        speech = SpeechServer.start(0);
        HttpServiceFactoryLongTimeout.instance = null;
        ActivityTaskManager.instance = null;
        // A new process has no assistant yet (Robolectric keeps the statics between tests).
        ReflectionHelpers.setStaticField(AssistantManager.class, "instance", null);
        // The websocket proxy is a singleton too and would otherwise carry over from an earlier
        // test.
        ReflectionHelpers.setStaticField(AssistantWebsocketProxy.class, "instance", null);
        AssistantRecordManager.instance = null;
        // Cleared so the dictation engine does not reuse a URL an earlier test left in this
        // static.
        ReflectionHelpers.setStaticField(MscIatEngine.class, "mIatUrl", null);
        ClickFilter.reset();
        ShowApp.goOnline();
        // Grants the microphone permission that push-to-talk recording checks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Chunks left by an earlier test would otherwise be heard as this test's speech.
        MIC.clear();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // poll returns null once nothing more is queued.
                byte[] chunk = MIC.poll();
                if (chunk == null) {
                    // Quiet, at the pace a microphone hears it (SystemClock.sleep would only move the app's clock on).
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so the reading thread can still see it.
                        Thread.currentThread().interrupt();
                    }
                    // 640 zero bytes are silence.
                    chunk = new byte[640];
                }
                // Copies at most size bytes: a 1280-byte chunk read into a 640-byte buffer returns
                // 640, and the other 640 bytes are not queued again.
                System.arraycopy(chunk, 0, data, offset, Math.min(size, chunk.length));
                return Math.min(size, chunk.length);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        ConnectedEarphoneApp.end();
        // Later tests read AudioRecord without this queue.
        ShadowAudioRecord.clearSource();
        speech.stop();
        ai.stop();
        ApiServer.stop();
        HttpServiceFactoryLongTimeout.instance = null;
    }

    /** The AI chat of the record list, with the uploaded record of the rooms in the phone's list. */
    private static DorleLixActivity openChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The phone's card holds only the first sentence, linked to the cloud record "r-room".
        RecordCardEntity card = RecordListJobsTest.save("rec-room", "Rooms", "room 159 is booked for monday");
        card.setCloudRecordId("r-room");
        card.setLastUpdateTime(System.currentTimeMillis());
        new RecordCardDbHelper(app).insertCard(card);
        Intent intent = new Intent(app, DorleLixActivity.class);
        intent.putExtra("from", "recordList");
        intent.putExtra("isOpenCloud", true);
        DorleLixActivity chat = (DorleLixActivity) ShowApp.start(intent);
        // Two seconds of app time lets the chat finish starting before it is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return chat;
    }

    private static void touch(View view, int action) {
        // Down time and event time are both now, and the touch lands at the view's centre with no
        // meta state.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        // Hands the event back to MotionEvent's pool after dispatch.
        event.recycle();
    }

    @Test
    public void questionSpokenWhileHoldingTheTalkButtonIsAnsweredOnTheChatScreen() throws Exception {
        DorleLixActivity chat = openChat();
        View talk = chat.getBinding().dialogBottomControl.findViewById(R.id.push_to_talk_tv);
        touch(talk, MotionEvent.ACTION_DOWN);
        // The user speaks once the screen shows that it listens.
        ConnectedEarphoneApp.await(() -> chat.getBinding().dialogBottomControl.getMCurrentState() == AiDialogBottomControlView.DialogBottomState.Listening);
        // The audio is queued in 1280-byte chunks; e.g. 3000 bytes would give 1280, 1280 and 440,
        // the last cut by Math.min.
        byte[] audio = TencentRealtimeEngineTest.keypad("159");
        for (int offset = 0; offset < audio.length; offset += 1280) {
            MIC.add(Arrays.copyOfRange(audio, offset, Math.min(audio.length, offset + 1280)));
        }
        // The live transcript "159" has to show before the button is let go.
        ConnectedEarphoneApp.await(() -> RecordListJobsTest.find(chat.getWindow().getDecorView(), "159") != null);
        // Letting go sends what was heard as the question.
        touch(talk, MotionEvent.ACTION_UP);
        ConnectedEarphoneApp.await(() -> RecordListJobsTest.find(chat.getWindow().getDecorView(), "Room 159 is booked for monday.") != null);
    }

    @Test
    public void talkButtonLetGoAfterTheNetworkDropsEndsTheRecording() throws Exception {
        DorleLixActivity chat = openChat();
        TextView talk = chat.getBinding().dialogBottomControl.findViewById(R.id.push_to_talk_tv);
        touch(talk, MotionEvent.ACTION_DOWN);
        // Waits until recording has begun, so the network drop happens during a running recording.
        ConnectedEarphoneApp.await(() -> chat.recorder != null && chat.recorder.isRecording());
        // A null active network takes the phone offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        touch(talk, MotionEvent.ACTION_UP);
        // Checked right after the touch, with no looper pumping, so letting go stops recording at
        // once even offline.
        assertFalse(chat.recorder.isRecording());
        assertEquals(chat.getString(R.string.t_hold_to_spk), talk.getText().toString());
    }

    @Test
    public void questionSpokenBeforeTheDictationSocketOpensIsHeardWhenTheTalkButtonIsLetGo() throws Exception {
        // Concurrent, since results arrive on the engine's own threads while the test thread reads
        // them.
        ConcurrentLinkedQueue<String> finals = new ConcurrentLinkedQueue<>();
        MscIatEngine engine = new MscIatEngine();
        engine.startListening(new IIatResultListener() {
            @Override
            public void onError(CodeMessage codeMessage) {
            }

            @Override
            public void onBeginOfSpeech() {
            }

            @Override
            public void onResult(IatResultEntity results) {
                // Only final results are kept; partial ones are ignored.
                if (results.isFinal()) {
                    finals.add(results.getResult());
                }
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onCancel() {
            }
        }, "cn", "", "3000");
        // The user speaks at once: the audio waits in the engine until the socket is open.
        byte[] audio = TencentRealtimeEngineTest.keypad("159");
        for (int offset = 0; offset < audio.length; offset += 1280) {
            byte[] chunk = Arrays.copyOfRange(audio, offset, Math.min(audio.length, offset + 1280));
            // Written at once, before the socket is open.
            engine.writeAudio(chunk, chunk.length);
        }
        // Reads the engine's private socket field to watch its state.
        WebsocketClientEndpoint socket = ReflectionHelpers.getField(engine, "mClientEndPoint");
        // The listening state marks the socket as open.
        ConnectedEarphoneApp.await(() -> socket.getState() == WebsocketClientEndpoint.WebSocketState.listening);
        // Stopping after the socket opens must still yield the final result "159" for the audio
        // written earlier.
        engine.stopListen();
        ConnectedEarphoneApp.await(() -> finals.contains("159"));
    }

    /** The user is on the chat screen with the earphones connected, wakes the assistant and says this. */
    private static DorleLixActivity wakeAndSay(String keys) throws Exception {
        // The chat is opened from the home screen with the earphone connected.
        ConnectedEarphoneApp.home();
        EarphoneStandIn earphone = ConnectedEarphoneApp.connect();
        DorleLixActivity chat = openChat();
        // The earphone wakes the assistant and then sends the keypad audio.
        earphone.wakeAndSay(TencentRealtimeEngineTest.keypad(keys));
        return chat;
    }

    @Test
    public void questionSpokenToTheAssistantIsAnsweredOnTheChatScreen() throws Exception {
        DorleLixActivity chat = wakeAndSay("159");
        // The answer is built from the kept record's first sentence.
        ConnectedEarphoneApp.await(() -> RecordListJobsTest.find(chat.getWindow().getDecorView(), "Room 159 is booked for monday.") != null);
    }

    @Test
    public void assistantToldToFindTheEarbudsOpensTheFindPage() throws Exception {
        // Maps the heard text "951" to the command "open the find earphone page", so the assistant
        // receives an instruction rather than a question.
        ai.hears("951", "open the find earphone page");
        wakeAndSay("951");
        Application app = RuntimeEnvironment.getApplication();
        // peekNextStartedActivity leaves the intent queued; the wait ends once the next started
        // screen is FindHeadphonesActivity.
        ConnectedEarphoneApp.await(() -> shadowOf(app).peekNextStartedActivity() != null
                && FindHeadphonesActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName()));
    }
}
