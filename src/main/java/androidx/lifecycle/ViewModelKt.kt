package androidx.lifecycle

import java.io.Closeable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Emits value into flow from the view model's scope, so a flow without a buffer waits for its
 * collectors instead of dropping the value.
 */
fun <T> ViewModel.c(flow: MutableSharedFlow<T>, value: T) {
    viewModelScope.launch { flow.emit(value) }
}

/**
 * Keeps the closeable that block makes under key for the view model's life; it is closed when the
 * view model is cleared. A key already held keeps its first closeable.
 */
fun <T : Closeable> ViewModel.b(key: String, block: () -> T): T = getTag<T>(key) ?: setTagIfAbsent(key, block())
