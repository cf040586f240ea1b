/*
 * Lays out one Material list item from the slots the caller passes, and fades the whole item when
 * it is disabled.
 */
package components

import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** A list row: its title over an optional subtitle, between optional leading and trailing content; dimmed when disabled. */
@Composable
fun ListRow(
    title: @Composable () -> Unit,
    modifier: Modifier,
    subtitle: (@Composable () -> Unit)?,
    enabled: Boolean,
    leadingContent: (@Composable () -> Unit)?,
    trailingContent: (@Composable () -> Unit)?,
) {
    // Null slots go straight to ListItem, which leaves those areas out. The alpha is 1 when
    // enabled and 0.5 when not, and it changes only how the item looks.
    ListItem(
        headlineContent = title,
        modifier = modifier.alpha(if (enabled) 1f else 0.5f),
        supportingContent = subtitle,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
    )
}
