package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** The design system's icons that the app's own screens name (material-icons-core's). */
object AppIcons {
    /** The avatar's badge: edit the profile. */
    val Badge: ImageVector = Icons.Filled.Edit

    /** The main media's overlay chip. */
    val OverlayChip: ImageVector = Icons.Filled.Star
}
