/*
 * Fills a dropdown menu with one item per mode from options, skipping mature modes when hideNsfw
 * is set, and can append a divider and a spicy entry. Mode items call onSelect and then
 * onModeChange with their mode. The spicy entry joins onSelect and onSpicySelect through
 * ChainedAction.
 */
package app.ui.menu

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.material.ContentScope
import app.media.post.AnimateMode
import app.media.post.CustomCaldaZaMode
import app.media.post.RemoteCaldaZaMode
import app.theme.appColors
import app.util.HorizontalLine
import image.api.model.NotificationsPermissionPromptSubtaskCompanion

class ModeMenuContent(
    private val options: NotificationsPermissionPromptSubtaskCompanion,
    private val showSpicy: Boolean,
    private val onSelect: () -> Unit,
    private val onSpicySelect: () -> Unit,
    private val hideNsfw: Boolean,
    private val onModeChange: (AnimateMode) -> Unit,
) {

    @Composable
    fun ContentScope.Content() {

        // return@forEach skips only this mode, like continue. Mature modes are still listed when
        // hideNsfw is false.
        options.modes.forEach { mode ->
            if (hideNsfw && mode.isMature) return@forEach
            // Known mode names get a localized label; any other mode keeps its own display name.
            val displayName = when (mode) {
                is CustomCaldaZaMode -> stringResource(2131820894)
                is RemoteCaldaZaMode -> when (mode.modeName) {
                    "normal" -> stringResource(2131820896)
                    "extremely-crazy" -> stringResource(2131820895)
                    "extremely-spicy-or-crazy" -> stringResource(2131820899)
                    else -> mode.displayName
                }
            }
            // Keyed on both callbacks and the mode, so the same lambda is kept across
            // recompositions and is rebuilt only when one of them changes.
            val onClick = remember(onSelect, onModeChange, mode) {
                { onSelect(); onModeChange(mode) }
            }
            DropdownMenuItem(
                text = { Text(displayName) },
                onClick = onClick,
            )
        }

        // The divider is drawn only together with the spicy item, so it never appears without it.
        if (showSpicy) {
            HorizontalLine(
                color = appColors().border,
                modifier = Modifier.padding(horizontal = 12.dp),
            )
            val spicyText = stringResource(2131820900)
            // Remembered on both callbacks, like the mode items' handlers.
            val spicyClick = remember(onSelect, onSpicySelect) {
                ChainedAction(onSelect, onSpicySelect)
            }
            DropdownMenuItem(
                text = { Text(spicyText) },
                onClick = spicyClick,
            )
        }
    }
}
