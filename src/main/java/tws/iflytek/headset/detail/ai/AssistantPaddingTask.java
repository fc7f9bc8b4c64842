/*
 * Deferred layout step for the assistant message list: when run, it pads the list by 12dp left and
 * right, none on top, and 176dp plus the activity's bottom inset at the bottom.
 */
package tws.iflytek.headset.detail.ai;

import tws.iflytek.headset.utils.AndroidUtil;

public class AssistantPaddingTask implements Runnable {
    private final TopControlListener topControlListener;

    public AssistantPaddingTask(TopControlListener topControlListener) {
        this.topControlListener = topControlListener;
    }

    @Override
    public void run() {
        DorleLixActivity.getAssistantPaddingBinding(topControlListener.getActivity()).messageList.setPadding(AndroidUtil.dip2px(topControlListener.getActivity(), 12), 0, AndroidUtil.dip2px(topControlListener.getActivity(), 12), AndroidUtil.dip2px(topControlListener.getActivity(), 176) + DorleLixActivity.getBottomInset(topControlListener.getActivity()));
    }
}
