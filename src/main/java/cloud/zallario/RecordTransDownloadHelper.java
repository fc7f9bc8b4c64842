/*
 * Runs a single-slot download queue for the translated call-recording audio of record cards and
 * surfaces progress to listeners registered per record id. startDownload checks free storage and
 * the network, then either queues the record at once on Wi-Fi or asks the user first on mobile
 * data. Queued records are pulled one at a time on a low-priority HandlerThread. Each one's cloud
 * details are fetched and saved, and then its audio is handed to the Downloader. The Downloader's
 * callback updates the stored state, notifies the record's listeners, clears currentEntity and
 * posts the next queue check, so one finished task always starts the next.
 */
package cloud.zallario;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import app.net.ResponseCallback2;

import download.DownloadListener;
import download.DownloadListener2;
import download.Downloader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.recordcard.RecordCardDbHelper;
import log.AppLogger;
import network.NetworkManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.FileSizeFormatter;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CloudDetailResponse;

public class RecordTransDownloadHelper {

    /**
     * Lazily created process-wide instance returned by getInstance.
     */
    private static RecordTransDownloadHelper instance;

    /**
     * Bound to the looper of workerThread, so queue checks and the detail requests they start are
     * issued off the caller's thread.
     */
    private  TransferHandler handler;
    private Downloader downloader;
    private RecordCardDbHelper recordDao;
    private HandlerThread workerThread;
    /**
     * Record currently being fetched or downloaded; null means idle and lets the next queued
     * record be taken.
     */
    private RecordCardEntity currentEntity;

    /**
     * Listeners keyed by record id; a record's list lives until a successful download removes it
     * or removeListener is called with a null listener.
     */
    private Map<String, List<DownloadListener2>> listenersByRecord;

    /**
     * Ordered waiting records; pendingRecords holds the same records by id so a second enqueue of
     * a waiting record only adds a listener.
     */
    private List<RecordCardEntity> pendingQueue;
    private Map<String,RecordCardEntity> pendingRecords;

    /**
     * At most one confirm pop is kept: each new pop dismisses the previous one, and onDismiss sets
     * this back to null.
     */
    private PopupWindow popup;

    /**
     * Starts the worker thread before building the handler, because the handler needs that
     * thread's looper.
     */
    private RecordTransDownloadHelper(){
        workerThread = new HandlerThread("RecordTransDownLoadHelper");
        workerThread.setPriority(Thread.MIN_PRIORITY);
        workerThread.start();

        handler = new TransferHandler(workerThread.getLooper());
        downloader = new Downloader(downloadCallback);
        recordDao = new RecordCardDbHelper(BaseApp.getAppContext());

        listenersByRecord = new HashMap<>();

        pendingQueue = new ArrayList<>();
        pendingRecords = new HashMap<>();
    }

    /**
     * Created on the first call; the method is synchronized, so concurrent first calls still build
     * only one instance.
     */
    public static synchronized RecordTransDownloadHelper getInstance (){
        if (instance == null){
            synchronized (CloudManager.class){
                if (instance == null){
                    instance = new RecordTransDownloadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The per-record list is created on demand and the same listener is never added twice; a null
     * entity is ignored.
     */
    public void addListener(RecordCardEntity entity,DownloadListener2 listener){

        if (entity == null){
            return;
        }

        if (!listenersByRecord.containsKey(entity.getRecordId()) || listenersByRecord.get(entity.getRecordId()) == null){
            listenersByRecord.put(entity.getRecordId(), new ArrayList<>());
        }

        if (!listenersByRecord.get(entity.getRecordId()).contains(listener)){
            listenersByRecord.get(entity.getRecordId()).add(listener);
        }
    }

    /**
     * Returns true when the record is already current or has just been queued. It returns false
     * when a pop or toast was shown, and also when queuing waits for the user's mobile-data
     * confirmation.
     */
    public synchronized boolean startDownload(final Activity activity,final RecordCardEntity entity,final DownloadListener2 listener){

        if (currentEntity != null && currentEntity.getRecordId().equals(entity.getRecordId())){
            return true;
        }


        // Compares free space with 100 plus the file size converted by convertSize; for example, a
        // converted size of 20 shows the low-storage pop whenever the free size is below 120.
        if (AndroidUtil.getSDFreeSize() < 100 + FileSizeFormatter.convertSize(entity.getCloudTransFileSize(),3)){

            if (popup != null){
                popup.dismiss();
            }

            // The converted size is truncated to an int for the format argument of the tip text.
            int size = (int) FileSizeFormatter.convertSize(entity.getCloudTransFileSize(),3);
            String confirm = String.format(AndroidUtil.getString(R.string.storey_less_tip),size);

            // Both buttons only dismiss this low-storage pop; onDismiss then restores the window
            // alpha and releases the popup reference.
            popup = PopWindowHelper.getConfirmPopWithBg(activity,R.drawable.pop_blue_selector,AndroidUtil.getString(R.string.storey_less),confirm,
                    AndroidUtil.getString(R.string.confirm),"",new PopWindowHelper.ConfirmListener(){
                        @Override
                        public void onDismiss() {
                            popup = null;
                            activity.getWindow().getDecorView().setAlpha(1.0f);
                        }

                        @Override
                        public void onCancel2(View view) {
                            popup.dismiss();
                        }

                        @Override
                        public void onConfirm(View view) {
                            popup.dismiss();
                        }
                    });

            popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM,0,0);
            // Dims the activity behind the pop; the listener's onDismiss sets the alpha back to
            // 1.0.
            activity.getWindow().getDecorView().setAlpha(0.5f);
            return false;
        }

        // On Wi-Fi or Ethernet the record is queued without asking.
        if (NetworkManager.isWifiOrEthernetConnected(activity)){
            AppLogger.logVerbose("RecordTransDownLoadHelper", "wifi 环境，直接开始下载");
            // When the dao's card count for this record equals 4, nothing is queued and the method
            // falls through to return false.
            if (recordDao.countCards(entity.getRecordId()) != 4){
                enqueue(entity,listener);
                return true;
            }

        }else if (!NetworkManager.isNetworkConnected(activity)){
            // Reached only when there is no Wi-Fi or Ethernet and no network connection at all;
            // the user gets a toast and nothing is queued.
            AppLogger.logVerbose("RecordTransDownLoadHelper", "网络异常");
            ToastUtils.showMessage(activity.getResources().getString(R.string.network_error));
            return false;

        }else{
            // Connected, but not on Wi-Fi or Ethernet: the record is queued only if the user
            // confirms the pop.
            AppLogger.logVerbose("RecordTransDownLoadHelper", "非wifi 环境，提示 流量消耗");

            if (popup != null){
                popup.dismiss();
            }
            String confirm = "当前为非 Wi-Fi 网络环境，是否继续同步？";

            // onConfirm dismisses the pop and then enqueues, so the record joins the queue after
            // startDownload has already returned false.
            popup = PopWindowHelper.createTitledConfirmPop(activity,R.drawable.pop_blue_selector,confirm,
                    AndroidUtil.getString(R.string.confirm), AndroidUtil.getString(R.string.cancel),new PopWindowHelper.ConfirmListener(){
                        @Override
                        public void onConfirm(View view) {
                            popup.dismiss();
                            enqueue(entity,listener);
                        }

                        @Override
                        public void onDismiss() {
                            popup = null;
                            activity.getWindow().getDecorView().setAlpha(1.0f);
                        }

                        @Override
                        public void onCancel2(View view) {
                            popup.dismiss();
                        }
                    });
            popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM,0,0);
            activity.getWindow().getDecorView().setAlpha(0.5f);
        }

        return false;
    }

    /**
     * A null listener removes the record's entire listener list; a non-null one removes only that
     * listener.
     */
    public void removeListener(RecordCardEntity entity,DownloadListener2 listener){
        if (listenersByRecord.containsKey(entity.getRecordId()) && listenersByRecord.get(entity.getRecordId()) != null){

            if (listener != null) {
                listenersByRecord.get(entity.getRecordId()).remove(listener);

            }else{
                listenersByRecord.remove(entity.getRecordId());
            }
        }
    }

    /**
     * Queues the record for download, for the Wi-Fi path and the mobile-data confirm alike.
     */
    private synchronized void enqueue(RecordCardEntity entity,DownloadListener2 listener){
        // A record already waiting keeps its queue position and gains only the listener; a record
        // being downloaded is not in pendingRecords, so it is queued again.
        if (pendingRecords.containsKey(entity.getRecordId())){
            addListener(entity,listener);
        }else{
            pendingRecords.put(entity.getRecordId(),entity);
            // State 1 is written both to the entity and to the database before the record joins
            // the queue.
            updateState(entity,1);
            pendingQueue.add(entity);//加入下载队列
            addListener(entity,listener);

            // The queue is only started here when idle; while a download runs, its finish or
            // failure callback posts the next check.
            if (currentEntity == null){
                handler.sendEmptyMessage(DOWNLOAD_AUDIO_INFO);
            }
        }
    }

    /**
     * Keeps the in-memory entity and the stored row in step for the given state value.
     */
    private void updateState(RecordCardEntity entity,int state){
        entity.setTransDownLoadState(state);
        recordDao.updateTransDownloadState(state,entity.getRecordId());
    }


    /**
     * The only message code the handler acts on; other codes are ignored.
     */
    private static final int DOWNLOAD_AUDIO_INFO = 6;

    private final class TransferHandler extends Handler {
        TransferHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            switch (msg.what) {
                case DOWNLOAD_AUDIO_INFO:
                    AppLogger.logVerbose("RecordTransDownLoadHelper","检查下一轮下载任务："+((currentEntity == null)?"当前任务为null" :" 当前任务："+ currentEntity.getTitle()) +
                            "  剩余任务：" + ((pendingQueue != null && pendingQueue.size() != 0)?pendingQueue.size():"0"));
                    // The head of the queue is taken under the instance lock, the same lock
                    // enqueue and the callbacks use, so a record cannot be taken twice or become
                    // current while another is active.
                    boolean taken = false;
                    synchronized (RecordTransDownloadHelper.this) {
                        if (currentEntity == null && pendingQueue != null && pendingQueue.size() > 0){
                            currentEntity = pendingQueue.remove(0);
                            // The record leaves pendingRecords as soon as it becomes current.
                            pendingRecords.remove(currentEntity.getRecordId());
                            taken = true;
                        }
                    }
                    if (taken){
                        AppLogger.logVerbose("RecordTransDownLoadHelper","开始下载任务:"+ currentEntity.getTitle() );


                        // Fetches the record's cloud details first; the audio download begins only
                        // after this request succeeds.
                        RequestUtils.getCloudRecordDetail(BaseApp.getAppContext(),currentEntity.getCloudRecordId(),new ResponseCallback2<CloudDetailResponse>(BaseApp.getAppContext(),false){

                            @Override
                            public void onFailure(Throwable thr, String code, String msg) {
                                super.onFailure(thr, code, msg);
                                AppLogger.logVerbose("RecordTransDownLoadHelper", "获取详情失败：" + msg);
                                // A failed detail request goes through the same onFail path as a
                                // failed download, so the state is set to 3, current is cleared
                                // and the queue moves on.
                                downloadCallback.onFail(thr != null ? thr : new Throwable(msg));
                            }

                            @Override
                            public void onSuccess(CloudDetailResponse response) {
                                super.onSuccess(response);
                                if(response != null){
                                    // The merged entity from the response is saved with
                                    // updateAllFields, and downloadAudio then works from
                                    // currentEntity.
                                    RecordCardEntity entity = new RecordCardEntity().filterRecordEntity(response,currentEntity);
                                    recordDao.updateAllFields(entity);
                                    downloadAudio(currentEntity);
                                }else{
                                    downloadCallback.onFail(new Throwable());
                                }
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns false after marking state 3 and firing onFail when the entity or its cloud audio URL
     * is missing; otherwise it returns true.
     */
    private boolean downloadAudio(RecordCardEntity entity){

        if (entity == null){
            AppLogger.logVerbose("RecordTransDownLoadHelper", "云端音频地址为空");
            updateState(currentEntity,3);
            downloadCallback.onFail(new Throwable());
            return false;
        }
        String audioUrl = entity.getTransAudioCloudPath();
        if (TextUtils.isEmpty(audioUrl)){
            AppLogger.logVerbose("RecordTransDownLoadHelper", "云端音频地址为空");
            updateState(currentEntity,3);
            downloadCallback.onFail(new Throwable());
            return false;
        }
        AppLogger.logVerbose("RecordTransDownLoadHelper", "当前地址：" + audioUrl + "   下载中地址：" + downloader.getDownloadUrl() +"   是否正在下载：" + downloader.isDownloading());
        // The same URL, compared without case, that is already downloading is left running instead
        // of being restarted.
        if (downloader.isDownloading() && !TextUtils.isEmpty(downloader.getDownloadUrl()) && downloader.getDownloadUrl().equalsIgnoreCase(audioUrl)){
            AppLogger.logVerbose("RecordTransDownLoadHelper", "已经在下载中");
        }else{
            // Any other running download is stopped before the new one starts into the entity's
            // download directory under its upload file name.
            downloader.stop();

            String downloadPath = entity.getDownloadDir();
            AppLogger.logVerbose("RecordTransDownLoadHelper", "开始下载：" + downloadPath);
            downloader.download(entity.getTransAudioCloudPath(), downloadPath,entity.getTransUploadFileName());
        }
        return true;
    }

    /**
     * Registered with the Downloader in the constructor and also called directly for detail and
     * URL failures; every branch acts on currentEntity.
     */
    private final DownloadListener downloadCallback = new DownloadListener() {
        @Override
        public void onStartDownload() {
            AppLogger.logVerbose("RecordTransDownLoadHelper", "开始下载");
            // State 2 marks an active transfer before the listeners are told it has started.
            updateState(currentEntity,2);
            if (listenersByRecord.get(currentEntity.getRecordId()) != null){
                for (DownloadListener2 cl : listenersByRecord.get(currentEntity.getRecordId())) {
                    cl.onStart();
                }
            }

        }

        @Override
        public void onFail(Throwable ex) {
            AppLogger.logErrorThrowable("RecordTransDownLoadHelper", "下载失败",ex);
            if (currentEntity != null) {
                if (listenersByRecord.get(currentEntity.getRecordId()) != null){
                    for (DownloadListener2 cl : listenersByRecord.get(currentEntity.getRecordId())) {
                        cl.onError(ex);
                    }
                }
            }
            // State 3 is written after the listeners hear about the error; the listeners stay
            // registered after a failure.
            updateState(currentEntity,3);
            synchronized (RecordTransDownloadHelper.this) {
                // Clearing current under the lock lets the next queue check, posted just below,
                // take the next record.
                pendingRecords.remove(currentEntity.getRecordId());
                currentEntity = null;
            }
            handler.sendEmptyMessage(DOWNLOAD_AUDIO_INFO);

        }

        @Override
        public void onProgress(int progress) {
            // Progress is logged only and is not passed on to the listeners.
            AppLogger.logVerbose("RecordTransDownLoadHelper", "音频下载进度回调：" + progress);
        }

        @Override
        public void onFinishDownload(File downloadFile) {
            AppLogger.logVerbose("RecordTransDownLoadHelper", "下载成功");

            // With no current record there is no entity to update, so the result is dropped and no
            // next check is posted.
            if (currentEntity == null){
                return;
            }

            AppLogger.logVerbose("RecordTransDownLoadHelper", "下载录音类型： 通话翻译");

            // Writes state 4, then stores the file's absolute path and the MP3 type and saves them
            // with updateSpkTransPath before notifying the listeners.
            updateState(currentEntity,4);
            currentEntity.setSpkTransAudioPath(downloadFile.getAbsolutePath());
            currentEntity.setAudioType("MP3");
            recordDao.updateSpkTransPath(currentEntity);

            if (listenersByRecord.get(currentEntity.getRecordId()) != null) {
                for (DownloadListener2 cl : listenersByRecord.get(currentEntity.getRecordId())) {
                    cl.onSuccess(downloadFile);
                }
            }

            // After a success all of the record's listeners are dropped, so a later download of
            // the same record needs new registrations.
            removeListener(currentEntity,null);
            synchronized (RecordTransDownloadHelper.this) {
                pendingRecords.remove(currentEntity.getRecordId());
                currentEntity = null;
            }

            // Posting the next check here keeps the queue running without any further
            // startDownload call.
            handler.sendEmptyMessage(DOWNLOAD_AUDIO_INFO);

        }

    };
}
