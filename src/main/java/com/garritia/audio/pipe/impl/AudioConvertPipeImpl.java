/*
 * Holds the input and output formats a converting stage works with, defaulting to G722_16K in and
 * PCM_16K out. setFormat replaces both together and logs them.
 */
package com.garritia.audio.pipe.impl;

import log.AppLogger;

public abstract class AudioConvertPipeImpl extends BasePipeImpl {
    public DataType inputType = DataType.G722_16K;
    public DataType outputType = DataType.PCM_16K;

    public enum DataType {
        G722_8K,
        G722_16K,
        PCM_8K,
        PCM_16K,
    }

    public void setFormat(DataType inputType, DataType outputType) {
        this.inputType = inputType;
        this.outputType = outputType;
        AppLogger.logVerbose("G722ToPcmPipeImpl", " 设置  输入：" + this.inputType + " --  输出：" + this.outputType);
    }
}
