package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.collapsing.defaultContext
import app.composer.LocalThemeConfig
import app.resources.resourceString
import app.ui2.ModelItemContent
import app.ui2.UiUtils
import app.ui6.ComposeRuntimeUtils
import horizon.ContextLocal
import app.ui6.LocalColorScheme
import app.ui6.LocalColorSchemeProvider
import app.ui6.Typography
import app.util.themedWith
import grok.model.ModelMode2

// Matches text inside square brackets or parentheses.
val bracketPattern = Regex("[\\[(](.*?)[])]")

/**
 * Renders one model row. The default color comes from the local color scheme, or else from a
 * scheme built for the current context or a default context.
 */
@Composable
fun ModelItem(
    modelName: String,
    modelMode: ModelMode2,
    isSelected: Boolean,
    isEnabled: Boolean,
    showBadge: Boolean,
    isPrimary: Boolean,
    modifier: Modifier,
    textStyle: TextStyle,
    color: Color = (LocalColorScheme.current
        ?: LocalColorSchemeProvider.current.create(ContextLocal.current ?: defaultContext())).textPrimary,
    onClick: () -> Unit
) {
    // Used for the vertical padding and, when the row is selected, as the end padding beside the
    // indicator.
    val smallPadding = 4.dp

    // The row accepts clicks only when it is both selected and enabled; otherwise onClick never
    // fires.
    Row(
        modifier = modifier
            .themedWith(LocalThemeConfig.current.modifierStyle)
            .clickable(
                enabled = isSelected && isEnabled,
                onClickLabel = resourceString(2131820946),
                role = Role.Button,
                onClick = onClick
            )
            .padding(vertical = smallPadding)
            // Less end padding when the selection icon is shown.
            .padding(start = 8.dp, end = if (!isSelected) 10.dp else smallPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        UiUtils.StyledText(textStyle, color) {
            // Inherits textStyle and color from the enclosing StyledText.
            ModelItemContent(modelName, showBadge, isPrimary, modelMode, color)
        }

        // The 16dp indicator appears only for the selected row, which is why the end padding
        // shrinks.
        if (isSelected) {
            // Uses the same fallback as the color default, so the tint matches the scheme in
            // effect.
            val colorScheme = LocalColorScheme.current
                ?: LocalColorSchemeProvider.current.create(ContextLocal.current ?: defaultContext())
            ComposeRuntimeUtils.Icon(
                imageVector = Typography.selectedIndicator,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colorScheme.iconTint,
                bounds = false
            )
        }
    }
}
