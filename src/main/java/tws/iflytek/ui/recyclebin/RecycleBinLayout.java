/*
 * Recycle-bin list of call records backed by a RecycleBinViewModel. From the list the user can
 * restore, permanently delete, download or upload records, and an edit mode supports multi-select.
 * initViews creates the adapter, recycler view and refresh layout that updateList and the action
 * methods use, and initData observes the view model's record list and download result. Each action
 * calls the view model asynchronously with a callback. Every callback ends in handleOptResult,
 * which closes the waiting dialog, refreshes the phone list on success and shows a toast.
 */
package tws.iflytek.ui.recyclebin;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CallRecordListFragment;

import cloud.zallario.CloudManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import log.AppLogger;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.detail.RecordDetailActivity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.call_records.BaseCallListLayout;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class RecycleBinLayout extends BaseCallListLayout {
    public RecyclerView recyclerView;
    public LinearLayout noListLayout;
    public RecycleBinAdapter adapter;
    public PopupWindow popWindow;
    public RefreshLayout refreshLayout;
    /**
     * Set when a pull-to-refresh starts a load and cleared in updateList, so pulls made during
     * that load are ignored.
     */
    public boolean refreshing;
    /**
     * The same fragment passed to the base constructor, kept with its concrete type for
     * refreshPhoneList; it stays null when the XML constructors are used.
     */
    public CallRecordListFragment fragment2;
    public RecycleBinViewModel viewModel;
    public boolean hidden;

    public RecycleBinLayout(TwsHomeActivity activity, View rootView, CallRecordListFragment fragment) {
        super(activity, activity, rootView, fragment);
        this.fragment2 = fragment;
    }

    public RecycleBinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleBinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecycleBinLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void onRestoreResult(RecycleBinViewModel.RecycleBinOptResult result, String msg) {
        handleOptResult(result, msg, RecycleBinOptType.RESTORE);
    }

    /**
     * Runs for each list the view model emits. It ends any pull-to-refresh, then shows either the
     * recycler view or the empty layout. An empty list leaves the adapter's old data in place,
     * only hidden.
     */
    private void updateList(List<RecordCardEntity> list) {
        AppLogger.logDebug("RecycleBinLayout", "更新列表: " + list.size());
        refreshing = false;
        refreshLayout.finishRefresh();
        if (list.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noListLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noListLayout.setVisibility(View.GONE);
            if (this.adapter != null) {
                this.adapter.setData(list);
            }
        }
    }

    /**
     * Only a true result gives a toast; false shows nothing.
     */
    public static void showDownloadResult(Boolean result) {
        if (result) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_record_down_success));
        }
    }


    /**
     * Loads only start here when no pull-triggered load is pending; other loads, such as those
     * from onShow, do not set the flag.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        AppLogger.logVerbose("RecycleBinLayout", "手动触发强制刷新");
        if (refreshing) {
            AppLogger.logVerbose("RecycleBinLayout", "正在刷新不处理");
        } else {
            refreshing = true;
            viewModel.loadRecords();
        }
    }

    public void closeMenu() {
        if (adapter != null) {
            adapter.closeOpenedMenu();
        }
    }

    public void onResume() {
    }

    @Override
    public void initData() {
        // The provider is built on the application object, so every instance of this layout gets
        // the same view model and shares its data.
        viewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(RecycleBinViewModel.class);
        // Observers are tied to the fragment's view lifecycle, so they stop delivering when that
        // view is destroyed.
        viewModel.getRecordList().observe(fragment.getViewLifecycleOwner(), list -> updateList(list));
        viewModel.getDownloadResult().observe(fragment.getViewLifecycleOwner(), b -> showDownloadResult(b));
    }

    @Override
    public void initViews(Context context) {
        // Inflates with attach set to true, so the findViewById calls below search this layout's
        // own children.
        LayoutInflater.from(context).inflate(R.layout.layout_recycle_bin, RecycleBinLayout.this, true);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        noListLayout = (LinearLayout) findViewById(R.id.trans_no_list_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecycleBinAdapter();
        adapter.setListener(new RecycleBinAdapter.OnItemActionListener() {
            @Override
            public void onItemLongClick(RecordCardEntity entity, int position) {
                // A long press enters edit mode and checks the pressed item. It then updates the
                // activity's cover and the fragment's selected/total counter from the adapter.
                adapter.setEditMode(true);
                if (activity != null) {
                    activity.setListDeleteMode(true, 3);
                    fragment.setContentVisible(true);
                    adapter.toggleChecked(entity);
                    activity.setChooseCoverVisible(adapter.getCheckedEntities().size());
                    fragment.updateSelectionCount(adapter.getCheckedEntities().size(), adapter.getItemCount());
                }
            }

            @Override
            public void onRightFrameClick(RecordCardEntity entity, int position) {
                if (entity == null) {
                    return;
                }
                AppLogger.logVerbose("RecycleBinLayout", "onRightIconClick: isCloud " + entity.isCloud() +
                        " downState " + entity.getDownLoadState() + " uploadState " + entity.getUploadState());
                // A cloud record is downloaded only when its download state is 0 or 3. A local
                // record is uploaded unless its upload state is 1, 3 or 9. In any other state the
                // click does nothing.
                if (entity.isCloud()) {
                    if (entity.getDownLoadState() == 0
                            || entity.getDownLoadState() == 3) {
                        viewModel.downloadRecord(entity, (result, msg) -> onDownloadResult(result, msg));
                    }
                } else {
                    if (!(entity.getUploadState() == 1
                            || entity.getUploadState() == 3
                            || entity.getUploadState() == 9)) {
                        viewModel.uploadRecord(entity, (result, msg) -> onUploadResult(result, msg));
                    }
                }
            }

            @Override
            public void onSelectionChanged(Map<String, RecordCardEntity> checkMap) {
                if (activity != null) {
                    activity.setChooseCoverVisible(checkMap.size());
                    fragment.updateSelectionCount(checkMap.size(), adapter.getItemCount());
                }
            }

            @Override
            public void onItemClick(RecordCardEntity entity, int position) {
                AppLogger.logDebug("RecycleBinLayout", "onItemClick: " + entity.getRecordId() + " deleteTime: " + entity.getDeleteTime());
                // In edit mode a tap toggles the item's selection instead of opening its detail
                // screen.
                if (adapter.isEditing()) {
                    adapter.toggleChecked(entity);
                    if (activity != null) {
                        activity.setChooseCoverVisible(adapter.getCheckedEntities().size());
                        fragment.updateSelectionCount(adapter.getCheckedEntities().size(), adapter.getItemCount());
                    }
                    return;
                }
                if (activity != null) {
                    // The detail screen receives the record id rather than the entity, plus a
                    // marker saying it was opened from the recycle bin.
                    Intent intent = new Intent(activity, RecordDetailActivity.class);
                    intent.putExtra("CARDENTITY", entity.getRecordId());
                    intent.putExtra("from", "RecycleBin");
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onDelete(RecordCardEntity entity) {
                AppLogger.logDebug("RecycleBinLayout", "点击侧滑-删除: " + entity.getRecordId());
                // A swipe delete wraps the single record in a list so it goes through the same
                // checks and confirmation as a multi-delete.
                List<RecordCardEntity> list = new ArrayList<>();
                list.add(entity);
                confirmDelete(list);
            }

            @Override
            public void onRestore(RecordCardEntity entity) {
                AppLogger.logDebug("RecycleBinLayout", "点击侧滑-恢复: " + entity.getRecordId());
                List<RecordCardEntity> list = new ArrayList<>();
                list.add(entity);
                if (activity != null) {
                    // The waiting dialog is closed by handleOptResult when the restore callback
                    // arrives.
                    activity.showWaitingDialog("", false);
                }
                viewModel.restoreRecordsAsync(list, (result, msg) -> onRestoreResult(result, msg));
            }

            private void onDownloadResult(RecycleBinViewModel.RecycleBinOptResult result, String msg) {
                handleOptResult(result, msg, RecycleBinOptType.DOWNLOAD);
            }

            private void onUploadResult(RecycleBinViewModel.RecycleBinOptResult result, String msg) {
                handleOptResult(result, msg, RecycleBinOptType.UPLOAD);
            }
        });
        recyclerView.setAdapter(adapter);
        // Starting a drag closes any open swipe menu so it does not stay open while the list
        // scrolls.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (adapter != null) {
                        adapter.closeOpenedMenu();
                    }
                }
            }
        });
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        fragment.setTitle(AndroidUtil.getString(R.string.t_recycle_bin));
    }

    /**
     * Does nothing when no item is checked. Otherwise it leaves edit mode, shows the waiting
     * dialog and restores the checked records asynchronously.
     */
    public void restoreChecked() {
        List<RecordCardEntity> list = adapter.getCheckedEntities();
        if (!list.isEmpty()) {
            adapter.setEditMode(false);
            activity.setListDeleteMode(false, 3);
            fragment.setContentVisible(false);
            if (activity != null) {
                activity.showWaitingDialog("", false);
            }
            viewModel.restoreRecordsAsync(list, (result, msg) -> onRestoreResult(result, msg));
        }
    }

    /**
     * Shared completion for all four operation types. On success, only DELETE and RESTORE show a
     * toast; DOWNLOAD and UPLOAD successes are silent here. On any failure the msg from the view
     * model is shown.
     */
    public final void handleOptResult(RecycleBinViewModel.RecycleBinOptResult result, String msg, RecycleBinOptType optType) {
        if (activity != null) {
            activity.dismissWaitingDialog();
        }
        if (result == RecycleBinViewModel.RecycleBinOptResult.SUCCESS) {
            if (fragment2 != null) {
                // Layouts built without the fragment skip this refresh.
                fragment2.refreshPhoneList();
            }
            if (optType == RecycleBinOptType.DELETE) {
                ToastUtils.showMessage(AndroidUtil.getString(R.string.deleted));
            } else if (optType == RecycleBinOptType.RESTORE) {
                ToastUtils.showMessage(AndroidUtil.getString(R.string.t_restored));
            }
        } else {
            ToastUtils.showMessage(msg);
        }
    }

    public void onHint() {
        hidden = false;
        AppLogger.logDebug("RecycleBinLayout", "onHint");
        closeMenu();
    }

    public void onPause() {
    }

    /**
     * Reloads the records every time the page is shown.
     */
    public void onShow() {
        hidden = true;
        viewModel.loadRecords();
    }

    /**
     * Returns false when it used the back press to leave edit mode, and true when the caller
     * should handle it.
     */
    public boolean onBackPressed() {
        if (adapter != null && adapter.isEditing()) {
            exitEditMode();
            return false;
        }
        return true;
    }

    /**
     * Rejects the whole batch if any record is in CloudManager's queue. Otherwise it shows a
     * single confirmation popup at the bottom of rootView and dims the activity to 0.5 alpha. An
     * empty list returns at once.
     */
    public final void confirmDelete(List<RecordCardEntity> list) {
        if (list.isEmpty()) {
            return;
        }
        boolean forbidden = false;
        for (RecordCardEntity entity : list) {
            if (CloudManager.getInstance().isInQueue(entity)) {
                forbidden = true;
            }
        }
        if (forbidden) {
            AppLogger.logDebug("RecycleBinLayout", "记录正在上传无法删除");
            ToastUtils.showMessage(AndroidUtil.getString(R.string.share_cloud_zallario));
            return;
        }
        // Dismissing the old popup first keeps only one open. Its onDismiss clears the field
        // before the new popup is assigned.
        if (popWindow != null) {
            popWindow.dismiss();
        }
        popWindow = PopWindowHelper.createRecordDeletePopup(activity,
                AndroidUtil.getString(R.string.t_confirm_delete_forever),
                AndroidUtil.getString(R.string.t_confirm_delete_forever_tip),
                null,
                list,
                new PopWindowHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(View v) {
                        // Confirming leaves edit mode and starts the async permanent delete of the
                        // captured list. The result reaches handleOptResult as DELETE.
                        adapter.setEditMode(false);
                        activity.setListDeleteMode(false, 3);
                        fragment.setContentVisible(false);
                        if (activity != null) {
                            activity.showWaitingDialog("", false);
                        }
                        viewModel.deleteRecordsAsync(list, (result, msg) -> onDeleteResult(result, msg));
                        popWindow.dismiss();
                    }

                    @Override
                    public void onCancel2(View v) {
                        popWindow.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        // Both confirm and cancel call dismiss, so this is the one place that
                        // clears the field and restores full alpha, whichever way the popup
                        // closes.
                        popWindow = null;
                        activity.setBackgroundAlpha(1.0f);
                    }

                    private void onDeleteResult(RecycleBinViewModel.RecycleBinOptResult result, String msg) {
                        handleOptResult(result, msg, RecycleBinOptType.DELETE);
                    }
                });
        popWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        activity.setBackgroundAlpha(0.5f);
    }

    /**
     * Toggles select-all. If 3 of 5 items are checked, it passes true to selectAll and returns
     * true. If all 5 are checked, it passes false and returns false. With no adapter it returns
     * false.
     */
    public boolean syncSelectAll() {
        boolean selectAll = false;
        if (adapter != null) {
            if (adapter.getCheckedEntities().size() != adapter.getItemCount()) {
                selectAll = true;
            }
            adapter.selectAll(selectAll);
        }
        return selectAll;
    }

    public void deleteChecked() {
        List<RecordCardEntity> selectedItemList = adapter.getCheckedEntities();
        confirmDelete(selectedItemList);
    }

    public void exitEditMode() {
        adapter.setEditMode(false);
        activity.setListDeleteMode(false, 3);
        fragment.setContentVisible(false);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public boolean isEditMode() {
        // Reports false until initViews has created the adapter.
        return adapter != null && adapter.isEditing();
    }

    @Override
    public void onSelectAll() {
        syncSelectAll();
    }

    @Override
    public void onCancelEdit() {
        exitEditMode();
    }

    @Override
    public void onDeleteSelected() {
        deleteChecked();
    }

    @Override
    public void refreshData() {
        viewModel.loadRecords();
    }

    public void onDestroyView() {

    }

    public enum RecycleBinOptType {
        DELETE,
        RESTORE,
        DOWNLOAD,
        UPLOAD
    }
}
