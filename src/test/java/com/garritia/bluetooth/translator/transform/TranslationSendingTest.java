/*
 * Tests the transform helper, which cuts audio into packets and waits for windowed
 * acknowledgements, and the translator helper's failure report for a missing audio file. A
 * listener collects every packet sent and records the finish and timeout callbacks. The first test
 * builds its acknowledgement from the packets it captured, then advances the main looper's clock
 * to check that no timeout is still pending.
 */
package com.garritia.bluetooth.translator.transform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garritia.bluetooth.enums.DataType;
import com.garritia.bluetooth.translator.TranslatorHelper;
import com.garritia.bluetooth.translator.config.BleConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** Sending a dialog translation's audio to the earbuds, packets acknowledged a window at a time. */
@RunWith(RobolectricTestRunner.class)
public class TranslationSendingTest {

    @Test
    public void anAcknowledgedSendingFinishesAndTimesOutNoLater() {
        // The earbuds entered translator mode: 40-byte frames, 9 packets a window.
        BleConstant.MAX_LENGTH = 40;
        // BleConstant's limits are static fields, set directly here before the sender is
        // initialised.
        BleConstant.MAX = 9;
        BleConstant.MAX_SLIDER = 1;
        ITransformHelper sender = ITransformHelper.getInstance();
        sender.init(null, 360);
        List<byte[]> sent = new ArrayList<>();
        AtomicBoolean finished = new AtomicBoolean();
        AtomicBoolean timedOut = new AtomicBoolean();
        TranslatorHelper.getInstance().setOnDataListener(new TranslatorHelper.OnDataListener() {
            @Override
            public void onData(byte[] data) {
                sent.add(data);
            }

            @Override
            public void onBoxDataProgress(float progress) {
            }

            @Override
            public void onFinish() {
                finished.set(true);
            }

            @Override
            public void onTimeOut() {
                timedOut.set(true);
            }
        });
        // The session number returned here must be passed to the send call.
        int session = sender.prepareSendDataToDevice(DataType.Audio, null);
        // Sends 200 zero bytes; with 40-byte frames this spans several packets, and the final flag
        // marks the end of the data.
        sender.sendDataToDevice(session, new byte[200], true, DataType.Audio);
        // The earbuds acknowledge every packet: session, the next index, none missing.
        sender.parseConfirm(new byte[]{(byte) (sent.get(0)[1] & 0xF0), (byte) sent.size(), 0});
        // Finish is checked right after parseConfirm with no looper idling, so it must be reported
        // synchronously.
        assertTrue(finished.get());
        // Past the first packet's two waits for its acknowledgement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The full acknowledgement must have cancelled every pending acknowledgement timer.
        assertFalse(timedOut.get());
    }

    @Test
    public void aMissingAudioFileIsReportedAsASendingFailure() throws Exception {
        CountDownLatch failed = new CountDownLatch(1);
        TranslatorHelper.getInstance().setOnDataListener(new TranslatorHelper.OnDataListener() {
            @Override
            public void onData(byte[] data) {
            }

            @Override
            public void onBoxDataProgress(float progress) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onTimeOut() {
                failed.countDown();
            }
        });
        // No file exists under this name; onTimeOut is the callback through which the failure
        // reaches the listener.
        TranslatorHelper.getInstance().startTranslator("missing.g722");
        // The main looper is never idled here, so the report must come synchronously or from
        // another thread within five seconds.
        assertTrue(failed.await(5, TimeUnit.SECONDS));
    }
}
