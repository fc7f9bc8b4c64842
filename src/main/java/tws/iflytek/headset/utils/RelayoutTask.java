/*
 * Posted by KeyboardHelper to run its relayout later through the static relayoutOf.
 */
package tws.iflytek.headset.utils;

public class RelayoutTask implements Runnable {

    public final KeyboardHelper helper;

    public RelayoutTask(KeyboardHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        KeyboardHelper.relayoutOf(helper);
    }
}
