/*
 * Snaps the controller's animated value to the source's fraction, after passing that fraction
 * through AnimationMath.DEFAULT.transform. It is a hand-built coroutine state machine: invoke gets
 * a fresh copy from create and runs invokeSuspend, which can suspend at most once, on snapTo.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.composer

import config.ConfigHolder
import coroutines.CoroutineScope
import app.grok.ui2.ComposeHelpers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import support.AnimationMath

class AnimateFloatCoroutine(
    val controller: SettingsListData,
    val source: ConfigHolder,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * Position in the state machine: 0 before the first step, 1 once snapTo has been started.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AnimateFloatCoroutine(controller, source, completion as Continuation<Any?>?)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CoroutineScope, completion as Continuation<*>) as AnimateFloatCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ComposeHelpers.throwOnFailure(result)
                val animatedValue = controller.animatedValue
                val target = source.fraction
                val mapped = AnimationMath.DEFAULT.transform(target)
                val boxed = mapped
                // This is set before snapTo is called, so a resume after suspension goes to branch
                // 1, which only rethrows a failure.
                label = 1
                if (animatedValue.snapTo(boxed, this) == suspended) {
                    return suspended
                }
            }
            1 -> {
                ComposeHelpers.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
