package input

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A survey's answer box: an outlined field showing [placeholder] while empty. */
@Composable
fun SurveyTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    OutlinedTextField(value, onValueChange, modifier, placeholder = placeholder, maxLines = maxLines)
}
