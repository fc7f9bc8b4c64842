/*
 * Receives playback status with cursor and length, and data acknowledgements, both tagged by an
 * int type and carrying no product id.
 */
package com.garritia.bluetooth.ctrl.callback;

import androidx.annotation.Keep;

@Keep
public interface AudioPlayBizListener {

    void onPlayback(int status, int cursor, int length, int type);

    void onDataAck(boolean result, int type);
}
