/*
 * Holds one shared session id and a readiness status (0 not ready, 1 ready) for translator sends.
 * The state is reached through a lazily created singleton, and the fields are public and settable
 * by anyone.
 */
package com.garritia.bluetooth.translator;

/**
 * 翻译器发送数据前sessionId 的对象
 */
public class SessionState {
    public static SessionState instance;

    /**
     * Double-checked creation: the lock is taken only while instance is still null, and the second
     * check stops two threads from each building one.
     */
    public static SessionState getInstance() {
        if (null == instance) {
            synchronized (SessionState.class) {
                if (null == instance) {
                    instance = new SessionState();
                }
            }
        }
        return instance;
    }

    public int sessionId;

    //0:数据没准备好  1:数据准备好开始发送
    public int status;

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
