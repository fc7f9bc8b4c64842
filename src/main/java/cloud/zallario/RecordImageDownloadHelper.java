/*
 * Downloads and unpacks the image zips of record cards one card at a time on a single low-priority
 * worker thread. download() posts enqueue onto that thread, so the pending list, the current
 * entity and the callback map change there. A handler moves each card through three messages: INIT
 * picks the next card, DOWNLOAD fetches its zip and UNZIP extracts it. The end of each step,
 * success or failure, sends INIT again so the queue keeps moving. Callbacks are keyed by record id
 * and run only when a card's images were already present or were unzipped.
 */
package cloud.zallario;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import download.DownloadListener;
import download.Downloader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import log.AppLogger;
import log.CacheManager;
import tws.iflytek.headset.veldebex.ImageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.ZipUtils2;

public class RecordImageDownloadHelper {

    private static final String TAG = "RecordImageDownLoadHelper";
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built helper; the
     * uncaught-exception handler clears it so the next getInstance builds a new helper and thread.
     */
    public static volatile RecordImageDownloadHelper instance;

    /**
     * Maps a record id to the callback to run once that card's images are ready; a later enqueue
     * of the same id replaces the earlier callback.
     */
    public final ArrayMap<String, DownloadCallback> listeners = new ArrayMap<>();

    /**
     * 待下载队列
     */
    public final List<RecordCardEntity> pending;

    /**
     * 下载中的记录
     */
    public RecordCardEntity currentEntity;

    public final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onProgress(int progress) {
            // Logs only progress values that are multiples of five, e.g. 0, 5, 10.
            if (progress % 5 == 0)
                AppLogger.logDebug(TAG, "图片下载-下载进度: progress=" + progress);
        }

        @Override
        public void onStartDownload() {
            AppLogger.logDebug(TAG, "图片下载-开始下载: downloading");
        }

        @Override
        public void onFail(Throwable ex) {
            AppLogger.logDebugThrowable(TAG, "图片下载-下载失败: ex=", ex);
            // A failed download goes straight back to INIT, so the card is dropped and
            // advanceQueue removes its callback without running it.
            handler.sendEmptyMessage(HANDLER_WHAT_INIT);
        }

        @Override
        public void onFinishDownload(File file) {
            AppLogger.logDebug(TAG, "图片下载-下载完成: file=" + file);
            handler.sendEmptyMessage(HANDLER_WHAT_UNZIP);
        }
    };

    /**
     * 初始化状态
     */
    private static final int HANDLER_WHAT_INIT = 1;
    /**
     * 开始下载
     */
    private static final int HANDLER_WHAT_DOWNLOAD = 2;
    /**
     * 解压文件
     */
    private static final int HANDLER_WHAT_UNZIP = 3;

    public final HandlerThread workerThread = new HandlerThread(TAG);
    public final DownloadHandler handler;
    public final Downloader downloader;

    public RecordImageDownloadHelper() {
        workerThread.setPriority(Thread.MIN_PRIORITY);
        // A crash on the worker stops its looper, so this helper's handler can no longer run
        // messages; clearing the singleton makes getInstance create a fresh helper and thread.
        workerThread.setUncaughtExceptionHandler((t, e) -> {
            AppLogger.logErrorThrowable(TAG, "图片下载-发生未捕获异常, 重启线程: ", e);
            workerThread.quitSafely();
            instance = null;
        });
        workerThread.start();
        // getLooper waits until the started thread has prepared its looper, so start() must come
        // before the handler is built.
        handler = new DownloadHandler(this, workerThread.getLooper());
        downloader = new Downloader(downloadListener);
        pending = new ArrayList<>();
    }

    public static RecordImageDownloadHelper getInstance() {
        if (instance == null) {
            synchronized (RecordImageDownloadHelper.class) {
                if (instance == null) {
                    instance = new RecordImageDownloadHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        workerThread.quitSafely();
    }

    public interface DownloadCallback {

        void onComplete();
    }

    /**
     * Runs on the worker thread when reached through download(). A card with an empty images URL
     * is not queued, and its old callback is dropped without being called. The callback is stored
     * before the duplicate check, so adding a card that is already queued or current only swaps
     * its callback.
     */
    public final void enqueue(RecordCardEntity recordEntity, DownloadCallback callback) {
        AppLogger.logDebug(TAG, "图片下载-添加到下载列表: entity=" + recordEntity.getRecordId());

        if (TextUtils.isEmpty(recordEntity.getImagesUrl())) {
            AppLogger.logDebug(TAG, "图片下载-图片地址为空");
            listeners.remove(recordEntity.getRecordId());
            return;
        }

        listeners.put(recordEntity.getRecordId(), callback);

        // 是否重复添加？
        if (pending.contains(recordEntity) || recordEntity.equals(currentEntity)) {
            AppLogger.logDebug(TAG, "图片下载-重复添加到下载列表: entity=" + recordEntity.getRecordId());
            return;
        }
        // 加入下载列表
        pending.add(recordEntity);
        // Only a queue that has just gone from empty, with nothing in progress, needs a kick;
        // otherwise the INIT sent at the end of the current card reaches this one.
        if (pending.size() == 1 && currentEntity == null) {
            // 开始下载
            handler.sendEmptyMessage(HANDLER_WHAT_INIT);
        }
    }

    /**
     * 下发消息管理下载线程
     */
    public void download(RecordCardEntity recordCardEntity, DownloadCallback downloadCallback) {
        AppLogger.logDebug(TAG, "图片下载 recordId=" + recordCardEntity.getRecordId());
        handler.post(() -> enqueue(recordCardEntity, downloadCallback));
    }

    /**
     * 下载开始
     */
    public final void startDownload() {
        AppLogger.logDebug(TAG, "图片下载-开始下载");

        if (currentEntity == null) {
            AppLogger.logDebug(TAG, "图片下载-当前记录为空");
            handler.sendEmptyMessage(HANDLER_WHAT_INIT);
            return;
        }

        // Skips the download when the image folder already holds at least as many entries as the
        // card lists images: 3 images and 3 files runs the callback and moves on, while 3 images
        // and 2 files deletes the folder and downloads again.
        File file = new File(currentEntity.getImageFolder());
        File[] children;
        List<ImageEntity> images;
        if (file.exists() && file.isDirectory() && (children = file.listFiles()) != null
                && (images = currentEntity.getImages()) != null) {
            AppLogger.logDebug(TAG, "图片下载-文件存在, images: " + images.size() + ", files: " + children.length);
            if (children.length >= images.size()) {
                AppLogger.logDebug(TAG, "图片下载-文件已存在, 无需下载, 进入下一个任务!");
                DownloadCallback callback = listeners.remove(currentEntity.getRecordId());
                if (callback != null) {
                    callback.onComplete();
                }
                handler.sendEmptyMessage(HANDLER_WHAT_INIT);
                return;
            }
        }
        if (file.exists()) {
            AppLogger.logDebug(TAG, "图片下载-删除存在的旧文件: " + FileUtils.deleteFile(file));

        }
        // The zip is saved as "<recordId>.zip" in the cache images directory; the downloader's
        // finish or fail callback then sends UNZIP or INIT.
        downloader.download(currentEntity.getImagesUrl(), CacheManager.getInstance().getImagesDir(), currentEntity.getRecordId() + ".zip");
    }

    /**
     * 队列下一个需要下载的文件
     */
    public final void advanceQueue() {
        // Returning while a download runs keeps an extra INIT from replacing currentEntity in the
        // middle of that download.
        if (downloader.isDownloading()) {
            AppLogger.logDebug(TAG, "图片下载-正在下载中");
            return;
        }

        if (currentEntity != null) {
            // Any callback still registered for the previous card is discarded here; failed
            // downloads and unzips therefore end without onComplete.
            listeners.remove(currentEntity.getRecordId());
        }
        currentEntity = null;

        if (pending.isEmpty()) {
            AppLogger.logDebug(TAG, "图片下载-无等待下载的任务");
            return;
        }

        currentEntity = pending.remove(0);
        handler.sendEmptyMessage(HANDLER_WHAT_DOWNLOAD);
    }

    /**
     * 解压图片
     */
    public final void unzip() {
        AppLogger.logDebug(TAG, "图片下载-开始解压");
        if (currentEntity == null) {
            AppLogger.logDebug(TAG, "图片下载-解压-当前记录为空");
            handler.sendEmptyMessage(HANDLER_WHAT_INIT);
            return;
        }
        boolean unZipped = ZipUtils2.unZip(new File(currentEntity.getImageZip()), null, currentEntity.getImageFolder());
        AppLogger.logDebug(TAG, "图片下载-解压-结果: unZipped=" + unZipped);
        // On failure the zip is kept and no callback runs; the INIT that follows clears the
        // listener.
        if (unZipped) {
            // 删除zip
            FileUtils.deleteFile(new File(currentEntity.getImageZip()));
            DownloadCallback callback = listeners.remove(currentEntity.getRecordId());
            if (callback != null) {
                callback.onComplete();
            }
        }
        handler.sendEmptyMessage(HANDLER_WHAT_INIT);
    }


    /**
     * 消息管理下载、解压任务
     */
    public static class DownloadHandler extends Handler {

        /**
         * Held weakly so the handler does not keep the helper reachable through messages queued on
         * the worker looper.
         */
        public final WeakReference<RecordImageDownloadHelper> helperRef;

        public DownloadHandler(RecordImageDownloadHelper helper, Looper looper) {
            super(looper);
            this.helperRef = new WeakReference<>(helper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT_INIT:
                    // 队列是否有待办
                    helperRef.get().advanceQueue();
                    break;
                case HANDLER_WHAT_DOWNLOAD:
                    // 开始下载
                    helperRef.get().startDownload();
                    break;
                case HANDLER_WHAT_UNZIP:
                    helperRef.get().unzip();
                    break;
            }
        }
    }
}
