/*
 * Finds the first line of /proc/cpuinfo that contains "Features", caches it in a static field and
 * checks it for NEON support. Both getters read the file only while the cache is null. So when the
 * file is missing or has no such line, every call reads it again.
 */
package com.iflytek.yd.system;

import com.iflytek.yd.log.Logging;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU特性，如CPU INFO，是否支持NEON指令等。
 */
public class CpuFeature {
    public static final String TAG = "SPEECH_CpuFeature";

    public static String mCpuFeature = null;



    public static String getCpuFeature() {
        if (mCpuFeature == null) {
            readCpuInfo();
        }

        return mCpuFeature;
    }


    public static boolean isARM_NEON() {

        boolean isNeon = false;

        if (mCpuFeature == null) {
            readCpuInfo();
        }

        if (mCpuFeature != null) {
            // Only all-lowercase or all-uppercase matches count: "Features : vfp neon" gives true,
            // but "Neon" alone would not.
            isNeon = mCpuFeature.contains("neon") || mCpuFeature.contains("NEON");
        }

        return isNeon;
    }


    /**
     * Stops at the first matching line; on a read error the cache keeps its previous value.
     */
    public static void readCpuInfo() {
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String strLine = br.readLine();
            while (strLine != null) {
                if (strLine != null && strLine.contains("Features")) {
                    mCpuFeature = strLine;
                    break;
                }
                strLine = br.readLine();
            }
            br.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logging.d(TAG, "CPU INFO:" + mCpuFeature);
    }
}
