package app.flow2

import media.MediaServiceProvider as ConfigHolder
import app.providers.SessionProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class PresetFeedRepositoryProvider(
    val context: Provider<ConfigHolder>,
    val coroutineScope: Provider<CoroutineScope>,
    val computationContext: SessionProvider
) : Factory<PresetFeedRepository> {
    override fun get(): PresetFeedRepository {
        return newInstance(
            context.get(),
            coroutineScope.get(),
            computationContext.get() as CoroutineContext
        )
    }

    companion object {
        fun newInstance(
            config: ConfigHolder,
            scope: CoroutineScope,
            context: CoroutineContext
        ): PresetFeedRepository = PresetFeedRepository(config, scope, context)
    }
}
