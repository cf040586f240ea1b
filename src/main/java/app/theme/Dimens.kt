/*
 * Holds small fixed sizes for selected rows and list-row highlights, plus a menu background
 * modifier that paints the current theme's surface colour.
 */
package app.theme

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeState

/** The width of a selected row's border. */
object BorderDimens {
    val selected = 1.dp
}

/** The corner radius of a list row's highlight. */
object CornerDimens {
    val item = 12.dp
}

/** A menu's background over [state]: the theme's surface (the blur behind it is Haze's, not drawn here). */
@Composable
fun Modifier.hazeMenuBackground(@Suppress("UNUSED_PARAMETER") state: HazeState): Modifier = background(appColors().surface)
