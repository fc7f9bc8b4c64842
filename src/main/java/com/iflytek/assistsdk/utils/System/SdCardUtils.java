/*
 * Queries external storage: whether it is mounted writable or read-only, its directory path, and
 * the free bytes under a given path. checkSDCardStatus relies on the Environment state first and
 * probes by creating and deleting a temporary file under /sdcard/ only when that state stays null.
 */
package com.iflytek.assistsdk.utils.System;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public final class SdCardUtils {

    public static boolean checkSDCardStatus() {
        int maxRetryCount = 2;
        int currentRetryCount = 0;
        String externalStorageState = null;
        // Makes at most two attempts and stops as soon as a non-null state is read.
        while (currentRetryCount++ < maxRetryCount && externalStorageState == null) {
            try {
                externalStorageState = Environment.getExternalStorageState();
            } catch (NullPointerException e) {
                /*
                * In some case, when ExternalStorage's mState is null and
				* invoke Environment.getStorageState method, it will cause
				* NullPointException, so we catch here.
				*/
            }
        }

        if (externalStorageState != null) {
            return externalStorageState.equals(Environment.MEDIA_MOUNTED);
        }
        // The file name is made unique by the current time; the finally block deletes it whether
        // creation succeeded, returned false or threw.
        File file = new File("/sdcard/" + System.currentTimeMillis() + "ifly.tem");
        try {
            boolean isSuccess = file.createNewFile();
            if (isSuccess) {
                return true;
            }
            return false;
        } catch (IOException e) {
        } finally {
            file.delete();
        }
        return false;
    }

    public static long getAvailableSpace(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }
        StatFs stFs = new StatFs(filePath);

        // Four blocks are removed from the free count before multiplying by the block size: 100
        // free blocks of 4096 bytes give 96 × 4096 = 393216 bytes, and fewer than four free blocks
        // give a negative result.
        long availBlocks = stFs.getAvailableBlocks() - 4;
        long blockSize = stFs.getBlockSize();
        return availBlocks * blockSize;
    }

    public static String getExternalStorageDirectory() {
        try {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (Throwable e) {
            // 获取失败时使用默认路径
        }
        // Used when Environment throws.
        return new File("/sdcard/").getAbsolutePath();
    }


    public static boolean checkSDCatdReadStatus() {
        try {
            String externalStorageState = Environment.getExternalStorageState();
            if (externalStorageState != null) {
                // True only for a read-only mount; a writable mount returns false here.
                return externalStorageState.equals(Environment.MEDIA_MOUNTED_READ_ONLY);
            }
        } catch (Exception e) {
        }
        return false;
    }
}
