package tws.iflytek.support.ktx

/** observer 默认的错误回调，不做任何处理。 */
private val ObserverErrorHandler: (String, String, Throwable?) -> Unit =
    { _, _, _ -> }
