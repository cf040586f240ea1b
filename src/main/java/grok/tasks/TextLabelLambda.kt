/*
 * Stateless label composable lambda. It casts its arguments to label text, Composer and change
 * flags, then renders the text with the theme's primary colour and labelStyle.
 */
package grok.tasks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.composer.b5
import theme.ThemeAccessors

object TextLabelLambda : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val sectionLabel = first as String
        val composer = second as Composer
        var changed = (third as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(sectionLabel)) 4 else 2)
        }
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This differs from TabRowContentLambda variant 0 by a fixed 1 in the slot where that
            // class passes value, an added modifier, and 0x30 ORed into the forwarded flags.
            val modifier = androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0F)
            val style = ThemeAccessors.typography(composer).labelStyle
            // single line with ellipsis overflow
            b5.b(sectionLabel, modifier, ThemeAccessors.colors(composer).primary, null, 0L, null, null, null, 0L, null, null, 0L,
                2, false, 1, 0, null, style, composer, (changed and 0xe) or 0x30, 24960, 110584)
        }
        return Unit
    }
}
