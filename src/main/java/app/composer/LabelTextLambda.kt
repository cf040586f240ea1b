/*
 * Draws a centered text label whose color is picked from the pressed, selected and enabled flags
 * and animated toward each new pick.
 */
package app.composer

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign

/** Centered label whose color animates with its pressed, selected and enabled state. */
class LabelTextLambda(
    val text: String,
    val colors: EnterRecaptchaData,
    val selected: Boolean,
    val pressed: Boolean,
    val enabled: Boolean,
) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = androidx.compose.foundation.layout.d_2.i(
                o3.o_2.g,
                o3.o_2.e,
                Modifier,
            ),
        ) {
            // Clearing semantics hides the text node's own semantics from accessibility services.
            val textModifier = Modifier.clearAndSetSemantics {}
            // Branch order matters: pressed outranks selected, and a selected but disabled label
            // falls through to disabledContentColor. For example, selected=true, enabled=false,
            // pressed=false skips every branch and reaches else.
            val color = when {
                pressed && enabled -> colors.pressedContentColor
                pressed && !enabled -> colors.disabledPressedContentColor
                selected && enabled -> colors.selectedContentColor
                enabled -> colors.contentColor
                else -> colors.disabledContentColor
            }
            // Each new target color starts an animation from the color currently shown.
            val animatedColor = animateColorAsState(
                color,
                MotionHelpers.specFor(o3.E_2.DefaultEffects),
            ).value
            TextFactory.Text(
                text,
                modifier = textModifier,
                color = animatedColor,
                textAlign = TextAlign.Center,
            )
        }
    }
}
