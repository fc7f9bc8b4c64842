/*
 * Lists which device an update targets: left, right, or both.
 */
package com.dordeza.communication.enums;

/**
 * 更新的目标设备
 */
public enum UpdateType {
    Left, Right, Double
}
