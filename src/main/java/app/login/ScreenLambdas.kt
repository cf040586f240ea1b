/*
 * Shared composable content bodies for the login screen, selected by index and exposed through the
 * three companion instances. Index 0 draws a loading placeholder inside a lazy item. Index 1 draws
 * the bg_wave drawable enlarged and tinted with the theme's background tint. Any other index draws
 * the common_grok string in the title style. Arguments arrive untyped, so each branch casts them
 * itself, and a wrong type throws ClassCastException.
 */
package app.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import colors.ColorLocals
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.play_billing.q0_2
import drawables.DrawablePainters
import graphics.TintFilter
import imaging.Images
import labels.Labels
import progress.Placeholders
import res.ResourceStrings
import scaling.ContentScales
import text.Alignment
import theme.ThemeLocals
import theme.TypographyLocals

class ScreenLambdas(
    val index: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (index) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val m = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skip when the composer reports that nothing has changed.
                if ((changed and 0x11) == 16 && m.skipping) {
                    // For example, changed = 16 gives 16 and 0x11 = 16, so a skipping composer
                    // stops here. With changed = 17 the result is 17 and the placeholder is
                    // composed.
                    m.skipToGroupEnd()
                } else {
                    O1_2.n(m, 0)
                    Placeholders.LoadingBlock(
                        0,
                        6,
                        6,
                        androidx.compose.foundation.layout.d_2.d(Modifier, 0.8f),
                        m,
                        false
                    )
                }
            }

            // Neither this branch nor the next reads the changed flags, so they never skip and are
            // composed each time they run.
            1 -> {
                val columnScope = p1 as AnimatedVisibilityScope
                val m = p2 as Composer
                val painter = DrawablePainters.painter(R.drawable.bg_wave, m, 0)
                val modifier = Images.scaled(
                    1.2f, 1.2f,
                    androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.d_2.o(
                            androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                            0.0f, 0.0f, 0.0f, 300f, 7
                        ),
                        0.0f, -56f, 1
                    )
                )
                val scale = ContentScales.standard
                // Colors come from LocalColors when it provides a value. Otherwise a set is built
                // from the color factory using the current theme mode, or a fallback when that
                // mode is null. Only the backgroundTint of the result is used.
                var colors = m.consume(ColorLocals.LocalColors)
                if (colors == null) {
                    val factory = m.consume(ColorLocals.LocalColorFactory)
                    val mode = m.consume(ThemeLocals.LocalThemeMode)
                    colors = factory.create(mode ?: q0_2.K(m), m)
                }
                val tint = colors.backgroundTint
                Images.DrawImage(painter, null, modifier, null, scale, 0.0f, TintFilter(tint, 22), m, 25008, 40)
            }

            else -> {
                val columnScope = p1 as AnimatedVisibilityScope
                val m = p2 as Composer
                val text = ResourceStrings.load(m, R.string.common_grok)
                // Typography is resolved the same way as the colors in the image branch: the local
                // value first, then the factory with the theme mode.
                var typography = m.consume(TypographyLocals.LocalTypography)
                if (typography == null) {
                    val factory = m.consume(TypographyLocals.LocalTypographyFactory)
                    val mode = m.consume(ThemeLocals.LocalThemeMode)
                    typography = factory.create(mode ?: q0_2.K(m), m)
                }
                val style = typography.title
                Labels.Label(
                    text,
                    androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                        0.0f, 0.0f, 0.0f, 16f, 7
                    ),
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    Alignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    m,
                    48,
                    0,
                    130044
                )
            }
        }
    }

    /**
     * LOADING, ICON and LABEL wrap indexes 0, 1 and 2, so each shared body is allocated once.
     */
    companion object {
        val LOADING = ScreenLambdas(0)
        val ICON = ScreenLambdas(1)
        val LABEL = ScreenLambdas(2)
    }
}
