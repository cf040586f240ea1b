/*
 * Draws a blurred, shimmering background inside an AnimatedVisibility scope, using the Composer
 * passed in as intensity. A level read from the ContextLocal composition local, or computed from
 * the composer when no value is provided, is turned into a factor. That factor is multiplied by an
 * API-level factor and passed along with a full-size, 24.dp blurred Modifier. Three colours are
 * picked at random from the light palette and remembered across recompositions. They fill the
 * inner cells of a 3x3 grid of offset-to-colour stops, which goes to shimmer, and
 * ColumnHelper.render draws the result.
 */
package app.capture

import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.play_billing.q0_2
import shimmer

object AnimatedVisibilityLambda : Function3<AnimatedVisibilityScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        viewModel: AnimatedVisibilityScope,
        intensity: androidx.compose.runtime.Composer,
        imageQuality: Int,
    ) {
        // Without a provided value the default is derived from the composer
        val defaultElevation = when (intensity.consume(horizon.ContextLocal) ?: q0_2.K(intensity)) {
            // The when must cover every ContextValue, so it maps the three levels to 0.2, 0.5 and
            // 1.0. For example, LIGHT on API 30 gives 0.4 * 0.5 = 0.2 as the value passed next to
            // the blurred modifier.
            horizon.ContextValue.NONE -> 0.2f
            horizon.ContextValue.LIGHT -> 0.5f
            horizon.ContextValue.NORMAL -> 1.0f
        }
        // Compose applies Modifier.blur only from API 31 (Android 12). Below that level the factor
        // drops to 0.4, and from API 31 on it stays at 1.0.
        val carouselTransition =
            if (android.os.Build.VERSION.SDK_INT < 31) 0.4f else 1.0f

        // Each colour is picked at random once and picked again whenever the palette changes
        val firstPalette = app.animation.SharedHelpers.getLightPalette()
        // changed() compares the palette with the value stored in this group's slot. A new
        // Animatable is built only when the palette differs or the slot is still Composer.Empty on
        // first composition, so the random colour stays fixed across ordinary recompositions.
        intensity.startReplaceGroup(5004770)
        val firstPaletteChanged = intensity.changed(firstPalette)
        var firstRemembered = intensity.rememberedValue()
        if (firstPaletteChanged || firstRemembered === Composer.Empty) {
            firstRemembered = Animatable(app.animation.SharedHelpers.getLightPalette().random())
            intensity.updateRememberedValue(firstRemembered)
        }
        @Suppress("UNCHECKED_CAST")
        val viewModel1 = firstRemembered as androidx.compose.animation.core.Animatable<Color, AnimationVector4D>
        // Every startReplaceGroup must be matched before the next group starts. The three groups
        // share the same key and are told apart only by the order they run in, so reordering or
        // skipping one would mismatch the remembered colours.
        intensity.endReplaceGroup()

        // This repeats the first group's pattern. Each colour is drawn independently, so two or
        // all three may come out the same.
        val secondPalette = app.animation.SharedHelpers.getLightPalette()
        intensity.startReplaceGroup(5004770)
        val secondPaletteChanged = intensity.changed(secondPalette)
        var secondRemembered = intensity.rememberedValue()
        if (secondPaletteChanged || secondRemembered === Composer.Empty) {
            secondRemembered = Animatable(app.animation.SharedHelpers.getLightPalette().random())
            intensity.updateRememberedValue(secondRemembered)
        }
        @Suppress("UNCHECKED_CAST")
        val imageQuality1 = secondRemembered as androidx.compose.animation.core.Animatable<Color, AnimationVector4D>
        intensity.endReplaceGroup()

        val thirdPalette = app.animation.SharedHelpers.getLightPalette()
        intensity.startReplaceGroup(5004770)
        val thirdPaletteChanged = intensity.changed(thirdPalette)
        var thirdRemembered = intensity.rememberedValue()
        if (thirdPaletteChanged || thirdRemembered === Composer.Empty) {
            thirdRemembered = Animatable(app.animation.SharedHelpers.getLightPalette().random())
            intensity.updateRememberedValue(thirdRemembered)
        }
        @Suppress("UNCHECKED_CAST")
        val autoClose = thirdRemembered as androidx.compose.animation.core.Animatable<Color, AnimationVector4D>
        intensity.endReplaceGroup()

        // Reading each Animatable's value during composition subscribes this lambda to it, so any
        // later change to those colours recomposes the shimmer. BlurredEdgeTreatment.Unbounded
        // lets the blur spread past the content's bounds instead of clipping at its edges.
        val maxApertureF =
            com.google.android.gms.internal.measurement.l2_2.e(
                androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)
                    .blur(24.dp, BlurredEdgeTreatment.Unbounded),
                carouselTransition * defaultElevation,
            )
        // 3x3 grid of colour stops; the top row and the left column keep the base colour
        app.material.ColumnHelper.render(
            maxApertureF.shimmer(
                listOf(
                    listOf(
                        Offset(0.0f, 0.0f) to Color.j,
                        Offset(0.5f, 0.0f) to Color.j,
                        Offset(1.0f, 0.0f) to Color.j,
                    ),
                    listOf(
                        Offset(0.0f, 0.5f) to Color.j,
                        Offset(0.5f, 0.5f) to viewModel1.value,
                        Offset(1.0f, 0.5f) to imageQuality1.value,
                    ),
                    listOf(
                        Offset(0.0f, 1.0f) to Color.j,
                        Offset(0.5f, 1.0f) to imageQuality1.value,
                        Offset(1.0f, 1.0f) to autoClose.value,
                    ),
                ),
                intensity,
            ),
            intensity,
            0,
        )
    }
}
