/*
 * Queues offline model archives, downloads them one at a time, then extracts each into a per-type
 * model directory. It reports progress, completion and failure to callbacks registered per
 * language pair. Callers enqueue through downloadGroup or addToDownloadList, and the queue is
 * drained by messages handled on one low-priority worker thread, which steps through next task,
 * download, unzip and error handling. The Downloader listener turns its events into those
 * messages, and extraction runs on a background executor while the next download starts. The
 * pending list, the current task and the callback map are shared between caller threads, the
 * listener, the worker thread and that executor.
 */
package app.offline;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.translate.model.LanguagePairEntity;
import app.translate.model.SingleModelEntity;

import download.DownloadListener;
import download.Downloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import log.AppLogger;
import network.NetworkManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.utils.BackgroundExecutor;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.ZipUtils2;

public class ModelDownloadHelper {
    /**
     * Reset to null by onUncaughtException, so the next getInstance call builds a fresh helper
     * with a new worker thread.
     */
    public static volatile ModelDownloadHelper instance = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * helper, and the locked second check stops two racing threads from creating two helpers.
     */
    public static ModelDownloadHelper getInstance() {
        if (instance == null) {
            synchronized (ModelDownloadHelper.class) {
                if (instance == null) {
                    instance = new ModelDownloadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Bound to workerThread's looper, so every queue step it dispatches runs in order on that one
     * thread.
     */
    public final DownloadHandler handler;
    public final Downloader downloader;
    /**
     * Models waiting to download, in FIFO order; nextTask always takes index 0.
     */
    public final CopyOnWriteArrayList<SingleModelEntity> pendingTasks = new CopyOnWriteArrayList<>();
    /**
     * Keyed by the language pair's entity id when added, but looked up with each model's
     * getModelId(), so a callback fires for a model only when those two ids are equal.
     */
    public final ConcurrentHashMap<String, DownloadCallback> callbacks = new ConcurrentHashMap<>();
    /**
     * The model being downloaded, or null when idle; addToDownloadList and cancelDownload use it
     * to decide whether the queue must be kicked.
     */
    public SingleModelEntity currentTask;
    /**
     * Time in ms of the last progress report that passed the throttle in onProgress.
     */
    public long lastProgressTime = 0;
    public final HandlerThread workerThread = new HandlerThread("OfflineModelDownloadHelper");

    /**
     * The thread is started before the handler is built because getLooper needs a running thread;
     * the handler exists before the downloader, so listener events always have a target.
     */
    public ModelDownloadHelper() {
        workerThread.setPriority(Thread.MIN_PRIORITY);
        workerThread.setUncaughtExceptionHandler((t, e) -> onUncaughtException(t, e));
        workerThread.start();
        handler = new DownloadHandler(this, workerThread.getLooper());
        downloader = new Downloader(downloadListener);
    }

    /**
     * Stops the crashed worker and drops the singleton, so a later getInstance starts over with an
     * empty queue and no callbacks.
     */
    private void onUncaughtException(Thread t, Throwable e) {
        AppLogger.logErrorThrowable(TAG, "模型下载-发生未捕获异常, 重启线程: ", e);
        workerThread.quitSafely();
        instance = null;
    }

    public final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStartDownload() {
            AppLogger.logDebug(TAG, "模型下载-开始下载: downloading");
        }

        @Override
        public void onProgress(int progress) {
            // Reports only multiples of 5, at most once per 500 ms: with reports 5 at t=1000, 10
            // at t=1300 and 15 at t=1600, the 10 is dropped because 300 < 500, while 15 passes and
            // moves lastProgressTime to 1600.
            if (progress % 5 == 0) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastProgressTime < 500) return;

                AppLogger.logDebug(TAG, "模型下载-下载进度: progress=" + progress);
                lastProgressTime = currentTime;

                if (currentTask != null) {
                    DownloadCallback dl = callbacks.get(currentTask.getModelId());
                    if (dl != null) {
                        dl.onProgress(currentTask, progress);
                    }
                }
            }
        }

        @Override
        public void onFinishDownload(File file) {
            AppLogger.logDebug(TAG, "模型下载-下载完成: file=" + file.length() + " path " + file.getAbsolutePath());
            // Creates the model's target directory first, the same directory startDownload checks
            // to skip models already present. onComplete here marks the end of the transfer;
            // unzipModel later reports onComplete or onFailure again for the extracted result.
            if (currentTask != null) {
                String filePath = getModelFilePath(currentTask);
                if (!TextUtils.isEmpty(filePath)) {
                    new File(filePath).mkdirs();
                }

                DownloadCallback dl = callbacks.get(currentTask.getModelId());
                if (dl != null) {
                    dl.onComplete(currentTask);
                }
                // The task travels in msg.obj instead of being read from currentTask at unzip
                // time, because the next task replaces currentTask while extraction is still
                // running.
                Message msg = Message.obtain();
                msg.what = WHAT_START_UNZIP;
                msg.obj = currentTask;
                handler.sendMessage(msg);
            } else {
                AppLogger.logWarn(TAG, "模型下载-下载完成-当前模型为空, 无法解压");
            }
        }

        @Override
        public void onFail(Throwable ex) {
            AppLogger.logErrorThrowable(TAG, "模型下载-下载失败: ex=", ex);
            Message message = Message.obtain();
            message.what = WHAT_ERROR;
            // A 4xx answer (forbidden, file missing) stays the same on retry: the task fails
            if (!TextUtils.isEmpty(ex.getMessage()) && ex.getMessage().startsWith("HTTP 4")) {
                message.obj = false;
                handler.sendMessage(message);
            } else {
                // Any other failure, including one with no message, is marked retryable and
                // delayed by ERROR_RETRY_DELAY so handleDownloadError can check the network before
                // restarting the same model.
                message.obj = true;
                handler.sendMessageDelayed(message, ERROR_RETRY_DELAY);
            }
        }
    };

    /**
     * Maps each message code to one helper step; the helper is held through a WeakReference rather
     * than a strong field.
     */
    public static class DownloadHandler extends Handler {
        public final WeakReference<ModelDownloadHelper> helperRef;

        public DownloadHandler(ModelDownloadHelper helper, Looper looper) {
            super(looper);
            helperRef = new WeakReference<>(helper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_START_NEXT_TASK:
                    callNextTask(helperRef.get());
                    break;
                case WHAT_START_DOWNLOAD:
                    callStartDownload(helperRef.get());
                    break;
                case WHAT_START_UNZIP:
                    SingleModelEntity task = (SingleModelEntity) msg.obj;
                    callStartUnzip(helperRef.get(), task);
                    break;
                case WHAT_ERROR:
                    // Only onFail sends WHAT_ERROR, always with a Boolean in obj, so this unboxing
                    // cast holds.
                    boolean retry = (boolean) msg.obj;
                    callHandleDownloadError(helperRef.get(), retry);
                    break;
            }
        }
    }

    public interface DownloadCallback {
        void onStart(SingleModelEntity singleModelEntity);

        void onComplete(SingleModelEntity singleModelEntity);

        void onFailure(SingleModelEntity singleModelEntity);

        void onProgress(SingleModelEntity singleModelEntity, int progress);
    }

    /**
     * Runs on the worker thread via downloadGroup. Registers the callback once for the pair, then
     * enqueues each model in list order; models without a URL are dropped by addToDownloadList
     * with no callback.
     */
    private void addGroupToQueue(LanguagePairEntity languagePairEntity, DownloadCallback downloadCallback) {
        List<SingleModelEntity> modelList = languagePairEntity.getModelList();
        if (modelList == null || modelList.isEmpty()) {
            AppLogger.logDebug(TAG, "模型下载-模型列表为空");
            return;
        }

        AppLogger.logDebug(TAG, "开始添加到下载列表");
        callbacks.put(languagePairEntity.getEntityId(), downloadCallback);

        for (int i = 0; i < modelList.size(); i++) {
            SingleModelEntity singleModelEntity = modelList.get(i);
            addToDownloadList(singleModelEntity);
        }
    }

    public final void addToDownloadList(SingleModelEntity singleModelEntity) {
        AppLogger.logDebug(TAG, "单个模型下载-添加到下载列表: entity=" + singleModelEntity.toString());
        if (TextUtils.isEmpty(singleModelEntity.getUrl())) {
            AppLogger.logDebug(TAG, "单个模型下载-模型地址为空");
            return;
        }
        pendingTasks.add(singleModelEntity);
        // Only the first task added to an idle queue kicks it; later additions wait, because after
        // each model is skipped, unzipped or failed the code schedules the next one itself.
        if (pendingTasks.size() == 1 && currentTask == null) {
            handler.sendEmptyMessage(WHAT_START_NEXT_TASK);
        }
    }

    public void cancelDownload(LanguagePairEntity languagePairEntity) {
        AppLogger.logDebug(TAG, "模型下载-取消下载: id = " + languagePairEntity.getEntityId() + " name = " + languagePairEntity.getName());
        // Cancels by the pair's entity id: the running download stops only if the current model's
        // id matches, and pending WHAT_ERROR messages are removed first so a delayed retry cannot
        // restart it.
        if (currentTask != null && Objects.equals(currentTask.getModelId(), languagePairEntity.getEntityId())) {
            AppLogger.logDebug(TAG, "取消当前下载任务");
            handler.removeMessages(WHAT_ERROR);
            downloader.cancel();
            callbacks.remove(currentTask.getModelId());
            currentTask = null;
        }

        pendingTasks.removeIf(singleModelEntity -> isSameEntity(languagePairEntity, singleModelEntity));

        // If other models remain and nothing is running, the next one is started; a non-matching
        // current download keeps running untouched.
        if (pendingTasks.isEmpty()) {
            AppLogger.logDebug(TAG, "模型下载-取消下载-无其他任务");
        } else if (currentTask == null) {
            AppLogger.logDebug(TAG, "模型下载-取消下载-还有其他任务");
            handler.sendEmptyMessage(WHAT_START_NEXT_TASK);
        }
    }

    /**
     * Enqueueing is posted to the worker thread so it is ordered with the message-driven steps
     * that read the queue.
     */
    public void downloadGroup(LanguagePairEntity languagePairEntity, DownloadCallback downloadCallback) {
        AppLogger.logDebug(TAG, "模型下载 name =" + languagePairEntity.getName() + " id =" + languagePairEntity.getEntityId());
        handler.post(() -> addGroupToQueue(languagePairEntity, downloadCallback));
    }

    /**
     * Picks the base directory by model type and appends the md5 by plain concatenation: type 2
     * with md5 abc gives getTransDir() + "abc". Any type other than 1, 2 or 3 gives null, which
     * callers guard with TextUtils.isEmpty before touching the directory.
     */
    public final String getModelFilePath(SingleModelEntity singleModelEntity) {
        int modelType = singleModelEntity.getModelType();
        String filePath;
        switch (modelType) {
            case 1:
                filePath = OfflineManager.getInstance().getAsrModelDir();
                filePath += singleModelEntity.getMd5();
                break;
            case 2:
                filePath = OfflineManager.getInstance().getTransDir();
                filePath += singleModelEntity.getMd5();
                break;
            case 3:
                filePath = OfflineManager.getInstance().getTtsDir();
                filePath += singleModelEntity.getMd5();
                break;
            default://其他类型
                filePath = null;
        }
        return filePath;
    }

    /**
     * Runs via WHAT_START_NEXT_TASK. Stops any transfer still running, clears currentTask and
     * takes the head of the queue; with an empty queue the helper stays idle until
     * addToDownloadList kicks it again.
     */
    public final void nextTask() {
        if (downloader.isDownloading()) {
            AppLogger.logDebug(TAG, "模型下载-正在下载中, dispose");
            downloader.cancel();
        }
        currentTask = null;
        if (pendingTasks.isEmpty()) {
            AppLogger.logDebug(TAG, "模型下载-无等待下载的任务");
            return;
        }

        currentTask = pendingTasks.remove(0);
        handler.sendEmptyMessage(WHAT_START_DOWNLOAD);
    }

    /**
     * Expects currentTask to be non-null; handleDownloadError uses it only after its null check.
     */
    private boolean isCurrentTask(SingleModelEntity singleModelEntity) {
        return Objects.equals(singleModelEntity.getModelId(), currentTask.getModelId());
    }

    public final void startDownload() {
        AppLogger.logDebug(TAG, "模型下载-开始下载");
        if (currentTask == null) {
            AppLogger.logDebug(TAG, "模型下载-当前模型为空");
            handler.sendEmptyMessage(WHAT_START_NEXT_TASK);
            return;
        }

        // An existing model directory counts as done: the callback gets onComplete and the queue
        // moves on with no network use. A null path, from an unknown type, always downloads.
        String filePath = getModelFilePath(currentTask);
        if (!TextUtils.isEmpty(filePath)) {
            if (new File(filePath).exists()) {//文件已存在, 直接进入下一个任务
                AppLogger.logDebug(TAG, "模型下载 - " + currentTask.getMd5() + " 文件已存在, 无需下载, 进入下一个任务");
                DownloadCallback dl = callbacks.get(currentTask.getModelId());
                if (dl != null) {
                    dl.onComplete(currentTask);
                }
                handler.sendEmptyMessage(WHAT_START_NEXT_TASK);
                return;
            }
        }

        DownloadCallback dl = callbacks.get(currentTask.getModelId());
        if (dl != null) {
            dl.onStart(currentTask);
        }
        // unzipModel later reads the archive from getRootDir() + md5, the root and md5 passed
        // here.
        downloader.download(currentTask.getUrl(), OfflineManager.getInstance().getRootDir(), currentTask.getMd5());
    }

    /**
     * A retryable error restarts the same model only while a validated internet connection exists;
     * otherwise it falls through to failing the model. Each retry that fails again goes back
     * through onFail, so with the network up it repeats every 1500 ms until it succeeds or is
     * cancelled.
     */
    public final void handleDownloadError(boolean canRetry) {
        if (canRetry) {
            boolean hasNetwork = NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated();
            if (hasNetwork && currentTask != null) {
                AppLogger.logDebug(TAG, "模型下载-下载失败-网络可用，尝试重新下载");
                handler.sendEmptyMessage(WHAT_START_DOWNLOAD);
                return;
            }
        }

        AppLogger.logDebug(TAG, "模型下载-下载失败-取消所在语种对的所有任务");
        if (downloader.isDownloading()) {
            downloader.cancel();
        }
        if (currentTask == null) {
            AppLogger.logDebug(TAG, "模型下载-下载失败-当前模型为空");
            return;
        }

        // Also drops queued entries with the failing model's id, such as the same model added
        // twice, before reporting onFailure.
        pendingTasks.removeIf(this::isCurrentTask);

        DownloadCallback dl = callbacks.get(currentTask.getModelId());
        if (dl != null) {
            dl.onFailure(currentTask);
        }
        currentTask = null;
        // No message is sent when the queue is empty, which leaves the helper idle.
        if (!pendingTasks.isEmpty()) {
            AppLogger.logDebug(TAG, "模型下载-取消下载-还有其他任务");
            handler.sendEmptyMessage(WHAT_START_NEXT_TASK);
        }
    }

    public final void startUnzip(SingleModelEntity singleModelEntity) {
        if (singleModelEntity == null) {
            AppLogger.logDebug(TAG, "模型下载-解压-当前模型为空");
            handler.sendEmptyMessage(WHAT_START_NEXT_TASK);
            return;
        }
        AppLogger.logDebug(TAG, "模型下载-开始解压 : " + singleModelEntity.getMd5());

        // Extraction goes to the background executor and the next task is scheduled at once, so
        // the next download can overlap this extraction; unzipModel therefore works only from its
        // argument.
        BackgroundExecutor.EXECUTOR.execute(() -> unzipModel(singleModelEntity));
        handler.sendEmptyMessage(WHAT_START_NEXT_TASK);
    }

    private void unzipModel(SingleModelEntity singleModelEntity) {
        String rootDir = OfflineManager.getInstance().getRootDir();
        File modelFile = new File(rootDir + singleModelEntity.getMd5());
        File tempFile = new File(rootDir + singleModelEntity.getMd5() + "_temp");

        try {
            FileUtils.delete(tempFile);

            long result;
            try (FileOutputStream fos = new FileOutputStream(tempFile);
                 FileInputStream fis = new FileInputStream(modelFile)) {
                // Skips the first getSize() bytes of the downloaded file and copies the rest into
                // the temp file: with getSize() 1024 and a 5000-byte file, the temp file holds
                // 3976 bytes. skip may skip fewer, and its count is only logged.
                result = fis.skip(singleModelEntity.getSize());
                byte[] buffer = new byte[2048];
                int length;
                while ((length = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }

                fos.close();
                fis.close();

                fos.flush();
            }

            String filePath = getModelFilePath(singleModelEntity);
            // On success a single wrapping folder is flattened; on failure the partly filled model
            // directory is removed so startDownload will not later treat it as a finished model.
            boolean unZipped = ZipUtils2.unZip(tempFile, null, filePath);
            AppLogger.logDebug(TAG, "模型下载-解压-结果 " + singleModelEntity.getMd5() + " unZipped=" + unZipped + " result= " + result);
            if (unZipped) {
                moveFilesOutOfSubdir(filePath);
            } else if (!TextUtils.isEmpty(filePath)) {
                deleteModelDir(new File(filePath));
            }
            // Callbacks here run inside the executor task, not on the worker thread.
            DownloadCallback dl = callbacks.get(singleModelEntity.getModelId());
            if (dl != null) {
                if (unZipped) {
                    dl.onComplete(singleModelEntity);
                } else {
                    dl.onFailure(singleModelEntity);
                }
            }
        } catch (Exception e) {
            // Any exception from the copy or the extraction removes the model directory and
            // reports onFailure; the queue is not touched, as it has already moved on.
            AppLogger.logWarn(TAG, "模型下载-解压-异常: " + e.getMessage());
            String modelDir = getModelFilePath(singleModelEntity);
            if (!TextUtils.isEmpty(modelDir)) {
                deleteModelDir(new File(modelDir));
            }
            DownloadCallback dl = callbacks.get(singleModelEntity.getModelId());
            if (dl != null) {
                dl.onFailure(singleModelEntity);
            }
        } finally {
            // Both the downloaded archive and the temp copy are deleted in every outcome, so a
            // failed model has to be downloaded again.
            FileUtils.delete(modelFile);
            FileUtils.delete(tempFile);
        }
    }

    /**
     * Deletes depth first, children before their parent, since File.delete cannot remove a
     * non-empty directory; for a plain file listFiles returns null and only the file itself is
     * deleted.
     */
    private static void deleteModelDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteModelDir(child);
            }
        }
        dir.delete();
    }

    /**
     * When the directory holds exactly one entry and it is a directory, lifts that folder's
     * contents up one level: dir/model/a.bin becomes dir/a.bin. Any other layout is left as is and
     * returns false.
     */
    public final boolean moveFilesOutOfSubdir(String filePath) {
        AppLogger.logDebug(TAG, "模型下载-移动文件: filePath=" + filePath);
        File directory = new File(filePath);
        // 安全检查
        if (!directory.exists() || !directory.isDirectory()) {
            AppLogger.logWarn(TAG, "模型下载-移动文件-目录不存在或不是文件夹: " + filePath);
            return false;
        }
        // 获取目录中的所有内容
        File[] files = directory.listFiles();
        // 如果没有文件夹或有多于一个文件夹, 则不处理
        if (files == null || files.length != 1 || !files[0].isDirectory()) {
            AppLogger.logDebug(TAG, "模型下载-移动文件-无需移动");
            return false;
        }

        // 获取子文件夹
        File subdirectory = files[0];

        // 获取子文件夹中的所有内容
        File[] subdirectoryFiles = subdirectory.listFiles();
        if (subdirectoryFiles != null) {
            // 遍历子文件夹中的每个文件/文件夹
            for (File subFile : subdirectoryFiles) {
                // 目标路径 (父目录中的同名文件)
                File targetFile = new File(directory, subFile.getName());
                // 移动文件
                try {
                    // On API 26 and above Files.move replaces an existing target of the same name;
                    // older versions use renameTo, which stops with false on the first failed
                    // move, leaving the rest in the subfolder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        java.nio.file.Files.move(
                                subFile.toPath(),
                                targetFile.toPath(),
                                java.nio.file.StandardCopyOption.REPLACE_EXISTING
                        );
                    } else {
                        // 旧版 API 使用传统 File API
                        if (!subFile.renameTo(targetFile)) return false;
                    }
                } catch (IOException e) {
                    AppLogger.logWarn(TAG, "模型下载-移动文件-异常: " + e.getMessage());
                    return false;
                }
            }
        }
        // 删除空的子文件夹
        AppLogger.logDebug(TAG, "模型下载-移动文件-移到成功，删除源文件夹");
        // True only if the emptied subfolder is deleted; File.delete fails if anything is still
        // inside.
        return subdirectory.delete();
    }

    /**
     * Stops the worker thread when the helper is collected; quitSafely lets messages already due
     * be handled before the looper ends.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        workerThread.quitSafely();
    }

    public static final String TAG = "OfflineModelDownloadHelper";

    /**
     * Milliseconds, as sendMessageDelayed takes them.
     */
    private static final int ERROR_RETRY_DELAY = 1500;

    /**
     * Message codes for DownloadHandler; each selects one step of the queue.
     */
    private static final int WHAT_START_NEXT_TASK = 1;
    private static final int WHAT_START_DOWNLOAD = 2;
    private static final int WHAT_START_UNZIP = 3;
    private static final int WHAT_ERROR = 4;

    /**
     * Takes the same key addGroupToQueue uses, the pair's entity id; queued models stay and simply
     * report to no one.
     */
    public void removeCallback(String languageId) {
        callbacks.remove(languageId);
    }

    /**
     * Compares a model's id with a pair's entity id, the same pairing the callback map relies on.
     */
    private static boolean isSameEntity(LanguagePairEntity pairEntity, SingleModelEntity singleModelEntity) {
        return Objects.equals(singleModelEntity.getModelId(), pairEntity.getEntityId());
    }

    /**
     * These forwarders are what DownloadHandler calls, with the helper taken from its weak
     * reference.
     */
    private static void callNextTask(ModelDownloadHelper helper) {
        helper.nextTask();
    }

    private static void callStartDownload(ModelDownloadHelper helper) {
        helper.startDownload();
    }

    private static void callHandleDownloadError(ModelDownloadHelper helper, boolean canRetry) {
        helper.handleDownloadError(canRetry);
    }

    private static void callStartUnzip(ModelDownloadHelper helper, SingleModelEntity task) {
        helper.startUnzip(task);
    }
}
