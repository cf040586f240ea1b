package app.modelselector

import core.GrokModelRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ModelListCollector(val component: ModelSelectorComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the repository's result flow is collected, so the dependency must be the concrete
        // repository implementation or the cast fails.
        val flows = arrayOf<Flow<*>>((component.dependencies as GrokModelRepositoryImpl).resultFlow)
        // collectLatest cancels the previous update when a new value arrives, so only the newest
        // model list is applied.
        SelectedModelFlow(0, flows).collectLatest(ModelListUpdater(component, null))
    }
}
