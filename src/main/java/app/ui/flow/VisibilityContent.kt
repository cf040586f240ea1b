/*
 * Adapts a ComposableLambda into a three-argument function by casting the untyped arguments to
 * padding, composer and change flags before calling it.
 */
package app.ui.flow

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// Kind 0 renders AnimatedVisibility content; any other kind renders content for the given inner padding.
class VisibilityContent(
    val content: ComposableLambda,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                content.invoke(composer, 0)
            }
            else -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the caller has not reported whether innerPadding changed, the composer
                // compares it: 4 means changed, 2 unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 4 else 2
                }
                // Under mask 0x13, an incoming 16 with unchanged padding becomes 18 and may skip,
                // while changed padding gives 20, so content runs.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the padding bits (0xe) are forwarded to content.
                    content.invoke(innerPadding, composer, changed and 0xe)
                }
            }
        }
        return Unit
    }
}
