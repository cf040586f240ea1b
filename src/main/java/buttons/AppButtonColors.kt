/*
 * Holds the plain value types that design-system buttons take for colours and for an icon button's
 * size.
 */
package buttons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A design-system button's fill and content colours. */
class AppButtonColors(val containerColor: Color, val contentColor: Color)

/** A design-system icon button's diameter. */
class ButtonSize(val diameter: Dp = 28.dp) {
    companion object {
        /** A small pill's height (a video generation's button). */
        val Small = ButtonSize(32.dp)
    }
}
