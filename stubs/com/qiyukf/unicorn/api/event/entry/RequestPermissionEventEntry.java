/* Stand-in for the Qiyu customer-service SDK (not served): called members only; no service is reached. */
package com.qiyukf.unicorn.api.event.entry;

public class RequestPermissionEventEntry {
    private final int scenesType;

    public RequestPermissionEventEntry(int scenesType) {
        this.scenesType = scenesType;
    }

    public int getScenesType() {
        return scenesType;
    }
}
