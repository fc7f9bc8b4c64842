/*
 * Runs voice activity detection on a stream of audio frames through the native EVad engine and
 * reports speech start, end and finish to an EVadListener. A constructor loads the engine, start
 * resets it and arms the adapter, and eVadCheck is then fed each frame; stop and onDestroy disarm
 * it, and onDestroy also unloads the engine. Until a start point is found, frames wait in a short
 * static queue, shared by all instances, so audio just before speech onset can be replayed to the
 * listener; after that, frames pass straight through. The isStart and isVadStart flags decide
 * which path a frame takes.
 */
package com.iflytek.vad;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import log.AppLogger;
public class EvadCheckAdapter {

    public static final String TAG = "EvadCheckAdapter";
    /**
     * vad监听
     */
    public EVadListener mListener;

    public Thread callBackThread = new Thread("callback");



    /**
     * vad缓存队列
     */
    public static Queue<byte[]> mCaches = new LinkedList<byte[]>();

    /**
     * 最大缓存帧数
     */

    public static final int MAX_CACHE_INTERVAL = 25;


    /**
     * Load failures, including Errors such as a missing native library, are only logged; start
     * later reports them through onEVadStartFailed when EVad is not initialized.
     */
    public EvadCheckAdapter(Context context, EVadListener listener) {
        this.mListener = listener;
        try {
            EVad.initialize(context);
        } catch (Exception e) {
            AppLogger.error(TAG, "load vad so", e);
        } catch(Error e) {
            AppLogger.error(TAG, "load vad so", e);
        }

    }


    /**
     * If initialization throws, the sample rate is never set.
     */
    public EvadCheckAdapter(Context context, EVadListener listener, int sampleRate) {
        this.mListener = listener;
        try {
            EVad.initialize(context);
            EVad.setVadSample(sampleRate);
        } catch (Exception e) {
            AppLogger.error(TAG, "load vad so", e);
        } catch(Error e) {
            AppLogger.error(TAG, "load vad so", e);
        }

    }




    /**
     * True between start and stop; eVadCheck ignores frames while it is false.
     */
    public boolean isStart;

    /**
     * Set once a start point is found, switching eVadCheck from queueing frames to passing them
     * straight to the listener.
     */
    public boolean isVadStart;

    /**
     * 启动端点检测
     *
     */
    public void start() {
        // When the engine is not loaded the listener is told and the flags keep their old values.
        try {
            if (!EVad.isInitialized()) {
                if (null != mListener) {
                    mListener.onEVadStartFailed();
                }
                return;
            }
            isStart = true;
            isVadStart = false;
            // Engine reset and queue clearing run on every start, so a new session never replays
            // frames left over from the previous one.
            EVad.reset(true);
            mCaches.clear();
        } catch (Exception e) {
            AppLogger.error(TAG, "JniVADStart", e);
        } catch(Error e) {
            AppLogger.error(TAG, "JniVADStart", e);
        }
    }

    /**
     * Synchronized with eVadCheck, so a frame being processed does not see the flags or queue
     * change partway through.
     */
    public synchronized void stop() {
        isStart = false;
        isVadStart = false;
        mCaches.clear();

        EVad.endData();
    }

    /**
     * 端点检测
     *
     * @param data      待检测音频数据
     * @param len       音频数据长度
     * @param interval  音频时间
     */
    public synchronized void eVadCheck(byte[] data, int len, long interval) {
        if (!isStart) {
            return;
        }

        if (null == data) {
            return;
        }

        //已经检测到起点，直接回调音频
        if (isVadStart) {
            if (null != mListener) {
                mListener.onAudioData(data);
            }
        } else {
            //端点检测器启动之前，有缓存策略
            if (mCaches.size() > MAX_CACHE_INTERVAL) {
                AppLogger.info(TAG, "mCaches  timeout length:" + mCaches.size() + "  " + (mCaches.poll() != null));
            }

            mCaches.offer(data);
        }


        //开始检测
        int ret = EVad.checkVAD(data, len);
        AppLogger.info(TAG, "EVad.checkVAD: status" + ret);
        // Any nonzero return resets the engine and ends processing of this frame, though the frame
        // was already queued or forwarded above.
        if (ret != 0) {
            AppLogger.info(TAG, "Evad VAD_ERROR_NO_DATA");
            EVad.reset(false);
            return;
        }

        int vadstatus = 0;
        // Reads results until the engine reports status 0 or finish (4), so one frame can yield
        // several events; a nonzero read status returns at once and skips getVolume.
        do {
            int status = EVad.JniVADRead();
            if (status != 0) {
                AppLogger.info(TAG, "EVad.JniVADRead: status" + status);
                return;
            }
            vadstatus = EVad.JniVADGetStatus();
            AppLogger.info(TAG, "EVad.JniVADGetStatus(): " + vadstatus);

            switch (vadstatus) {
                // The listener receives the live queue before its frames are replayed in order
                // through onAudioData and cleared; the current frame was queued above, so it is
                // part of that replay.
                case 1: // start point found
                    AppLogger.info(TAG, "Evad VAD_FINDSTART");
                    if (null != mListener) {
                        mListener.onEVadStart(mCaches);
                    }

                    if (mCaches.size() > 0) {    //有缓存
                        AppLogger.info(TAG, "有缓存音频：" + mCaches.size());

                        for (byte[] bytes : mCaches) {
                            if (null != mListener) {
                                mListener.onAudioData(bytes);
                            }
                        }

                        mCaches.clear();
                    }

                    isVadStart = true;
                    break;

                case 3: // end point found
                    AppLogger.info(TAG, "Evad VAD_FINDEND");
                    if (null != mListener) {
                        mListener.onEVadEnd();
                    }

                    break;

                // Finishing leaves isStart true, so later frames are queued again while waiting
                // for a new start point; onEVadFinish is passed null.
                case 4: // detection finished
                    isVadStart = false;
                    EVad.endData();
                    EVad.reset(true);
                    if (null != mListener) {
                        mListener.onEVadFinish(null);
                    }
                    AppLogger.info(TAG, "Evad VAD_FINDFINISH");
                    break;
                default:
                    break;
            }

        } while ((vadstatus != 0) && (vadstatus != 4));
        EVad.getVolume();
    }


    public boolean isStart() {
        return isStart;
    }

    public boolean isVadStart() {
        return isVadStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }


    public interface EVadListener {

        void onAudioData(byte[] bytes);

        void onEVadStart(Queue<byte[]> caches);

        void onEVadEnd();

        void onEVadFinish(List<byte[]> resultPaths);

        void onEVadStartFailed();
    }

    /**
     * isStart is cleared first, so frames that arrive after this return early instead of reaching
     * the engine.
     */
    public void onDestroy() {
        isStart = false;
        try {
            if (EVad.isInitialized()) {
                EVad.uninitialize();
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "onDestroy exception", e);
        }
    }
}
