/*
 * A model selector event that carries the id of the clicked model.
 */
package app.core

import grok.model.GrokModelId

data class OnModelClicked(val id: GrokModelId) : ModelSelectorEvent
