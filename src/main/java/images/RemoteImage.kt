/*
 * Draws a picture with Coil's AsyncImage, passing every argument straight through; a null
 * contentDescription marks the picture as decorative for accessibility services.
 */
package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/** A picture loaded by the app's image loader from [model] (a url or content uri), [placeholder] until it comes. */
@Composable
fun RemoteImage(
    model: Any?,
    placeholder: Painter?,
    modifier: Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale,
) {
    AsyncImage(model, contentDescription, modifier, placeholder = placeholder, contentScale = contentScale)
}
