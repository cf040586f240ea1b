/*
 * Renders the viewer's media area: a tappable box that shows a hidden-content notice, the image,
 * or nothing at all. Every tap inside it is reported as one event.
 */
package body

import ai.x.grok.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import images.RemoteImage
import model.Media
import viewer.ViewerEvent

/**
 * The image viewer's media, shown whole: the original picture when one is given, else the media's own. Hidden content
 * is a notice in its place; a tap on either is the viewer's [ViewerEvent.MediaClicked].
 */
@Composable
fun ImagineMediaBody(
    media: Media,
    isMediaDisplayed: Boolean,
    originalImageUrl: String?,
    isContentHidden: Boolean,
    onEvent: (ViewerEvent) -> Unit,
    modifier: Modifier,
) {
    // The click sits on the outer box, so taps register even while the box is empty.
    Box(modifier.clickable { onEvent(ViewerEvent.MediaClicked) }, contentAlignment = Alignment.Center) {
        // The hidden check comes first, so hidden content never loads the image, even when
        // isMediaDisplayed is true.
        if (isContentHidden) {
            Text(stringResource(R.string.viewer_media_hidden), Modifier.padding(24.dp), Color.White, textAlign = TextAlign.Center)
        } else if (isMediaDisplayed) {
            // Fit scales the picture to lie wholly inside the box, leaving bars rather than
            // cropping it.
            RemoteImage(originalImageUrl ?: media.url, null, Modifier.fillMaxSize(), null, ContentScale.Fit)
        }
    }
}
