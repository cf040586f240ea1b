/*
 * Draws one button for a three-way selection: a checked icon, a text button, or an unchecked icon.
 * Each sends a ToggleClick through onEvent.
 */
package app.conversation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.AppTextButton
import app.buttons.SecondaryButtonStyle
import app.conversation.ConversationEvent
import app.conversation.ToggleClick
import app.icons.AppIconButton
import app.icons.AppIcons
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import app.theme.LocalThemeMode
import app.theme.systemThemeMode

/**
 * The default tint is the theme's primary text color, resolved through the same fallback chain as
 * the conversation top bar.
 */
@Composable
fun ToggleActionButton(
    selected: Boolean?,
    onEvent: (ConversationEvent) -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = (
        LocalAppColors.current
            ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
        ).textPrimary,
) {
    // A null selection has its own third state. Each state sends ToggleClick with its own
    // index: 0, 1 or 2.
    if (selected != null) {
        if (selected) {
            // Remembered per onEvent, so the click instance stays the same across recompositions
            // and is rebuilt only when the callback changes.
            val onClick = remember(onEvent) { ToggleClick(onEvent, 0) }
            AppIconButton(AppIcons.Checked, null, onClick, tint, modifier)
        } else {
            // The text button's label comes from a string resource looked up by its numeric id.
            val label = stringResource(2131821010)
            val style = SecondaryButtonStyle()
            // Only the text state gets the 6dp start padding; the icon states use the modifier as
            // given.
            val paddedModifier = modifier.padding(start = 6.dp)
            val onClick = remember(onEvent) { ToggleClick(onEvent, 1) }
            AppTextButton(modifier = paddedModifier, text = label, style = style, onClick = onClick)
        }
    } else {
        // A null selection gets the unchecked icon and index 2, which keeps it apart from false,
        // which shows the text button with index 1.
        val onClick = remember(onEvent) { ToggleClick(onEvent, 2) }
        AppIconButton(AppIcons.Unchecked, null, onClick, tint, modifier)
    }
}
