/*
 * Wraps Material's OutlinedTextField and passes the value, change callback, modifier, label,
 * keyboard options and line limit straight through. By default the field has no label and no line
 * limit.
 */
package app.textfield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A text field for what the user writes to the assistant, under its [label]. */
@Composable
fun ChatTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLines: Int = Int.MAX_VALUE,
) {
    OutlinedTextField(value, onValueChange, modifier, label = label, keyboardOptions = keyboardOptions, maxLines = maxLines)
}
