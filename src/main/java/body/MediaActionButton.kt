/*
 * Lays out a labelled media action as a pill-shaped row whose colours come from a ButtonStyle. It
 * shares its name with buttons.MediaActionButton, so a caller's imports decide which one is
 * called.
 */
package body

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
import style.ButtonStyle

/** An action on a media: its icon and label in a round chip of [style]'s colours. */
@Composable
fun MediaActionButton(icon: ImageVector, label: String, onClick: () -> Unit, style: ButtonStyle, modifier: Modifier) {
    // Padding comes after clickable, so the padded area counts as part of the touch target;
    // clipping before the background rounds the fill.
    Row(
        modifier.clip(CircleShape).background(style.colors.containerColor).clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no description, since the label beside it names the action.
        Icon(icon, null, Modifier.size(18.dp), style.colors.contentColor)
        Text(label, color = style.colors.contentColor)
    }
}
