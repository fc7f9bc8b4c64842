package download;

import java.io.File;

/**
 * Receives a {@link Downloader}'s events on the main thread; each has an empty default, so a
 * listener overrides only what it shows.
 */
public abstract class DownloadListener {

    public void onStartDownload() {
    }

    /** progress is a percentage, 0 to 100. */
    public void onProgress(int progress) {
    }

    public void onFail(Throwable e) {
    }

    public void onFinishDownload(File file) {
    }

    /**
     * The result of an update check: true when a newer version is offered.
     */
    public void onCheckFinished(boolean isNeedUpdate) {
    }
}
