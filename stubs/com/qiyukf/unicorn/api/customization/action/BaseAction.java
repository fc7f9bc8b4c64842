/* Stand-in for the Qiyu customer-service SDK (not served): called members only; no service is reached. */
package com.qiyukf.unicorn.api.customization.action;

/** An action button of the chat input panel: an icon, a title and what a click does. */
public abstract class BaseAction {
    protected BaseAction(int iconResId, int titleId) {
    }

    protected BaseAction(int iconResId, String title) {
    }

    protected BaseAction(String iconUri, String title) {
    }

    public int getActionFontColor() {
        return 0xFF333333;
    }

    public abstract void onClick();
}
