/*
 * Lays out a full-width row: a bordered, filled icon frame, then a text. One spacing value sets
 * the gap between them, the frame's vertical margin and the icon's inner padding.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import app.icons.AppIcon
import app.icons.IconSpec
import app.theme.AppTheme
import app.theme.card
import app.theme.content
import app.theme.outline
import app.theme.pressed

/* An icon in its frame with a text beside it, a survey's thumbs (moved out of PlayerHelpers.kt). */

@Composable
fun IconLabel(icon: IconSpec, text: String, modifier: Modifier) {
    // Changing this moves all three distances at once.
    val spacing = 8.dp
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val tint = AppTheme.colors.content
        // Padding comes first, so the vertical margin lies outside the border. The border and the
        // later background share the card shape, so the outline and the fill line up.
        val framed = Modifier.padding(vertical = spacing)
            .border(1.dp, AppTheme.colors.outline, AppTheme.shapes.card)
        val pressed = AppTheme.colors.pressed
        // Background is drawn before scale, so the 0.9 scale shrinks only the padded icon drawing
        // and not the fill. The last padding insets the glyph by the same 8.dp.
        AppIcon(
            icon,
            "",
            framed
                .background(resolveColor(AppTheme.colors.highlight, pressed, pressed), AppTheme.shapes.card)
                .scale(0.9f, 0.9f)
                .padding(spacing),
            tint
        )
        // The text has no weight, so it is measured in whatever width the framed icon and the gap
        // leave.
        Text(text)
    }
}
