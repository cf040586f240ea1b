/*
 * Supplies a new AudioM4aConverter on every get, built with the coroutine context the injected
 * provider returns at that moment.
 */
package app.video.download

import kotlin.coroutines.CoroutineContext
import javax.inject.Provider

class AudioExportJobProvider(
    private val ioContext: Provider<@JvmSuppressWildcards CoroutineContext>
) : Provider<AudioM4aConverter> {
    override fun get(): AudioM4aConverter {
        val context = ioContext.get()
        return AudioM4aConverter(context)
    }
}
