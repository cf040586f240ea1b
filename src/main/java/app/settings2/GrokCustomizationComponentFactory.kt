/*
 * Both are fun interfaces, so a lambda can stand in for either: create returns the handle, and
 * open acts on it.
 */
package app.settings2

import com.arkivanov.decompose.ComponentContext

/** Builds the customization (custom instructions) part of the settings screen; [SettingsHandle.open] shows it. */
fun interface GrokCustomizationComponentFactory {
    fun create(componentContext: ComponentContext): SettingsHandle
}

/** The settings screen's customization part. */
fun interface SettingsHandle {
    fun open()
}
