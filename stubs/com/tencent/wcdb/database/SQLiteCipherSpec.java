/*
 * Stand-in for WCDB's cipher settings (the served wcdb-android class loads WCDB's native library,
 * which the JVM host cannot load): holds the page size and key-derivation rounds that
 * IflybudsRoomDatabase sets for WCDBOpenHelperFactory.
 */
package com.tencent.wcdb.database;

public class SQLiteCipherSpec {
    public int pageSize;
    public int kdfIteration;

    public SQLiteCipherSpec setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SQLiteCipherSpec setKDFIteration(int kdfIteration) {
        this.kdfIteration = kdfIteration;
        return this;
    }
}
