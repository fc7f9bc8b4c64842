/*
 * Collects hardware identifiers from several sources: the eMMC CID through a shell cat, the Serial
 * line of /proc/cpuinfo, and the device serial. The serial comes from a cascade of the getSerial
 * API, Build.SERIAL and a USB sysfs file. getCid, getCpuSerial and getSerialNo are synchronized on
 * the class, so concurrent callers run one at a time. The file and reflection readers swallow
 * their errors and return null.
 */
package com.iflytek.assistsdk.utils.System;

import android.os.Build;
import android.text.TextUtils;

import com.iflytek.assistsdk.utils.StringUtil;
import com.iflytek.assistsdk.utils.io.IOUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;

public final class SerialNoUtils {
    public final static String TAG = "SerialNoUtils";

    public synchronized static String getCid() {
        String cid = ShellUtils.executeCmd("sh", "-c", "cat /sys/class/mmc_host/mmc*/mmc*:*/cid");
        // Multi-line output yields its first non-blank trimmed line; null, single-line output and
        // all-blank multi-line output are returned unchanged.
        if (cid != null && cid.contains("\n")) {
            String[] cids = cid.split("\n");
            for (String eachCid : cids) {
                eachCid = eachCid.trim();
                if (!TextUtils.isEmpty(eachCid)) {
                    return eachCid;
                }
            }
        }
        return cid;
    }


    public synchronized static String getCpuSerial() {
        String pupSerial = null;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(fileReader, 8192);
            LineNumberReader reader = new LineNumberReader(bufferedReader);
            String line = null;
            // Scans at most 99 lines and takes the trimmed text after the first colon of the first
            // line containing "Serial", so "Serial : 00ab" gives "00ab"; a matching line without a
            // colon is returned whole, because indexOf gives -1 and the substring starts at 0.
            for (int index = 1; index < 100; index++) {
                if ((line = reader.readLine()) == null) {
                    break;
                }
                if (line.contains("Serial")) {
                    pupSerial = line.substring(line.indexOf(":") + 1, line.length()).trim();
                    break;
                }
            }
        } catch (Throwable e) {
            // Do nothing.
        } finally {
            IOUtils.closeQuietly(bufferedReader);
            IOUtils.closeQuietly(fileReader);
        }
        return pupSerial;
    }

    /**
     * Android API_O 已不能通过原来的方式取值
     */
    public synchronized static String getSerialNo() {
        String serialNo = null;
        // Above API 25 the getSerial method is tried first; an empty result falls back to
        // Build.SERIAL and then to the USB sysfs file.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            serialNo = getSerialNoInAndroidO();
        }

        if (StringUtil.isEmpty(serialNo)) {
            try {
                serialNo = Build.SERIAL;
            } catch (Throwable e) {
            }
        }
        if (TextUtils.isEmpty(serialNo)) {
            serialNo = getSerialNoUseFile();
        }
        return serialNo;
    }

    /**
     * 获取 Android O serialNo
     */
    public static String getSerialNoInAndroidO() {
        String serialNo = null;
        try {
            // Reflection keeps this callable on older SDKs; any failure, such as a missing method
            // or a denied permission, yields null.
            Class<?> clazz = Class.forName("android.os.Build");
            Method method = clazz.getMethod("getSerial");
            serialNo = (String) method.invoke(null);
        } catch (Throwable t) {
        }
        return serialNo;
    }

    /**
     * 从文件读取序列号
     */
    public static String getSerialNoUseFile() {
        String serialNo = null;
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        try {
            fileReader = new FileReader("/sys/class/android_usb/android0/iSerial");
            bufferedReader = new BufferedReader(fileReader, 8192);
            LineNumberReader lineNumberReader = new LineNumberReader(bufferedReader);
            // Only the first line of the file is used, trimmed; an empty file leaves null.
            String line = lineNumberReader.readLine();
            if (line != null) {
                serialNo = line.trim();
            }
        } catch (Throwable e) {
        } finally {
            IOUtils.closeQuietly(bufferedReader, fileReader);
        }
        return serialNo;
    }
}
