/*
 * Selector states expose the chosen model's state. The initial state always reports null, so
 * readers must handle its absence.
 */
package app.modelselector

/** The model selector banner's state: [InitialSelectorState] until the models load, then [SelectorUiState]. */
interface SelectorState {
    val selectedModelState: SelectedModelState?
}

/** No model loaded yet. */
data object InitialSelectorState : SelectorState {
    override val selectedModelState: SelectedModelState? = null
}
