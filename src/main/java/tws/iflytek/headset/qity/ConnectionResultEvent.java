/*
 * Handles the customer-service SDK's session-connection result. Each event first runs a one-shot
 * start action. It then logs every field of the result entry. When the entry has staff type 1 and
 * staff id "-1", it runs a second one-shot action. Both actions are held in fields and nulled
 * after running, so one instance runs each at most once, however many events it receives.
 * QiyuSetting builds a new instance for every type-1 event, passing its pending action and a
 * device-info task.
 */
package tws.iflytek.headset.qity;

import android.content.Context;

import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.ConnectionStaffResultEntry;

import log.AppLogger;

/**
 * 连接客服会话窗口回调。
 */
public class ConnectionResultEvent implements UnicornEventBase<ConnectionStaffResultEntry> {

    /**
     * Runs on the first event this instance receives. A null value means it has already run or
     * none was given.
     */
    public Runnable firstRunnable;
    public Runnable humanStaffRunnable;

    public ConnectionResultEvent(Runnable firstRunnable, Runnable humanStaffRunnable) {
        this.firstRunnable = firstRunnable;
        this.humanStaffRunnable = humanStaffRunnable;
    }

    @Override
    public void onEvent(ConnectionStaffResultEntry connectionStaffResultEntry, Context context, EventCallback<ConnectionStaffResultEntry> eventCallback) {

        // This runs before the null check on the entry, so the first event triggers it even when
        // it carries no entry.
        if (firstRunnable != null) {
            firstRunnable.run();
            firstRunnable = null;
        }

        if (connectionStaffResultEntry != null) {
            AppLogger.logVerbose(ConnectionResultEvent.class.getSimpleName(), "客服请求事件回调：" +
                    "getCode:" + connectionStaffResultEntry.getCode() +
                    "  getStaffType:" + connectionStaffResultEntry.getStaffType() +
                    "  getConnectResult:" + connectionStaffResultEntry.getConnectResult() +
                    "   getStaffIconUrl:" + connectionStaffResultEntry.getStaffIconUrl() +
                    "   getStaffId:" + connectionStaffResultEntry.getStaffId() +
                    "   getStaffName:" + connectionStaffResultEntry.getStaffName() +
                    "   getErrorType:" + connectionStaffResultEntry.getErrorType() +
                    "   getVIPStaffAvatarUrl:" + connectionStaffResultEntry.getVIPStaffAvatarUrl() +
                    "   getVipStaffid:" + connectionStaffResultEntry.getVipStaffid() +
                    "   getVipStaffName:" + connectionStaffResultEntry.getVipStaffName() +
                    "   getGroupId:" + connectionStaffResultEntry.getGroupId() +
                    "   getSessionId:" + connectionStaffResultEntry.getSessionId()
            );
        }
        if (connectionStaffResultEntry != null) {
            // Only staff type 1 together with staff id "-1" fires the second action. Any other
            // type or id leaves it pending for a later event on the same instance.
            if (connectionStaffResultEntry.getStaffType() == 1 && connectionStaffResultEntry.getStaffId().equals("-1")) {
                if (humanStaffRunnable != null) {
                    humanStaffRunnable.run();
                    humanStaffRunnable = null;
                }
            }
        }
    }
}
