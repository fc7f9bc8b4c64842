/* Stand-in for the Qiyu customer-service SDK (not served): called members only; no service is reached. */
package com.qiyukf.unicorn.api.event.entry;

/** The outcome of asking for a staff member: who answered, or why nobody did. */
public class ConnectionStaffResultEntry {
    public int code;
    public int connectResult;
    public int errorType;
    public long groupId;
    public String sessionId;
    public String staffId;
    public String staffName;
    public String staffIconUrl;
    public int staffType;
    public String vipStaffid;
    public String vipStaffName;
    public String vipStaffAvatarUrl;

    public int getCode() {
        return code;
    }

    public int getConnectResult() {
        return connectResult;
    }

    public int getErrorType() {
        return errorType;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStaffIconUrl() {
        return staffIconUrl;
    }

    public int getStaffType() {
        return staffType;
    }

    public String getVipStaffid() {
        return vipStaffid;
    }

    public String getVipStaffName() {
        return vipStaffName;
    }

    public String getVIPStaffAvatarUrl() {
        return vipStaffAvatarUrl;
    }
}
