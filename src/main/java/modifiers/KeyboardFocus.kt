package modifiers

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/** A field that takes the focus (and so the keyboard) as it is shown. */
fun Modifier.keyboardFocusHandling(): Modifier = composed {
    val focus = remember { FocusRequester() }
    LaunchedEffect(focus) { focus.requestFocus() }
    focusRequester(focus)
}
