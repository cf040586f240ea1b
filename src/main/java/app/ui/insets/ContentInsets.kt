/*
 * Wraps PaddingValues in a class and adds a modifier that pads by them.
 */
package app.ui.insets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

/** The room a page's content leaves around it (its bars). */
class ContentInsets(val padding: PaddingValues)

fun Modifier.contentInsets(insets: ContentInsets): Modifier = padding(insets.padding)
