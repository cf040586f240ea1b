package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import app.components.DeepSearchComposables
import chat.DeepSearchItem
import runtime.Composer
import runtime.ComposerImpl

/**
 * Sticky header content for one deep search step; the header is marked
 * as current when it belongs to the last step and is not hidden.
 */
class StickyHeaderLambda(
    val title: String,
    val index: Int,
    val state: DeepSearchItem,
    val hidden: Boolean,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        stickyKey: Int,
        t: Composer,
        skip: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping.
        if ((skip and 0x81) == 128 && (t as ComposerImpl).getSkipping()) {
            (t as ComposerImpl).skipToGroupEnd()
        } else {
            // With no steps lastIndex is -1, so no header is ever marked as expanded.
            val lastIdx = state.steps.lastIndex
            val isHidden = hidden
            // For example, with 3 steps only the header with index 2 is expanded, and only when
            // hidden is false.
            val isExpanded = index == lastIdx && !isHidden
            DeepSearchComposables.stepHeader(title, isExpanded, t, 0)
        }
    }
}
