package imagefeedscreen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.feed.OnLocalGalleryEvent
import app.feed.PermissionActionEffect
import app.imagine.feed.ImageFeedComponent
import image.api.model.CameraRollContinueEvent
import image.api.model.ContinueEffect
import image.api.model.GateAction
import image.api.model.PhotoPickerState
import survey.ui.SurveyScreen

/**
 * The feed's camera-roll gate, drawn by the first commit's local gallery ([SurveyScreen]): the latest photos to generate
 * from, or, without the permission, its prompt, whose request is the gate's effect here (the system's answer is the
 * gate's continue result; a refusal shows the gate's own dialog).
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
    SurveyScreen(state, send, Modifier.testTag("local_gallery"))
}
