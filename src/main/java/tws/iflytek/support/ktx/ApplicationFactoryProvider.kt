/*
 * Builds a ViewModelProvider.Factory on demand: the caller's factoryProducer is asked first, and
 * when that producer is null a new NewInstanceFactory is returned.
 */
package tws.iflytek.support.ktx

import androidx.lifecycle.ViewModelProvider

/**
 * 查找[ViewModelProvider.Factory]的顺序
 * 1. 调用方提供的[factoryProducer]
 * 2. [ViewModelProvider.NewInstanceFactory]
 * */
class ApplicationFactoryProvider(private val factoryProducer: (() -> ViewModelProvider.Factory)?) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return factoryProducer?.invoke() ?: ViewModelProvider.NewInstanceFactory()
    }
}
