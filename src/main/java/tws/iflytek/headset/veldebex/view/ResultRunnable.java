/*
 * Forwards a transcription result to the service's handleLatticeResult on the handler after
 * logging it; that method takes the result before the orderId.
 */
package tws.iflytek.headset.veldebex.view;

import log.AppLogger;
public class ResultRunnable implements Runnable {
    final UploadListener uploadListener;
    private final String orderId;
    private final String result;

    public ResultRunnable(UploadListener uploadListener, String orderId, String result) {
        this.uploadListener = uploadListener;
        this.orderId = orderId;
        this.result = result;
    }

    @Override
    public void run() {
        AppLogger.d("CallRecognizerRetryService", "Tj  获取到转写结果 OrderId：" + orderId + "   result:" + result);
        uploadListener.service.handleLatticeResult(result, orderId);
    }
}
