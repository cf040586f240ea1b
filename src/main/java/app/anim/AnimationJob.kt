/*
 * Callback for the first frame: it builds an AnimationRun that starts at the frame time, advances
 * it once, then publishes it to the shared reference so that later frame callbacks can continue
 * it.
 */
package app.anim

import kotlin.jvm.internal.Ref

internal class AnimationJob(
    private val job: Ref.ObjectRef<AnimationRun?>,
    private val value: Any?,
    private val animationState: Animation,
    private val startVelocity: AnimationVector,
    private val spec: AnimationConfig,
    private val threshold: Float,
    private val onFrame: (Any?) -> Any?,
) : (Long) -> Unit {

    override fun invoke(currentTime: Long) {
        // The frame time is passed for both time fields, so the run's start and last-frame times
        // begin equal.
        val run = AnimationRun(
            value,
            animationState.typeConverter,
            startVelocity,
            currentTime,
            animationState.targetValue,
            currentTime,
            FrameLambda(1, spec),
        )
        AnimationUtils.runAnimation(run, currentTime, threshold, animationState, spec, onFrame)
        // Stored only after the first step, so the reference is still empty while that step runs.
        job.element = run
    }
}
