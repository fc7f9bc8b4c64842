/*
 * Lifecycle states of a realtime engine, each with a fixed id from 1 to 5 that does not depend on
 * declaration order.
 */
package com.garritia.asr.enums;

import androidx.annotation.Keep;

@Keep
public enum EngineState {
    Idel(1),//停止，空闲
    Starting(2),//正在初始化
    Listenering(3),//已初始化正在运行
    Stoping(4), //正在停止
    Error(5);  //故障

    private final int stateId;

    EngineState(int stateId) {
        this.stateId = stateId;
    }

    public int getStateId() {
        return stateId;
    }
}
