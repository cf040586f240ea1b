/*
 * Settles a drag toward an anchor picked from the drag target's mode. invoke reads
 * dragState.target and compares the anchor key of the current animated offset with the key of the
 * start or end anchor. When they differ, it passes the computed target offset and animationSpec to
 * a CurrencyAdapter, which runs through MutateLambda on dragState.mutex at PreventUserInput
 * priority.
 */
package app.composer

import A2.LayerSpec
import C2.MutateLambda
import C2.MutatePriority
import ag.CoroutineScope
import ag.CoroutineScopes

class DragSettleSuspendLambda(
    val dragState: PodcastSocialProofSerializer,
    val animationSpec: LayerSpec,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val target = dragState.target
        // Only animate when the current offset is not already at the anchor of the active target.
        if ((TargetMode.matches(target.mode(), 0) && PodcastSocialProofSerializer.anchorKey((dragState.offsetAnimation.offset.value as Number).toFloat()) == PodcastSocialProofSerializer.anchorKey(
                dragState.startAnchor
            )).not() && (!TargetMode.matches(target.mode(), 1) || PodcastSocialProofSerializer.anchorKey((dragState.offsetAnimation.offset.value as Number).toFloat()) != PodcastSocialProofSerializer.anchorKey(
                dragState.endAnchor
            ))
        ) {
            // Mode 0 settles to the start anchor; every other mode settles to the end anchor, and
            // a mode that matches neither 0 nor 1 always passes the check above.
            val targetValue =
                if (TargetMode.matches(target.mode(), 0)) dragState.targetOffset(dragState.startAnchor) else dragState.targetOffset(dragState.endAnchor)
            CoroutineScopes.coroutineScope(
                MutateLambda(MutatePriority.PreventUserInput, dragState.mutex, CurrencyAdapter(dragState, targetValue, animationSpec, null), null)
            )
        }
    }
}
