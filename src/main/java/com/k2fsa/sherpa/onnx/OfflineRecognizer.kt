/*
 * Builds a SenseVoice model configuration from one directory: for example "/m" gives
 * "/m/model.int8.with_runtime_opt.ort" and "/m/tokens.txt", run on two threads.
 */
package com.k2fsa.sherpa.onnx

fun getOfflineModelConfig(language: String, modelPath: String): OfflineModelConfig {
    var modelFile = "$modelPath/model.int8.with_runtime_opt.ort"
    var tokenFile = "$modelPath/tokens.txt"
    return OfflineModelConfig(
        senseVoice = OfflineSenseVoiceModelConfig(
            model = modelFile,
            language = language,
        ),
        numThreads = 2,
        tokens = tokenFile,
    )
}
