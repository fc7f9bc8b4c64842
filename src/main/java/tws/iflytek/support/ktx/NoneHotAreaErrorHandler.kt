package tws.iflytek.support.ktx

import kotlinx.coroutines.flow.FlowCollector

// 流出现异常时不做处理
private suspend fun FlowCollector<Int>.onNoneHotAreaError(it: Throwable) {
}
