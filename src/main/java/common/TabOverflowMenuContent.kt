/*
 * Renders one dropdown item labelled with the tab_more string; clicking it closes the menu and
 * then runs the overflow action.
 */
package common

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.x.grok.R

/** The tab overflow menu's item: it closes the menu and hands the click on. */
@Composable
fun TabOverflowMenuContent(onOverflowButtonClicked: () -> Unit, onDismiss: () -> Unit) {
    // onDismiss runs before onOverflowButtonClicked, so the menu is told to close before the
    // overflow action starts.
    DropdownMenuItem(
        text = { Text(stringResource(R.string.tab_more)) },
        onClick = {
            onDismiss()
            onOverflowButtonClicked()
        },
    )
}
