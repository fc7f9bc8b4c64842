/*
 * Mirrors finished flash recording events from OfflineRecordManager into stateFlow. A listener is
 * registered under TAG on creation and removed by that key in onCleared, so the manager stops
 * calling it once the view model is cleared. obtainViewModel scopes the instance to the
 * application, so callers share it.
 */
package tws.iflytek.ui.viewmodel

import androidx.lifecycle.ViewModelProvider
import app.mic.OfflineRecordManager
import com.garritia.base.BaseViewModel
import com.garritia.bluetooth.bean.HeadSetBean
import com.garritia.bluetooth.bean.OfflineRecordEntity
import com.garritia.bluetooth.bean.OfflineType
import com.garritia.bluetooth.bean.RecordState
import com.garritia.bluetooth.ctrl.impl.EmptyOfflineCtrlListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import log.AppLogger
import tws.iflytek.headset.ViaFlyApp

class FlashRecordingViewModel : BaseViewModel() {

    private val state = MutableStateFlow(FlashRecordingState())
    val stateFlow = state.asStateFlow()

    private val offlineListener = object : EmptyOfflineCtrlListener() {
        override fun offlineRecordState(
            pUUID: String,
            complete: Boolean,
            headSetBean: HeadSetBean?,
            recordState: RecordState?,
            timeLength: Int,
            dataSize: Int,
            phoneNumber: String,
            writeBytes: Int,
            offlineType: OfflineType?,
            recordFileId: Long
        ) {
            // Only completed events with a known state update the flow, so in-progress reports and
            // null states leave the previous snapshot untouched.
            if (complete && recordState != null) {
                // A new entity per event carries the headset, length, type and phone number, while
                // the UUID, sizes, written bytes and file id are not kept.
                val entity = OfflineRecordEntity()
                entity.headSetBean = headSetBean
                entity.timeLength = timeLength
                entity.offlineType = offlineType
                entity.phoneNum = phoneNumber
                // update applies the copy atomically, so concurrent callbacks cannot lose each
                // other's change.
                state.update { it.copy(recordState = recordState, recordEntity = entity) }
            }
        }
    }

    init {
        log("init: 注册闪录状态监听")
        OfflineRecordManager.getInstance().addListener(TAG, offlineListener)
    }

    override fun onCleared() {
        super.onCleared()
        log("onCleared: 移除闪录状态监听")
        OfflineRecordManager.getInstance().removeListener(TAG)
    }

    private fun log(msg: String) {
        if (TAG.isNotEmpty() && msg.isNotEmpty()) {
            AppLogger.logDebugThrowable(TAG, msg, null)
        }
    }

    companion object {
        fun obtainViewModel(): FlashRecordingViewModel {
            return ViewModelProvider(
                ViaFlyApp.getApp(),
                ViewModelProvider.NewInstanceFactory()
            ).get(FlashRecordingViewModel::class.java)
        }
    }

}
