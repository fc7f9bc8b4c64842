package com.garritia.common.net;

// 网络质量枚举
public enum NetworkQuality {
    /**
     * Declaration order fixes the ordinal() values, from NONE to EXCELLENT.
     */
    NONE,      // 无网络连接
    POOR,      // 网络较差
    EXCELLENT  // 网络良好
}
