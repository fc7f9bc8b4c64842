/*
 * Checks that an upload through OssUploader stores a log file's exact bytes at the endpoint named
 * in the upload permission. The test starts the loopback API server, writes a short file into the
 * app's cache directory, and builds a permission that points at that server. It then creates the
 * client, uploads the file, and reads the object back from the URL given to onSuccess2. The URL is
 * checked as soon as uploadFile returns, so the test passes only if the success callback has run
 * by then.
 */
package tws.iflytek.ui.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.ApiServer;
import tws.retrofit.bean.responsebody.UpLoadFilePermissionResponse;

/** A log file goes to OSS at the endpoint the upload permission names, and is stored there. */
@RunWith(RobolectricTestRunner.class)
public class OssUploaderTest {
    @After
    public void stopServer() {
        // Runs after every test, even a failing one, so the next test can start its own server.
        ApiServer.stop();
    }

    @Test
    public void uploadsTheFileToTheObjectThePermissionNames() throws Exception {
        ApiServer server = ApiServer.start(0);
        // The endpoint is built from the port the server reports, because start is given 0.
        String endpoint = "http://127.0.0.1:" + server.port();
        Context context = RuntimeEnvironment.getApplication();
        File log = new File(context.getCacheDir(), "feedback.zip");
        byte[] content = "log lines".getBytes(StandardCharsets.UTF_8);
        Files.write(log.toPath(), content);
        // The endpoint and the object key in the permission decide where the upload lands.
        UpLoadFilePermissionResponse permission = new UpLoadFilePermissionResponse("secret", "id", 0L,
                "headset", endpoint, "13800000000/feedback.zip", "token", "local");

        OssUploader uploader = new OssUploader(context, permission);
        // The client is set up from the permission before the upload that uses it.
        uploader.initClient();
        // A one-element array lets the anonymous callback hand the URL back, since it can only
        // capture effectively final locals.
        final String[] url = new String[1];
        uploader.uploadFile(context, log.getName(), log.getPath(), new OssUploader.UploadCallback() {
            @Override
            public void onSuccess2(OSSRequest request, OSSResult result, String objectUrl) {
                url[0] = objectUrl;
            }

            @Override
            public void onProgress2(OSSRequest request, double progress, long currentSize, long totalSize) {
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
            }
        });

        // A null here means onSuccess2 had not run, either because the upload failed or because it
        // had not yet finished.
        assertNotNull(url[0]);
        // A plain GET on the returned URL reads the stored object back. Try-with-resources closes
        // the stream even when the assertion fails.
        try (InputStream in = new URL(url[0]).openStream()) {
            ByteArrayOutputStream stored = new ByteArrayOutputStream();
            in.transferTo(stored);
            assertArrayEquals(content, stored.toByteArray());
        }
    }
}
