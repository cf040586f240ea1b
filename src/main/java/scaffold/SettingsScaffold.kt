/*
 * Stacks a settings page's top bar above its content in one column; the content gets zero padding
 * because the bar already takes its own space.
 */
package scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A settings page: its top bar over its content. */
@Composable
fun SettingsScaffold(modifier: Modifier = Modifier, topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    Column(modifier) {
        topBar()
        content(PaddingValues())
    }
}
