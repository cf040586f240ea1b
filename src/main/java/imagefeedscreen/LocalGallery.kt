package imagefeedscreen

import ai.x.grok.R
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.OnLocalGalleryEvent
import app.feed.PermissionActionEffect
import app.imagine.feed.ImageFeedComponent
import coil3.compose.AsyncImage
import image.api.model.ActionCancelEvent
import image.api.model.CameraRollContinueEvent
import image.api.model.CameraRollDeniedEvent
import image.api.model.ContinueEffect
import image.api.model.GateAction
import image.api.model.PhotoAssetSelectedEvent
import image.api.model.PhotoPickerState

/**
 * The feed's camera-roll gate: the latest photos to generate from, or, without the permission, a tile that asks for it
 * (the system's answer is the gate's continue result; a refusal shows the gate's own dialog).
 */
@Composable
fun LocalGallery(component: ImageFeedComponent, state: PhotoPickerState) {
    val send = { action: GateAction -> component.handleEvent(OnLocalGalleryEvent(action)) }
    val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { send(CameraRollContinueEvent) }
    LaunchedEffect(component) {
        component.effects.collect { effect ->
            val action = (effect as? PermissionActionEffect)?.action
            if (action is ContinueEffect) request.launch(action.permission.names.toTypedArray())
        }
    }
    Row(Modifier.horizontalScroll(rememberScrollState()).testTag("local_gallery")) {
        if (!state.permissionState.galleryPermission.granted) {
            // The gate's tile (its art is not in the app: a plain square).
            Box(Modifier.size(64.dp).padding(2.dp).background(MaterialTheme.colorScheme.secondaryContainer).testTag("local_gallery_gate").clickable { send(ActionCancelEvent) })
        }
        state.latestPhotos.forEach { photo ->
            AsyncImage(photo.imageUrl, null, Modifier.size(64.dp).padding(2.dp).testTag(photo.imageUrl).clickable { send(PhotoAssetSelectedEvent(photo)) })
        }
    }
    if (state.permissionState.showCustomDialog) {
        AlertDialog(
            onDismissRequest = { send(CameraRollDeniedEvent) },
            confirmButton = { TextButton({ send(CameraRollDeniedEvent) }) { Text(stringResource(R.string.not_now)) } },
            text = { Text(stringResource(R.string.network_error_security_legacy)) },
        )
    }
}
