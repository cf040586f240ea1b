/*
 * Holds fixed colours that no theme overrides.
 */
package horizon

import androidx.compose.ui.graphics.Color

/** Colours of the Horizon design that are the same in every theme: a section's title, readable on light and dark. */
object HorizonColors {
    val TitleText = Color(0xFF808080)
}
