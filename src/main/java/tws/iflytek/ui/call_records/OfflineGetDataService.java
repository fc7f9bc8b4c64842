/*
 * Downloads offline recordings from the two earbuds of the connected headset one at a time. It
 * checks each file's length, saves it as a local record card and then deletes it from the device.
 * startDownload queues message 1 on a low-priority worker thread, which builds the task queue.
 * Message 2 requests the head of the queue from the earbud that is currently master, switching
 * master first when needed. Device callbacks in offlineCtrlListener then drive message 3 (verify
 * and save), message 6 (timeout) and the deletion confirmation that loops back to message 2, and
 * an empty queue ends in message 4, which reports to the listener. taskList, finishedList,
 * currentFilePath, masterSide, waitingMasterChange and retryCount are shared by the handler, the
 * device callbacks and EventBus events, and many steps call handleMessage directly, so they run on
 * the calling thread rather than the worker thread.
 */
package tws.iflytek.ui.call_records;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.DevSNType;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.MasterSlaveType;
import com.garritia.bluetooth.bean.OfflineDataErrorBean;
import com.garritia.bluetooth.bean.OfflineRecordEntity;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.ctrl.callback.OfflineCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyOfflineCtrlListener;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.common.listener.OnCompleteListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.cloud.OfflineAsrEngine;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

import app.mic.OfflineRecordManager;

import headset.control.TwsSdkControl;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.veldebex.OfflineErrorActivity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.TrackDataManager;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ConnectionManager;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.utils.VersionInfo;
import tws.iflytek.headset.account.UserAccountManager;
import tws.retrofit.bean.responsebody.Userinfo;

import app.recordcard.RecordCardDbHelper;

import log.AppLogger;
import log.CacheManager;

import settings.SettingsCache;

import audio.headset.MixedPlayer;

import upload.UploadManager;

import network.NetworkManager;

import contact.cache.ContactManager;

import jallelin.JalleLinEntity;

import event.EventMessage;

import event.EventPayload;

/**
 * 描述：下载闪录文件业务
 */
public class OfflineGetDataService extends Service {

    /**
     * Download modes stored in downloadMode by startDownload; message 1 compares against these
     * values, and any other value queues nothing, so the run goes straight to the finish step.
     */
    public static int MODE_LEFT_ONLY = 1;

    public static int MODE_RIGHT_ONLY = 2;

    public static int MODE_BOTH_EARS = 3;

    private static final String TAG = "OfflineGetDataService";

    /**
     * 是否正在下载
     */
    public boolean downloading;

    /**
     * Created in onCreate; message 3 inserts one card for each download that passes the length
     * check.
     */
    public RecordCardDbHelper recordStore;

    /**
     * 记录输入文件存放路径
     */
    public final String recordDir = CacheManager.getInstance().getDocumentsDir() + "OfflineRecord" + File.separator;

    /**
     * Returned from onBind; a client calls getService on it to reach this instance, then
     * setListener and startDownload.
     */
    public final OfflineBinder binder = new OfflineBinder();

    /**
     * 任务列表
     */
    public List<OfflineRecordEntity> taskList;

    /**
     * Holds only tasks that were given up on: a request error other than 1, 4, 6 or 7, or a second
     * failed length check. Tasks that are saved successfully are removed from taskList without
     * being added here.
     */
    public List<OfflineRecordEntity> finishedList;

    /**
     * 下载模式
     */
    public int downloadMode;

    /**
     * Looper of the HandlerThread started in onCreate; onDestroy quits it, so messages still
     * queued, such as the timeouts 5 and 6, are never delivered.
     */
    public Looper workerLooper;
    /**
     * Messages sent or posted to it run on the worker thread, but the many direct handleMessage
     * calls run on whichever thread makes them.
     */
    public OfflineHandler handler;

    /**
     * 当前下载文件路径
     */
    public String currentFilePath;

    /**
     * 记录切换耳机前的主从状态
     */
    public MasterSlaveType masterSide;

    /**
     * Set true by switchMaster and cleared by the power listener's delayed runnable or by a failed
     * switch; power reports that arrive while it is false leave the download untouched.
     */
    public boolean waitingMasterChange;

    /**
     * Optional; every use checks it for null first.
     */
    public OfflineGetDataListener listener;

    public void setListener(OfflineGetDataListener listener) {
        this.listener = listener;
    }

    /**
     * Delivered on the main thread; code 9302 resumes only when the offline error flag is set,
     * code 9303 cancels, and other codes are ignored.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventPayload> eventMessage) {

        if (eventMessage.getCode() == 9302) {
            AppLogger.logVerbose(TAG, "重新开始下载");
            restartDownload();
        } else if (eventMessage.getCode() == 9303) {
            AppLogger.logVerbose(TAG, "取消下载");
            cancelDownload();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.logDebug(TAG, "service onBind");
        return binder;
    }

    /**
     * The worker handler must exist before the two listeners are registered, because both
     * callbacks use it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AppLogger.logDebug(TAG, "service onCreate");

        // Runs all messages that are queued or posted; minimum priority keeps it behind the UI
        // thread.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.setPriority(Thread.MIN_PRIORITY);
        handlerThread.start();
        workerLooper = handlerThread.getLooper();
        handler = new OfflineHandler(workerLooper);

        recordStore = new RecordCardDbHelper(BaseApp.getAppContext());

        // If registration fails the service keeps running but never gets the restart and cancel
        // events.
        try {
            EventBus.getDefault().register(this);
            AppLogger.logVerbose(TAG, "注册 EventBus  ：" + getClass().getSimpleName());
        } catch (EventBusException e) {
            AppLogger.logErrorThrowable(TAG, "注册 EventBus 失败 未注册任何EventBus事件  ：" + getClass().getSimpleName(), e);
        }
        // Registered under TAG so onDestroy can remove exactly this listener.
        OfflineRecordManager.getInstance().addListener(TAG, offlineCtrlListener);
        // Power reports confirm a master switch: after a successful changeMaster, switchMaster
        // requests power and this listener resumes the download.
        HeadsetManager.getInstance().addPowerListener(TAG, new OnCompleteListener<PowerEntity>() {
            @Override
            public void onResult(PowerEntity object) {
                AppLogger.logVerbose(TAG, "获取到电量信息 ，1s后查询主副耳情况");
                //1s后查询
                handler.removeMessages(5);
                // The runnable runs on the worker looper one second later and only acts when a
                // switch is still pending.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (waitingMasterChange) {
                            waitingMasterChange = false;
                            if (null != masterSide && HeadsetManager.getInstance().getHeadset() != null) {
                                // Sets the local master to the side opposite the one saved before
                                // the switch: a saved Left becomes Right, and any other saved
                                // value becomes Left.
                                if (masterSide == MasterSlaveType.Left) {
                                    HeadsetManager.getInstance().getHeadset().setMasterSlave(MasterSlaveType.Right);
                                } else {
                                    HeadsetManager.getInstance().getHeadset().setMasterSlave(MasterSlaveType.Left);
                                }

                                // Both branches resume with message 2 so the head task is
                                // requested again from the new master.
                                handler.handleMessage(handler.obtainMessage(2));
                            } else {
                                handler.handleMessage(handler.obtainMessage(2));
                            }
                        }

                    }
                }, 1000);
            }
        });
        // Clears any error flag left from an earlier session so restartDownload does nothing until
        // a new error occurs.
        OfflineRecordManager.getInstance().setError(false);
    }

    /**
     * Undoes onCreate and the connection changes made by startDownload.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logDebug(TAG, "service onDestroy");
        workerLooper.quit();

        EventBus.getDefault().unregister(this);
        OfflineRecordManager.getInstance().removeListener(TAG);
        AppLogger.logVerbose(TAG, "注销 EventBus ：" + getClass().getSimpleName());

        // Reverses startDownload, which started ConnectionManager and stopped TrackDataManager.
        ConnectionManager.getInstance().stop();
        TrackDataManager.getInstance().start();

        HeadsetManager.getInstance().removePowerListener(TAG);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.logDebug(TAG, "service onStartCommand");

        // Asks the system to recreate the service after it is killed, without redelivering the
        // intent.
        return START_STICKY;
    }

    /**
     * 取消下载闪录
     */
    public void cancelDownload() {
        AppLogger.logVerbose(TAG, "取消下载闪录");
        // Cleared before message 2 runs so the now-empty queue reaches message 4 without playing
        // the completion ring; the listener still receives finishedList.
        downloading = false;
        // Drops a pending data timeout so a cancelled request does not open the error screen.
        handler.removeMessages(6);
        taskList.clear();
        handler.handleMessage(handler.obtainMessage(2));
        OfflineRecordManager.getInstance().cancelDownload();
    }

    /**
     * Asks the device to change its master earbud; the outcome arrives in onMasterChange, and the
     * download resumes only through the power listener.
     */
    public final void switchMaster() {
        waitingMasterChange = true;

        ControllerManager.getInstance().getDevice().changeMaster(new EmptyDeviceCtrlListener() {
            @Override
            public boolean onMasterChange(String targetMac, boolean success) {
                if (success) {
                    AppLogger.logVerbose(TAG, "主耳机切换成功,查询电量二次确认切换");
                    // The new master side is learned from the next power report, not from this
                    // callback.
                    HeadsetManager.getInstance().requestPowerPositionConnection();

                    // Message 5 re-requests power every two seconds until the power listener
                    // removes it.
                    handler.removeMessages(5);
                    handler.sendEmptyMessageDelayed(5, 2000L);
                } else {
                    // A failed switch flags an error and opens the error screen; restartDownload
                    // can resume afterwards.
                    waitingMasterChange = false;
                    OfflineRecordManager.getInstance().setError(true);
                    AndroidUtil.startActivity(new Intent(context, OfflineErrorActivity.class));
                }
                return true;
            }
        });
    }

    /**
     * Device callbacks for the transfer, which move the queue forward or raise errors.
     */
    public final OfflineCtrlListener offlineCtrlListener = new EmptyOfflineCtrlListener() {

        @Override
        public void offlineRecordData(String targetMac, int id, int currentSize, boolean isOver, long duration) {
            //收到数据移除错误
            handler.removeMessages(6);
            // Each data packet removes the 3-second timeout without re-arming it, so the limit
            // only covers the wait for the first packet. The duration passed on is replaced by one
            // computed from the file whenever the file exists.
            if (isOver) {
                handler.handleMessage(handler.obtainMessage(3, duration));
            }
        }

        @Override
        public void offlineRecordGetData(String targetMac, boolean success, HeadSetBean headSetBean, int index,
                int offset, int error) {
            // The request was accepted; message 6 fires if no data packet follows within 3
            // seconds.
            if (success && error == 0) {
                AppLogger.logVerbose(TAG, "请求数据成功，等待数据传输完成");
                handler.removeMessages(6);
                handler.sendEmptyMessageDelayed(6, 3000L);
            } else {
                AppLogger.logVerbose(TAG, "请求数据失败，" + error);
                // Error 1 triggers a master switch; the current side is saved so the power
                // runnable can set the opposite one.
                if (error == 1) {
                    AppLogger.logVerbose(TAG, "切换主耳");
                    masterSide = HeadsetManager.getInstance().getHeadset().getMasterSlave();
                    switchMaster();
                } else if (error == 4) {//其它设备正在下载
                    // Errors 4, 6 and 7 end the whole run: the queue is cleared, the pipeline is
                    // closed and the listener is told it is finished, while downloading stays true
                    // and no completion ring plays.
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.t_another_device_downloading));
                    handler.removeMessages(6);
                    taskList.clear();
                    OfflineRecordManager.getInstance().closePipeline();
                    if (listener != null) {
                        listener.onOfflineGetDataFinish(finishedList);
                    }
                } else if (error == 6) {//密码检测失败
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.t_password_check_fail));

                    handler.removeMessages(6);
                    taskList.clear();
                    OfflineRecordManager.getInstance().closePipeline();
                    if (listener != null) {
                        listener.onOfflineGetDataFinish(finishedList);
                    }
                } else if (error == 7) {//其它设备正在录音
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.t_other_device_recording_tip));
                    handler.removeMessages(6);
                    taskList.clear();
                    OfflineRecordManager.getInstance().closePipeline();
                    if (listener != null) {
                        listener.onOfflineGetDataFinish(finishedList);
                    }
                } else {
                    // Any other error skips the current task into finishedList and moves on.
                    AppLogger.logVerbose(TAG, "切换下一个");
                    finishedList.add(taskList.get(0));
                    taskList.remove(0);
                    handler.handleMessage(handler.obtainMessage(2));
                }
            }
        }

        @Override
        public void offlineRecordRecordDelete(String targetMac, boolean success, HeadSetBean headSetBean, int index,
                int error) {
            // A confirmed deletion is the only way a saved task leads on to the next one.
            if (success) {
                AppLogger.logVerbose(TAG, "删除成功，开始检查下一条");
                retryCount = 0;
                handler.handleMessage(handler.obtainMessage(2));
            } else {
                AppLogger.logVerbose(TAG, "删除失败，重试一次：" + retryCount);
                // Trace: failures one to three resend the delete, and the fourth opens the error
                // screen; the counter is not reset there, so restartDownload resets it.
                retryCount++;
                if (retryCount > 3) {
                    AppLogger.logVerbose(TAG, "连续删除失败，提示异常");
                    OfflineRecordManager.getInstance().setError(true);
                    AndroidUtil.startActivity(new Intent(context, OfflineErrorActivity.class));
                } else {
                    // The device index is 1 for the left earbud and 0 otherwise, the same mapping
                    // used for requests and for the delete in message 3.
                    OfflineRecordManager.getInstance().deleteRecord(headSetBean.getDev() == DevSNType.LEFT ? 1 : 0, index, false);
                }
            }
        }

        @Override
        public void offlineRecordDataError(String targetMac, OfflineDataErrorBean.OfflineDataErrorType type) {
            // Only sets the error flag; it does not stop the pending timeout or change the queue.
            OfflineRecordManager.getInstance().setError(true);
        }
    };


    /**
     * Dispatches by message code: 1 start, 2 request next, 3 verify and save, 4 finish, 5 power
     * re-query, 6 data timeout.
     */
    public final class OfflineHandler extends Handler {

        public OfflineHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Read fresh for every message because the master side can change between steps.
            HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
            switch (msg.what) {
                case 1:
                    //开始下载
                    downloading = true;
                    //开始下载文件
                    MixedPlayer.getInstance().playRing(13);
                    // The lists are recreated for each start; if there is no headset the method
                    // returns with downloading true and no finish callback.
                    taskList = new ArrayList<>();
                    finishedList = new ArrayList<>();
                    if (headset == null) {
                        return;
                    }
                    List<OfflineRecordEntity> leftRecords = headset.getMLeftOfflineData();
                    List<OfflineRecordEntity> rightRecords = headset.getMRightOfflineData();

                    if (downloadMode == MODE_LEFT_ONLY) {
                        if (leftRecords != null) {
                            taskList.addAll(leftRecords);
                        }
                        AppLogger.logVerbose(TAG, "开始传输  左耳：" + taskList.size());
                    } else if (downloadMode == MODE_RIGHT_ONLY) {
                        if (rightRecords != null) {
                            taskList.addAll(rightRecords);
                            AppLogger.logVerbose(TAG, "开始传输  右耳：" + taskList.size());
                        }
                    } else if (downloadMode == MODE_BOTH_EARS) {
                        // With both ears, the master earbud's records are queued first so the run
                        // starts without a switch; if the master is neither Left nor Right the
                        // queue stays empty.
                        MasterSlaveType masterSlave = headset.getMasterSlave();
                        if (masterSlave == MasterSlaveType.Left) {
                            AppLogger.logVerbose(TAG, "左耳 主耳，先处理左耳传输");
                            if (leftRecords != null) {
                                taskList.addAll(leftRecords);
                            }
                            if (rightRecords != null) {
                                taskList.addAll(rightRecords);
                            }

                        } else if (masterSlave == MasterSlaveType.Right) {
                            AppLogger.logVerbose(TAG, "右耳 主耳，先处理右耳传输");
                            if (rightRecords != null) {
                                taskList.addAll(rightRecords);
                            }
                            if (leftRecords != null) {
                                taskList.addAll(leftRecords);
                            }
                        }
                        AppLogger.logVerbose(TAG, "开始传输  全部耳:" + taskList.size());

                    }

                    if (listener != null) listener.onOfflineGetDataStart();

                    // Called directly, so the first request is made at once on the current thread.
                    handler.handleMessage(handler.obtainMessage(2));
                    break;
                case 2:
                    AppLogger.logVerbose(TAG, "检查下一个传输");
                    if (headset == null) return;
                    // On disconnect the step returns without finishing or arming a timeout;
                    // nothing here resumes it.
                    if (!TwsSdkControl.getInstance().isConnected2()) {
                        AppLogger.logVerbose(TAG, "当前连接断开，不做处理");
                        return;
                    }
                    {
                        // An empty queue hands over to the finish step, message 4.
                        if (taskList == null || taskList.size() == 0) {
                            AppLogger.logVerbose(TAG, "任务列表空，做传输完成检查");
                            handler.handleMessage(handler.obtainMessage(4));
                            return;
                        }

                        OfflineRecordEntity record = taskList.get(0);

                        // The path depends only on the earbud address and the record index, so a
                        // retried or resumed record reuses the same partial file, for example
                        // recordDir + address + "_7.wav".
                        currentFilePath = recordDir + "" + (record.getHeadSetBean().getName() == DevSNType.LEFT ? headset.getLeftMac() : headset.getRightMac()) +
                                "_" +
                                record.getIndex() +
                                ".wav";
                        // The cache size and start offset come from whatever partial file already
                        // exists at this path.
                        int cacheSize = record.getDownloadCacheSize(currentFilePath);

                        int startOffset = record.getOffset(currentFilePath);
                        //缓存偏移超过记录长度时，删除缓存从头下载
                        if (startOffset > record.getLength()) {
                            // An offset beyond the record length means a stale cache, so the file
                            // is deleted and the download starts at 0; an offset equal to the
                            // length is kept.
                            File file = new File(currentFilePath);
                            file.delete();
                            AppLogger.logError(TAG, "文件大小超过记录大小，删除缓存，重头下载");
                            startOffset = 0;
                        }


                        // A record is only requested from the earbud that is currently master; for
                        // the other side a switch is started, and message 2 runs again from the
                        // power runnable. If the master is neither Left nor Right, nothing is
                        // requested.
                        MasterSlaveType masterSlave = headset.getMasterSlave();
                        if (masterSlave == MasterSlaveType.Left) {
                            AppLogger.logVerbose(TAG, "当前左耳主耳");
                            if (record.getHeadSetBean().getDev() == DevSNType.LEFT) {
                                AppLogger.logVerbose(TAG, "传输左耳记录：" + record.getIndex() + "  文件名：" + currentFilePath +
                                        "  采样率：" + record.getSampleType() + "  length:" + record.getLength() + "  startOffset:" + startOffset);
                                // 1 selects the left earbud in the request, matching the delete
                                // mapping.
                                OfflineRecordManager.getInstance().getOfflineRecord("", 1, record.getIndex(), startOffset, 0, cacheSize,
                                        currentFilePath, record.getOfflineType(), record.getSampleType());
                            } else {
                                masterSide = headset.getMasterSlave();
                                switchMaster();
                            }
                        } else if (masterSlave == MasterSlaveType.Right) {
                            AppLogger.logVerbose(TAG, "当前右耳主耳");
                            if (record.getHeadSetBean().getDev() == DevSNType.RIGHT) {
                                AppLogger.logVerbose(TAG, "传输右耳记录：" + record.getIndex() + "  文件名：" + currentFilePath +
                                        "  采样率：" + record.getSampleType() + "  length:" + record.getLength() + "  startOffset:" + startOffset);
                                // 0 selects the right earbud here.
                                OfflineRecordManager.getInstance().getOfflineRecord("", 0, record.getIndex(), startOffset, 0, cacheSize,
                                        currentFilePath, record.getOfflineType(), record.getSampleType());
                            } else {
                                AppLogger.logVerbose(TAG, "切换主耳");
                                masterSide = headset.getMasterSlave();
                                switchMaster();
                            }
                        }
                    }
                    break;

                case 3:
                    // The duration from the data callback is only a starting value; it is
                    // recomputed from the file size below.
                    long durationVerb = (long) msg.obj;
                    //检查文件时长是否满足预期后，在保存到本地。
                    if (taskList == null || taskList.isEmpty()) {
                        // A completion with no queued task goes straight to finishing.
                        handler.handleMessage(handler.obtainMessage(4));
                        return;
                    }
                    OfflineRecordEntity currentTask = taskList.get(0);
                    AppLogger.logVerbose(TAG, currentTask.getHeadSetBean().getName() + "id:" + currentTask.getIndex() + "传输完成");
                    File file = new File(currentFilePath);
                    boolean expectedLengthData = false;
                    // Trace of the size-based duration: a 320044-byte file minus the 44-byte WAV
                    // header gives 320000 bytes, and 1000 * 320000 / 16000 / 16 * 8 = 10000 ms.
                    if (file.exists()) {


                        //16位 单声道 音频码率 = 16000 * 16 * 1 = 256000
                        long dataSize = file.length() - 44;
                        //实际时长 = 1000 * dataSize / 16000 / 16 * 8;
                        durationVerb = 1000L * dataSize / 16000L / 16L * 8L;


                        int expectDuration = currentTask.getTime();

                        AppLogger.logVerbose(TAG, "实际文件时长：" + durationVerb + "  -  预估文件大小：" + expectDuration + " 文件长度: " + dataSize);

                        // Trace of the allowed shortfall: a 30000 ms record allows 2000; 300000
                        // allows 300000 / 100 = 3000; 120000 gives 1200, which is raised to 2000;
                        // 600000 or more allows 10000.
                        int deltaThreshold;

                        if (expectDuration < 60000) {
                            deltaThreshold = 2000;
                        } else if (expectDuration < 600000) {
                            deltaThreshold = Math.max(expectDuration / 100, 2000);
                        } else {
                            deltaThreshold = 10 * 1000;
                        }
                        // Only a shortfall is checked, so a file longer than expected always
                        // passes.
                        if (expectDuration - durationVerb <= deltaThreshold) {
                            expectedLengthData = true;
                        }
                    }
                    if (expectedLengthData) {
                        AppLogger.logVerbose(TAG, "传输文件校验成功，生成本地记录");
                        RecordCardEntity card = new RecordCardEntity();
                        // The millisecond timestamp becomes the card's record ID, which later
                        // identifies it for transcription and upload.
                        card.setRecordId("" + System.currentTimeMillis());
                        card.setCreateTime(System.currentTimeMillis());
                        card.setAudioType("WAV");
                        card.setSampleRate(16000);
                        card.setSentenceList(new ArrayList<>());
                        card.setNotRec(true);
                        card.setVersion(VersionInfo.getInstance().getVersionName());
                        String phoneNum = currentTask.getPhoneNum();

                        // Strips the +86 prefix and spaces so the number matches contacts and the
                        // user's own caller number.
                        phoneNum = phoneNum.replace("+86", "").replace(" ", "");
                        Userinfo userInfo = null;
                        if (UserAccountManager.getInstance().getCurrentLoginInfo() != null) {
                            userInfo = UserAccountManager.getInstance().getCurrentLoginInfo().getUserinfo();
                        }
                        if (currentTask.getOfflineType() == OfflineType.CALL) {
                            // A call record gets type 1 only with a non-empty number that is
                            // neither of the two fixed strings and not the logged-in user's own
                            // number; otherwise it gets type 2.
                            if (!TextUtils.isEmpty(phoneNum) && !"10000000".equals(phoneNum) && !"00000000000".equals(phoneNum)
                                    && !(userInfo != null && !TextUtils.isEmpty(userInfo.getCaller()) && userInfo.getCaller().equals(phoneNum))) {//有通话手机号，且不是自己电话，作为通话场景
                                card.setCallType(1);//通话记录

                                //获取手机联系人
                                String name = ContactManager.getInstance(ViaFlyApp.getInstance()).getDisplayNameByPhoneFuzzy(phoneNum);

                                if (TextUtils.isEmpty(name)) {
                                    //未获取到联系人
                                    card.setPhoneNumber(phoneNum);
                                } else {
                                    card.setContactName(name);
                                    card.setPhoneNumber(phoneNum);
                                }
                            } else {
                                card.setCallType(2);//闪录记录，无手机号码
                            }
                            // Renames the download to a timestamp name, so the next record's
                            // address-and-index path starts empty; if the rename fails the card
                            // keeps the original path.
                            String fileName = recordDir + System.currentTimeMillis() + ".wav";
                            if (FileUtils.renameFile(new File(currentFilePath), fileName)) {
                                AppLogger.logVerbose(TAG, "文件重命名成功：" + fileName);
                                card.setSpeakerAudioPath(fileName);
                            } else {
                                card.setSpeakerAudioPath(currentFilePath);
                            }
                        } else {
                            // Records that are not calls get type 7 and store their file as the
                            // mic path instead of the speaker path.
                            card.setCallType(7);
                            String fileName = recordDir + System.currentTimeMillis() + ".wav";
                            if (FileUtils.renameFile(new File(currentFilePath), fileName)) {
                                AppLogger.logVerbose(TAG, "文件重命名成功：" + fileName);
                                card.setMicAudioPath(fileName);
                            } else {
                                card.setMicAudioPath(currentFilePath);
                            }
                        }

                        // A non-zero creation time from the device becomes the title; otherwise a
                        // fixed label chosen by record type is used.
                        long useTime = currentTask.getCreateTime();
                        if (useTime != 0) {

                            card.setTitle(DateUtil.formatMonthDayTime(useTime));
                        } else {

                            if (currentTask.getOfflineType() == OfflineType.CALL) {
                                card.setTitle(AndroidUtil.getString(R.string.call_record));
                            } else {
                                card.setTitle(AndroidUtil.getString(R.string.live_record));
                            }
                        }
                        card.setComeFrom(1);
                        AppLogger.logVerbose(TAG, "设置设备类型：" + HeadsetManager.getInstance().getHeadsetModel() + " --  时长：" + durationVerb);
                        card.setHeadsetModel(HeadsetManager.getInstance().getHeadsetModel());
                        card.setStartNetState(NetworkManager.getNetworkTypeName());
                        card.setDuration(durationVerb);
                        card.setIsNewItem(true);
                        card.setLastEditTime(System.currentTimeMillis());
                        card.setUserId(UserAccountManager.getInstance().getUserId());

                        card.setEndType(1);
                        // The card is stored before the task leaves the queue and before the
                        // device copy is deleted.
                        recordStore.insertCard(card);

                        taskList.remove(0);


                        //是否开启自动转写
                        boolean autoAsr = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC");
                        // When the setting is on, transcription starts at once with the language
                        // from settings, or "auto" when unset.
                        if (autoAsr) {
                            AppLogger.logVerbose(TAG, "闪录记录需要自动转写，立即执行：" + card.getRecordId());
                            JalleLinEntity entity = JalleLinEntity.builder()
                                    .type(0)
                                    .recordId(card.getRecordId())
                                    .recordCardEntity(card)
                                    .state(5)
                                    .upLoadMap(new HashMap<>())
                                    .checkResultMap(new HashMap<>())
                                    .roleCount(-1)
                                    .startTime(System.currentTimeMillis())
                                    .language(SettingsCache.getInstance().getString("tws.iflytek.headsetOFFLINE_TRANSFER_LANGUAGE",
                                            "auto")).build();
                            entity.setNoRec(card.isNotRec());
                            OfflineAsrEngine.getInstance().startOfflineAsr(BaseApp.getAppContext(), entity);
                        }


                        // Event 9301 is posted once for each saved card.
                        EventBus.getDefault().post(new EventMessage<EventPayload>(9301, null));

                        AppLogger.logVerbose(TAG, "删除闪录记录：" + currentTask.toString());

                        UploadManager.getInstance().addRecordEvent(card.getRecordId());

                        int index = currentTask.getHeadSetBean().getDev() == DevSNType.LEFT ? 1 : 0;
                        // Deletes the saved record from the earbud; the next task starts only when
                        // offlineRecordRecordDelete reports success.
                        OfflineRecordManager.getInstance().deleteRecord(index, currentTask.getIndex(), false);

                    } else {
                        // Trace: the first failure marks the task and runs message 2 for the same
                        // task; a second failure moves it to finishedList and goes on to the next.
                        AppLogger.logVerbose(TAG, "传输存储文件为空，认为传输失败");
                        if (currentTask.isHasRetry()) {
                            finishedList.add(taskList.get(0));
                            taskList.remove(0);
                        } else {
                            currentTask.setHasRetry(true);
                        }
                        handler.handleMessage(handler.obtainMessage(2));
                    }
                    break;

                // Reschedules itself every two seconds, requesting power each time, until the
                // power listener removes it.
                case 5:
                    AppLogger.logVerbose(TAG, "查询电量 获取主副耳超时，重新获取");
                    HeadsetManager.getInstance().requestPowerPositionConnection();
                    handler.sendEmptyMessageDelayed(5, 2000L);
                    break;

                // Reached only when no data packet follows an accepted request within 3 seconds;
                // it flags the error and opens the error screen.
                case 6:
                    //请求下载数据，预期内的数据回复包没收到，认定为失败。
                    AppLogger.logVerbose(TAG, "下载数据超时");
                    OfflineRecordManager.getInstance().setError(true);
                    AndroidUtil.startActivity(new Intent(context, OfflineErrorActivity.class));
                    break;
                case 4:
                    //下载完成
                    if (downloading) {
                        // The completion ring plays only if the run was not cancelled or ended
                        // early.
                        MixedPlayer.getInstance().playRing(14);
                    }
                    // The listener receives finishedList, which holds only the tasks that were
                    // given up on.
                    if (listener != null) listener.onOfflineGetDataFinish(finishedList);
                    downloading = false;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Queues message 1 on the worker thread; the mode must be set first because message 1 reads
     * downloadMode.
     */
    public void startDownload(int mode) {
        AppLogger.logDebug(TAG, "开始下载闪录: type = [" + mode + "]");
        this.downloadMode = mode;
        Message msg = handler.obtainMessage();
        msg.what = 1;
        handler.sendMessage(msg);

        // onDestroy reverses these two calls.
        ConnectionManager.getInstance().start();
        TrackDataManager.getInstance().stop();
    }


    /**
     * Acts only while the error flag is set: it resets the delete retry counter and requests the
     * head task again; the flag itself is not cleared here.
     */
    public void restartDownload() {
        if (OfflineRecordManager.getInstance().getError()) {
            retryCount = 0;
            handler.handleMessage(handler.obtainMessage(2));
        }
    }

    /**
     * Serializable, so an implementation can be passed in an Intent or Bundle.
     */
    public interface OfflineGetDataListener extends Serializable {
        public void onOfflineGetDataStart();

        public void onOfflineGetDataFinish(List<OfflineRecordEntity> leftRecords);
    }

    /**
     * Local binder; getService hands out this service instance itself.
     */
    public class OfflineBinder extends Binder {
        /**
         * 获取OfflineGetDataService
         *
         * @return OfflineGetDataService
         */
        public OfflineGetDataService getService() {
            return OfflineGetDataService.this;
        }

    }

    /**
     * Counts consecutive failed deletions; reset on a successful deletion and by restartDownload.
     */
    public int retryCount = 0;

    /**
     * Set to the service in onCreate; used to start the error screen.
     */
    public Context context;


}
