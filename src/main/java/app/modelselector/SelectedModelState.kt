package app.modelselector

import model.ModelMode2

/**
 * Holds the selection plus its access, upsell and dropdown display flags.
 */
data class SelectedModelState(val selectedModelName: String, val selectedModelMode: ModelMode2, val shouldDisplayDropDown: Boolean, val hasSuperGrokAccess: Boolean, val shouldShowUpsell: Boolean)
