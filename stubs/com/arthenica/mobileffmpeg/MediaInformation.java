/*
 * Stand-in for mobile-ffmpeg's MediaInformation (com.arthenica:mobile-ffmpeg, not served by any registry):
 * what FFprobe read from a file, here its duration in seconds.
 */
package com.arthenica.mobileffmpeg;

public class MediaInformation {

    private final String duration;

    MediaInformation(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }
}
