/*
 * Adapts the custom instructions component to the customization sheet. The component's state is
 * mapped into SettingsContentState, and sheet actions become component calls. Switching on selects
 * the first preset, switching off clears the selection, and dismissing the sheet saves.
 * rememberDialogState ties one adapter to a composition's coroutine scope.
 */
package app.customize

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** What the customization sheet hands on: the switch, a tapped preset, the typed instructions. */
interface GrokCustomizationListener {
    fun onEnabledSwitchChanged(enabled: Boolean)
    fun onPresetClicked(id: GrokCustomizationPresetId)
    fun onInstructionChanged(text: String)
}

/** The instructions' field: its text and its label. */
class TextFieldState(val text: String, val label: (@Composable () -> Unit)?)

/** What the sheet shows: whether a preset is in use, the presets (the selected one marked), the selected one's instructions. */
class SettingsContentState(val isEnabled: Boolean, val presets: List<Amount>, val instruction: TextFieldState)

/**
 * The customization sheet's state over the custom instructions component: the switch turns the presets off (none
 * selected) or on (the first); closing the sheet saves the choice.
 */
class DialogState(private val component: CustomInstructionsComponent, scope: CoroutineScope) : GrokCustomizationListener {
    /**
     * Collection starts eagerly in scope and is seeded with the component's current value, so
     * state.value is correct before the first emission. The mapping stops when scope is cancelled.
     */
    val state: StateFlow<SettingsContentState> =
        component.state.map(::contentState).stateIn(scope, SharingStarted.Eagerly, contentState(component.state.value))

    val events: ReceiveChannel<CustomizationEvent> get() = component.events

    /**
     * Closing the sheet always calls save, whatever changed.
     */
    fun onDismissRequest() = component.onSaveClicked()

    override fun onEnabledSwitchChanged(enabled: Boolean) {
        // A state that isn't CustomInstructionsState gives no presets, so turning the switch on
        // then selects nothing. With presets [concise, formal], it selects concise.
        val presets = (component.state.value as? CustomInstructionsState)?.presets.orEmpty()
        component.onPresetSelected(if (enabled) presets.firstOrNull()?.id else null)
    }

    override fun onPresetClicked(id: GrokCustomizationPresetId) = component.onPresetSelected(id)

    override fun onInstructionChanged(text: String) = component.onPromptChanged(text)

    /**
     * Example: presets A and B with B selected give Amounts A (not selected) and B (selected). The
     * switch shows on, and the field holds B's prompt with B's title as its label. With nothing
     * selected, the switch is off and the field has no text and no label.
     */
    private fun contentState(value: Any?): SettingsContentState {
        val state = value as? CustomInstructionsState
        val presets = state?.presets.orEmpty().map { Amount(it.id, with(PresetTypeMapper) { it.toPresetType() }, it.id == state?.selectedPresetId) }
        val selected = presets.firstOrNull { it.isSelected }
        val prompt = state?.presets?.firstOrNull { it.id == state.selectedPresetId }?.prompt.orEmpty()
        return SettingsContentState(selected != null, presets, TextFieldState(prompt, selected?.let { { Text(it.title) } }))
    }
}

/** The sheet's state for [component], kept while the sheet is on screen. */
@Composable
fun rememberDialogState(component: CustomInstructionsComponent): DialogState {
    val scope = rememberCoroutineScope()
    // Keyed on component: a new component builds a new DialogState, while recompositions reuse the
    // same one and its stateIn collection.
    return remember(component) { DialogState(component, scope) }
}
