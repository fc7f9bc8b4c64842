package tws.iflytek.support.ktx

/** runCatchException 默认的异常回调，不做任何处理。 */
private val RunCatchExceptionHandler: (Exception) -> Unit = {}
