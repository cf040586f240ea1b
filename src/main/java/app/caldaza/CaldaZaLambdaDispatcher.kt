/*
 * A single Function1 that picks its behaviour by the kind number given at construction. Each
 * branch casts the argument to the type it expects, so a wrong argument throws ClassCastException.
 * An unknown kind is accepted at construction but fails with IllegalStateException on every call.
 */
package app.caldaza

import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import app.util.GrokHelpers
import defaults.Placeholders
import image.api.model.GlobalInProgressVideoGenerationState
import image.api.model.VideoGenerations
import listing.ListingEntry
import outline.Outlines
import state.BlazeOpsState

/**
 * The app's own small single-argument function objects of [LambdaDispatcher], selected by [kind]
 * (its kind numbers); that file's other kinds are library copies and second forms.
 */
class CaldaZaLambdaDispatcher(
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Any owner argument yields kind 9, the branch that throws.
     */
    constructor(@Suppress("UNUSED_PARAMETER") owner: Any?) : this(9)

    /**
     * Needed for the unchecked cast of kind 0's map.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            3 -> (p1 as ListingEntry).info.title

            // Ignores the argument; both fades snap after a 5 ms delay instead of animating.
            7 -> fadeIn(snap(5)) togetherWith fadeOut(snap(5))

            // Never returns; the exception built from the argument is always thrown.
            9 -> throw Outlines.exceptionOf(p1)

            14 -> GrokHelpers.format((p1 as BlazeOpsState).data.value)

            // Keeps, across all posts, only the generations that have a local completion; posts
            // without one add nothing.
            0 ->
                GlobalInProgressVideoGenerationState(
                    (p1 as Map<String, VideoGenerations>).values.mapNotNull {
                        it.getFirstLocalCompletion()
                    },
                )

            // Ignores the argument.
            25 -> Placeholders.EMPTY

            else -> error("No kind $kind")
        }
}
