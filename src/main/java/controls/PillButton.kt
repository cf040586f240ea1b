/*
 * Wraps a Material button so that its colours come from a ButtonStyle and its minimum height from
 * a ButtonSize.
 */
package controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.buttons.ButtonStyle
import buttons.ButtonSize

/** A round-ended button in [style]'s colours, at least [size]'s diameter high; disabled, it shows but takes no tap. */
@Composable
fun PillButton(
    style: ButtonStyle,
    size: ButtonSize,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // Only the enabled colours are set, so a disabled button takes Material's default disabled
    // colours. heightIn sets only a floor, so taller content still makes the button grow.
    Button(
        onClick,
        modifier.heightIn(min = size.diameter),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = style.containerColor, contentColor = style.contentColor),
        content = content,
    )
}
