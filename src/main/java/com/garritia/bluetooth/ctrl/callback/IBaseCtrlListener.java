package com.garritia.bluetooth.ctrl.callback;

import androidx.annotation.Keep;

/**
 * Base listener of headset control module.
 */
@Keep
public interface IBaseCtrlListener {
}
