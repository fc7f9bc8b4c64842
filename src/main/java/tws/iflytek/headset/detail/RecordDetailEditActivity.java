/*
 * Lets the user edit the sentences of one record, taken from SentenceGroupHolder as a list of
 * groups shown one group per adapter row. A hash of the groups taken at open is compared on save
 * and exit to tell whether anything changed. Saving replaces the record's stored sentences in the
 * local database, rebuilds the subtitle and uploads the card through CloudManager. RESULT_OK is
 * set after a successful upload or a confirmed discard.
 */
package tws.iflytek.headset.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.net.ResponseCallback2;
import app.recordcard.RecordCardDbHelper;
import app.recorddetail.RecordEditAdapter;
import cloud.zallario.CloudManager;
import display.DisplayUtil;
import log.AppLogger;
import network.NetworkManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.view.SmoothScrollLayoutManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class RecordDetailEditActivity extends BaseActivity implements View.OnClickListener {
    public RecordEditAdapter adapter;
    /**
     * The only change detection: List.hashCode combines element hashes, so it follows edits only
     * as far as SentenceEntity's hashCode reflects its fields, and equal hashes are always treated
     * as "no changes".
     */
    public int initialHash;
    public String recordId;
    public RecyclerView sentenceList;
    public List<List<SentenceEntity>> sentenceGroups;

    /**
     * eventId is the group index, which is also the adapter position; cursorOffset adds up content
     * lengths within the group up to and including the match. For a group holding "ab" and "cde",
     * matching the second sentence gives offset 5, putting the cursor at its end. If no sentence
     * matches, nothing scrolls.
     */
    private void scrollToSentence(String sentenceId) {
        String startId = sentenceId;
        int eventId = 0;
        for (List<SentenceEntity> sentenceGroup : sentenceGroups) {
            List<SentenceEntity> sentences = sentenceGroup;
            int cursorOffset = 0;
            for (SentenceEntity sentence : sentences) {
                cursorOffset += sentence.content.length();
                if (sentence.getSentenceId().equals(startId)) {
                    // For positions past 5 it first jumps to the row before the target, so the
                    // smooth scroll that follows only has one row to cover.
                    if (eventId > 5) {
                        this.sentenceList.scrollToPosition(eventId - 1);
                    }
                    this.sentenceList.smoothScrollToPosition(eventId);
                    this.adapter.setSelection(eventId, cursorOffset);
                    // The keyboard is shown 200 ms after selecting, through refreshAdapter.
                    this.sentenceList.postDelayed(() -> refreshAdapter(), 200);
                    return;
                }
            }
            eventId++;
        }
    }

    public static void start(Activity activity, String recordId, String sentenceId) {
        Intent intent = new Intent(activity, RecordDetailEditActivity.class);
        intent.putExtra("RECORD_ID", recordId);
        intent.putExtra("SENTENCE_ID", sentenceId);
        // Request code 1; the caller sees RESULT_OK only after a successful upload or a confirmed
        // discard.
        activity.startActivityForResult(intent, 1);
    }

    public final void saveEdits() {
        // With no detected change it finishes without setting a result, so the caller gets the
        // default cancel result.
        if (this.sentenceGroups.hashCode() == this.initialHash) {
            showToastMessage(AndroidUtil.getString(R.string.refresh_complet));
            finish();
            return;
        }
        RecordCardDbHelper db = new RecordCardDbHelper(BaseApp.getAppContext());
        RecordCardEntity raw = db.queryCardForViewById(this.recordId);
        // Saving is blocked offline only for cards that exist and are marked as cloud cards; local
        // cards are written to the database even without a network.
        if (!NetworkManager.getInstance(this).hasInternetAndValidated() && raw != null && raw.isCloud()) {
            showToastMessage(AndroidUtil.getString(R.string.network_error));
            return;
        }
        // All stored sentences of the record are deleted before the edited ones are inserted. Null
        // groups and sentences with empty content are dropped, so clearing a sentence's text
        // deletes it.
        db.deleteAllCardData(this.recordId);
        List<SentenceEntity> newSentences = new ArrayList();
        for (List<SentenceEntity> sentences : this.sentenceGroups) {
            if (sentences != null) {
                for (SentenceEntity sentence : sentences) {
                    if (TextUtils.isEmpty(sentence.content)) {
                        continue;
                    }
                    newSentences.add(sentence);
                }
            }
        }
        db.insertSentences(newSentences);
        // The card is read back after the insert so the subtitle update and the upload both use
        // the stored sentences.
        RecordCardEntity newVersion = db.queryCardWithDetails(this.recordId);
        db.updateSubtitle(newVersion);
        showWaitingDialogDefault("");
        // The database has already been rewritten here; on upload error the dialog is dismissed
        // and the activity stays open with the edits, while success sets RESULT_OK and closes.
        CloudManager.getInstance().uploadRecordWithConsumer(
                newVersion, false, new ResponseCallback2<Object>(BaseApp.getAppContext(), Boolean.valueOf(false)) {

                    @Override
                    public void onError(Throwable e, String errorCode, String errorMsg) {
                        dismissWaitingDialog();
                        showErrorToast(RecordDetailEditActivity.this, errorMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        dismissWaitingDialog();
                        showSuccessToast(RecordDetailEditActivity.this, AndroidUtil.getString(R.string.refresh_complet));
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (R.id.back == v.getId()) {
            confirmExit();
        } else if (R.id.base_right_lay == v.getId()) {
            AndroidUtil.hideInputMethod(this);
            saveEdits();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DisplayUtil.setStatusBarLight(this, false);
        DisplayUtil.setNavigationBarLight(this, false);
        setContentView(R.layout.activity_record_detail_edit);
        this.contentView = findViewById(R.id.rootview);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.base_right_lay).setOnClickListener(this);
        String selectedSentenceId = getIntent().getStringExtra("SENTENCE_ID");
        this.recordId = getIntent().getStringExtra("RECORD_ID");
        this.sentenceList = findViewById(R.id.detail_edit_list);
        List<List<SentenceEntity>> tempGroups = SentenceGroupHolder.getInstance().getSentenceGroups();
        this.sentenceGroups = tempGroups;
        // When the holder has no groups, sentenceGroups is null, so onBackPressed goes to
        // confirmExit, which finishes at once.
        if (tempGroups == null) {
            onBackPressed();
            return;
        }
        // The hash is taken before the adapter is created, so any edit made through the adapter
        // changes the later comparison.
        this.initialHash = this.sentenceGroups.hashCode();
        this.adapter = new RecordEditAdapter(this, this.sentenceGroups);
        // A vertical, non-reversed layout, one row per sentence group.
        this.sentenceList.setLayoutManager(new SmoothScrollLayoutManager(getApplicationContext(), 1, false));
        this.sentenceList.setAdapter(this.adapter);
        // selectedSentenceId is captured by the lambda and scrolled to 200 ms after the adapter is
        // attached.
        this.sentenceList.postDelayed(() -> scrollToSentence(selectedSentenceId), 200);
    }

    public final void confirmExit() {
        // A null list or an unchanged hash closes without a prompt and without a result.
        if (this.sentenceGroups == null || this.sentenceGroups.hashCode() == this.initialHash) {
            finish();
            return;
        }
        AndroidUtil.hideInputMethod(this);
        PopupWindow popupWindow = PopWindowHelper.createExitEditConfirmPopup(this, new PopWindowHelper.ConfirmListener() {

            @Override
            public void onCancel2(View v) {
                AppLogger.logDebug("RecordDetailEditActivity", "onCancelClick");
            }

            @Override
            public void onDismiss() {
                RecordDetailEditActivity.this.setBackgroundAlpha(1.0F);
            }

            // Confirming the exit discards the edits, yet still reports RESULT_OK to the caller.
            @Override
            public void onConfirm(View v) {
                RecordDetailEditActivity.this.setResult(Activity.RESULT_OK);
                RecordDetailEditActivity.this.finish();
            }
        });
        // Gravity 80 is Gravity.BOTTOM, so the prompt sits at the bottom of the window; the
        // background is dimmed to 0.5 and restored to 1.0 in onDismiss.
        popupWindow.showAtLocation(getWindow().getDecorView(), 80, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * This and showErrorToast both only show a plain toast message.
     */
    public static void showSuccessToast(RecordDetailEditActivity activity, String message) {
        activity.showToastMessage(message);
    }

    public static void showErrorToast(RecordDetailEditActivity activity, String message) {
        activity.showToastMessage(message);
    }

    private void refreshAdapter() {
        this.adapter.showKeyboard();
    }

    /**
     * System back goes through the same change check as the back button.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }
}
