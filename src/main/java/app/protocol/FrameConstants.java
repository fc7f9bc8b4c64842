/*
 * Holds one shared ByteString prefix, decoded once from a hex literal when the class initializes.
 */
package app.protocol;

import okio.ByteString;

public final class FrameConstants {
    public static final ByteString framePrefix;

    public static final ByteString getFramePrefix() {
        return framePrefix;
    }

    static {
        ByteString.Companion companion = ByteString.Companion;
        framePrefix = companion.decodeHex("000000ffff");
    }
}
