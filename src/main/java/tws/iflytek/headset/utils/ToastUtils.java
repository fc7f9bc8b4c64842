package tws.iflytek.headset.utils;

/**
 * ToastUtil under the name most callers import; adds the short forms they call.
 */
public class ToastUtils extends ToastUtil {

    public static void show(String msg) {
        showMessage(msg);
    }

    public static void showText(String msg) {
        showMessage(msg);
    }

    public static void showToast(String msg) {
        showMessage(msg);
    }

    public static void showToast(int resId) {
        showResMessage(resId);
    }

    public static void showToastRes(int resId) {
        showResMessage(resId);
    }
}
