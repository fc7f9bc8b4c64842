/*
 * Rebuilds a record card from call-recording files on disk for a typed record ID, running on a
 * worker thread. It finds files in the CallRecord folder whose names contain the ID, converts
 * non-WAV ones, and sorts them into speaker and mic paths. If no card with that ID exists, it
 * inserts a new one. The activity's waiting dialog is opened through reloadRecords and closed by
 * RecoverDoneTask, both posted to the main handler.
 */
package tws.iflytek.ui.dev;

import java.io.File;
import java.util.ArrayList;

import log.AppLogger;
import log.CacheManager;
import app.util.HandlerProxy;
import app.recordcard.RecordCardDbHelper;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.utils.VersionInfo;

public class RecoverRecordTask implements Runnable {

    final AdvancedSettingsActivity activity;
    private final String recordId;


    @Override
    public void run() {

        // No separator is added between the documents directory and the folder name.
        File albumDir = new File(CacheManager.getInstance().getDocumentsDir() + "CallRecord");
        if (!albumDir.exists()) {
            ToastUtils.showMessage("无通话录音文件");
            return;
        }
        // listFiles returns null on an I/O error or when the path is not a directory; run then
        // ends with no message.
        File[] files = albumDir.listFiles();
        if (files != null) {
            boolean stereoRecordBool = false;
            String talkLeftPath = "";
            String talkRightPath = "";
            long durationMillis = 0;
            boolean leftRecordBool = false;
            for (File file : files) {
                // A name only has to contain the ID, so files belonging to a longer ID that
                // contains this one also match.
                if (file.isFile() && file.getName().contains(recordId)) {
                    if (!FileUtils.isWavFile(file)) {
                        try {
                            // Converted as 16 kHz, mono, 16-bit. A failed conversion is only
                            // logged, and the file is still classified below.
                            FileUtils.pcmToWav(file.getAbsolutePath(), 16000, 1, 16);
                        } catch (Exception e) {
                            AppLogger.logErrorThrowable("AdvancedSettingsActivity", "Failed to convert PCM to WAV for file: " + file.getName(), e);
                        }
                    }
                    // Files are classified by name: "speaker" fills the left path and "mic" the
                    // right. If several files match, the last one listed wins, and durationMillis
                    // keeps the duration of the last matched file; listFiles guarantees no order.
                    if (file.getName().contains("speaker")) {
                        leftRecordBool = true;
                        talkLeftPath = file.getAbsolutePath();
                        durationMillis = FileUtils.getAudioDuration(file.getAbsolutePath());
                    } else if (file.getName().contains("mic")) {
                        stereoRecordBool = true;
                        durationMillis = FileUtils.getAudioDuration(file.getAbsolutePath());
                        talkRightPath = file.getAbsolutePath();
                    }
                }
            }
            // Finding neither kind means the ID matched nothing usable, so a hint is posted and
            // nothing is written.
            if (!leftRecordBool && !stereoRecordBool) {
                HandlerProxy.getInstance()
                        .getMainHandler()
                        .post(RecoverRecordTask::showCheckRecordIdTip);
                return;
            }
            RecordCardEntity recordCardEntity;
            RecordCardDbHelper recordCardDbHelper = new RecordCardDbHelper(BaseApp.getAppContext());
            // An existing card with this ID stops the task before the dialog opens, so no
            // duplicate is inserted.
            if (recordCardDbHelper.queryCardWithDetails(recordId) != null) {
                ToastUtils.showMessage("记录已存在");
                return;
            }
            // The dialog is posted here, before the insert, and RecoverDoneTask closes it after
            // the insert.
            HandlerProxy.getInstance()
                    .getMainHandler()
                    .post(this::reloadRecords);
            recordCardEntity = new RecordCardEntity();
            // The ID doubles as the creation time, so it must parse as a long. The title below is
            // derived from that time.
            recordCardEntity.setCreateTime(Long.parseLong(recordId));
            recordCardEntity.setRecordId(recordId);
            recordCardEntity.setUserId(UserAccountManager.getInstance().getUserId());
            recordCardEntity.setAudioType("WAV");
            recordCardEntity.setSampleRate(16000);
            recordCardEntity.setSentenceList(new ArrayList<>());
            recordCardEntity.setNotRec(true);
            recordCardEntity.setDuration(durationMillis);
            recordCardEntity.setSpeakerAudioPath(talkLeftPath);
            recordCardEntity.setMicAudioPath(talkRightPath);
            recordCardEntity.setVersion(VersionInfo.getInstance().getVersionName());

            recordCardEntity.setTitle(DateUtil.formatMonthDayTime(recordCardEntity.getCreateTime()));
            recordCardEntity.setCallType(2);
            // A headset model is set only when both speaker and mic files were found.
            if (leftRecordBool && stereoRecordBool) {
                recordCardEntity.setHeadsetModel("A08");
            }
            recordCardDbHelper.insertCard(recordCardEntity);
            HandlerProxy.getInstance()
                    .getMainHandler()
                    .post(new RecoverDoneTask(this));
        }
    }

    private static void showCheckRecordIdTip() {
        ToastUtils.showMessage("请检查当前输入的记录ID是否正确");
    }

    public RecoverRecordTask(final AdvancedSettingsActivity activity, final String recordId) {
        this.activity = activity;
        this.recordId = recordId;
    }

    /**
     * Opens the waiting dialog; run posts this to the main handler.
     */
    private void reloadRecords() {
        activity.showWaitingDialogDefault("");
    }
}
