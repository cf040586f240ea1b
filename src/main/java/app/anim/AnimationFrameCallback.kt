/*
 * Per-frame callback that advances the animation run held in the shared reference, passing the
 * frame time to AnimationUtils.runAnimation.
 */
package app.anim

import kotlin.jvm.internal.Ref

internal class AnimationFrameCallback(
    private val job: Ref.ObjectRef<AnimationRun?>,
    private val threshold: Float,
    private val mainClock: Animation,
    private val analyticsClient: AnimationConfig,
    private val intent: (Any?) -> Any?,
) : (Long) -> Unit {

    override fun invoke(currentTime: Long) {
        // Throws if no run has been stored yet, so this must only run after AnimationJob has
        // filled the reference.
        val run = job.element!!
        AnimationUtils.runAnimation(run, currentTime, threshold, mainClock, analyticsClient, intent)
    }
}
