/*
 * Runs the realtime engine against a local speech server. setUp starts the server and marks the
 * active network as validated internet, and tearDown stops the server. The test opens a session
 * and streams synthetic keypad audio in 1280-byte chunks. It then waits for a final result and
 * checks its text and source. Latches and a copy-on-write list carry the listener's callbacks from
 * any thread back to the test thread.
 */
package com.garritia.asr.realtime.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.garritia.asr.config.AsrConfig;
import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.realtime.IRealtimeResultListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.util.CodeMessage;
import standin.SpeechServer;

@RunWith(RobolectricTestRunner.class)
public class TencentRealtimeEngineTest {

    /**
     * A new server is started before each test and stopped after it.
     */
    private SpeechServer server;

    @Before
    public void setUp() throws Exception {
        server = SpeechServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        // Gives the active network the INTERNET and VALIDATED capabilities, so connectivity checks
        // see a working connection.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void keypadTonesComeBackAsAFinalSentence() throws Exception {
        List<AsrResultEntity> finals = new CopyOnWriteArrayList<>();
        // Counted down by onAsrOpen, which is the signal that audio may be written.
        CountDownLatch opened = new CountDownLatch(1);
        // Counted down by the first final result. Partial results are ignored.
        CountDownLatch recognized = new CountDownLatch(1);
        TencentRealtimeEngine engine = new TencentRealtimeEngine(RuntimeEnvironment.getApplication());
        AsrConfig config = new AsrConfig();
        // Points the engine at the local server. The source value 1 is expected back on the
        // result.
        config.setUrl(server.asrUrl());
        config.setApp_id("1300000000");
        config.setKey("id");
        config.setSecret("secret");
        config.setLanguage("16k_zh");
        config.setSource(1);
        engine.setConfig(config);
        engine.setListener(new IRealtimeResultListener() {
            @Override
            public void onEngineStateChanged(int state) {
            }

            @Override
            public void onNoRecResult(long startTime, long stopTime, long sentenceId) {
            }

            @Override
            public void onResult(AsrResultEntity result) {
                if (result.isFinal()) {
                    finals.add(result);
                    recognized.countDown();
                }
            }

            @Override
            public long onAsrOpen() {
                opened.countDown();
                return 0;
            }

            @Override
            public void onContextIdUpdate(String contextId) {
            }

            @Override
            public void onError(CodeMessage error) {
            }

            @Override
            public void onAsrClose(int errType, long finishState, String errMsg, String xMsg) {
            }
        });

        engine.startListening("cn", "");
        // Audio is only written once the session has opened, with up to 10 seconds allowed.
        assertTrue(opened.await(10, TimeUnit.SECONDS));
        // "159" gives 3 × (3200 + 1920) + 19200 = 34560 bytes, which is exactly 27 chunks of 1280
        // bytes, each 40 ms of 16 kHz audio.
        byte[] audio = keypad("159");
        for (int offset = 0; offset < audio.length; offset += 1280) {
            // copyOfRange clamps the final chunk to the end of the audio.
            engine.writeAudio(java.util.Arrays.copyOfRange(audio, offset, Math.min(audio.length, offset + 1280)), 1280);
        }
        assertTrue(recognized.await(10, TimeUnit.SECONDS));
        // Runs anything posted to the main looper before the results are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("159", finals.get(0).getResult());
        assertEquals(1, finals.get(0).getSource());
        // Releases the engine after the checks pass.
        engine.destroy();
    }

    /** 16 kHz PCM: each key's two tones for 100 ms with 60 ms gaps, then 600 ms of quiet. */
    public static byte[] keypad(String keys) {
        // Frequency pairs for keys '1' to '9', in keypad order.
        int[][] tones = {{697, 1209}, {697, 1336}, {697, 1477}, {770, 1209}, {770, 1336}, {770, 1477},
                {852, 1209}, {852, 1336}, {852, 1477}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (char key : keys.toCharArray()) {
            // key - '1' maps '1' to 0. Any character outside '1' to '9' indexes out of range and
            // throws ArrayIndexOutOfBoundsException.
            int[] pair = tones[key - '1'];
            // 1600 samples at 16000 Hz is 100 ms of tone.
            for (int n = 0; n < 1600; n++) {
                double t = n / 16000.0;
                // Each tone has amplitude 6000, so their sum peaks at 12000 and fits in a short
                // without wrapping.
                short sample = (short) (6000 * Math.sin(2 * Math.PI * pair[0] * t) + 6000 * Math.sin(2 * Math.PI * pair[1] * t));
                // Writes little-endian: the low byte first, then the high byte. write keeps only
                // the low 8 bits of sample >> 8.
                out.write(sample & 0xff);
                out.write(sample >> 8);
            }
            // 1920 zero bytes is 960 samples, a 60 ms gap between keys.
            out.write(new byte[1920], 0, 1920);
        }
        // 19200 zero bytes is 600 ms of trailing silence, so the audio ends in quiet after the
        // last tone.
        out.write(new byte[19200], 0, 19200);
        return out.toByteArray();
    }
}
