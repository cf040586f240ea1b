/*
 * Carries one DisplayMode as an AppEvent, compared by value.
 */
package app.feed

import image.api.model.DisplayMode

data class OnPreferredMainMediaDisplayModeChanged(
    val mode: DisplayMode,
) : AppEvent
