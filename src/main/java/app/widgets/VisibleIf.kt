/*
 * When the flag turns false, the content leaves the composition and its remembered state is
 * dropped.
 */
package app.widgets

import androidx.compose.runtime.Composable

/** Draws [content] only while [visible] holds. */
@Composable
fun VisibleIf(visible: Boolean, content: @Composable () -> Unit) {
    if (visible) content()
}
