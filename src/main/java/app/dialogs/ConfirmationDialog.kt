/*
 * Forwards every argument unchanged to showAlertDialog, only in that function's order (title,
 * message, label, callbacks, modifier, icon), and holds no state of its own.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icons.IconSpec
import app.ui.dialogs.showAlertDialog

/** Asks before an action: [title], [message], [confirmLabel] and cancel (app.ui.dialogs' alert dialog). */
@Composable
fun ConfirmationDialog(
    modifier: Modifier,
    onConfirmed: () -> Unit,
    onDismissed: () -> Unit,
    title: String,
    message: String,
    confirmLabel: String,
    icon: IconSpec?,
) {
    showAlertDialog(title, message, confirmLabel, onConfirmed, onDismissed, modifier, icon)
}
