/*
 * Shows or hides its content with AnimatedVisibility, using only a fade for both entering and
 * leaving, with no expand or shrink.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [content] faded in while [visible] and out after. */
@Composable
fun FadeVisibility(visible: Boolean, modifier: Modifier = Modifier, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    AnimatedVisibility(visible, modifier, enter = fadeIn(), exit = fadeOut(), content = content)
}
