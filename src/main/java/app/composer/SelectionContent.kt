/*
 * Shows caller content in a full-width column that behaves as one selectable tab, with children
 * centered both ways. The selectable modifier receives the selection state, click handler, enabled
 * flag, interaction source and optional BorderIndication.
 */
package app.composer

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

@Composable
fun SelectionContent(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: BorderIndication?,
    content: @Composable ColumnScope.() -> Unit,
) {

    // The caller's modifier comes first, so its padding sits outside the clickable area.
    // fillMaxWidth comes last, so the click area spans the full width. Role.Tab exposes the column
    // to accessibility services as a tab.
    Column(modifier = modifier
        .selectable(
            selected = selected,
            onClick = onClick,
            enabled = enabled,
            role = Role.Tab,
            interactionSource = interactionSource,
            indication = indication
        )
        .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // Content runs in ColumnScope, so its children stack vertically and are centered.
        content()
    }

}
