/*
 * Exposes native audio routines as Java methods; the static block loads their library the first
 * time the class is used.
 */
package com.dordeza.spark.jni;

public class JniHelper {
    static {
        // Must run before any native method is called, or those calls fail with an
        // UnsatisfiedLinkError.
        System.loadLibrary("audio_conver");
    }

    public native int convert(String inputFile, String outputFile);

    public native int pcmtomp3(String srcPath, String destPath);

    public native int pcmtomp3IOS(String srcPath, String destPath);

    public native int pcmtomp3IOSSTEAM(byte[] audioData, ConvertCallback callback);

    public interface ConvertCallback {
    }

    public native String stringFromJNI();

    public native void nsProcess(byte[] audioData);

    public native void creatensHandle(int sampleRate, int frame_size);

    public native void freensHandle();

    public native int acodecInit();

    public native int acodecEncode(byte[] data, int sourceLength, byte[] destch, int channel);

    public native int acodecDecode(byte[] data, int length, byte[] desh, int channel);

    /**
     * transform8kTo16k and release each take a long handle, the same type this returns.
     */
    public native long transformInit();

    public native int transform8kTo16k(long handle, byte[] input, byte[] output, int frameSize);

    public native void release(long handle);

}
