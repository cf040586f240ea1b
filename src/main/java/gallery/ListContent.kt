package gallery

import ai.x.grok.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import image.api.model.ActionCancelEvent
import image.api.model.CameraRollDeniedEvent
import image.api.model.PhotoAssetSelectedEvent
import image.api.model.PhotoPickerState

/**
 * The feed's camera-roll gate: the latest photos to generate from, or, without the permission, a tile that asks for it
 * (a refusal shows the gate's own dialog); each of them is an event of the gate, handed to [onGalleryEvent].
 */
@Composable
fun ListContent(state: PhotoPickerState, onGalleryEvent: (Any) -> Unit) {
    Row(Modifier.horizontalScroll(rememberScrollState()).testTag("local_gallery")) {
        if (!state.permissionState.galleryPermission.granted) {
            // The gate's tile (its art is not in the app: a plain square).
            Box(Modifier.size(64.dp).padding(2.dp).background(MaterialTheme.colorScheme.secondaryContainer).testTag("local_gallery_gate").clickable { onGalleryEvent(ActionCancelEvent) })
        }
        state.latestPhotos.forEach { photo ->
            AsyncImage(photo.imageUrl, null, Modifier.size(64.dp).padding(2.dp).testTag(photo.imageUrl).clickable { onGalleryEvent(PhotoAssetSelectedEvent(photo)) })
        }
    }
    if (state.permissionState.showCustomDialog) {
        AlertDialog(
            onDismissRequest = { onGalleryEvent(CameraRollDeniedEvent) },
            confirmButton = { TextButton({ onGalleryEvent(CameraRollDeniedEvent) }) { Text(stringResource(R.string.not_now)) } },
            text = { Text(stringResource(R.string.network_error_security_legacy)) },
        )
    }
}
