/*
 * Feedback settings screen: a switch that stores a boolean privacy setting, the current size of
 * the log directory, a button to delete cached files and a button to send a report. The size is
 * computed on BackgroundExecutor and posted back to the text views, on every resume and after a
 * delete. Delete goes through a confirmation popup that dims the screen until dismissed. Send
 * opens SendQaActivity only when the logs are not empty, and a successful result there replaces
 * this screen with the feedback list.
 */
package tws.iflytek.headset.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.EnumMap;

import analytics.OpCodeManager;

import log.AppLogger;
import log.CacheManager;

import settings.SettingsCache;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DebouncedClickListener;
import tws.iflytek.headset.utils.FileSizeFormatter;
import tws.iflytek.headset.utils.BackgroundExecutor;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class QaFeedbackActivity extends BaseActivity {

    public XCheckBox recordCheckBox;

    //状态图集合
    public EnumMap<State, Integer> stateImages;

    /**
     * Log directory size in bytes, written by calculateCacheSize on the background thread; 0 turns
     * the send button grey and disables it.
     */
    public long cacheSize;

    public TextView recordSizeText;

    public TextView sendQaText;

    //删除缓存的弹窗
    public PopupWindow popupWindow;

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onSingleClick(View v) {
            int viewId = v.getId();
            if(viewId == R.id.back){
                onBackPressed();
            } else if (viewId == R.id.record_check || viewId == R.id.qa_record) {
                // The switch flips the stored setting and then shows the new value, so the saved
                // setting and the check mark stay in step.
                if(SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_PRIVACY")){
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_PRIVACY",false);
                    recordCheckBox.setChecked(false);
                }else {
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_PRIVACY",true);
                    recordCheckBox.setChecked(true);
                }
            } else if (viewId == R.id.delete_record) {
                //弹出删除日志弹窗，文件删除在非主线程中执行
                if(popupWindow != null){
                    popupWindow.dismiss();
                }
                //弹出删除警告弹窗
                popupWindow = PopWindowHelper.createDeleteConfirmPop(BaseApp.getAppContext(),
                        AndroidUtil.getString(R.string.t_delete_log_content),
                        AndroidUtil.getString(R.string.t_delete_log_title),
                        AndroidUtil.getString(R.string.common_delete),
                        new PopWindowHelper.ConfirmListener() {
                            @Override
                            public void onConfirm(View view) {
                                // File deletion runs off the main thread, and the size is
                                // recomputed afterwards by clearCache.
                                BackgroundExecutor.executor.execute(()-> this.clearCache());
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onDismiss() {
                                // Restores the brightness dimmed when the popup was shown and
                                // clears the field, so the next delete click builds a fresh popup.
                                setBackgroundAlpha(1f);
                                popupWindow = null;
                            }

                            @Override
                            public void onCancel2(View view) {
                                popupWindow.dismiss();
                            }

                            private void clearCache(){
                                CacheManager.getInstance().clearExternalCacheKeepApk();
                                refreshCacheSize();
                            }
                        });
                // Anchored to contentView, which onCreate sets to the root view, and the window is
                // dimmed to half until onDismiss.
                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
            } else if (viewId == R.id.send_qa) {
                // With an empty log directory nothing opens; the analytics event is still sent for
                // every click.
                if(cacheSize != 0){
                    Intent intent = new Intent(QaFeedbackActivity.this, SendQaActivity.class);
                    startActivityForResult(intent,1);
                }
                OpCodeManager.getInstance().onEvent("A0285");
            }
        }

        @Override
        public void onFastClick(View v) {

        }
    };

    /**
     * Must run on the main thread; calculateCacheSize reaches it through post.
     */
    private void updateRecordSizeText(String size) {
        if (cacheSize == 0) {
            sendQaText.setTextColor(getColor(R.color.send_qa_unusable));
            recordSizeText.setText(AndroidUtil.getString(R.string.log_empty));
        } else {
            sendQaText.setTextColor(getColor(R.color.white));
            recordSizeText.setText(size);
        }
    }
    private void calculateCacheSize() {
        // Runs on BackgroundExecutor. The directory scan stays off the main thread, and the text views
        // are updated through post.
        cacheSize = FileSizeFormatter.getDirSize(AppLogger.xlogDir);
        String size = FileSizeFormatter.format(cacheSize, 10);
        AppLogger.logVerbose("QaFeedbackActivity", "缓存大小：" + size);
        if (recordSizeText != null) {
            recordSizeText.post(()->updateRecordSizeText(size));
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the send request above; only a successful send opens the feedback
        // list and closes this screen.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            AndroidUtil.startActivity(new Intent(this,FeedbackListActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the views are set up because setStateList below uses this map.
        initStateImages();
        setContentView(R.layout.qa_feedback_layout);
        contentView = findViewById(R.id.rootview);
        findViewById(R.id.back).setOnClickListener(clickListener);
        findViewById(R.id.qa_record).setOnClickListener(clickListener);
        findViewById(R.id.delete_record).setOnClickListener(clickListener);
        findViewById(R.id.send_qa).setOnClickListener(clickListener);
        ((TextView)findViewById(R.id.base_title_name)).setText(AndroidUtil.getString(R.string.t_feedback));
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        recordCheckBox = (XCheckBox) findViewById(R.id.record_check);
        recordCheckBox.setOnClickListener(clickListener);
        //设置状态图
        recordCheckBox.setStateList(stateImages);
        recordCheckBox.setOnTouchListener(null);
        recordSizeText = findViewById(R.id.record_size);
        // The switch shows the stored privacy setting at start.
        recordCheckBox.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_PRIVACY"));
        sendQaText = findViewById(R.id.send_qa_tv);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume, so the shown size follows any change made while another
        // screen was open.
        refreshCacheSize();
    }

    public final void initStateImages(){
        stateImages = new EnumMap<>(State.class);
        stateImages.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateImages.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateImages.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateImages.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    public final void refreshCacheSize(){
        BackgroundExecutor.executor.execute(this::calculateCacheSize);
    }
}
