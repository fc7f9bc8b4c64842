/*
 * Supplies pipe stages with a successor link and default metadata. Each stage starts with one
 * shared empty stage as its successor, so anything forwarded before setNext is discarded, and
 * getName reports the runtime subclass's simple name.
 */
package com.garritia.audio.pipe.impl;

import pipeline.PipeFilter;

/**
 * 公共逻辑抽象，如setNext等, 另外将内容做了默认null
 */
public abstract class BasePipeImpl implements PipeFilter {

    public static PipeFilter emptyPipe = new EmptyPipeImpl();
    public PipeFilter nextPipe = emptyPipe;

    @Override
    public void setNext(PipeFilter nextInterface) {
        this.nextPipe = nextInterface;
    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    public String getDetail() {
        return null;
    }

    @Override
    public String getName() {
        return this.getClass().getSimpleName();
    }
}
