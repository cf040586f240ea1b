/*
 * Renders one of three fixed lazy-list rows, chosen by kind: an empty-state view, a divider or a
 * section header with a resolved string. Instances are shared through the companion constants.
 * Compose calls invoke with the item scope, the composer and the change flags.
 */
package app.conversation.media

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.emptystate.EmptyStateViews
import app.task2.TaskListUtils
import app.ui.Strings

public class LazyItemRenderer(public val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    public override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val scope = p0 as LazyItemScope
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // Bit 4/2 records whether the item scope changed; an unchanged, skipping composer skips the group.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Skipping needs bits 0x10 and 0x2 set and bit 0x1 clear. For example, changed 0 with an
        // unchanged scope gives dirty 2, and 2 and 0x13 is 2, not 18, so the row still composes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // Kinds 0 and 1 wrap the scope modifier in an extra d_2.d call with 1.0f. Every other
        // kind, not just 2, falls through to the header and uses the scope modifier alone.
        when (kind) {
            0 -> EmptyStateViews.emptyState(
                2131822168,
                2131822167,
                0,
                androidx.compose.foundation.layout.d_2.d(
                    LazyItemScope.a(scope, Modifier.Companion),
                    1.0f
                ),
                composer,
                false
            )
            1 -> TaskListUtils.listDivider(
                androidx.compose.foundation.layout.d_2.d(
                    LazyItemScope.a(scope, Modifier.Companion),
                    1.0f
                ),
                composer,
                0,
                0
            )
            else -> TaskListUtils.sectionHeader(
                Strings.resolve(composer, 2131822169),
                LazyItemScope.a(scope, Modifier.Companion),
                null,
                null,
                composer,
                0,
                12
            )
        }
        return Unit
    }

    /**
     * Holds one shared instance per kind: 0, 1 and 2 reach the placeholder, divider and header
     * branches of invoke.
     */
    public companion object {

        public val emptyPlaceholderRenderer: LazyItemRenderer =
            LazyItemRenderer(0)

        public val dividerRenderer: LazyItemRenderer =
            LazyItemRenderer(1)

        public val headerRenderer: LazyItemRenderer =
            LazyItemRenderer(2)
    }
}
