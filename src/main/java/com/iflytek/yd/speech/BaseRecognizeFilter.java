/*
 * Fills a fresh BaseFilterResult with only the common fields from filterCommonResult; null input
 * is logged and returns null.
 */
package com.iflytek.yd.speech;

import com.iflytek.yd.log.Logging;

public class BaseRecognizeFilter extends RecognizeFilter {
	public BaseFilterResult mFilterResult;
	@Override
	public FilterResult filterRecognizeResult(ViaAsrResult recognizeResult) {
		if(recognizeResult == null){
			Logging.d(RecognizeFilter.TAG, "recognize result is null");
			return null;
		}
		// Replaced on every call.
		mFilterResult = new BaseFilterResult();
		filterCommonResult(mFilterResult, recognizeResult);
		return mFilterResult;
	}

}
