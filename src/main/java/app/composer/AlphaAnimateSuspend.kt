package app.composer

import animationcore.AlphaAnimator
import app.anim.LayerSpec
import app.coroutine3.CoroutineScope

class AlphaAnimateSuspend(
    val animatable: AlphaAnimator,
    val visible: Boolean,
    val animationSpec: LayerSpec
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Hiding dims to 0.8 rather than 0, so content stays partly visible.
        animatable.animateTo(if (visible) 1.0f else 0.8f, animationSpec)
    }
}
