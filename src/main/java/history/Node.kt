package history

import androidx.compose.ui.text.input.TextFieldValue

/** One entry of a text field's edit history, linked back to the entry before it. */
class Node(
    var prev: Node?,
    var value: TextFieldValue,
)
