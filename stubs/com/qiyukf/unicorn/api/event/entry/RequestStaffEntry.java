/* Stand-in for the Qiyu customer-service SDK (not served): called members only; no service is reached. */
package com.qiyukf.unicorn.api.event.entry;

public class RequestStaffEntry {
    private final boolean humanOnly;

    public RequestStaffEntry(boolean humanOnly) {
        this.humanOnly = humanOnly;
    }

    public boolean isHumanOnly() {
        return humanOnly;
    }
}
