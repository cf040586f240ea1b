/*
 * Draws the voice-mode toolbar button. From availability, activity and mute state it picks an icon
 * and either a start or a stop action. A tap hides the soft keyboard and then hands that action to
 * onEvent. The default tint reads the app colors provided to the composition. When none are
 * provided, it builds them from the theme mode, falling back to the system theme mode.
 */
package app.voice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.conversation.StartVoiceAction
import app.conversation.StopVoiceAction
import app.conversation.VoiceAction
import app.icons.AppIconButton
import app.icons.AppIcons
import app.icons.IconSpec
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import app.theme.LocalThemeMode
import app.theme.systemThemeMode

@Composable
fun VoiceModeButton(
    onEvent: (VoiceAction) -> Unit,
    isActive: Boolean,
    isMuted: Boolean,
    isAvailable: Boolean,
    modifier: Modifier = Modifier,
    tint: Color = (
        LocalAppColors.current
            ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
        ).textPrimary,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The stop action is used only when voice is both available and active. Otherwise the
    // button always starts voice, whatever isMuted is.
    val (icon, action) = if (isAvailable && isActive) {
        // While voice is active, isMuted changes only the icon shown, and the action stays
        // StopVoiceAction.
        Pair(if (isMuted) IconSpec(2131230957, false) else IconSpec(2131230956, false), StopVoiceAction)
    } else {
        Pair(AppIcons.VoiceMode, StartVoiceAction)
    }
    val contentDescription = stringResource(2131821843)
    // The keyboard is hidden before the action is sent.
    val onClick = remember(onEvent, action, keyboardController) {
        {
            // When no keyboard controller is provided the hide call is skipped, but the action is
            // still sent.
            keyboardController?.hide()
            onEvent(action)
        }
    }
    AppIconButton(icon, contentDescription, onClick, tint, modifier)
}
