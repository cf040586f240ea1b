/*
 * Renders a text button labelled with the back description; a tap sends OnTaskOverlayAction to the
 * given handler.
 */
package app.library

import ai.x.grok.R
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.feed.OnTaskOverlayAction

/**
 * The media library grid's first cell (ModalSheetContent's kind 0, put before the cards as the grid's header): the
 * library's back, handed to [onAction] as the library's OnTaskOverlayAction.
 */
@Composable
fun renderCard(onAction: (Any?) -> Unit) {
    // The same value is passed on every tap; the button itself holds no state.
    TextButton({ onAction(OnTaskOverlayAction) }) { Text(stringResource(R.string.back_description)) }
}
