/*
 * Each known kind is a serializable singleton with a fixed serial name, so renaming or moving the
 * object doesn't change what a saved preset's type field holds.
 */
package app.customize

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of a custom-instructions preset; UnknownPreset holds one the app doesn't know. */
sealed interface GrokCustomizationPresetType {
    @Serializable
    @SerialName("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Concise")
    data object Concise : GrokCustomizationPresetType

    @Serializable
    @SerialName("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Custom")
    data object Custom : GrokCustomizationPresetType

    @Serializable
    @SerialName("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Formal")
    data object Formal : GrokCustomizationPresetType

    @Serializable
    @SerialName("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Socratic")
    data object Socratic : GrokCustomizationPresetType

    /**
     * Gives the type a companion object, the receiver through which PresetSerializer calls
     * GrokCustomizationPresetType.serializer().
     */
    companion object
}
