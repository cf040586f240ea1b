/*
 * Sits between a source flow and downstream, turning each input into exactly one output in arrival
 * order. Both branches read the view model when the value arrives, so the output reflects its
 * state at that moment. When wired by CollectLambda, downstream is ActionCollector kind 0, which
 * stores the result in the view model's state.
 */
package app.core

import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

// nativeKey 0 maps repository results to UI state, any other value maps state through the view model
internal class ModelListCollector(
        val downstream: FlowCollector<Any?>,
        private val viewModel: ModelSelectorViewModel,
        val nativeKey: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (nativeKey) {
            0 -> {
                val value2 = value as Result<*>
                // A Failure yields ExpandedErrorState with no items but the current expansion, so
                // an error does not open or close the list.
                val modelListData =
                    if (value2 is Failure) ExpandedErrorState(
                            viewModel.uiState.value.isExpanded()
                    )
                    else {
                        // A Result that is neither Failure nor Success throws
                        // NoWhenBranchMatchedException, which ends the collection.
                        if (value2 is Success) {
                            val expanded = viewModel.uiState.value.isExpanded()
                            val list = (value2.value as GrokModelSelectorState).models
                            // Models are copied field by field in their original order; an empty
                            // list gives an empty items list.
                            val arrayList = list.map { model ->
                                ModelItem(
                                    model.mode,
                                    model.modelId,
                                    model.name,
                                    model.description,
                                    model.tags,
                                    model.enabled,
                                    model.selected
                                )
                            }
                            val selectedModelId = (value2.value as GrokModelSelectorState).selectedModelId
                            val selectedModelName = (value2.value as GrokModelSelectorState).selectedModelName
                            ModelListData(
                                selectedModelName,
                                selectedModelId,
                                arrayList,
                                expanded
                            )
                        } else throw NoWhenBranchMatchedException()
                    }
                downstream.emit(modelListData)
            }
            else -> {
                downstream.emit(viewModel.mapToUiState(value as ExpandableState))
            }
        }
    }
}
