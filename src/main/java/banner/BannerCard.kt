/*
 * Shows an error banner's message beside a dismiss button, in a full-width card. The button does
 * not call back: it writes dismissed into the component's childState, so whatever observes that
 * state removes the banner.
 */
package banner

import ai.x.grok.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.AppTextButton
import app.config.ErrorBannerState
import app.state.ErrorBannerComponent
import app.theme.appColors
import app.theme.appTypography
import kotlinx.coroutines.flow.update

/** The banner's text in a card of [shape]; its button dismisses the banner. */
@Composable
internal fun BannerCard(shape: Shape, component: ErrorBannerComponent, state: ErrorBannerState) {
    val colors = appColors()
    // The padding belongs to the surface's outer modifier, so it spaces the card from the screen
    // edges instead of padding its text.
    Surface(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), shape = shape, color = colors.surface) {
        Row(Modifier.padding(start = 16.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the text all the width the button leaves free; null content shows as
            // empty text.
            Text(state.content.orEmpty(), Modifier.weight(1f), style = appTypography().body, color = colors.textPrimary)
            // update applies the copy atomically, so a state change that races with the tap is not
            // overwritten.
            AppTextButton(stringResource(R.string.banner_dismiss), onClick = { component.childState.update { it.copy(dismissed = true) } })
        }
    }
}
