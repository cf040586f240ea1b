/*
 * Provides the app's two rounded buttons, both drawn with CircleShape and theme colours.
 * AppTextButton takes its colours from a ButtonStyle, which defaults to SecondaryButtonStyle.
 * ActionButton always uses the primary and on-primary colours and leaves its content to the
 * caller.
 */
package app.buttons

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.appColors
import app.theme.appTypography

/** The colours of a button: its container and its text. */
@Immutable
class ButtonStyle(val containerColor: Color, val contentColor: Color)

/** A quiet button: the surface colour behind the primary text colour. */
@Composable
fun SecondaryButtonStyle(): ButtonStyle {
    /**
     * The colours are read during composition, so the style follows the current theme.
     */
    val colors = appColors()
    return ButtonStyle(containerColor = colors.surface, contentColor = colors.textPrimary)
}

/** A rounded text button in [style]. */
@Composable
fun AppTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = SecondaryButtonStyle(),
    enabled: Boolean = true,
) {
    // Only the enabled colours are replaced; the disabled colours stay the Material defaults.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.textButtonColors(containerColor = style.containerColor, contentColor = style.contentColor),
    ) {
        Text(text, style = appTypography().body)
    }
}

/** The primary action of a sheet or form: a filled rounded button around [content]. */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    val colors = appColors()
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = colors.primary, contentColor = colors.onPrimary),
    ) {
        // Button places this content in a row, so several children line up side by side.
        content()
    }
}
