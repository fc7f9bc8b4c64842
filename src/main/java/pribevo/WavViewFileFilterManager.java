/*
 * Decodes the mic and speaker audio of recordings one at a time on a dedicated HandlerThread,
 * gives the decoded SoundFiles to each job's listener, and writes waveform JSON caches for them.
 * addEntity only posts to the worker, where jobs are queued by record id in pendingIds and
 * entities. A message chain drives them: MSG_NEXT moves the next id into currentEntity,
 * MSG_FILTER_WAVE decodes it, MSG_SAVE_WAVE notifies and caches, and then startNextFilter takes
 * the next id. A job whose id is already queued or running only has its listener replaced.
 * RecordAudioManager state 2 marks a record whose .wav files exist until its decode ends.
 */
package pribevo;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.audio2.RecordAudioManager;

import log.AppLogger;

import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.ui.waveview2.SoundFile;
import tws.iflytek.headset.ui.waveview2.WaveFormCache;
import tws.iflytek.headset.ui.waveview2.WaveJsonHelper;
import tws.iflytek.headset.utils.FileUtils;

public class WavViewFileFilterManager {

    /**
     * Also used as the worker thread's name and by the nested handler's log lines.
     */
    private static final String TAG = "WavViewFileFilterManager";

    /**
     * 单例
     */
    private static volatile WavViewFileFilterManager instance;
    /**
     * 异步线程handler
     */
    private final FilterHandler handler;
    /**
     * 待处理的任务
     */
    private final List<String> pendingIds = new ArrayList<>();
    /**
     * 待处理的任务实体
     */
    private final Map<String, WavFileEntity> entities = new ArrayMap<>();
    /**
     * 当前正在处理的音频任务
     */
    private WavFileEntity currentEntity;
    /**
     * 存储波形数据
     */
    private final WaveJsonHelper waveCache = new WaveJsonHelper();

    /**
     * Creates the single worker thread and binds the handler to its looper, so every posted task
     * and message runs there, one after another.
     */
    private WavViewFileFilterManager() {
        HandlerThread thread = new HandlerThread(TAG);
        // 设置代码异常时的处理逻辑
        thread.setUncaughtExceptionHandler((thread1, ex) -> onThreadCrash(thread, thread1, ex));
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        thread.start();
        handler = new FilterHandler(thread.getLooper(), this);
    }

    /**
     * Lazily creates the manager. After a crash, onThreadCrash clears instance, so the next call
     * builds a new thread with empty queues.
     */
    public synchronized static WavViewFileFilterManager getInstance() {
        if (instance == null) {
            synchronized (WavViewFileFilterManager.class) {
                if (instance == null) {
                    instance = new WavViewFileFilterManager();
                }
            }
        }
        return instance;
    }

    /**
     * 提交音波处理任务
     *
     * @param entity entity
     */
    public void addEntity(WavFileEntity entity) {
        // Null jobs are ignored. Every other job is handed to the worker thread, so callers never
        // touch the queue state directly.
        if (entity == null) {
            return;
        }
        postAdd(entity);
    }

    /**
     * 抛到异步线程处理
     */
    private void postAdd(WavFileEntity entity) {
        // Runs as a Runnable on the worker, in order with any MSG_* messages already queued.
        handler.post(() -> handleEntity(entity));
    }

    /**
     * Runs on the worker thread and deduplicates by record id. If the id is waiting in entities or
     * is currentEntity, only the listener is swapped, so the latest caller receives the result and
     * no second decode runs. Otherwise the job is queued.
     */
    private void handleEntity(WavFileEntity entity) {
        WavFileEntity taskEntity = entities.get(entity.getRecordId());
        if (taskEntity != null) {
            // 已经存在，更新回调
            taskEntity.setListener(entity.getListener());
            AppLogger.logVerbose(TAG, "音波处理, 任务已存在，更新回调");
            return;
        }
        if (currentEntity != null && currentEntity.getRecordId().equals(entity.getRecordId())) {
            // 当前任务id
            currentEntity.setListener(entity.getListener());
            AppLogger.logVerbose(TAG, "音波处理, 任务已存在，更新当前回调");
            return;
        }
        // 已存在的 wav 文件，标记录音状态
        registerWavFiles(entity);
        // 待处理的任务
        pendingIds.add(entity.getRecordId());
        entities.put(entity.getRecordId(), entity);
        // 如果队列中只有一个，开始处理
        if (pendingIds.size() == 1 && currentEntity == null) {
            // The chain runs only while a job is active. With exactly one queued job and none
            // running, as for the first job after idle, nothing else would take it, so MSG_NEXT
            // starts the chain. When a job is running, its saveWaveData calls startNextFilter,
            // which picks this one up.
            AppLogger.logVerbose(TAG, "音波处理, 当前无任务进行，开始处理");
            handler.sendEmptyMessage(FilterHandler.MSG_NEXT);
        }
    }

    /**
     * Runs on the failing worker thread. It quits that looper and clears the singleton so
     * getInstance creates a new manager. Jobs queued on the old manager are not carried over and
     * their listeners are not called.
     */
    private static void onThreadCrash(HandlerThread thread, Thread t, Throwable e) {
        AppLogger.logErrorThrowable(TAG, "读取音频数据异常, 重启线程", e);
        thread.quitSafely();
        instance = null;
    }

    /**
     * Clears currentEntity first so a finished job stops counting as running, then takes ids in
     * FIFO order. With an empty queue the chain stops until handleEntity sends MSG_NEXT again.
     */
    private void startNextFilter() {
        currentEntity = null;
        if (pendingIds.isEmpty()) {
            AppLogger.logDebug(TAG, "音波处理-列表为空");
            return;
        }
        // 开始解析新任务
        String id = pendingIds.remove(0);
        // Removing the id from entities moves it out of the queued check in handleEntity;
        // duplicates of it are now matched through currentEntity.
        currentEntity = entities.remove(id);
        // Decoding is queued as a message, so addEntity tasks posted earlier run before it.
        handler.sendEmptyMessage(FilterHandler.MSG_FILTER_WAVE);
    }

    /**
     * 解析音频
     */
    private void decodeAudio() {
        // Keeps the chain moving when there is no current job instead of stalling it.
        if (currentEntity == null) {
            // 跳过当前任务, 进行下一条数据分析
            AppLogger.logDebug(TAG, "音波处理-当前为空, 处理下一条");
            handler.sendEmptyMessage(FilterHandler.MSG_NEXT);
            return;
        }
        // 解析音频
        long time = System.currentTimeMillis();
        AppLogger.logDebug(TAG, "音波处理-开始处理: " + currentEntity.getRecordId());
        // 获取mic音频文件
        String micPathStr = currentEntity.getMicAudioPath();
        // Each channel is decoded independently. An empty path, or any failure other than a
        // missing file, leaves that SoundFile null, and saveWaveData treats the channel as absent.
        if (!TextUtils.isEmpty(micPathStr)) {
            try {
                AppLogger.logVerbose(TAG, "0.5   start  create");
                currentEntity.setMicSoundFile(SoundFile.create(micPathStr, null, currentEntity.getDateSize()));
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "mic 音频解析", e);
                // Only a missing file triggers the fallback: for a path such as rec.wav, rec.mp3
                // is tried if it exists. A failure on the retry is only logged.
                if (e instanceof FileNotFoundException) {
                    if (micPathStr.endsWith(".wav")) {
                        AppLogger.logVerbose(TAG, "wav文件不存在, 尝试读取mp3文件");
                        micPathStr = micPathStr.replace(".wav", ".mp3");
                        File file = new File(micPathStr);
                        if (file.exists()) {
                            try {
                                AppLogger.logVerbose(TAG, "0.5 again   start  create");
                                currentEntity.setMicSoundFile(SoundFile.create(micPathStr, null, currentEntity.getDateSize()));
                            } catch (Exception e2) {
                                AppLogger.logErrorThrowable(TAG, "mic 音频解析", e2);
                            }
                        }
                    }
                }
            }
        }
        // 获取扬声器音频文件
        String speakerPathStr = currentEntity.getSpeakerAudioPath();
        // The speaker channel uses the same decode and .mp3 fallback as the mic channel.
        if (!TextUtils.isEmpty(speakerPathStr)) {
            try {
                AppLogger.logVerbose(TAG, "0.55   start  create");
                currentEntity.setSpeakerSoundFile(SoundFile.create(speakerPathStr, null, currentEntity.getDateSize()));
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "speaker 音频解析", e);
                if (e instanceof FileNotFoundException) {
                    if (speakerPathStr.endsWith(".wav")) {
                        AppLogger.logVerbose(TAG, "wav文件不存在, 尝试读取mp3文件");
                        speakerPathStr = speakerPathStr.replace(".wav", ".mp3");
                        File file = new File(speakerPathStr);
                        if (file.exists()) {
                            try {
                                AppLogger.logVerbose(TAG, "0.55 again   start  create");
                                currentEntity.setSpeakerSoundFile(SoundFile.create(speakerPathStr, null, currentEntity.getDateSize()));
                            } catch (Exception e2) {
                                AppLogger.logErrorThrowable(TAG, "speaker 音频解析", e2);
                            }
                        }
                    }
                }
            }
        }
        AppLogger.logDebug(TAG, "音波处理-音波处理完成: " + currentEntity.getRecordId() + ", 耗时: " + (System.currentTimeMillis() - time) + "ms");
        // Clears the state 2 that registerWavFiles may have added, whether or not decoding
        // succeeded.
        if (RecordAudioManager.getInstance().hasState(currentEntity.getRecordId(), 2)) {
            RecordAudioManager.getInstance().removeState(currentEntity.getRecordId(), 2);
        }
        // Saving always follows decoding, even when both SoundFiles are null. In that case the
        // listener still gets two nulls and no cache is written.
        handler.sendEmptyMessage(FilterHandler.MSG_SAVE_WAVE);
    }

    /**
     * 存储波形缓存
     */
    private void saveWaveData() {
        if (currentEntity == null) {
            AppLogger.logDebug(TAG, "音波处理-保存音波数据, 当前音频文件为空, 处理下一条!");
            handler.sendEmptyMessage(FilterHandler.MSG_NEXT);
            return;
        }
        AppLogger.logVerbose(TAG, "音波处理-缓存音波数据: " + currentEntity);
        SoundFile speakerSoundFile = currentEntity.getSpeakerSoundFile();
        SoundFile micSoundFile = currentEntity.getMicSoundFile();
        // The listener is read here, not at submit time, so a listener swapped in by a duplicate
        // submit before this message still receives the result. It is called on the worker thread,
        // and its exceptions are logged so that caching continues.
        if (currentEntity.getListener() != null) {
            try {
                currentEntity.getListener().onSoundFilesReady(micSoundFile, speakerSoundFile);
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "soundFile回调", e);
            }
        }

        // Each analyser stays null if its SoundFile is null or computeScale throws. Which caches
        // get written depends on which analysers survive.
        WaveFormCache speakerAnalyser = null;
        WaveFormCache micAnalyser = null;
        int numFrames = 0, micSamplesPerFrame = 0;
        double pixelsPerSecond = 0, micPixelsPerSecond = 0;
        if (speakerSoundFile != null) {
            // 获取声音帧数
            numFrames = speakerSoundFile.getNumFrames();
            // 计算缩放比例
            try {
                speakerAnalyser = new WaveFormCache();
                speakerAnalyser.setSoundFile(speakerSoundFile);
                pixelsPerSecond = speakerAnalyser.computeScale();
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "speaker 解析 ", e);
                speakerAnalyser = null;
            }
        }
        if (micSoundFile != null) {
            // 获取声音帧数
            micSamplesPerFrame = micSoundFile.getNumFrames();
            // 计算缩放比例
            try {
                micAnalyser = new WaveFormCache();
                micAnalyser.setSoundFile(micSoundFile);
                micPixelsPerSecond = micAnalyser.computeScale();
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "mic 解析", e);
                micAnalyser = null;
            }
        }
        // When both channels are present, both caches use the shorter frame count and the smaller
        // scale so the waveforms line up. For example, 1000 and 980 frames with scales 50.0 and
        // 40.0 give 980 frames at 40.0 for both.
        if (speakerAnalyser != null && micAnalyser != null) {
            AppLogger.logVerbose(TAG, "mic 和 speaker 都解析正常，开始缓存");
            int numSamples = Math.min(numFrames, micSamplesPerFrame);
            double maxPixel = Math.min(pixelsPerSecond, micPixelsPerSecond);
            // Exceptions from buildZoomLevels, toJson or the file writes are not caught here and
            // reach the thread's uncaught handler.
            speakerAnalyser.buildZoomLevels(numSamples, maxPixel);
            // 其次生成mic
            micAnalyser.buildZoomLevels(numSamples, maxPixel);
            // 获取到缓存路径
            String cachePath = RecordCardEntity.WAVE_FILE_DIR_PATH;
            // 写入mic
            String micJson = waveCache.toJson(micSoundFile, numSamples, maxPixel).toString();
            waveCache.writeContentToFile(cachePath, currentEntity.getWavPathMic(), micJson);
            // 写入speaker
            String speakerJson = waveCache.toJson(speakerSoundFile, numSamples, maxPixel).toString();
            waveCache.writeContentToFile(cachePath, currentEntity.getWavPathSpeaker(), speakerJson);
        } else if (speakerAnalyser != null) {
            AppLogger.logVerbose(TAG, "仅 speaker 解析正常，开始缓存");
            speakerAnalyser.buildZoomLevels(numFrames, pixelsPerSecond);
            // 获取到缓存路径
            String cachePath = RecordCardEntity.WAVE_FILE_DIR_PATH;
            // 写入speaker
            String speakerJson = waveCache.toJson(speakerSoundFile, numFrames, pixelsPerSecond).toString();
            waveCache.writeContentToFile(cachePath, currentEntity.getWavPathSpeaker(), speakerJson);
        } else if (micAnalyser != null) {
            AppLogger.logVerbose(TAG, "仅 mic 解析正常，开始缓存");
            micAnalyser.buildZoomLevels(micSamplesPerFrame, micPixelsPerSecond);
            // 获取到缓存路径
            String cachePath = RecordCardEntity.WAVE_FILE_DIR_PATH;
            // 写入mic
            String micJson = waveCache.toJson(micSoundFile, micSamplesPerFrame, micPixelsPerSecond).toString();
            waveCache.writeContentToFile(cachePath, currentEntity.getWavPathMic(), micJson);
        }
        // Reached whenever a current job exists, so the next job starts even if no cache was
        // written.
        startNextFilter();
    }

    /**
     * 两个音频路径都不为空时，已存在的 wav 文件为录音添加状态 2
     *
     * @param entity entity
     */
    private void registerWavFiles(WavFileEntity entity) {
        // 传入的音频文件路径
        String micPathStr = entity.getMicAudioPath();
        // Both paths must be non-empty. Each existing .wav file adds state 2, so the same id may
        // get addState twice; decodeAudio removes the state after decoding.
        String speakerPathStr = entity.getSpeakerAudioPath();
        // 任一路径为空，不进行注册
        if (TextUtils.isEmpty(micPathStr) || TextUtils.isEmpty(speakerPathStr)) {
            return;
        }
        // mic wav 文件已存在，添加状态
        if (micPathStr.endsWith(".wav") && FileUtils.exists(micPathStr)) {
            RecordAudioManager.getInstance().addState(entity.getRecordId(), 2);
        }
        // speaker wav 文件已存在，添加状态
        if (speakerPathStr.endsWith(".wav") && FileUtils.exists(speakerPathStr)) {
            RecordAudioManager.getInstance().addState(entity.getRecordId(), 2);
        }
    }

    /**
     * Turns the three message codes into calls on the manager, on the worker looper, and holds the
     * manager through a WeakReference.
     */
    private static final class FilterHandler extends Handler {

        // 下一条任务
        static final int MSG_NEXT = 3;
        // 解析音频
        static final int MSG_FILTER_WAVE = 1;
        // 存储缓存
        static final int MSG_SAVE_WAVE = 2;
        // 管理类弱引用
        final WeakReference<WavViewFileFilterManager> manager;

        public FilterHandler(Looper looper, WavViewFileFilterManager manager) {
            super(looper);
            this.manager = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppLogger.logDebug(TAG, "handleMessage: msg= [" + getMessageName(msg.what) + "]");
            // Codes outside the three defined steps are ignored.
            switch (msg.what) {
                case MSG_FILTER_WAVE: {
                    // 开始解析
                    manager.get().decodeAudio();
                    break;
                }
                case MSG_SAVE_WAVE: {
                    // 保存缓存
                    manager.get().saveWaveData();
                    break;
                }
                case MSG_NEXT: {
                    // 处理下一条
                    manager.get().startNextFilter();
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * Gives the debug log line a readable name for the message code.
         */
        private static String getMessageName(int msgType) {
            switch (msgType) {
                case MSG_FILTER_WAVE:
                    return "MSG_FILTER_WAVE";
                case MSG_SAVE_WAVE:
                    return "MSG_SAVE_WAVE";
                case MSG_NEXT:
                    return "MSG_NEXT";
                default:
                    return "MSG_UNKNOWN";
            }
        }

    }

}
