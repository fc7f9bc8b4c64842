package com.garritia.third.bes.ota;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Asks whether to go on with the update the earphones are configured for: confirming starts it,
 * declining reports the configuration as failed.
 */
public class OtaConfigDialog extends DialogFragment {

    public interface OtaConfigListener {
        void onConfigFailed();

        void onConfigConfirmed();
    }

    private OtaConfigListener configListener;

    public void setConfigListener(OtaConfigListener configListener) {
        this.configListener = configListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(tws.iflytek.headset.R.string.file_must_config)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (configListener != null) configListener.onConfigConfirmed();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (configListener != null) configListener.onConfigFailed();
                })
                .create();
    }
}
