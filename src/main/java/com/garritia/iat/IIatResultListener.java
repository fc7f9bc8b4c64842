/*
 * Receives recognition events from an engine: start and end of speech, results, cancellation, and
 * errors as a CodeMessage.
 */
package com.garritia.iat;

import androidx.annotation.Keep;

import com.garritia.iat.entity.IatResultEntity;

import app.util.CodeMessage;

@Keep
public interface IIatResultListener {

    void onError(CodeMessage codeMessage);

    void onBeginOfSpeech();

    void onResult(IatResultEntity results);

    void onEndOfSpeech();

    void onCancel();
}
