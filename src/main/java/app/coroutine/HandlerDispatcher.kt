package app.coroutine

import kotlinx.coroutines.Delay
import kotlinx.coroutines.d2_2

/**
 * Represents a coroutine dispatcher backed by a Handler.
 */
abstract class HandlerDispatcher : d2_2(), Delay {

}
