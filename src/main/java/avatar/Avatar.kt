/*
 * Draws user pictures as circles. Avatar chains size, clip, background, an optional ring and an
 * optional click on one modifier, then loads the image inside. ProfileAvatar is a fixed-setting
 * call of it. The order of the chain matters, since each step draws within the clip applied before
 * it.
 */
package avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import app.theme.appColors

/** The avatars' diameters. */
enum class AvatarSize(val diameter: Dp) { Small(32.dp), Medium(48.dp), Large(96.dp) }

/** A user's picture in a circle (a plain circle while there is none); [highlighted] rings it. */
@Composable
fun Avatar(
    avatarUrl: String?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    size: AvatarSize = AvatarSize.Medium,
    highlighted: Boolean = false,
    contentDescription: String? = null,
) {
    val colors = appColors()
    // Clipping before the background makes the fill a circle, and everything chained after it,
    // such as the ring and the click ripple, stays inside that circle.
    var circle = modifier.size(size.diameter).clip(CircleShape).background(colors.surfaceOverlay)
    // The 2 dp ring is drawn within the diameter, so a highlighted avatar takes no extra space.
    if (highlighted) circle = circle.border(2.dp, colors.accent, CircleShape)
    if (onClick != null) circle = circle.clickable(onClick = onClick)
    Box(circle) {
        // An empty URL is treated like null: only the background circle shows.
        if (!avatarUrl.isNullOrEmpty()) {
            AsyncImage(avatarUrl, contentDescription, Modifier.size(size.diameter), contentScale = ContentScale.Crop)
        }
    }
}

/** The profile's own picture, described for accessibility. */
@Composable
fun ProfileAvatar(avatarUrl: String, contentDescription: String, modifier: Modifier = Modifier, size: AvatarSize = AvatarSize.Medium) {
    // Never highlighted and never clickable.
    Avatar(avatarUrl, modifier, size = size, contentDescription = contentDescription)
}
