/*
 * A flow start hook. It launches ModelListCollector in the component's own scope and returns at
 * once, so it emits nothing itself, and the collection outlives this call.
 */
package app.modelselector

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Starts collecting the model list into the component's state when its state is first collected (ModelSelectorComponent.uiState). */
class StateLoader(val component: ModelSelectorComponent) : suspend (FlowCollector<SelectorState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SelectorState>) {
        component.scope.launch { ModelListCollector(component)(this) }
    }
}
