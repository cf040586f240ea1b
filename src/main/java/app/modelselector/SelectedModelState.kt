/*
 * Value type for the selected model, its mode and its dropdown, access and upsell flags.
 */
package app.modelselector

import model_config.ModelMode

data class SelectedModelState(val selectedModelName: String, val selectedModelMode: ModelMode, val shouldDisplayDropDown: Boolean, val hasSuperGrokAccess: Boolean, val shouldShowUpsell: Boolean)
