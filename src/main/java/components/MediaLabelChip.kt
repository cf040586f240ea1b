/*
 * Draws a short label as a tappable pill, cut to one line with an ellipsis when it is too long.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** A media's label: its text on one line, in a rounded chip that can be tapped. */
@Composable
fun MediaLabelChip(label: String, onClick: () -> Unit, modifier: Modifier) {
    // Modifier order matters here. The clip comes first, so the translucent white fill and the tap
    // ripple stay inside the rounded shape. The padding comes last, so the whole pill, padding
    // included, takes taps.
    Text(
        label,
        modifier.clip(RoundedCornerShape(16.dp)).background(Color(0x33FFFFFF)).clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
