/*
 * The selector observes selectedModel for the current state or failure. It reads and sets the
 * chosen model synchronously, and calls refresh to reload.
 */
package app.core

import app.result.Result
import grok.model.GrokModelId
import kotlinx.coroutines.flow.StateFlow

/** The model selector's source of models: GrokModelRepository implements it. */
interface ModelRepository {
    val selectedModel: StateFlow<Result<GrokModelSelectorState>>

    fun getSelectedModel(): GrokModel

    fun setSelectedModelId(id: GrokModelId)

    fun refresh()
}
