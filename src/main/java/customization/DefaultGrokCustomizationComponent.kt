/*
 * Hosts the custom instructions screen in a slot and publishes the preset saved there as state.
 * open shows the screen, and the screen's close callback hides it again.
 */
package customization

import app.customize.CustomInstructionsCallbacks
import app.customize.GrokCustomizationState
import app.customize.RootViewModel
import app.settings2.SettingsHandle
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.serializer

/**
 * The customization part of the settings and home screens (GrokCustomizationComponentFactoryImpl.create): [open] shows
 * the custom instructions screen in its slot; the preset saved there becomes [state]'s selected preset.
 */
class DefaultGrokCustomizationComponent(
    componentContext: ComponentContext,
    private val customInstructionsComponentFactory: CustomInstructionsComponentFactoryImpl,
) : SettingsHandle, ComponentContext by componentContext {
    /**
     * Unit is the only configuration, so the slot is either empty or showing the instructions
     * screen.
     */
    private val navigation = SlotNavigation<Unit>()

    /**
     * Starts from the default state each time this component is built; only the slot's
     * configuration is saved with the component.
     */
    private val _state = MutableStateFlow(GrokCustomizationState())
    val state: StateFlow<GrokCustomizationState> = _state.asStateFlow()

    /**
     * The key must be unique among this context's children, and back dismisses the open screen. A
     * saved preset of null gives isEnabled false with no selection; any other preset gives true
     * with that preset selected.
     */
    val customInstructions = childSlot(
        source = navigation,
        serializer = Unit.serializer(),
        key = "CustomInstructions",
        handleBackButton = true,
    ) { _, context ->
        customInstructionsComponentFactory.create(
            context,
            CustomInstructionsCallbacks(
                onClose = { navigation.dismiss() },
                onPresetSaved = { preset -> _state.value = GrokCustomizationState(isEnabled = preset != null, selectedPreset = preset) },
            ),
        )
    }

    override fun open() {
        navigation.activate(Unit)
    }

}
