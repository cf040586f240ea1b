package app.core

import app.model.ModelId
import grok.model.ModelMode2

/**
 * A Grok model entry together with its selection state.
 *
 * @param id The id of the model.
 * @param name The human readable name of the model.
 * @param description The human readable description of the model.
 */
data class GrokModel @JvmOverloads constructor(
    val id: ModelId,
    val name: String,
    val description: String,
    val normalModelIdentifier: String?,
    val selected: Boolean,
    val enabled: Boolean = true,
    val tags: String = "",
    val mode: ModelMode2 = ModelMode2.MODEL_MODE_UNKNOWN,
 )
