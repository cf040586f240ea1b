/*
 * The selector UI reports these upward: show, hide or dismiss the menu, pick a model by its id, or
 * open an upsell carrying tags.
 */
package app.modelselector

import grok.model.GrokModelId

/** The model selector's events on the conversation page. */
sealed interface ChatModelEvent {
    data object Show : ChatModelEvent
    data object Hide : ChatModelEvent
    data class Select(val modelId: GrokModelId) : ChatModelEvent
    data class Upsell(val tags: String) : ChatModelEvent
    data object Dismiss : ChatModelEvent
}
