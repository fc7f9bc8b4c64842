/*
 * Boolean callbacks keyed by product id for recording enter and exit and for reading and setting
 * dialog translation state; onRecordExit takes an int quality.
 */
package com.garritia.bluetooth.ctrl.callback;

import androidx.annotation.Keep;

@Keep
public interface TranslateCtrlListener extends IBaseCtrlListener{

    /**
     *开始录音
     */
    boolean onRecordEnter(String productId, int languageType);

    /**
     * 录音结束
     */
    boolean onRecordExit(String productId, int quality);

    /**
     * 对话翻译状态
     */
    boolean onGetDialogTransState(String productId, boolean executeStatus, boolean isOn);

    /**
     * 设置翻译状态
     */
    boolean onSetDialogTransState(String productId, boolean executeStatus);
}
