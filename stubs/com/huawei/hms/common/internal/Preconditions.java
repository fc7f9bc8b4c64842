/*
 * Stand-in for the HMS core library's Preconditions (outside code, not served by a registry here):
 * only the member this app calls.
 */
package com.huawei.hms.common.internal;

import android.os.Looper;

public final class Preconditions {

    private Preconditions() {
    }

    /** Throws when called on the main thread. */
    public static void checkNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }
}
