/*
 * Callback contract for dialog translation events: text results per side, engine state, state card
 * additions and updates, role changes, and recognizer opening.
 */
package tws.iflytek.headset.dialogtrans;

import com.garritia.asr.enums.EngineState;

import tws.iflytek.headset.IStateCardEntity;

public interface DialogTransListener {

    void onTextResult(int side, String origText, String transText);

    void onEngineStateChanged(EngineState enumState);

    void onStateCardAdded(IStateCardEntity entity);

    void onStateCardUpdated(IStateCardEntity entity);

    void onRoleChanged(int role);

    void onAsrOpen();
}
