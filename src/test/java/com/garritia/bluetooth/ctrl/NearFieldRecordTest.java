package com.garritia.bluetooth.ctrl;

import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;


import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.RecordErrorBean;
import com.garritia.bluetooth.ctrl.impl.EmptyNormalRecordCtrlListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import earphone.EarphoneStandIn;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** The earbuds' microphones on earphones that record near-field (the first iFLYBUDS, not BES). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class NearFieldRecordTest {

    /**
     * Ends the connected app session after each test.
     */
    @After
    public void end() {
        ConnectedEarphoneApp.end();
    }

    @Test
    public void aRecordingBeginsAndEndsOnTheEarbuds() throws Exception {
        ConnectedEarphoneApp.home();
        EarphoneStandIn earphone = ConnectedEarphoneApp.connect(model -> {
            model.leftSn = "A01L0000000001";
            model.rightSn = "A01R0000000001";
        });

        NomalRecordControl record = ControllerManager.getInstance().getNormalRecord();
        // -1 marks that no start callback has come yet; the wait below needs status 0.
        AtomicInteger started = new AtomicInteger(-1);
        record.setListener(new EmptyNormalRecordCtrlListener() {
            @Override
            public boolean onMicRecordStart(String mac, int status, RecordErrorBean error) {
                started.set(status);
                return true;
            }
        });
        record.startRecord();
        // Both conditions must hold: the earbud side is recording and the controller reported a
        // start status of 0.
        await(() -> earphone.recording && started.get() == 0);
        record.stopRecord();
        await(() -> !earphone.recording);
    }
}
