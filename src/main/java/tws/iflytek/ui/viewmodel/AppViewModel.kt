/*
 * Relays sync requests from any caller to collectors of requestFlow, through one view model kept
 * in the application's view model store so every caller of obtainViewModel shares it.
 */
package tws.iflytek.ui.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garritia.base.BaseViewModel
import export.SyncRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import tws.iflytek.headset.ViaFlyApp

class AppViewModel : BaseViewModel() {

    /**
     * With no replay or buffer, a request emitted while nobody is collecting is dropped.
     */
    private val requests = MutableSharedFlow<SyncRequest>()
    val requestFlow = requests.asSharedFlow()

    fun syncList(request: SyncRequest) {
        viewModelScope.launch {
            requests.emit(request)
        }
    }

    companion object {
        fun obtainViewModel(): AppViewModel {
            return ViewModelProvider(
                ViaFlyApp.getApp().viewModelStore,
                ViewModelProvider.NewInstanceFactory()
            ).get(AppViewModel::class.java)
        }
    }

}
