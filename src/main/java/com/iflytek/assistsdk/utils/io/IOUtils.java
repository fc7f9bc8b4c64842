package com.iflytek.assistsdk.utils.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing of streams whose close errors are of no use to the caller.
 */
public class IOUtils {

    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
