/*
 * Draws an animated typing indicator: a row of rounded dots that bob up and down. TypingIndicator
 * copies non-null arguments into a CurrencyAdapter, whose Compose state holds the count, size,
 * colour, duration and easing, and lays out one slot per dot. Each slot remembers an Animatable
 * for the dot's vertical offset and starts animateDot on it, and LoadingPlaceholder draws the dot
 * shifted by that value.
 */
package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

/**
 * The dot is 0.86 times as tall as it is wide, so clipping to CircleShape gives a rounded dot
 * slightly wider than tall; a 15 dp dot is 12.9 dp tall. The offset moves it without changing the
 * space it takes in the layout.
 */
@Composable
fun LoadingPlaceholder(
    width: Dp,
    color: Color,
    offsetY: Dp,
    modifier: Modifier = Modifier
) {
    Box(
        modifier
            .offset(y = offsetY)
            .size(width, 0.86f * width)
            .clip(CircleShape)
            .background(color)
    )
}

/**
 * The default adapter is remembered, so its state and any values written to it survive
 * recomposition.
 */
@Composable
fun TypingIndicator(
    modifier: Modifier = Modifier,
    adapter: CurrencyAdapter = remember { CurrencyAdapter() },
    dotCount: Int? = null,
    dotSize: Dp? = null,
    dotColor: Color? = null,
    durationMs: Int? = null,
    spec: Easing? = null
) {
    // Only non-null arguments overwrite the adapter, so values set directly on the adapter persist
    // when these are left null.
    if (dotCount != null) {
        adapter.dotCount.intValue = dotCount
    }
    if (dotSize != null) {
        adapter.dotSize.value = dotSize
    }
    if (dotColor != null) {
        adapter.dotColor.value = dotColor
    }
    if (durationMs != null) {
        adapter.durationMs.intValue = durationMs
    }
    if (spec != null) {
        adapter.spec.value = spec
    }
    // Each dot slot is 1.5 times the dot size wide; a 12 dp dot gets an 18 dp slot, of which 8 dp
    // is horizontal padding.
    val horizontalPadding = adapter.dotSize.value * 1.5f
    Row(modifier = modifier) {
        // remember calls inside this loop are matched by position, so raising dotCount adds dots
        // with new animations and lowering it drops the last ones.
        for (index in 0 until adapter.dotCount.intValue) {
            // The dot moves between plus and minus a third of its size; with a 12 dp dot that is
            // from 4 dp down to -4 dp.
            val dotStartYOffset = adapter.dotSize.value.value / 3.0f
            val floatValue = -adapter.dotSize.value.value / 3.0f
            // Remembered per dot position, so each dot keeps its own animation state; the start
            // offset is read only on first composition, so a later dotSize change does not move
            // it.
            val offsetYAnim = remember { Animatable(dotStartYOffset) }
            // Keyed on the Animatable, which stays the same while the dot is composed, so the
            // animation starts once per dot and is not restarted by recomposition.
            LaunchedEffect(offsetYAnim) {
                // The call runs in the effect's coroutine, so it is cancelled when the dot leaves
                // composition.
                animateDot(
                    adapter,
                    index,
                    offsetYAnim,
                    floatValue
                )
            }
            // With the default 15 dp dot, each slot is 22.5 dp wide and the dot is centred in it.
            Box(
                modifier = Modifier
                    .width(horizontalPadding)
                    .padding(horizontal = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                val placeholderWidth = adapter.dotSize.value
                val placeholderHeight = adapter.dotColor.value
                // Reading offsetYAnim.value here recomposes this slot on every animation frame;
                // the float is used directly as dp.
                LoadingPlaceholder(placeholderWidth, placeholderHeight, offsetYAnim.value.dp)
            }
        }
    }
}

/**
 * The typing indicator's dots: how many, their size and colour, one bounce's [durationMs] and its easing [spec], with the
 * defaults that the first commit's compiled holder of it (LocalCacheHolder) gives.
 */
class CurrencyAdapter {
    /**
     * All settings are Compose state, so writes from TypingIndicator or from any holder of the
     * adapter recompose the dots that read them.
     */
    val dotCount = mutableIntStateOf(3)
    val dotSize = mutableStateOf(15.dp)
    val dotColor = mutableStateOf(Color(0xFFEBEAEE))
    val durationMs = mutableIntStateOf(500)
    val spec = mutableStateOf<Easing>(FastOutSlowInEasing)
}
