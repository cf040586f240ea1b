/*
 * Draws an app icon from its drawable resource and flips it horizontally in right-to-left layouts
 * when mirroring is asked for. The button variant wraps the same icon in an IconButton with a
 * given tint. The mirror is added after the caller's modifier, as a negative horizontal scale.
 */
package app.icons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun AppIcon(
    icon: IconSpec,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    autoMirror: Boolean = false,
) {
    // The icon flips horizontally only in RTL, when the caller or the icon asks for mirroring.
    val mirrored = (autoMirror || icon.autoMirrored) && LocalLayoutDirection.current == LayoutDirection.Rtl
    // A scaleX of -1 mirrors the icon around its centre without changing its size.
    val mirrorModifier = if (mirrored) Modifier.scale(scaleX = -1f, scaleY = 1f) else Modifier
    Icon(painterResource(icon.resId), contentDescription, modifier.then(mirrorModifier), tint)
}

@Composable
fun AppIconButton(
    icon: IconSpec,
    contentDescription: String?,
    onClick: () -> Unit,
    tint: Color,
    modifier: Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The caller's modifier goes on the button, and the icon itself gets none.
        AppIcon(icon, contentDescription, tint = tint)
    }
}
