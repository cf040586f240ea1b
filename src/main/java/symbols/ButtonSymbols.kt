/*
 * Holds the one icon that leads button labels, so every button shows the same glyph.
 */
package symbols

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons that lead a button's label (material-icons-core's). */
object ButtonSymbols {
    val Leading: ImageVector = Icons.Filled.Add
}
