/*
 * Supplies the three text lambdas of a conversation menu and one composable per menu item that
 * pairs a text with the caller's click handler.
 */
package menu

import ai.x.grok.R
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The texts of a conversation's menu items: rename, pin or unpin, delete. */
object MenuItemTexts {
    /**
     * stringResource runs inside each lambda, so the label is read when it composes and follows
     * the current configuration.
     */
    val primary: @Composable () -> Unit = { Text(stringResource(R.string.history_rename)) }
    val secondary: @Composable () -> Unit = { Text(stringResource(R.string.history_pin_or_unpin)) }
    val tertiary: @Composable () -> Unit = { Text(stringResource(R.string.history_delete)) }
}

@Composable
fun PrimaryMenuItem(onClick: () -> Unit) {
    DropdownMenuItem(text = MenuItemTexts.primary, onClick = onClick)
}

@Composable
fun SecondaryMenuItem(onClick: () -> Unit) {
    DropdownMenuItem(text = MenuItemTexts.secondary, onClick = onClick)
}

@Composable
fun TertiaryMenuItem(onClick: () -> Unit) {
    DropdownMenuItem(text = MenuItemTexts.tertiary, onClick = onClick)
}
