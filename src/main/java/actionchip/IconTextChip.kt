/*
 * Draws one tappable pill: a row with a 16 dp icon and a label, both in the tone's content colour
 * over its container colour.
 */
package actionchip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import chips.ChipTone

/** A round-ended chip with an icon before its text, in [tone]'s colours; tapped, [onClick]. */
@Composable
fun IconTextChip(icon: ImageVector, text: String, onClick: () -> Unit, tone: ChipTone, modifier: Modifier = Modifier) {
    // Clip comes before background and clickable so the fill and the touch ripple stay inside the
    // circle. Padding comes last so the inset lies inside the tap area.
    Row(
        modifier.clip(CircleShape).background(tone.containerColor).clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null description leaves the icon out of accessibility, so only the text is read.
        Icon(icon, null, Modifier.size(16.dp), tint = tone.contentColor)
        Text(text, color = tone.contentColor)
    }
}
