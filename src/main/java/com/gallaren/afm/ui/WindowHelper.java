package com.gallaren.afm.ui;

import android.os.Build;
import android.view.WindowManager;

/** Window settings that exist only on newer Android versions. */
public class WindowHelper {
    /** How the window lays out around a display cutout (1: into the short edges), from Android 9 on. */
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = mode;
        }
    }
}
