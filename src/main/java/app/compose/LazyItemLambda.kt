package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import app.components.DeepSearchComposables
import runtime.Composer
import runtime.ComposerImpl

/** Lazy list item whose only content is a divider. */
object LazyItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The divider reads nothing from the scope, so only the lowest bit and the bit worth 16 of the
     * skip mask are tested.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, skip: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((skip and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            DeepSearchComposables.divider(composer, 0)
        }
    }
}
