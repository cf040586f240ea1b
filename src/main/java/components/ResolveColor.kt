/*
 * Picks a colour by the composition's theme mode, and uses the system's mode when the composition
 * provides none.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalThemeMode
import app.theme.ThemeMode
import app.theme.systemThemeMode

/**
 * The colour of the theme mode in force: [standard] in the standard theme, [lightsOut] in lights-out. [dim] is the
 * first commit's third mode (its compiled theme switches read three), which the app's [ThemeMode] does not hold.
 */
@Composable
fun resolveColor(standard: Color, dim: Color, lightsOut: Color): Color =
    when (LocalThemeMode.current ?: systemThemeMode()) {
        // The when names every ThemeMode value, so a new mode needs its own branch here.
        ThemeMode.STANDARD -> standard
        ThemeMode.LIGHTS_OUT -> lightsOut
    }
