/*
 * Runs the custom-instructions screen from one saveable MutableStateFlow of
 * UiDataResult<InternalState> that holds the presets, the selection and the editing flag. The UI
 * gets a CustomInstructionsState flow mapped from it. On creation it loads settings from the
 * repository unless restored data exists, and UI callbacks change the state through updateState.
 * Saving turns a CUSTOM_DRAFT into a stored custom preset, then stores its prompt, then selects
 * the preset in the repository, and stops at the first failure. On success it notifies the
 * callbacks and closes; on failure it sends SAVE_FAILED on the event channel.
 */
package app.customize

import app.result.Failure
import app.result.Result
import app.result.Success
import app.result2.Failure as UiDataError
import app.result2.Loading as UiDataLoading
import app.result2.UiDataResult
import app.result2.UiDataResultSerializer
import app.result2.Success as UiDataSuccess
import com.arkivanov.essenty.statekeeper.saveable
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RootViewModel(
    componentContext: ComponentContext,
    private val callbacks: CustomInstructionsCallbacks,
    private val repository: SystemPromptRepository,
    mainContext: CoroutineContext,
) : CustomInstructionsComponent, ComponentContext by componentContext {
    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines in this scope,
     * and the scope ends with the component lifecycle.
     */
    private val scope: CoroutineScope =
        coroutineScope(mainContext + SupervisorJob())

    /**
     * With a buffered channel, the SAVE_FAILED send in onSaveClicked does not wait for a collector
     * until the buffer is full.
     */
    private val eventChannel = Channel<CustomizationEvent>(Channel.BUFFERED)

    /**
     * The state keeper saves and restores the current value through the serializer; with nothing
     * saved, it starts as Loading with no data or progress.
     */
    private val internalState: MutableStateFlow<UiDataResult<InternalState>> by saveable(
        UiDataResultSerializer(InternalState.serializer()),
        { it.value },
        "internalState",
    ) { savedState ->
        MutableStateFlow(savedState ?: UiDataLoading(null, null))
    }

    /**
     * Eager sharing with an initial value mapped from the current state gives the UI a value at
     * once, before the first emission.
     */
    override val state: StateFlow<Any?> =
        internalState.map { it.toUiState() }.stateIn(this.scope, SharingStarted.Eagerly, internalState.value.toUiState())

    override val events: ReceiveChannel<CustomizationEvent>
        get() = eventChannel

    init {
        // Loads only when no data was restored, so restored state and its edits are kept.
        if (this.internalState.value.data() == null) {
            this.scope.launch {
                this@RootViewModel.internalState.value = loadState()
            }
        }
    }

    /**
     * Returns null when there is no data yet or when no preset has the selected id, for example
     * when nothing is selected.
     */
    fun getCurrentPreset(): InternalPreset? {
        val internalState = this.internalState.value.data() ?: return null
        return internalState.allPresets.firstOrNull { 
            it.id == internalState.selectedPresetId 
        }
    }

    private suspend fun loadState(): UiDataResult<InternalState> =
        when (val result = repository.loadSettings()) {
            is Success -> {
                val settings = result.value
                val customPreset = settings.customPreset
                // Without a stored custom preset, a CUSTOM_DRAFT entry with an empty prompt stands
                // in, so the list always ends with exactly one custom entry.
                val custom = if (customPreset != null) {
                    InternalPreset(customPreset.id, "", "", customPreset.prompt, true)
                } else {
                    InternalPreset(GrokCustomizationPresetId.CUSTOM_DRAFT, "", "", "", true)
                }
                val customPresets = listOf(custom)
                val presets = settings.presets.map {
                    InternalPreset(it.id, it.title, it.description, it.prompt, false)
                }
                // Repository presets come first, then the single custom entry; isEditing keeps its
                // default.
                UiDataSuccess(InternalState(settings.selectedPresetId, presets + customPresets))
            }
            is Failure -> UiDataError(null, null)
        }

    // Creates the custom preset if needed, stores its prompt, then makes the current preset the selected one.
    private suspend fun save(): Result<InternalPreset?> {
        // Creating the draft first matters, because it swaps the draft for the stored preset and
        // selects it, so getCurrentPreset below returns the stored id.
        val presetResult = when (val createResult = createCustomPresetIfNeeded()) {
            is Failure -> createResult
            is Success -> {
                val current = getCurrentPreset()
                // Built-in presets and an empty selection have no prompt to store, so only the
                // selection is saved.
                if (current == null || !current.isCustom) {
                    Success(current)
                } else {
                    when (val updateResult = repository.updateCustomPreset(CustomPreset(current.id, current.prompt))) {
                        is Failure -> updateResult
                        is Success -> Success(current)
                    }
                }
            }
        }
        // Any failure so far skips selection and returns that failure.
        val selected = when (presetResult) {
            is Failure -> return presetResult
            is Success -> presetResult.value
        }
        // A null selection is passed on as a null id.
        return when (val selectResult = repository.selectPreset(selected?.id)) {
            is Failure -> selectResult
            is Success -> Success(selected)
        }
    }

    /**
     * Does something only when the current preset is the CUSTOM_DRAFT placeholder; in every other
     * case it succeeds without calling the repository.
     */
    suspend fun createCustomPresetIfNeeded(): Result<Unit> {
        val preset = getCurrentPreset()
        if (preset == null || preset.id != GrokCustomizationPresetId.CUSTOM_DRAFT) {
            return Success(Unit)
        }
        val result = when (val createResult = repository.createCustomPreset(preset.prompt)) {
            is Failure -> createResult
            is Success -> Success(InternalPreset(createResult.value.id, "", "", createResult.value.prompt, true))
        }
        if (result is Success) {
            val created = result.value
            // Every custom entry is replaced by the created preset and its id is selected, so the
            // draft id no longer appears in the state.
            updateState { state ->
                state.copy(
                    selectedPresetId = created.id,
                    allPresets = state.allPresets.map { if (it.isCustom) created else it },
                )
            }
        }
        // The created preset is dropped here; callers only see success or failure.
        return result.unitResult()
    }

    // Applies the transform to whatever data the current UI state holds.
    fun updateState(transform: (InternalState) -> InternalState) {
        // In Loading or Error with no data the transform never runs, so edits made before data
        // arrives are lost.
        internalState.update { current ->
            when (current) {
                is UiDataSuccess -> UiDataSuccess(transform(current.data))
                is UiDataLoading -> UiDataLoading(current.data?.let(transform), current.progress)
                is UiDataError -> UiDataError(current.errorMessage, current.data?.let(transform))
            }
        }
    }

    override fun onBackClicked() {
        callbacks.onClose()
    }

    override fun onSaveClicked() {
        this.scope.launch {
            // A successful save hands the caller the saved preset, mapped to its type, and then
            // closes the screen.
            when (val result = save()) {
                is Success -> {
                    val preset = result.value
                    // With nothing selected, the caller gets null.
                    val savedPreset = if (preset != null) {
                        with(PresetTypeMapper) {
                            GrokCustomizationPreset(preset.id, preset.prompt, preset.toPresetType())
                        }
                    } else {
                        null
                    }
                    callbacks.onPresetSaved(savedPreset)
                    callbacks.onClose()
                }
                is Failure -> eventChannel.send(CustomizationEvent.SAVE_FAILED)
            }
        }
    }

    override fun onPresetSelected(id: GrokCustomizationPresetId?) {
        // Only the selection changes here; nothing is saved until onSaveClicked.
        updateState { it.copy(selectedPresetId = id) }
    }

    override fun onEditingChanged(editing: Boolean) {
        updateState { it.copy(isEditing = editing) }
    }

    override fun onPromptChanged(text: String) {
        val updatePrompt: (InternalPreset) -> InternalPreset = { it.copy(prompt = text) }
        updateState { state ->
            state.copy(
                allPresets = state.allPresets.map {
                    // Only the preset whose id matches the current selection gets the new text;
                    // the others are kept as they are.
                    if (it.id == state.selectedPresetId) updatePrompt(it) else it
                },
            )
        }
    }
}

/** The data a result carries in any of its states. */
private fun <T> UiDataResult<T>.data(): T? = when (this) {
    is UiDataSuccess -> data
    is UiDataLoading -> data
    is UiDataError -> data
}

/**
 * With no data, the UI gets an empty list, no selection and not editing; the loading and error
 * flags come only from the result variant.
 */
private fun UiDataResult<InternalState>.toUiState(): CustomInstructionsState {
    val state = data()
    return CustomInstructionsState(
        presets = state?.allPresets.orEmpty(),
        selectedPresetId = state?.selectedPresetId,
        isEditing = state?.isEditing ?: false,
        isLoading = this is UiDataLoading,
        isError = this is UiDataError,
    )
}
