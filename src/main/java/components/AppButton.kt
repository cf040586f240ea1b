/*
 * Draws a round, clickable icon button whose diameter comes from ButtonSize and whose fill and
 * tint come from AppButtonColors.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import buttons.AppButtonColors
import buttons.ButtonSize

/** The design system's round icon button. */
@Composable
fun AppButton(modifier: Modifier, colors: AppButtonColors, size: ButtonSize, icon: ImageVector, onClick: () -> Unit) {
    // Order matters here. The caller's modifier comes first and size follows it. Clip comes before
    // background and clickable, so both the fill and the press indication are drawn inside the
    // circle.
    Box(
        modifier.size(size.diameter).clip(CircleShape).background(colors.containerColor).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The null content description marks the icon as decorative for accessibility services.
        // The 4.dp padding keeps the glyph off the circle's edge.
        Icon(icon, null, Modifier.padding(4.dp), tint = colors.contentColor)
    }
}
