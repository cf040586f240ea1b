/*
 * Draws a single remove button for a shared link. The callback takes Any?, so the item reaches it
 * untyped and the receiver must cast it back.
 */
package app.sharedlinks.ui

import ai.x.grok.R
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.settings.list.SharedLinksItem

/** A shared link's action: remove, which hands [item] to [onMenuAction]; off while its removal runs. */
@Composable
fun SharedLinkMenu(item: SharedLinksItem, onMenuAction: (Any?) -> Unit) {
    // enabled follows item.isLoading, so the button takes no taps while that item's removal is
    // loading.
    TextButton({ onMenuAction(item) }, enabled = !item.isLoading) { Text(stringResource(R.string.settings_shared_link_remove)) }
}
