/*
 * Holds the source and target audio formats for a conversion step, which concrete subclasses of
 * this abstract class carry out.
 */
package com.dordeza.communication.pipe;

import media.pipe.base.core.BusinessParamsBuilderAccessor;

import log.AppLogger;
public abstract class AudioConvertPipeImpl extends BusinessParamsBuilderAccessor {


    /**
     * The defaults hold until setConvertTypes replaces them.
     */
    public DataType sourceType = DataType.G722_16K;

    public DataType targetType = DataType.PCM_16K;


    /**
     * A separate type from the communication enums' DataType, local to this pipe.
     */
    public static enum DataType {
        G722_8K, G722_16K, PCM_8K, PCM_16K,
    }

    public void setConvertTypes(DataType sourceType, DataType targetType) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        AppLogger.d("",""+sourceType+""+targetType);
    }
}
