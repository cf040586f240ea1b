/*
 * Draws an icon, flipped horizontally with scale(-1, 1) only when mirroring is requested and the
 * layout is right-to-left; otherwise the modifier is used unchanged. Example: a back arrow with
 * mirrorInRtl points right in an RTL layout.
 */
package widgets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/** An icon in [tint]; with [mirrorInRtl], turned round in right-to-left layouts (an arrow then points the reading way). */
@Composable
fun AppIcon(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color, mirrorInRtl: Boolean) {
    val mirrored = mirrorInRtl && LocalLayoutDirection.current == LayoutDirection.Rtl
    Icon(icon, contentDescription, if (mirrored) modifier.scale(-1f, 1f) else modifier, tint)
}
