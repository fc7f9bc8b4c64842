/* Stand-in for the Qiyu customer-service SDK (not served): called members only; no service is reached. */
package com.qiyukf.unicorn.api;

import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.customization.input.InputPanelOptions;
import com.qiyukf.unicorn.api.event.SDKEvents;

public class YSFOptions {
    public UICustomization uiCustomization;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public SDKEvents sdkEvents;
    public OnBotEventListener onBotEventListener;
    public OnMessageItemClickListener onMessageItemClickListener;
    public QuickEntryListener quickEntryListener;
    public InputPanelOptions inputPanelOptions;
    public UnicornImageLoader gifImageLoader;
}
