/*
 * Stand-in for sherpa-onnx's Kotlin API and native engines (com.k2fsa.sherpa.onnx, libsherpa-onnx-jni,
 * not served by any registry): the configuration types the app builds, and an OfflineTts whose
 * "synthesis" is a soft 220 Hz tone of 80 ms per character at the model's 22050 Hz, handed to the
 * callback in 100 ms pieces until it answers 0, so the offline synthesis path runs without the models.
 */
package com.k2fsa.sherpa.onnx

import android.content.res.AssetManager
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

data class OfflineSenseVoiceModelConfig(
    var model: String = "",
    var language: String = "",
    var useInverseTextNormalization: Boolean = true,
)

data class OfflineModelConfig(
    var senseVoice: OfflineSenseVoiceModelConfig = OfflineSenseVoiceModelConfig(),
    var numThreads: Int = 1,
    var tokens: String = "",
)

data class OfflineTtsConfig(
    var modelDir: String = "",
    var modelName: String = "",
    var acousticModelName: String = "",
    var vocoder: String = "",
    var voices: String = "",
    var lexicon: String = "",
    var dataDir: String = "",
    var dictDir: String = "",
    var ruleFsts: String = "",
    var ruleFars: String = "",
    var numThreads: Int = 1,
)

class GeneratedAudio(val samples: FloatArray, val sampleRate: Int)

fun getOfflineTtsConfig(
    modelDir: String,
    modelName: String,
    acousticModelName: String,
    vocoder: String,
    voices: String,
    lexicon: String,
    dataDir: String,
    dictDir: String,
    ruleFsts: String,
    ruleFars: String,
    numThreads: Int,
): OfflineTtsConfig = OfflineTtsConfig(
    modelDir, modelName, acousticModelName, vocoder, voices, lexicon, dataDir, dictDir, ruleFsts, ruleFars, numThreads,
)

class OfflineTts(assetManager: AssetManager? = null, val config: OfflineTtsConfig) {

    fun sampleRate(): Int = SAMPLE_RATE

    fun generateWithCallback(text: String, sid: Int = 0, speed: Float = 1.0f, callback: (samples: FloatArray) -> Int): GeneratedAudio {
        val perChar = (SAMPLE_RATE * 0.08f / speed.coerceAtLeast(0.1f)).toInt()
        val total = FloatArray(perChar * text.length) { i -> (0.1 * sin(2 * PI * 220 * i / SAMPLE_RATE)).toFloat() }
        var produced = 0
        val piece = SAMPLE_RATE / 10
        while (produced < total.size) {
            val end = min(total.size, produced + piece)
            val keepGoing = callback(total.copyOfRange(produced, end))
            produced = end
            if (keepGoing == 0) {
                break
            }
        }
        return GeneratedAudio(total.copyOf(produced), SAMPLE_RATE)
    }

    fun release() {
    }

    private companion object {
        const val SAMPLE_RATE = 22050
    }
}

data class OfflineRecognizerConfig(
    var modelConfig: OfflineModelConfig = OfflineModelConfig(),
    var decodingMethod: String = "greedy_search",
)

class OfflineStream {
    internal var samples = FloatArray(0)

    fun acceptWaveform(samples: FloatArray, sampleRate: Int) {
        this.samples += samples
    }

    fun release() {
    }
}

class OfflineRecognizerResult(val text: String)

/** Without the models the stand-in hears no words: every decoded stream gives empty text. */
class OfflineRecognizer(assetManager: AssetManager? = null, val config: OfflineRecognizerConfig) {
    fun createStream(): OfflineStream = OfflineStream()

    fun decode(stream: OfflineStream) {
    }

    fun getResult(stream: OfflineStream): OfflineRecognizerResult = OfflineRecognizerResult("")

    fun release() {
    }
}
