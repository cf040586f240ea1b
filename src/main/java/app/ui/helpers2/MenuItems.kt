/*
 * Defines two fixed dropdown menu rows whose text and trailing icons come from the model picker.
 * Each row pads the caller's modifier by 8dp on all sides.
 */
package app.ui.helpers2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import modelpicker.MenuActionIcon
import modelpicker.MenuActionText
import modelpicker.MenuStaticIcon
import modelpicker.MenuStaticText

@Composable
fun MenuActionItem(modifier: Modifier = Modifier, onClick: () -> Unit) {
    DropdownMenuItem(
        text = { MenuActionText() },
        onClick = onClick,
        modifier = modifier.padding(8.dp),
        trailingIcon = { MenuActionIcon() },
    )
}

/**
 * Unlike the action row, this row's click handler defaults to doing nothing.
 */
@Composable
fun MenuStaticItem(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    DropdownMenuItem(
        text = { MenuStaticText() },
        onClick = onClick,
        modifier = modifier.padding(8.dp),
        trailingIcon = { MenuStaticIcon() },
    )
}
