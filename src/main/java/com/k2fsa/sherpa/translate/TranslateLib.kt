/*
 * Declares native translation calls from the "offlineTranslate" library, loaded when the companion
 * object is first initialised. The mic and spk sets each have their own init, translate and
 * release calls.
 */
package com.k2fsa.sherpa.translate

class TranslateLib {
    external fun initMicTranslator(modelDir: String): Boolean
    external fun translateMic(s: String): String
    external fun releaseMicTranslator(): Boolean

    external fun initSpkTranslator(modelDir: String): Boolean
    external fun translateSpk(s: String): String
    external fun releaseSpkTranslator(): Boolean

    companion object {
        init {
            System.loadLibrary("offlineTranslate")
        }
    }
}
