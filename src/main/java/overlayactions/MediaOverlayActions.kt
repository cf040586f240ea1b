package overlayactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.MediaActionButton
import icons.AppIcons

/** The overlay's buttons over the media's top end: its action (while [actionState] allows it) and its more button. */
@Composable
fun MediaOverlayActions(actionState: Boolean, onActionClick: () -> Unit, onEventClick: () -> Unit, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        IconButton(onActionClick, enabled = actionState) { Icon(AppIcons.OverlayChip, null) }
        MediaActionButton(onEventClick)
    }
}
