/*
 * Renders a chip labelled with the media type's string resource and passes the tap handler and
 * modifier through unchanged.
 */
package app.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.image.MediaType
import components.MediaLabelChip

/** A media type's chip: its label in the media's chip, tapped as [onClick]. */
@Composable
fun MediaTypeChip(type: MediaType, onClick: () -> Unit, modifier: Modifier) {
    MediaLabelChip(stringResource(type.label), onClick, modifier)
}
