/*
 * Collects the repository's selected-model flow and hands each value to ModelListUpdater;
 * collectLatest cancels an update still running when a newer value arrives.
 */
package app.modelselector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class ModelListCollector(val component: ModelSelectorComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the repository's result flow (its selected model) is collected.
        val flows = arrayOf<Flow<*>>(component.dependencies.selectedModel)
        combine(*flows) { it[0] }.collectLatest(ModelListUpdater(component))
    }
}
