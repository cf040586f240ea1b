package app.anim

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class RetryCoroutine(private val store: p3.i0_2, private val listener: RichTextSerializer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scale starts at 1 and is updated by SwitchFunction on each frame.
        val scale = Ref.FloatRef()
        scale.element = 1.0f
        while (true) {
            AnimationFrames.withFrame(SwitchFunction(store, listener, scale, scope, 0))
            // With a zero scale, wait on the observed duration scale before the next frame
            if (scale.element == 0.0f) {
                dg.z_2.r(p3.A_2.A(TaskDispatcher(0, scope)), FlowConditions(2, null))
            }
        }
    }
}
