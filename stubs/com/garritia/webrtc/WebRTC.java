/*
 * Stand-in for the WebRTC noise-suppression JNI library (libwebrtc_ns, not served by any registry):
 * init, process and free keep their calls, and process hands back a copy of the samples unchanged,
 * so the audio pipes run without noise suppression.
 */
package com.garritia.webrtc;

public final class WebRTC {

    private static volatile int sampleRate;

    private WebRTC() {
    }

    public static int webRtcNsInit(int rate) {
        sampleRate = rate;
        return 0;
    }

    public static short[] webRtcNsProcess(int rate, short[] samples) {
        return samples.clone();
    }

    public static int webRtcNsFree() {
        sampleRate = 0;
        return 0;
    }
}
