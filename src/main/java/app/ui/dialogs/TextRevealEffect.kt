/*
 * On error, stores the message and animates a character count from its current value up to the
 * message length, for example 0 to 12 for 12 characters. Otherwise it snaps the count to 0 and
 * leaves the stored text unchanged.
 */
package app.ui.dialogs

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableState

suspend fun TextRevealEffect(
    isError: Boolean,
    errorText: String,
    revealAnim: Animatable<Int, *>,
    revealEasing: AnimationSpec<Int>,
    textDisplay: MutableState<String>
){
    if(isError) {
        textDisplay.value = errorText
        val characterCount = errorText.length
        revealAnim.animateTo(
            targetValue = characterCount,
            animationSpec = revealEasing
        )
    } else {
        revealAnim.snapTo(targetValue = 0)
    }
}
