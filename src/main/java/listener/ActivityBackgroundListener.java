package listener;

/**
 * The home device tab as its device views see it: the page background and the headset's link.
 */
public interface ActivityBackgroundListener {

    void setActivityBg(int bg, int navBgColor);

    void onHeadsetConnected();

    void onHeadsetDisconnected();
}
