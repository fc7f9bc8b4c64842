/*
 * Ends a pipe chain by doing nothing: process, onNext and onComplete discard their input, setNext
 * keeps no successor, summary and detail are null, and the name is the simple class name.
 */
package com.garritia.audio.pipe.impl;

import pipeline.PipeFilter;

public class EmptyPipeImpl implements PipeFilter {
    @Override
    public void process(Object data) {

    }

    @Override
    public void setNext(PipeFilter nextInterface) {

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

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object data) {

    }
}
