/*
 * Stand-in for Alibaba's NUI speech SDK (com.alibaba.idst.nui, native, not served by any registry):
 * the engine's work directory under the app's files. The stand-in engine needs no resource files,
 * so preparing the directory is all the copying there is.
 */
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public final class CommonUtils {

    private CommonUtils() {
    }

    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "nui").getAbsolutePath();
    }

    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }
}
