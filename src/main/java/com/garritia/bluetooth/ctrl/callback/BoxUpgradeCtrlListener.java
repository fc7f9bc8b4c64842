/*
 * Void callbacks keyed by product id for query, data and final-success stages; onData reports a
 * result together with an int offset.
 */
package com.garritia.bluetooth.ctrl.callback;

import androidx.annotation.Keep;

@Keep
public interface BoxUpgradeCtrlListener extends IBaseCtrlListener {

    void onQuery(String productId,boolean isExc,int status);

    void onData(String productId,boolean result,int offset);

    void onFinalSuccess(String productId,boolean isExc,int status);
}
