package app.video.download

import android.content.Context
import kotlin.coroutines.CoroutineContext
import javax.inject.Provider

class ExportPipelineProvider(
    private val ioContext: Provider<@JvmSuppressWildcards CoroutineContext>,
    private val context: Provider<@JvmSuppressWildcards Context>,
    private val processorProvider: Provider<@JvmSuppressWildcards CallMetadata>,
    private val audioM4aConverter: Provider<@JvmSuppressWildcards AudioM4aConverter>
) : Provider<Muxer> {
    /**
     * Builds a new Muxer on each call from freshly resolved context, converter, processor and
     * I/O coroutine context.
     */
    override fun get(): Muxer {
        val context = this.context.get()
        val converter = audioM4aConverter.get()
        val processor = processorProvider.get()
        val coroutineContext = ioContext.get()
        return Muxer(context, converter, processor, coroutineContext)
    }
}
