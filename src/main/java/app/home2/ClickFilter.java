/*
 * Drops rapid repeat clicks using static state that all callers share. A click is rejected when it
 * comes less than 1000 ms after the last accepted one and that gap is more than 0.
 */
package app.home2;

public class ClickFilter {

    private static long lastClickTime;
    private static int lastViewId;

    /**
     * 防止点击速度过快
     *
     * @return boolean 是否用户允许的操作
     */
    public static boolean acceptClick() {
        long curTime = System.currentTimeMillis();
        // Gaps of 0 or less, such as a click in the same millisecond or after the clock moves
        // back, are accepted.
        if (curTime - lastClickTime < 1000 && (curTime - lastClickTime > 0)) {
            return false;
        }
        lastClickTime = curTime;
        return true;
    }

    /**
     * 有区分控件点击事件的快速点击过滤
     *
     * @param id 控件id
     * @return 是否允许本次点击
     */
    public static boolean acceptClickView(int id) {
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime < 1000 && (curTime - lastClickTime > 0)) {
            // A different view id inside the window is accepted without moving lastClickTime. For
            // example, A at t=0 is accepted, A at t=500 is rejected, B at t=600 is accepted, and A
            // at t=700 is accepted.
            if (id != lastViewId) {
                lastViewId = id;
                return true;
            }
            return false;
        }
        lastViewId = id;
        lastClickTime = curTime;
        return true;
    }

    /**
     * 重置时间，可以立刻点击
     */
    public static void reset() {
        lastClickTime = 0;
    }
}
