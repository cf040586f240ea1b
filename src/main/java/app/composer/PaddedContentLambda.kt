package app.composer

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Renders `content()` inside a Box whose modifier is built from [width]. */
class PaddedContentLambda(
    val width: Float,
    val content: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The Box modifier combines width with o3.w_2.a, and content is the Box's only child.
        Box(
            modifier = androidx.compose.foundation.layout.d_2.a(
                width,
                o3.w_2.a,
                Modifier,
            ),
        ) {
            content()
        }
    }
}
