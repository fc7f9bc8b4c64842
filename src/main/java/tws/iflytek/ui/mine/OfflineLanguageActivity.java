/*
 * Lists offline translation language packs and turns taps in that list into download, update,
 * cancel and delete requests on the shared OfflineManager. loadModelList fetches the pack list,
 * fills modelList and hands it to OfflineModelAdapter, then registers an update listener so later
 * manager events refill the same list on the UI thread. Row callbacks check for a network
 * connection and repeated taps, then either call the manager directly (update) or open a
 * confirmation popup that makes the call when confirmed. Only one popup lives at a time in
 * popupWindow, and the screen is dimmed while it shows. onDestroy dismisses it and unregisters the
 * listener.
 */
package tws.iflytek.ui.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OfflineModelAdapter;
import app.home2.ClickFilter;
import app.offline.OfflineManager;
import app.translate.model.LanguagePairEntity;
import analytics.OpCodeManager;
import log.AppLogger;
import network.NetworkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class OfflineLanguageActivity extends BaseActivity {
    /**
     * Backing list shared with the adapter; each refresh clears and refills this one instance on
     * the UI thread and then passes it to setModels, so the adapter never sees a half-built list
     * from a background callback.
     */
    public final List<LanguagePairEntity> modelList = new ArrayList<>();
    public OfflineModelAdapter adapter;
    /**
     * Assigned only in loadModelList; the row callbacks and dialog buttons all call through it,
     * which is why onCreate runs loadModelList before the user can act on any row.
     */
    public OfflineManager modelManager;
    /**
     * Holds the single visible popup; every show method dismisses the previous one before
     * replacing it, and onDestroy dismisses and clears it.
     */
    public PopupWindow popupWindow;

    private void onBackClicked(View v) {
        onBackPressed();
    }

    public final void initView() {
        ImageView back = findViewById(R.id.back);
        // rootView is inherited from BaseActivity; every popup is shown anchored to it, so
        // initView must run before any dialog can open.
        rootView = findViewById(R.id.rootview);
        back.setOnClickListener(this::onBackClicked);

        RecyclerView recyclerView = findViewById(R.id.model_list_id);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApp.getAppContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new OfflineModelAdapter(this, modelList, new OfflineModelAdapter.ModelActionListener() {
            @Override
            public void onDownload(LanguagePairEntity model) {
                // A new download is refused with a toast unless the network is both connected and
                // validated, before any confirmation dialog is shown.
                if(!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()){
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.network_error));
                    return;
                }
                showDownloadDialog(model);
            }
            @Override
            public void onCancel(LanguagePairEntity model) {
                showCancelDownloadDialog(model);
            }

            @Override
            public void onUpdate(LanguagePairEntity model) {
                // Unlike a first download, an update skips the confirmation and storage check and
                // goes straight to startDownload, whereas the download dialog calls
                // resumeDownload.
                if (!ClickFilter.acceptClick()) {
                    AppLogger.logDebug("OfflineLanguageActivity", "onClick: update isFastClick");
                    return;
                }
                if(!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()){
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.network_error));
                    return;
                }
                AppLogger.logDebug("OfflineLanguageActivity", "点击-离线语言包-更新: "+model.getName());
                modelManager.startDownload(model);
            }

            @Override
            public void onDelete(LanguagePairEntity model) {
                showDeleteModelDialog(model);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_language);
        // initView must come first because loadModelList's callbacks call adapter.setModels, and
        // the adapter only exists after initView.
        initView();

        loadModelList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        // Clearing the listener on the shared manager stops its later events from refilling this
        // activity's list and adapter after it is destroyed.
        if (modelManager != null) {
            modelManager.setUpdateListener(null);
        }
    }

    public final void loadModelList() {
        modelManager = OfflineManager.getInstance();
        // The query callback can arrive off the main thread, so the list is replaced inside
        // runOnUiThread; on error nothing changes and the list stays as it was, empty on the first
        // load.
        modelManager.queryModelConfig(new OfflineManager.ModelQueryCallback() {
            @Override
            public void onSuccess(CopyOnWriteArrayList<LanguagePairEntity> list) {
                runOnUiThread(() -> {
                    modelList.clear();
                    modelList.addAll(list);
                    adapter.setModels(modelList);
                });
            }

            @Override
            public void onError(Throwable t, String sid, String errorMessage) {
            }
        });
        // Called by the manager when pack state changes; it reads the manager's current
        // language-pair list rather than querying again.
        modelManager.setUpdateListener(new OfflineManager.UpdateListener() {
            @Override
            public void onUpdate() {
                runOnUiThread(() -> {
                    modelList.clear();
                    modelList.addAll(modelManager.getLanguagePairList());
                    adapter.setModels(modelList);
                });
            }

            @Override
            public void onDownloadFailed() {
                // On failure the list is first redrawn from the manager's current state so the
                // failed row stops showing progress, then the config is queried again and the list
                // is replaced a second time with the fresh result.
                runOnUiThread(() -> {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.download_failed));
                    modelList.clear();
                    modelList.addAll(modelManager.getLanguagePairList());
                    adapter.setModels(modelList);
                    modelManager.queryModelConfig(new OfflineManager.ModelQueryCallback() {
                        @Override
                        public void onSuccess(CopyOnWriteArrayList<LanguagePairEntity> list) {
                            runOnUiThread(() -> {
                                modelList.clear();
                                modelList.addAll(list);
                                adapter.setModels(modelList);
                            });
                        }

                        @Override
                        public void onError(Throwable t, String sid, String errorMessage) {

                        }
                    });
                });
            }
        });
    }

    /**
     * 下载前的提示
     */
    public final void showDownloadDialog(LanguagePairEntity model){
        // The size shown in the tip is whole megabytes from bytesToMegabytes, so a package under 1
        // MB is shown as 0.
        String format = String.format(getString(R.string.t_offline_download_net_tip), "" + bytesToMegabytes(model.getTotalSize()));
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = PopWindowHelper.createTitleDescPopup(this,
                AndroidUtil.getString(R.string.t_offline_download_pkg),
                format,
                AndroidUtil.getString(R.string.t_start_download),
                AndroidUtil.getString(R.string.cancel),
                new PopWindowHelper.DoubleConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (!ClickFilter.acceptClick()) {
                            AppLogger.logDebug("OfflineLanguageActivity", "onClick: isFastClick");
                            return;
                        }
                        // required free space is five times the package size
                        long requiredStorage = (long) ((bytesToMegabytes(model.getTotalSize()) / 0.2f));
                        if (AndroidUtil.getSDFreeSize() < requiredStorage) {
                            showStorageNotEnoughDialog(requiredStorage);
                            return;
                        }
                        AppLogger.logDebug("OfflineLanguageActivity", "点击-离线语言包-下载: "+model.getName());
                        // The download starts only after the tap filter and the storage check both
                        // pass.
                        modelManager.resumeDownload(model);
                    }

                    @Override
                    public void onCancel() {
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                    }
                }
        );
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // The background is dimmed only after the popup is shown; each popup's onDismiss restores
        // full alpha.
        setBackgroundAlpha(0.5f);
    }


    /**
     * 显示取消下载的对话框
     */
    public final void showCancelDownloadDialog(LanguagePairEntity model){
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Confirming cancels the download in progress; the cancel button here means keep
        // downloading and only closes the popup.
        popupWindow = PopWindowHelper.createDorleLixDeleteHistoryPopup(this, AndroidUtil.getString(R.string.t_offline_cancel_download),
                AndroidUtil.getString(R.string.t_offline_cancel_download_desc), AndroidUtil.getString(R.string.earbuds_download_cancel),
                AndroidUtil.getString(R.string.t_continue_downloading), new PopWindowHelper.DoubleConfirmListener() {
            @Override
            public void onConfirm() {
                if (!ClickFilter.acceptClick()) {
                    AppLogger.logDebug("OfflineLanguageActivity", "onClick: isFastClick");
                    return;
                }
                AppLogger.logDebug("OfflineLanguageActivity", "点击-离线语言包-取消下载: "+model.getName());
                // Cancel is requested before the popup closes, so the repeated-tap filter alone
                // guards against a double cancel.
                modelManager.cancelDownload(model);
                popupWindow.dismiss();
            }
            @Override
            public void onCancel() {
                popupWindow.dismiss();
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 显示删除模型的对话框
     */
    public final void showDeleteModelDialog(LanguagePairEntity model){
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = PopWindowHelper.createDorleLixDeleteHistoryPopup(this, AndroidUtil.getString(R.string.t_offline_delete_pkg),
                AndroidUtil.getString(R.string.t_offline_delete_pkg_desc), AndroidUtil.getString(R.string.common_delete),
                AndroidUtil.getString(R.string.common_cancel), new PopWindowHelper.DoubleConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (!ClickFilter.acceptClick()) {
                            AppLogger.logDebug("OfflineLanguageActivity", "onClick: isFastClick");
                            return;
                        }
                        AppLogger.logDebug("OfflineLanguageActivity", "点击-离线语言包-删除: "+model.getName());
                        // Deletion goes through the manager; the list itself refreshes only when
                        // the manager later reports an update.
                        modelManager.deleteModel(model);
                        popupWindow.dismiss();
                        // Records an analytics event after the delete request is made and the
                        // popup is closed.
                        OpCodeManager.getInstance().onEvent("A0369");
                    }
                    @Override
                    public void onCancel() {
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                    }
                });
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    public final void showStorageNotEnoughDialog(long needStorage){
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // needStorage is the same megabyte figure computed in the download dialog, inserted into
        // the message as text.
        String format = String.format(getString(R.string.t_offline_storage_not_enough_desc), "" + needStorage);
        popupWindow = PopWindowHelper.createTitleDescPopup(this,
                AndroidUtil.getString(R.string.t_offline_storage_not_enough),
                format,
                AndroidUtil.getString(R.string.common_ok),
                null,
                new PopWindowHelper.DoubleConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                    }
                }
        );
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 字节转MB
     */
    public final int bytesToMegabytes(long bytes){
        // Integer division truncates toward zero and the result is cast to int; for example
        // 5,000,000 bytes / 1,048,576 = 4.77, which becomes 4.
        return (int) (bytes/(1024*1024));
    }

}
