/*
 * Wraps a coroutine context as a closeable scope; close cancels that whole context, which cancels
 * every coroutine whose job belongs to it.
 */
package app.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

public class CloseableCoroutineScope(coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext = coroutineContext

    override fun close() {
        coroutineContext.cancel()
    }
}
