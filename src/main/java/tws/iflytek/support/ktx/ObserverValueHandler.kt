package tws.iflytek.support.ktx

/** observer 默认的 value 回调，不做任何处理。 */
private val ObserverValueHandler: (Any?) -> Unit = {}
