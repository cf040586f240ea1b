/*
 * Draws one row of a rounded, grouped list; its corner radii come from its place in the group and
 * its fill from its selection, all in app theme colours.
 */
package app.entries

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.icons.AppIcon
import app.icons.IconSpec
import app.theme.appColors

/**
 * A row of a grouped list: [icon] and [label], then [trailing]; the group's first row rounds its top corners and its last
 * its bottom ones; a selected row is highlighted. Tapped, it calls [onClick].
 */
@Composable
fun ContextEntryRow(
    label: String,
    icon: IconSpec,
    isFirst: Boolean,
    isLast: Boolean,
    onClick: () -> Unit,
    trailing: (@Composable () -> Unit)?,
    selected: Boolean,
) {
    val colors = appColors()
    // Only outer corners round: a first row gets 16dp top corners, a last row 16dp bottom corners,
    // a lone row that is both gets all four, and middle rows stay square.
    val top = if (isFirst) 16.dp else 0.dp
    val bottom = if (isLast) 16.dp else 0.dp
    // Order matters: clip before background keeps the fill inside the rounded shape, and clickable
    // before padding makes the whole row, padding included, the tap target.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(top, top, bottom, bottom))
            .background(if (selected) colors.highlight else colors.surface).clickable(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(icon, null, Modifier.size(20.dp), tint = colors.textPrimary)
        // Weight 1 gives the label all the width the icon and trailing content leave, which pushes
        // trailing to the row's end.
        Text(label, Modifier.weight(1f), color = colors.textPrimary)
        trailing?.invoke()
    }
}
