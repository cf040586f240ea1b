/*
 * Draws a banner card as a full-width Surface holding a title row, a message and a right-aligned
 * row of two text buttons. Colours and the title's and buttons' type come from the app theme,
 * while the caller supplies the message style. Each of the four callbacks is wired to exactly one
 * control. The private BannerButton draws both buttons the same way.
 */
package app.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.banner.style.BannerStyle
import app.icons.IconSpec
import app.theme.appColors
import app.theme.appTypography

/**
 * A banner card in [style]: its [title] beside a close (the [onClose]), its [message] in [textStyle], then its dismiss
 * and confirm buttons, each with its icon when given; [icon] leads the title.
 */
@Composable
fun StatusBanner(
    title: String,
    onConfirm: () -> Unit,
    confirmIcon: IconSpec?,
    confirmLabel: String,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
    dismissIcon: IconSpec?,
    dismissLabel: String,
    message: String,
    style: BannerStyle,
    icon: IconSpec?,
    textStyle: TextStyle,
) {
    val colors = appColors()
    // This is an exhaustive when, so a new BannerStyle constant needs a container colour here
    // before this compiles.
    val container = when (style) {
        BannerStyle.Info -> colors.surface
    }
    Surface(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), color = container, contentColor = colors.textPrimary) {
        // The column pads only start and bottom; the message and the button row add their own end
        // padding.
        Column(Modifier.padding(start = 16.dp, bottom = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The leading icon has no content description, so accessibility services skip it.
                if (icon != null) Icon(painterResource(icon.resId), null, Modifier.padding(end = 8.dp))
                // The weight gives the title the width left after the icon and close button, so a
                // long title wraps instead of pushing the close button out.
                Text(title, Modifier.weight(1f), style = appTypography().body)
                IconButton(onClose) { Icon(Icons.Filled.Close, null) }
            }
            // This colour overrides any colour set in textStyle.
            Text(message, Modifier.padding(end = 16.dp), style = textStyle, color = colors.textSecondary)
            Row(Modifier.fillMaxWidth().padding(end = 8.dp), horizontalArrangement = Arrangement.End) {
                // Dismiss is placed first, so confirm sits at the far end.
                BannerButton(dismissIcon, dismissLabel, onDismiss)
                BannerButton(confirmIcon, confirmLabel, onConfirm)
            }
        }
    }
}

/** One of the banner's buttons: its icon when given, and its label. */
@Composable
private fun BannerButton(icon: IconSpec?, label: String, onClick: () -> Unit) {
    TextButton(onClick) {
        if (icon != null) Icon(painterResource(icon.resId), null, Modifier.padding(end = 4.dp))
        Text(label, style = appTypography().body)
    }
}
