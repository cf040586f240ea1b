package app.composer

import animationcore.AlphaAnimator
import app.anim.LayerSpec
import app.coroutine3.CoroutineScope

class AlphaAnimateThenCallback(
    val animatable: AlphaAnimator,
    val visible: Boolean,
    val animationSpec: LayerSpec,
    val onFinished: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    // animates to fully shown or hidden, then reports completion
    override suspend fun invoke(p1: CoroutineScope) {
        animatable.animateTo(if (visible) 1.0f else 0.0f, animationSpec)
        // Reached only after animateTo returns; if animateTo throws, onFinished is not called.
        onFinished.invoke()
    }
}
