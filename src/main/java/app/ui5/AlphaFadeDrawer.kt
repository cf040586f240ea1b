/*
 * Builds a content-drawing lambda whose visible height follows the fade animation, but only after
 * the text-ready flag is set.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import app.anim.FloatAnimation
import com.google.android.gms.internal.measurement.l2_2

internal fun alphaFadeDrawer(fade: FloatAnimation, isTextReady: MutableState<Boolean>): ContentDrawScope.() -> Unit =
    {
        if (isTextReady.value) {
            val progress = l2_2.t(fade.value, 0f, 1f)
            // Reveals the content from the top down as the animation progresses
            clipRect(bottom = size.height * progress) {
                drawContent()
            }
        }
    }
