package download;

import java.io.File;

/**
 * A caller's own view of one download that a helper runs for it (start, failure, the file).
 */
public interface DownloadListener2 {

    void onStart();

    void onError(Throwable e);

    void onSuccess(File file);
}
