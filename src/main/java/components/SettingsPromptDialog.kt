/*
 * Shows a dialog that sends the user to the system settings for an access they refused.
 */
package components

import ai.x.grok.R
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Tells that a refused access is given in the system's settings: "not now" dismisses it, [onOpenSettings] (when given) opens them. */
@Composable
fun SettingsPromptDialog(onDismiss: () -> Unit, onOpenSettings: (() -> Unit)?) {
    // Back and taps outside the dialog also call onDismiss. When onOpenSettings is null, the
    // confirm slot draws nothing and only the not-now button is left.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { onOpenSettings?.let { TextButton(it) { Text(stringResource(R.string.dialog_open_settings)) } } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.not_now)) } },
        text = { Text(stringResource(R.string.imagine_photos_in_settings)) },
    )
}
