/*
 * Extracts every entry of a zip file into outputDir with zip4j and reports success as a boolean.
 */
package tws.iflytek.headset.utils;

import java.io.File;

import log.AppLogger;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.ZipFile;

public class ZipUtils2 {
    public static boolean unZip(File zipFile, String password, String outputDir) {
        boolean result;
        try {
            ZipFile zipFile1 = new ZipFile(zipFile);
            // The password is applied only to an encrypted archive and only when non-empty; a
            // ZipException is logged and returns false, while other exceptions propagate.
            if (zipFile1.isEncrypted() && password != null && !password.isEmpty()) {
                zipFile1.setPassword(password.toCharArray());
            }
            zipFile1.extractAll(outputDir);
            result = true;
        } catch (ZipException e) {
            e.printStackTrace();
            result = false;
            AppLogger.logErrorThrowable("FileZipUtils", "unZip failed " + e.getMessage(), e);
        }
        return result;
    }
}
