/*
 * Streams an HTTP response into a ".part" file next to the target on a new thread, then renames it
 * over the target and posts start, progress, finish or failure to the listener through a
 * main-looper Handler. The worker field acts as a token shared by all methods: download() replaces
 * it, cancel() clears it, and each posted event runs only while its own thread is still the
 * worker. Events from a replaced or cancelled run are therefore dropped. The last event of a run
 * clears the token on the main thread first, so isDownloading() turns false as onFinishDownload or
 * onFail runs.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one URL at a time into a file on a background thread and reports to its listener on
 * the main thread. A new download or cancel() stops the running one.
 */
public class Downloader {

    private final DownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because it is written by the caller and the main thread and read by the worker
     * thread between buffers.
     */
    private volatile Thread worker;
    private volatile String downloadUrl;

    public Downloader(DownloadListener listener) {
        this.listener = listener;
    }

    public boolean isDownloading() {
        return worker != null;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void cancel() {
        // The token is cleared before the interrupt, so the old run's queued events and its final
        // event no longer match and are dropped.
        Thread running = worker;
        worker = null;
        if (running != null) {
            running.interrupt();
        }
    }

    public void stop() {
        cancel();
    }

    public void download(final String url, final String dir, final String fileName) {
        // Cancelling first ensures that at most one run owns the worker token.
        cancel();
        downloadUrl = url;
        Thread thread = new Thread(() -> run(url, new File(dir, fileName)), "Downloader");
        worker = thread;
        thread.start();
    }

    private void run(String url, File target) {
        Thread self = Thread.currentThread();
        post(self, listener::onStartDownload);
        // For example, dir "/sdcard/dl" and fileName "a.apk" give the part file
        // "/sdcard/dl/a.apk.part".
        File part = new File(target.getPath() + ".part");
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int code = connection.getResponseCode();
                // Only 2xx passes: 204 / 100 is 2, while 304 / 100 is 3 and fails.
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                // This is -1 when the server sends no length, and then percent stays 0 for the
                // whole stream.
                long total = connection.getContentLengthLong();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (worker != self) {
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        // The long arithmetic keeps done * 100 from overflowing. For example,
                        // total 100000 and done 8192 give 819200 / 100000 = 8.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Progress is posted only when the whole percent changes, so a run with a
                        // known length posts at most 101 progress events.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            post(self, () -> listener.onProgress(percent));
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            // && binds tighter than ||: the run fails when an existing target cannot be deleted,
            // or when the rename fails.
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            finish(self, () -> listener.onFinishDownload(target));
        } catch (IOException e) {
            // The partial file is removed, so a failed run leaves no .part behind.
            part.delete();
            finish(self, () -> listener.onFail(e));
        }
    }

    private void finish(Thread self, Runnable event) {
        mainHandler.post(() -> {
            if (worker == self) {
                worker = null;
                event.run();
            }
        });
    }

    private void post(Thread self, Runnable event) {
        mainHandler.post(() -> {
            if (worker == self) {
                event.run();
            }
        });
    }
}
