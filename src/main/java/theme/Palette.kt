/*
 * Two constants read directly rather than through the theme's palettes, so they never change with
 * the theme.
 */
package theme

import androidx.compose.ui.graphics.Color

/** Colours drawn over pictures, the same in every theme: a video's progress and the scrim that dims unfocused items. */
object Palette {
    val Progress = Color(0xFFFFFFFF)
    val Scrim = Color(0xFF000000)
}
