/*
 * Draws whatever dialog a DialogSlot currently holds for the voice screen, and redraws when the
 * slot's child flow changes. A null child draws nothing. Otherwise the entry's config picks one of
 * three dialogs. The entry's own onConfirm and onDismiss callbacks are passed through unchanged,
 * so whoever filled the slot decides what confirming or dismissing does.
 */
package app.voice

import ai.x.grok.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.DialogEntry
import app.dialog.DialogSlot
import app.permissions.PermissionRationaleDialog
import app.ui.dialogs.showConfirmationDialog

@Composable
fun VoiceDialogHost(dialogSlot: DialogSlot) {
    val child by dialogSlot.child.collectAsState()
    // Copied into a local val because a delegated property can't be smart-cast after a null check.
    val current = child
    if (current != null) {
        // The slot's child must be a DialogEntry whose config is a VoiceDialog. Anything else
        // throws ClassCastException.
        val entry = current as DialogEntry
        when (val dialog = entry.config as VoiceDialog) {
            is MicrophonePermissionDialog -> {
                PermissionRationaleDialog(null, entry.onConfirm, entry.onDismiss, dialog.permanentlyDenied)
            }

            is NotificationPermissionDialog -> {
                // Unlike the microphone case, this one passes a title read from resources.
                // permanentlyDenied is forwarded as is in both cases.
                PermissionRationaleDialog(stringResource(R.string.enable_notification_access), entry.onConfirm, entry.onDismiss, dialog.permanentlyDenied)
            }

            is EndSessionDialog -> {
                val onConfirm = entry.onConfirm
                val onDismiss = entry.onDismiss
                // The text depends on whether the session is still active.
                val text = when (dialog.isActive) {
                    true -> stringResource(2131821097)
                    false -> stringResource(2131821096)
                }
                showConfirmationDialog(onConfirm, onDismiss, Modifier, text)
            }
        }
    }
}
