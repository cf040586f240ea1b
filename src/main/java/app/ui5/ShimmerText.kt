/*
 * Draws a loading placeholder box whose background is a horizontal gradient that slides back and
 * forth forever. resolveCardColor gives the default colours from the app's colour scheme, and
 * renderShimmerText moves the gradient's start and end by an animated offset.
 */
package app.ui5

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import app.theme.LocalThemeMode
import app.theme.systemThemeMode
import modifiers.rounded

/**
 * Prefers the locally provided scheme; otherwise builds one for the current theme variant, with
 * the system's mode used when none is set.
 */
@Composable
fun resolveCardColor(): Color =
    (LocalAppColors.current
        ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())).surface

/**
 * Default colours go card, faded card, card, so a lighter band sweeps across the box.
 */
@Composable
fun renderShimmerText(
    modifier: Modifier,
    colors: List<Color> = listOf(
        resolveCardColor(),
        resolveCardColor().copy(alpha = 0.6f),
        resolveCardColor(),
    ),
    shimmerWidth: Float = 300f,
    durationMillis: Int = 1200,
) {
    // The transition is remembered, so recomposition keeps the animation's phase instead of
    // restarting it.
    val transition = rememberInfiniteTransition()
    // Offset runs 0 to shimmerWidth and back in durationMillis each way; with defaults the
    // gradient window moves from 0–300 to 300–600 px over 1.2s, then reverses.
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = shimmerWidth,
        animationSpec = infiniteRepeatable(tween(durationMillis), RepeatMode.Reverse),
    )
    // Brush.horizontalGradient clamps by default, so past either end of the window the edge
    // colours continue; with the defaults, everything left of offset and right of offset plus 300
    // px is plain card colour.
    Box(
        modifier = modifier
            .background(Brush.horizontalGradient(colors, offset, offset + shimmerWidth))
            .rounded(16),
    )
}

