package app.coroutine4

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// a coroutine scope that cancels its context when closed
class ContextScope(context: CoroutineContext) : Closeable, CoroutineScope {
    /**
     * Cancels the context's Job and its children; does nothing if the context holds no Job.
     */
    override fun close() = coroutineContext.cancel()
    override val coroutineContext = context
}
