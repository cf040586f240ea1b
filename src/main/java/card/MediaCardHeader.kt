/*
 * Lays out a row with the media label in a weighted box and a fixed action button at the end. Taps
 * on the label become LabelClicked events through onEvent. The button always sends
 * MediaAction.Imagine, through the separate onMediaActionClicked callback.
 */
package card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import horizon.SharedTransitionScopeWrapper
import labels.LabelState
import model.Media
import sheet.SheetContentScope
import survey.ui.ActionButton
import survey.ui.MediaLabel
import viewer.MediaAction
import viewer.ViewerEvent

/** The media card's header: the media's label, which hands its text on when tapped, and the action that opens it in Imagine. */
@Composable
fun MediaCardHeader(
    sheetScope: SheetContentScope,
    transitionScope: SharedTransitionScopeWrapper,
    mainMedia: Media,
    mediaState: LabelState,
    onEvent: (ViewerEvent) -> Unit,
    onMediaActionClicked: (MediaAction) -> Unit,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 lets a long label shrink rather than push the button off the row.
        Box(Modifier.weight(1f)) {
            MediaLabel(mediaState, mainMedia) { onEvent(ViewerEvent.LabelClicked(it)) }
        }
        ActionButton({ onMediaActionClicked(MediaAction.Imagine) }, Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
    }
}
