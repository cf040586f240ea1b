/*
 * Dagger factory for PresetFeedRepository. The media service provider and the scope come from
 * javax Providers, while the coroutine context comes directly from the DefaultDispatcherProvider
 * field.
 */
package app.flow2

import media.MediaServiceProvider
import app.providers.DefaultDispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class PresetFeedRepositoryProvider(
    val context: Provider<MediaServiceProvider>,
    val coroutineScope: Provider<CoroutineScope>,
    val computationContext: DefaultDispatcherProvider
) : Factory<PresetFeedRepository> {
    /**
     * Each call builds a new repository, with its own feed source and its own feedState shared in
     * scope plus that context.
     */
    override fun get(): PresetFeedRepository {
        return newInstance(
            context.get(),
            coroutineScope.get(),
            computationContext.get()
        )
    }

    companion object {
        fun newInstance(
            config: MediaServiceProvider,
            scope: CoroutineScope,
            context: CoroutineContext
        ): PresetFeedRepository = PresetFeedRepository(config, scope, context)
    }
}
