/*
 * Offers a labelled icon and a fixed-size divider. The icon's colour defaults to the theme's
 * primary text colour, which is read when the composable runs.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons.AppIcon
import app.icons.IconSpec
import app.theme.appColors

/** An icon with its label beside it, both in [contentColor] (the voice screen's control buttons). */
@Composable
fun IconLabel(icon: IconSpec, label: String, modifier: Modifier, contentColor: Color = appColors().textPrimary) {
    // Items are centred vertically, so the shorter of icon and label is centred against the
    // taller.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description; the label beside it carries the meaning.
        AppIcon(icon, null, tint = contentColor)
        Text(label, color = contentColor)
    }
}

/** A thin vertical line between two groups of controls. */
@Composable
fun GroupSeparator() {
    // Fixed white at 20% alpha, not taken from the theme.
    Box(Modifier.width(1.dp).height(24.dp).background(Color.White.copy(alpha = 0.2f)))
}
