/*
 * The contract between the custom instructions screen and its view model. State flows out, user
 * actions come in as calls, and one-off events arrive on a channel. Saved results go back to the
 * host through the callbacks.
 */
package app.customize

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.StateFlow

/** The custom instructions screen (RootViewModel): the offered presets and the user's own, picked and edited, then saved. */
interface CustomInstructionsComponent {
    /** A [CustomInstructionsState]. */
    val state: StateFlow<Any?>
    /**
     * Because this is a channel, each event is received once, by a single reader.
     */
    val events: ReceiveChannel<CustomizationEvent>

    fun onBackClicked()
    fun onSaveClicked()
    /**
     * A null id clears the selection, which is what DialogState's switch does when turned off.
     */
    fun onPresetSelected(id: GrokCustomizationPresetId?)
    fun onEditingChanged(editing: Boolean)
    fun onPromptChanged(text: String)
}

/** What the screen tells its host: the save failed. */
enum class CustomizationEvent {
    SAVE_FAILED,
}

/** What the custom instructions screen hands back: close it, and the preset saved (null when none is selected). */
class CustomInstructionsCallbacks(
    val onClose: () -> Unit,
    val onPresetSaved: (GrokCustomizationPreset?) -> Unit,
)

/** The screen's state: the presets (the user's own last), the selected one, whether its text is being edited, loading or failed. */
data class CustomInstructionsState(
    val presets: List<InternalPreset>,
    val selectedPresetId: GrokCustomizationPresetId?,
    val isEditing: Boolean,
    val isLoading: Boolean,
    val isError: Boolean,
)
