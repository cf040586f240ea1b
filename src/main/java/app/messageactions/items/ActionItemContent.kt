/*
 * Renders one of two button contents, chosen by generator. Both payloads are passed untyped and
 * are cast when the content is composed.
 */
package app.messageactions.items

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.focusring.ButtonContentLambda
import buttonicons.ButtonIcon
import buttons.ButtonComposable
import dialogs.ActivityAction
import iconography.AppIcon
import support.iconStyle

internal class ActionItemContent(
    // Selects which content this instance renders.
    private val generator: Int,
    private val content: Any?,
    private val onClick: Any?
) {

    @Composable
    operator fun invoke() {
        // Generator 0 expects a ButtonContentLambda in content and an optional label String in
        // onClick. Any other value expects an Activity and a () -> Unit. A payload of the wrong
        // type throws ClassCastException during composition.
        when (generator) {
            0 -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = B3.d_2.l
                ) {
                    val item = content as ButtonContentLambda
                    AppIcon(item.icon, item.contentDescription(), Modifier.iconStyle(item.style))
                    val label = onClick as String?
                    if (label != null) {
                        Text(label)
                    }
                }
            }
            else -> {
                val label = stringResource(2131820859)
                val icon = ButtonIcon.standard
                val activity = content as Activity
                @Suppress("UNCHECKED_CAST")
                val onButtonClick = onClick as () -> Unit
                // The same ActivityAction is reused across recompositions until the activity or
                // the callback changes.
                val handler = remember(activity, onButtonClick) { ActivityAction(activity, onButtonClick) }
                ButtonComposable(label = label, icon = icon, onClick = handler)
            }
        }
    }
}
