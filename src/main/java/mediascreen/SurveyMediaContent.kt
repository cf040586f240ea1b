package mediascreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import body.ImagineMediaBody
import model.Media
import safety.isRestricted
import viewer.ViewerEvent
import viewer.ViewerState

@Composable
internal fun SurveyMediaContent(
    mainMedia: Media,
    state: ViewerState,
    onEvent: (ViewerEvent) -> Unit,
    modifier: Modifier,
) {
    val isMediaDisplayed = state.displayedMedia
    // Either a restricted media detail or an under-age viewer hides the content, whatever the
    // displayed-media flag says.
    val isContentHidden = isRestricted(mainMedia.details) || state.isUnderAge

    ImagineMediaBody(
        mainMedia,
        isMediaDisplayed,
        state.originalImageUrl,
        isContentHidden,
        onEvent,
        modifier,
    )
}
