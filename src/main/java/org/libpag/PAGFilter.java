package org.libpag;

import library.loader.util.NativeLibraryLoader;

public class PAGFilter {

    static {
        NativeLibraryLoader.loadLibrary("libpag");
        nativeInit();
    }

    public static native void nativeInit();


    public long nativeContext;

    public PAGFilter(long nativeContext) {
        this.nativeContext = nativeContext;
    }

    /**
     * Creates a new PAGFilter object by a specific .pag file.
     */
    public native static PAGFilter FromPAGFile(PAGFile pagFile, int filterType);

    private native void nativeRelease();

    @Override
    protected void finalize() {
        nativeRelease();
    }

    /**
     * Sets the current time for the PAGFilter object.
     */
    public native void setCurrentTime(long currentTime);

    /**
     * Returns the current time of the PAGFilter object.
     */
    public native long currentTime();

    /**
     * Returns the total duration of the PAGFilter object.
     */
    public native long duration();

    /**
     * Sets the custom duration for the PAGFilter object.
     */
    public native void setDuration(long duration);

    /**
     * Sets whether the PAGFilter object is visible.
     */
    public native void setVisible(boolean visible);

    /**
     * Returns true if the PAGFilter object is visible.
     */
    public native boolean visible();

    /**
     * Sets whether the PAGFilter object is excluded from the Timeline.
     */
    public native void setExcludedFromTimeline(boolean excludedFromTimeline);

    /**
     * Returns true if the filter object is excluded from the Timeline.
     */
    public native boolean excludedFromTimeline();
}
