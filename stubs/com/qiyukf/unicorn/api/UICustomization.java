/* Stand-in for the Qiyu customer-service SDK (not served): called members only; no service is reached. */
package com.qiyukf.unicorn.api;

public class UICustomization {
    public boolean hideAudioWithRobot;
    public boolean titleCenter;
    public int titleBackBtnIconResId;
    public int msgBackgroundColor;
    public int titleBackgroundColor;
    public int statusBarColor;
    public int titleBarStyle;
}
