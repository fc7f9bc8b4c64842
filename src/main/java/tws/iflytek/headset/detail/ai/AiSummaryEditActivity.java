/*
 * Lets the user edit the AI summary of one record card: the card is loaded from the local database
 * by the id in the intent, its summary fills the edit box, and saving sends the new text to the
 * server through RequestUtils. Only after the server replies successfully are the entity and
 * database updated and the text returned under SUMMARY with RESULT_OK.
 */
package tws.iflytek.headset.detail.ai;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import analytics.OpCodeManager;
import app.voice.FontSizeConfig;
import log.AppLogger;
import app.net.ResponseCallback2;
import app.recordcard.RecordCardDbHelper;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CloudSyncResponse;

/**
 * AI 概要 编辑界面
 */
public class AiSummaryEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the RECORD_ID extra; it is the local key for the time updates after a save.
     */
    public String recordId;
    public EditText summaryEdit;
    public RecordCardDbHelper recordStore;
    /**
     * Null when no card matches recordId; back and save then simply close the screen.
     */
    public RecordCardEntity recordCard;

    /**
     * 让EditText获取焦点并弹出输入法
     */
    private void focusSummaryEdit() {
        showKeyboard(summaryEdit);
        summaryEdit.setSelection(summaryEdit.getText().length());
    }

    public static void launch(BaseActivity activity, String id) {
        Intent intent = new Intent(activity, AiSummaryEditActivity.class);
        intent.putExtra("RECORD_ID", id);
        // Request code 1001 reaches the caller's onActivityResult; a result carrying SUMMARY is
        // set only after a successful save.
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public void onBackPressed() {
        // Back closes directly when there is no card or the text equals the stored summary;
        // otherwise a bottom popup asks, and its confirm closes without saving.
        if (recordCard == null || summaryEdit.getText().toString().equals(recordCard.getSummary())) {
            super.onBackPressed();
        } else {
            PopWindowHelper.createExitEditConfirmPopup(this, new PopWindowHelper.ConfirmListener() {
                @Override
                public void onConfirm(View view) {
                    finish();
                }

                @Override
                public void onCancel2(View view) {
                    AppLogger.logDebug("AiSummaryEditActivity", "onCancelClick");
                }

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            }).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            // The window is dimmed to half alpha while the popup shows, and onDismiss restores it.
            setBackgroundAlpha(0.5f);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            hideKeyboard(summaryEdit);
            onBackPressed();
        } else if (id == R.id.base_right_lay) {
            String summary = summaryEdit.getText().toString();
            if (recordCard == null) {
                finish();
                return;
            }
            // Unchanged text still logs the A0273 event but sends no request and sets no result.
            if (summary.equals(recordCard.getSummary())) {
                OpCodeManager.getInstance().onEvent("A0273");
                finish();
                return;
            }
            // The server is addressed by the card's cloud record id, while the local writes below
            // use recordId.
            RequestUtils.updateSummary(this, recordCard.getCloudRecordId(), summary, new ResponseCallback2<CloudSyncResponse>(this, true) {
                @Override
                public void onSuccess(CloudSyncResponse response) {
                    recordCard.setSummary(summary);
                    recordStore.updateSummaryFromEntity(recordCard);
                    // Both the card time and the edit time take the server's update_time.
                    recordStore.updateCardTime(response.getUpdate_time(), recordId);
                    recordStore.updateEditTime(response.getUpdate_time(), recordId);
                    AiSummaryEditActivity.this.showToastMessage("修改成功");
                    OpCodeManager.getInstance().onEvent("A0273");
                    // 设置返回结果
                    Intent intent = new Intent();
                    intent.putExtra("SUMMARY", summary);
                    setResult(RESULT_OK, intent);

                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errCode, String describe) {
                    // On failure the screen stays open with the server's description shown, so the
                    // user can try again.
                    AiSummaryEditActivity.this.showToastMessage(describe);
                }
            });
            hideKeyboard(summaryEdit);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_summary_edit);
        contentView = findViewById(R.id.rootview);
        summaryEdit = (EditText)findViewById(R.id.summary_edit);
        summaryEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getMediumTextPx());
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.base_right_lay).setOnClickListener(this);
        loadRecord();
    }

    public final void loadRecord() {
        recordId = getIntent().getStringExtra("RECORD_ID");
        recordStore = new RecordCardDbHelper(this);
        recordCard = recordStore.queryCardWithDetails(
                recordId);
        if (recordCard != null) {
            summaryEdit.setText(recordCard.getSummary());
            // Focus and keyboard are requested 200 ms later, and only when a card was found.
            summaryEdit.postDelayed(() -> focusSummaryEdit(), 200);
        }
    }
}
