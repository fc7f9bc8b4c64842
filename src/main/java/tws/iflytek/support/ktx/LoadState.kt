/*
 * Models loading a record as Loading, Success (sentences grouped into lists, the record card and a
 * reload flag) or Error with an optional message and cause.
 */
package tws.iflytek.support.ktx

import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.iflytek.headset.veldebex.SentenceEntity

sealed class LoadState {
    object Loading : LoadState()

    data class Success(
        val sentenceList: List<List<SentenceEntity>>,
        val recordEntity: RecordCardEntity,
        val needReload: Boolean
    ) : LoadState()

    data class Error(
        val message: String? = null, val throwable: Throwable? = null
    ) : LoadState()
}
