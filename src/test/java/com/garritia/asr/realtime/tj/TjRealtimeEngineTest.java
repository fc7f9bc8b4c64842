package com.garritia.asr.realtime.tj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garritia.asr.config.AsrConfig;
import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.realtime.IRealtimeResultListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.CodeMessage;

@RunWith(RobolectricTestRunner.class)
public class TjRealtimeEngineTest {

    /**
     * With no address (the engine the factory falls back to where the engine configuration names
     * none) it fails at once and is not left started, so a recognizer's stop ends at once: a dialog
     * translation stopped then takes the earbuds out of translator mode.
     */
    @Test
    public void anEngineWithNoAddressFailsAndIsNotLeftStarted() {
        List<Integer> errors = new ArrayList<>();
        TjRealtimeEngine engine = new TjRealtimeEngine(RuntimeEnvironment.getApplication());
        engine.setConfig(new AsrConfig());
        engine.setListener(new IRealtimeResultListener() {
            @Override
            public void onEngineStateChanged(int state) {
            }

            @Override
            public void onNoRecResult(long startTime, long stopTime, long sentenceId) {
            }

            @Override
            public void onResult(AsrResultEntity result) {
            }

            @Override
            public long onAsrOpen() {
                return 0;
            }

            @Override
            public void onContextIdUpdate(String contextId) {
            }

            @Override
            public void onError(CodeMessage error) {
                errors.add(error.getCode());
            }

            @Override
            public void onAsrClose(int errType, long finishState, String errMsg, String xMsg) {
            }
        });
        engine.startListening("en", "cn");
        assertEquals(List.of(991009), errors);
        assertFalse(engine.isStart());
    }
}
