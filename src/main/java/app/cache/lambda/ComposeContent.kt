/*
 * Emits a body lambda and optional content according to kind: 0 stacks them in a Column, 1 and 3
 * call content then body, and 2 or any other value re-enters as kind 1 or 3 inside l3.i_2.b.
 */
package app.cache.lambda

import K2.Z_2
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import com.google.android.gms.internal.measurement.O1_2
import app.composer.G0_2
import wrappers.ContentWrapper

// kind selects which of the merged content blocks is emitted
class ComposeContent(
    val kind: Int,
    val content: (@Composable () -> Unit)?,
    val body: ComposableLambda,
) {
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            Column {
                BodySlot { Z_2(body, 5).invoke(currentComposer, 0) }
                // Null content skips O1_2.p and the second slot, so the Column holds only the
                // body.
                if (content != null) {
                    O1_2.p()
                    ContentSlot { ContentWrapper(6, content).invoke(currentComposer, 0) }
                }
            }
        } else if (kind == 1) {
            content?.invoke()
            body.invoke(currentComposer, 0)
        } else if (kind == 2) {
            l3.i_2.b(l3.i_2.c, l3.i_2.d) { ComposeContent(1, content, body)() }
        } else if (kind == 3) {
            content?.invoke()
            body.invoke(currentComposer, 0)
        } else {
            // Negative kinds and any kind above 3 land here, using the G0_2 arguments.
            l3.i_2.b(G0_2.b, G0_2.c) { ComposeContent(3, content, body)() }
        }
    }
}
