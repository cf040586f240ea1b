/*
 * Wraps Material 3's OutlinedTextField with the app's set of parameters. The field is controlled,
 * so typed text appears only once the caller passes the new string back as value.
 */
package inputs

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's text field: an outlined field of [minLines] to [maxLines] lines, [placeholder] while empty. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable (() -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) {
    OutlinedTextField(value, onValueChange, modifier, placeholder = placeholder, maxLines = maxLines, minLines = minLines)
}
