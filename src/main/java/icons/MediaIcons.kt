package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** The media screens' icons (material-icons-core's). */
object MediaIcons {
    /** After a row's label: it opens more. */
    val TrailingIcon: ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

    /** A media card's action: opening the media in Imagine (the main media's overlay chip's star). */
    val ActionIcon: ImageVector = Icons.Filled.Star
}
