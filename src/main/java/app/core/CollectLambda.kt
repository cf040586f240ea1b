package app.core

import kotlinx.coroutines.CoroutineScope

// Feeds the repository's selected-model state into the view model's state
internal class CollectLambda(private val viewModel: ModelSelectorViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Results pass through ModelListCollector with key 0, which turns them into UI state before
     * kind 0 stores them in the view model.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.repository).selectedModelState.collect(
                ModelListCollector(
                        ActionCollector(0, viewModel),
                        viewModel,
                        0
                )
        )
    }
}
