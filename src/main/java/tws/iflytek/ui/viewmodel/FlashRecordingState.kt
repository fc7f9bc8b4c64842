/*
 * Flash recording snapshot: record state, ended by default, plus the entity, if any.
 */
package tws.iflytek.ui.viewmodel

import com.garritia.bluetooth.bean.OfflineRecordEntity
import com.garritia.bluetooth.bean.RecordState

data class FlashRecordingState(
    val recordState: RecordState = RecordState.END_RECORD,
    val recordEntity: OfflineRecordEntity? = null,
)
