package gallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import image.api.model.PhotoPickerState
import survey.ui.SurveyScreen

/**
 * The feed's camera-roll gate under the name the gallery's header calls it, drawn by the first commit's local gallery
 * ([SurveyScreen]): the latest photos to generate from, or, without the permission, its prompt; each of them is an event
 * of the gate, handed to [onGalleryEvent] (the feed asks for the permission when the gate says so).
 */
@Composable
fun ListContent(state: PhotoPickerState, onGalleryEvent: (Any) -> Unit) =
    SurveyScreen(state, onGalleryEvent, Modifier.testTag("local_gallery"))
