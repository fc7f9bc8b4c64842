/*
 * Passes AudioDataBean chunks with non-null data to the next pipe and drops other values and null
 * data; process and onComplete are forwarded as they are.
 */
package com.garritia.audio.pipe.impl;

import com.garritia.common.bean.AudioDataBean;

/**
 * 透传音频数据，过滤掉空数据
 */
public class To8K16kPipeImpl extends BasePipeImpl {

    public boolean isNeedTo16K = false;

    public To8K16kPipeImpl(boolean isNeedTo16K) {
        this.isNeedTo16K = isNeedTo16K;
    }

    @Override
    public void onNext(Object value) {

        if (!(value instanceof AudioDataBean)) {
            return;
        }

        AudioDataBean bean = (AudioDataBean) value;
        byte[] data = bean.getData();
        if (data == null) {
            return;
        }

        // The same bean object is forwarded, and its bytes are not altered here.
        nextPipe.onNext(bean);
    }

    @Override
    public void process(Object msg) {
        nextPipe.process(msg);
    }

    @Override
    public void onComplete() {
        nextPipe.onComplete();
    }
}
