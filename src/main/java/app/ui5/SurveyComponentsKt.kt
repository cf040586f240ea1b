/*
 * Shows a confirm-style dialog whose body, cancel button and icon, title and text slots are fixed
 * here, so callers provide only a dismiss callback and an optional modifier.
 */
package app.ui5

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.anim.AnimationSpec
import app.messageactions.items.ActionItemContent
import app.result2.Failure
import app.result2.Loading
import app.result2.Success
import app.ui.dialogs.DialogComponents
import app.ui.menu.EventCallbackWrapper
import buttons.CancelButton
import colorscheme.ColorSchemeLocals
import components.ConfirmDialog
import dialogs.DialogSlots
import horizon.ContextLocal
import horizon.ListComposables
import image.api.model.Edit
import image.api.model.EditedImage
import ui.theme.ThemeColors

/**
 * The same onDismiss callback is passed to the body's close button, to the cancel button and as
 * the last ConfirmDialog argument.
 */
@Composable
fun DismissibleDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // LocalActivity.current is null when the composition is not hosted by an Activity; the
    // function then returns before emitting anything, so no dialog appears.
    val activity = LocalActivity.current ?: return
    // Arguments are positional, so their order must match ConfirmDialog's parameters; swapping two
    // lambdas would place content in the wrong slot.
    ConfirmDialog(
        {
            // The content needs the non-null activity, which is why the early return above must
            // come before this call.
            ActionItemContent(
                activity = activity,
                closeButton = onDismiss
            )
        },
        modifier,
        { CancelButton(onDismiss) },
        DialogSlots.icon,
        DialogSlots.title,
        DialogSlots.text,
        onDismiss
    )
}
