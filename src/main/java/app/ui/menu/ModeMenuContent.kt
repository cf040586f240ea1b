package app.ui.menu

import B3.v_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.actions.ActionRunner
import app.material.ContentScope
import app.media.post.AnimateMode
import app.media.post.CustomCaldaZaMode
import app.media.post.RemoteCaldaZaMode
import app.util.GrokHelpers
import com.google.android.gms.internal.measurement.F1_2
import image.api.model.NotificationsPermissionPromptSubtaskCompanion
import ui.theme.ThemeColors

/**
 * Menu body listing the option modes, then an optional spicy entry set apart by a divider.
 */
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

        // Modes are listed in the order the options hold them; mature ones are dropped entirely
        // when hideNsfw is set.
        options.modes.forEach { mode ->
            if (hideNsfw && mode.isMature) return@forEach
            // Known mode names get a localized label; any other mode keeps its own display name.
            val displayName = when (mode) {
                is CustomCaldaZaMode -> Hf.a_2.O(2131820894)
                is RemoteCaldaZaMode -> when (mode.modeName) {
                    "normal" -> Hf.a_2.O(2131820896)
                    "extremely-crazy" -> Hf.a_2.O(2131820895)
                    "extremely-spicy-or-crazy" -> Hf.a_2.O(2131820899)
                    else -> mode.displayName
                }
            }
            // Keyed on both callbacks and the mode, so a row's click action is rebuilt only when
            // one of them changes.
            val onClick = remember(onSelect, onModeChange, mode) {
                ActionRunner(onSelect, onModeChange, mode)
            }
            F1_2.g(
                text = displayName,
                onClick = onClick,
            )
        }

        // The divider and spicy entry appear only together, after all mode rows.
        if (showSpicy) {
            GrokHelpers.renderDividerLine(
                color = ThemeColors.dividerColor(),
                modifier = androidx.compose.foundation.layout.c_2.m(
                    v_2.Companion,
                    horizontal = 12f,
                ),
            )
            val spicyText = Hf.a_2.O(2131820900)
            // The click runs onSelect, then onSpicySelect.
            val spicyClick = remember(onSelect, onSpicySelect) {
                ChainedAction(onSelect, onSpicySelect)
            }
            F1_2.g(
                text = spicyText,
                onClick = spicyClick,
            )
        }
    }
}
