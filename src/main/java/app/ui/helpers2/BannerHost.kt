/*
 * Collects the banner component's child state and draws BannerCard in the theme's large shape
 * inside AnimatedVisibility. Each new state recomposes the card and can toggle its visibility.
 */
package app.ui.helpers2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.state.ErrorBannerComponent
import banner.BannerCard

@Composable
internal fun BannerHost(component: ErrorBannerComponent, modifier: Modifier) {
    val state = component.childState.collectAsState()
    val shape = MaterialTheme.shapes.large
    // Shown only while the banner is visible and not dismissed. The transition animates.
    AnimatedVisibility(
        visible = state.value.enabled && !state.value.dismissed,
        modifier = modifier,
    ) {
        // The card receives the same state value that the visibility check above read.
        BannerCard(shape, component, state.value)
    }
}
