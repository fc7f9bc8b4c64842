/*
 * Deferred layout step posted when a new talk opens: it pads the message list by 12dp left and
 * right, none on top, and 126dp plus the activity's bottom inset at the bottom.
 */
package tws.iflytek.headset.detail.ai;

import tws.iflytek.headset.utils.AndroidUtil;

public class RecordPaddingTask implements Runnable {
    private final TopControlListener topControlListener;

    public RecordPaddingTask(TopControlListener topControlListener) {
        this.topControlListener = topControlListener;
    }

    @Override
    public void run() {
        DorleLixActivity.getRecordPaddingBinding(topControlListener.getActivity()).messageList.setPadding(AndroidUtil.dip2px(topControlListener.getActivity(), 12), 0, AndroidUtil.dip2px(topControlListener.getActivity(), 12), AndroidUtil.dip2px(topControlListener.getActivity(), 126) + DorleLixActivity.getBottomInset(topControlListener.getActivity()));
    }
}
