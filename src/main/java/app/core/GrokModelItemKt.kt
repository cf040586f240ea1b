/*
 * Draws one selectable row in a model list, with the model's content at the start and a check icon
 * after it when the row is selected. The text color is taken from LocalAppColors. If that is
 * absent, a palette is built from the current theme mode, or from the system theme mode. That
 * color is merged into the given text style and provided to ModelItemContent through
 * LocalTextStyle. The click uses a button role and a label taken from string resources.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.composer.LocalThemeConfig
import androidx.compose.ui.res.stringResource
import app.ui2.ModelItemContent
import app.icons.AppIcon
import app.icons.AppIcons
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import app.theme.LocalThemeMode
import app.theme.systemThemeMode
import app.util.themedWith
import model_config.ModelMode

// Matches text inside square brackets or parentheses.
val bracketPattern = Regex("[\\[(](.*?)[])]")

/**
 * The default color is read from composition locals each time ModelItem is composed with no color
 * passed in.
 */
@Composable
fun ModelItem(
    modelName: String,
    modelMode: ModelMode,
    isSelected: Boolean,
    isEnabled: Boolean,
    showBadge: Boolean,
    isPrimary: Boolean,
    modifier: Modifier,
    textStyle: TextStyle,
    color: Color = (LocalAppColors.current
        ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())).textPrimary,
    onClick: () -> Unit
) {
    // This value sets the vertical padding, and also the end padding when the row is selected.
    val smallPadding = 4.dp

    // The row accepts clicks only when it is enabled; otherwise onClick never
    // fires.
    Row(
        modifier = modifier
            .themedWith(LocalThemeConfig.current.modifierStyle)
            .clickable(
                enabled = isEnabled,
                onClickLabel = stringResource(2131820946),
                role = Role.Button,
                onClick = onClick
            )
            .padding(vertical = smallPadding)
            // Less end padding when the selection icon is shown.
            .padding(start = 8.dp, end = if (!isSelected) 10.dp else smallPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The merge overrides the color in textStyle. Only ModelItemContent sees this provided
        // style; the check icon does not.
        CompositionLocalProvider(LocalTextStyle provides textStyle.merge(color = color)) {
            ModelItemContent(modelName, showBadge, isPrimary, modelMode, color)
        }

        if (isSelected) {
            // The check icon's tint is resolved again from the palette, not from the color
            // parameter, so a custom color does not change it.
            val colorScheme = LocalAppColors.current
                ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
            AppIcon(
                icon = AppIcons.Checked,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colorScheme.textPrimary,
                autoMirror = false
            )
        }
    }
}
