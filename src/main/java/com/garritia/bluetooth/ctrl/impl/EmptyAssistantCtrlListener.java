/*
 * Answers every assistant recording event, from start through data, stop, interrupt and wakeup, by
 * returning false and touching none of its arguments, so it keeps no state and accepts calls in
 * any order. @Keep keeps the class from being removed or renamed during code shrinking.
 */
package com.garritia.bluetooth.ctrl.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garritia.bluetooth.bean.RecordErrorBean;
import com.garritia.bluetooth.ctrl.callback.AssistantCtrlListener;
import com.garritia.common.bean.AudioDataBean;

/**
 * AssistantCtrlListener的空实现
 */
@Keep
public class EmptyAssistantCtrlListener implements AssistantCtrlListener {

    /**
     * The error bean is not inspected, so false comes back whatever error it carries.
     */
    @Override
    public boolean onRecordStart(@NonNull String identifier, int format, @NonNull RecordErrorBean error) {
        return false;
    }

    @Override
    public boolean onRecordData(@NonNull String identifier, @NonNull AudioDataBean data) {
        return false;
    }

    @Override
    public boolean onRecordStop(@NonNull String identifier) {
        return false;
    }

    @Override
    public boolean onRecordInterrupt(@NonNull String identifier, int channel) {
        return false;
    }

    @Override
    public boolean onWakeup(@NonNull String identifier) {
        return false;
    }
}
