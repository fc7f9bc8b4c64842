/*
 * Provides extensions that start collecting a Flow in a lifecycle or ViewModel coroutine scope,
 * plus factories for MutableSharedFlow bridges. Each collector chains catch, which sends upstream
 * errors to the error callback, then onEach, which passes each value to block, then launchIn, so
 * the job ends when the owner's scope is cancelled. Exceptions thrown by block come after catch,
 * so they are not routed to error.
 */
@file:JvmName("FlowKt")
@file:JvmMultifileClass

package tws.iflytek.support.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * @method 按生命周期订阅,出错时回调 error(默认忽略)
 */
inline fun <T> Flow<T>.lifecycleOnEach(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    crossinline error: (Throwable) -> Unit = {},
    crossinline block: (T) -> Unit,
) {
    // Upstream is collected only while the lifecycle is at least minActiveState, and collection
    // restarts each time the lifecycle returns to that state.
    flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
        .catch {
            error(it)
        }
        .onEach {
            block(it)
        }
        .launchIn(lifecycleOwner.lifecycleScope)
}

/**
 * @method ViewModel仓库订阅,统一捕获异常(默认忽略订阅错误)
 */
inline fun <T> Flow<T>.viewModelOnEach(
    viewModel: ViewModel,
    crossinline error: (Throwable) -> Unit = {},
    crossinline block: (T) -> Unit,
) {
    catch {
        error(it)
    }
        .onEach {
            block(it)
        }
        .launchIn(viewModel.viewModelScope)
}

/**
 * @method 汇集桥
 */
fun <T> rendezvousFlow(): MutableSharedFlow<T> {
    // With no replay and no extra buffer, an emit with no subscribers drops the value; otherwise
    // it suspends until every subscriber has taken it.
    return MutableSharedFlow(
        extraBufferCapacity = 0, // 设置缓冲区大小为0,背压缓存,当有多个emitter时(被挂起),先进先出
        onBufferOverflow = BufferOverflow.SUSPEND, // #tryEmit 每次都会失败(等待订阅者) #emit 的emitter都是排队的,只有一个emitter再发送数据,所以不会溢出
    )
}

/**
 * @method 缓冲桥
 */
fun <T> bufferedFlow(replay: Int): MutableSharedFlow<T> {
    // For example, with replay 1 a late collector first receives the last emitted value, while
    // replay 0 behaves like rendezvousFlow.
    return MutableSharedFlow(
        replay = replay, // 新订阅者收到的重放事件个数
        extraBufferCapacity = 0, // 设置缓冲区大小为0,先进先出
        onBufferOverflow = BufferOverflow.SUSPEND,
    )
}
