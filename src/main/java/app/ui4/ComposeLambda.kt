/*
 * Holds two composable lambdas that build a dirty mask from changed. When nothing differs and the
 * composer allows it, they skip to the group end. Otherwise, one passes the color's value and
 * Indication.local to E2_2.u alongside the wrapped content, and the other hands the Shape and
 * content to TextFactory.
 */
package app.ui4

import com.google.android.gms.internal.measurement.E2_2
import graphics.Color2
import lambdas.rememberLambda
import material.Indication
import app.composer.TextFactory
import runtime.ComposeSetter
import runtime.Composer
import runtime.ComposerImpl
import text.Shape

internal object ComposeLambda {
    /**
     * When changed has neither bit of 6 set, to.value is compared with changedLong, merging 4 if
     * it differs and 2 if not. The 48 bits do the same for content, with 32 or 16.
     */
    val contentLambda: (Color2, (Composer, Int) -> Unit, Composer, Int) -> Unit = { to, content, c, changed ->
        var dirty = if (changed and 6 == 0) {
            (if ((c as ComposerImpl).changedLong(to.value)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 48 == 0) {
            dirty = dirty or if ((c as ComposerImpl).changedInstance(content)) 32 else 16
        }
        // Skip when no argument changed and the composer allows skipping.
        if (dirty and 147 == 146 && (c as ComposerImpl).skipping) {
            // For example, changed = 128 with nothing differing gives dirty = 2 | 16 | 128 = 146,
            // which passes the 147 mask.
            c.skipToGroupEnd()
        } else {
            val resolved = to.value
            // Content is wrapped so that it is always invoked with changed 0.
            ComposeSetter(
                E2_2.u(resolved, Indication.local),
                rememberLambda(-2003013541, { composer: Composer, _: Int -> content(composer, 0) }, c),
                c,
                56,
            )
        }
        Unit
    }

    /**
     * Same steps as contentLambda, but it compares the Shape itself with changed instead of
     * comparing a color value.
     */
    val textStyleLambda: (Shape, (Composer, Int) -> Unit, Composer, Int) -> Unit = { to, content, c, changed ->
        var dirty = if (changed and 6 == 0) {
            (if ((c as ComposerImpl).changed(to)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 48 == 0) {
            dirty = dirty or if ((c as ComposerImpl).changedInstance(content)) 32 else 16
        }
        // Skip when no argument changed and the composer allows skipping.
        if (dirty and 147 == 146 && (c as ComposerImpl).skipping) {
            c.skipToGroupEnd()
        } else {
            // Masking with 126 drops bit 1 and every bit from 128 up before the flags go on.
            TextFactory(to, content, c, dirty and 126)
        }
        Unit
    }
}
