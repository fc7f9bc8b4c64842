package com.garritia.tts;

import androidx.annotation.Keep;

import com.garritia.tts.config.TTSConfig;
import com.garritia.tts.enums.TTSEngineType;

/**
 * effect：TTS 转换基类
 */
@Keep
public abstract class BaseTTSEngine implements ITTSEngine {

    /**
     * 获取引擎类型
     *
     * @return 引擎类型枚举
     */
    @Override
    public TTSEngineType getEngineType() {
        // Every method here is an empty default, so subclasses override only what they support. An
        // engine that does not override this reports UNKNOWN.
        return TTSEngineType.UNKNOWN;
    }

    /**
     * 初始化一些参数
     *
     * @param config 配置基类
     */
    @Override
    public void setParams(TTSConfig config) {

    }

    /**
     * 开始转换
     *
     * @param text 转换的文本
     */
    @Override
    public void start(String text) {

    }

    /**
     * 停止转换
     */
    @Override
    public void stop() {

    }

    /**
     * 销毁
     */
    @Override
    public void destroy() {

    }

    /**
     * 设置监听
     *
     * @param listener 转换监听器
     */
    @Override
    public void setListener(ITTSResultListener listener) {

    }

    /**
     * 修改转换的速度
     */
    @Override
    public void changeTTSSpeed() {

    }
}
