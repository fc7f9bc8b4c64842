/*
 * Singleton that forwards recognised text to the headset widget broadcast; showText and updateText
 * behave identically.
 */
package tws.iflytek.headset;

import tws.iflytek.headset.notification.HeadsetIflybudsWidget;

public class IflybudsWidgetController {
    public static IflybudsWidgetController instance = new IflybudsWidgetController();

    public static IflybudsWidgetController getInstance() {
        return instance;
    }

    public void showText(String txt, boolean last) {
        // Non-final frames are dropped, so the widget only receives completed text.
        if (last) {
            HeadsetIflybudsWidget.broadcastUpdateText(txt);
        }
    }

    public void updateText(String data, boolean lastFrame) {
        if (lastFrame) {
            HeadsetIflybudsWidget.broadcastUpdateText(data);
        }
    }
}
