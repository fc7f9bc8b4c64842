/*
 * Relays the outcome of a repository delete to a RecycleBinViewModel caller. On success it
 * refreshes the record list and reports SUCCESS with an empty message. On failure it passes the
 * repository's error message through as ERR.
 */
package tws.iflytek.ui.recyclebin;

/**
 * 删除操作回调实现
 */
public class DeleteCallback implements RecycleBinRepository.OperationCallback {

    private final RecycleBinViewModel viewModel;
    private final RecycleBinViewModel.OptionListener listener;

    public DeleteCallback(RecycleBinViewModel viewModel, RecycleBinViewModel.OptionListener listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        // The reload is requested before the listener is told, so the refreshed list is already
        // posted when SUCCESS arrives.
        viewModel.reloadRecords();
        if (listener != null) {
            listener.onResult(RecycleBinViewModel.RecycleBinOptResult.SUCCESS, "");
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        if (listener != null) {
            listener.onResult(RecycleBinViewModel.RecycleBinOptResult.ERR, errorMessage);
        }
    }
}
