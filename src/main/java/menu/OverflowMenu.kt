package menu

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.buttons.IconButtonStyle
import app.icons.AppIcon
import app.icons.IconSpec
import app.theme.appColors
import app.theme.appShapes
import app.theme.hazeMenuBackground
import dev.chrisbanes.haze.HazeState

@Composable
fun OverflowMenu(
    hazeState: HazeState,
    modifier: Modifier,
    compact: Boolean = false,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit
) {
    val anchor = remember { mutableStateOf<Any?>(null) }
    val expanded = remember { mutableStateOf(false) }
    Box(modifier) {
        val icon = IconSpec(2131230939, false)
        val style = IconButtonStyle.Default
        val tint = style.tint()
        val buttonModifier = Modifier
            .background(style.background(), appShapes().rounded)
            .clip(appShapes().rounded)
        // Opening is disabled while the menu is open. The menu closes through onDismissRequest
        // or through an item.
        val canOpen = !expanded.value
        val description = stringResource(2131820935)
        val open = remember { { anchor.value = null; expanded.value = true } }
        AppIcon(
            icon,
            stringResource(2131820935),
            buttonModifier
                .clickable(enabled = canOpen, onClickLabel = description, onClick = open)
                .padding(8.dp)
                .size(20.dp)
                .rotate(if (expanded.value) 25.0f else 0.0f),
            tint
        )
        val menuExpanded = expanded.value
        val menuModifier = Modifier
            .padding(bottom = 4.dp)
            .defaultMinSize(minWidth = 200.dp)
            .clip(appShapes().rounded)
            .border(0.1.dp, appColors().border, appShapes().rounded)
            .hazeMenuBackground(hazeState)
            .width(IntrinsicSize.Max)
        val dismiss = remember { { anchor.value = null; expanded.value = false } }
        DropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = dismiss,
            modifier = menuModifier,
            properties = PopupProperties(focusable = false),
            shape = appShapes().rounded,
            containerColor = Color.Transparent,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp
        ) {
            // Each item closes the menu before running its callback.
            PrimaryMenuItem {
                expanded.value = false
                onPrimaryClick()
            }
            SecondaryMenuItem {
                expanded.value = false
                onSecondaryClick()
            }
            TertiaryMenuItem {
                expanded.value = false
                onTertiaryClick()
            }
        }
    }
}
