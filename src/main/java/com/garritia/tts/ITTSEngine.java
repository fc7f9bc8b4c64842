package com.garritia.tts;

import androidx.annotation.Keep;

import com.garritia.tts.config.TTSConfig;
import com.garritia.tts.enums.TTSEngineType;

/**
 * effect：TTS 接口
 */
@Keep
public interface ITTSEngine {

    /**
     * 获取引擎类型
     *
     * @return 引擎类型枚举
     */
    TTSEngineType getEngineType();

    /**
     * 初始化一些参数
     *
     * @param config 配置基类
     */
    void setParams(TTSConfig config);

    /**
     * 开始转换
     *
     * @param text 转换的文本
     */
    void start(String text);

    /**
     * 停止转换
     */
    void stop();

    /**
     * 销毁
     */
    void destroy();

    /**
     * 设置监听
     *
     * @param listener 转换监听器
     */
    void setListener(ITTSResultListener listener);

    /**
     * 修改转换的速度
     */
    void changeTTSSpeed();
}
