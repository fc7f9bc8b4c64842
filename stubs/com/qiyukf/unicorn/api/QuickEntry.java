/* Stand-in for the Qiyu customer-service SDK (not served): called members only; no service is reached. */
package com.qiyukf.unicorn.api;

public class QuickEntry {
    private final long id;

    public QuickEntry(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
