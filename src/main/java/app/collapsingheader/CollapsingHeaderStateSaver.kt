/*
 * Converts CollapsingHeaderState to and from its parcelable snapshot. Restoring builds a fresh
 * state at the saved height, then reapplies the saved bounds.
 */
package app.collapsingheader

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

internal object CollapsingHeaderStateSaver : Saver<CollapsingHeaderState,
        CollapsingHeaderStateSavableState> {
    override fun SaverScope.save(value: CollapsingHeaderState): CollapsingHeaderStateSavableState =
        CollapsingHeaderStateSavableState(
            height = value.heightState.intValue,
            minHeight = value.minHeight,
            maxHeight = value.maxHeight,
            isScrollable = value.isScrollable,
        )

    override fun restore(value: CollapsingHeaderStateSavableState): CollapsingHeaderState =
        CollapsingHeaderState(initialHeight = value.height, isScrollable = value.isScrollable).also {
            // The fresh state's bounds start at 0 and Int.MAX_VALUE, so a saved height of 0 counts
            // as minimised and snaps to the new minimum.
            it.setConstraints(minHeight = value.minHeight, maxHeight = value.maxHeight)
        }
}
