/*
 * Forwards its arguments to Material's Button and adds no styling of its own.
 */
package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's main action: a filled button. */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // enabled is passed positionally as Button's third parameter; when it is false, onClick is not
    // fired.
    Button(onClick, modifier, enabled, content = content)
}
