/*
 * Receives per-path progress, completion and error events, free-text messages, and changes to a
 * file list.
 */
package tws.iflytek.util;

import java.util.List;

public interface ResultCallback {
    void onProgress(String path, float fileProgress);
    void onFinished(String path);
    void onError(String path, Exception e);

    void onMessage(String message);

    void onFilesChanged(List<String> existingFiles, List<String> files);
}
