/*
 * Animates sliderState.animatable toward value, using a default spec when useDefaultSpec is true
 * and the node's animationSpec otherwise; a null animatable does nothing.
 */
package app.composer

import ag.CoroutineScope

class SliderValueSuspendLambda(val sliderState: AnimatedValueNode, val value: Float) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sliderState.animatable?.animateTo(
            value,
            if (sliderState.useDefaultSpec) androidx.compose.material3.b_2.f else sliderState.animationSpec
        )
    }
}
