/*
 * Hands out the ViewModelStore exposed by ViaFlyApp.getInstance(), looked up again on each invoke.
 */
package tws.iflytek.support.ktx

import androidx.lifecycle.ViewModelStore
import tws.iflytek.headset.ViaFlyApp

/**
 * 提供[tws.iflytek.headset.ViaFlyApp]范围的[ViewModelStore]
 * */
object ApplicationViewModelStoreProvider : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ViaFlyApp.getInstance().viewModelStore
}
