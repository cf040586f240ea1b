/*
 * Supplies a new CallMetadata on every get, built with the coroutine context the injected provider
 * returns at that moment.
 */
package app.video.download

import kotlin.coroutines.CoroutineContext
import javax.inject.Provider

class VideoExportJobProvider(
    private val ioContext: Provider<@JvmSuppressWildcards CoroutineContext>
) : Provider<CallMetadata> {
    override fun get(): CallMetadata {
        val context = ioContext.get()
        return CallMetadata(context)
    }
}
