package app.flow2

import app.grok.chat.ConfigHolder
import dispatchers.ComputationContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class PresetFeedRepositoryProvider(
    val context: ne.b_2<ConfigHolder>,
    val coroutineScope: ne.b_2<CoroutineScope>,
    val computationContext: ComputationContextProvider
) : ne.c_2<PresetFeedRepository> {
    override fun get(): PresetFeedRepository {
        return newInstance(
            context.a,
            coroutineScope.a,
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
