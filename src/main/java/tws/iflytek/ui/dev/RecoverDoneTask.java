/*
 * Main-thread end of a record recovery: closes the waiting dialog the task opened and toasts
 * success.
 */
package tws.iflytek.ui.dev;

import tws.iflytek.headset.utils.ToastUtils;

public class RecoverDoneTask implements Runnable {

    private final RecoverRecordTask task;

    @Override
    public void run() {
        task.activity.dismissWaitingDialog();
        ToastUtils.showMessage("恢复成功");
    }

    public RecoverDoneTask(final RecoverRecordTask task) {
        this.task = task;
    }
}
