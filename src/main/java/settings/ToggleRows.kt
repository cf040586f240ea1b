/*
 * Builds a settings switch row. ToggleRow turns the string title and subtitle into composables and
 * hands them to ToggleListItem. ToggleListItem makes the whole row toggleable and passes ListRow a
 * Switch as its last slot, with both driven by the same checked value and callback.
 */
package settings

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ListRow

@Composable
fun ToggleRow(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    // Without a subtitle, null is passed so ListRow gets no subtitle content.
    val subtitleContent: (@Composable () -> Unit)? = if (subtitle != null) {
        { Text(subtitle) }
    } else {
        null
    }
    ToggleListItem({ Text(title) }, modifier, subtitleContent, leadingContent, checked, true, onCheckedChange)
}

@Composable
fun ToggleListItem(
    title: @Composable () -> Unit,
    modifier: Modifier,
    subtitle: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)?,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    // Both the row and the Switch receive onCheckedChange, so tapping either one toggles.
    val toggleModifier = modifier.toggleable(value = checked, enabled = enabled, onValueChange = onCheckedChange)
    // defaultMinSize applies the 52 dp floor only when nothing else sets the minimum height.
    ListRow(
        title,
        toggleModifier.defaultMinSize(minHeight = 52.dp),
        subtitle,
        enabled,
        leadingContent,
        { Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled) }
    )
}
