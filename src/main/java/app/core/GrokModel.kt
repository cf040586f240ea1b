package app.core

import grok.model.GrokModelId
import model_config.ModelMode

/**
 * A Grok model entry together with its selection state.
 *
 * @param modelId The id of the model.
 * @param name The human readable name of the model.
 * @param description The human readable description of the model.
 */
data class GrokModel @JvmOverloads constructor(
    val modelId: GrokModelId,
    val name: String,
    val description: String,
    val normalModelIdentifier: String?,
    val selected: Boolean,
    val enabled: Boolean = true,
    val tags: String = "",
    val mode: ModelMode = ModelMode.MODEL_MODE_UNKNOWN,
 )
