/*
 * Picks one of two dialog helpers based on permanentlyDenied, and passes each the same message and
 * the same confirm and dismiss callbacks.
 */
package app.permissions

import ai.x.grok.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dialogs.showConfirmationDialog
import app.ui.dialogs.showDialogWithActivity

/**
 * Why a permission is needed ([text]; null: the microphone's), before the system asks. Once the user has refused it for
 * good, confirming opens the app's settings instead.
 */
@Composable
fun PermissionRationaleDialog(text: String?, onConfirm: () -> Unit, onDismiss: () -> Unit, permanentlyDenied: Boolean) {
    // A null text falls back to the microphone string, so callers asking for other permissions
    // must pass their own text.
    val message = text ?: stringResource(R.string.enable_microphone_access)
    if (permanentlyDenied) {
        // Only this branch shows a title and a settings label on the confirm button.
        showDialogWithActivity(stringResource(R.string.dialog_confirmation_title), message, onDismiss,
            confirmText = stringResource(R.string.dialog_open_settings), onConfirmed = onConfirm)
    } else {
        showConfirmationDialog(onConfirm, onDismiss, Modifier, message)
    }
}
