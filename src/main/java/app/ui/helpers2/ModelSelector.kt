/*
 * Hosts the model picker's dropdown. ModelSelector places a 10dp anchor at the bottom start of a
 * full-width area padded for the status bar and opens a DropdownMenu there. The menu's expansion
 * follows state.isExpanded, and its dismissals and clicks go out as ChatModelEvents. The menu is
 * transparent and unelevated, with a border and a backdrop. clipWithShape clips any modifier to a
 * shape through a graphics layer, and ModelMenuList forwards the expanded items to ModelList.
 */
package app.ui.helpers2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.core.Expandable
import app.core.ExpandedItemsState
import app.core.ModelItem2
import app.modelselector.ChatModelEvent
import app.theme.appColors
import backdrop.BackdropState
import backdrop.backdrop
import modelpicker.ModelSelectorMenuContent

/**
 * Clips through graphicsLayer, so everything drawn by the modifiers after it is cut to the shape.
 * ModelList uses it for its rows as well.
 */
fun clipWithShape(modifier: Modifier, shape: Shape): Modifier {
    return modifier.graphicsLayer(shape = shape, clip = true)
}

@Composable
fun ModelSelector(
    state: Expandable,
    backdropState: BackdropState?,
    modifier: Modifier,
    onEvent: (ChatModelEvent) -> Unit,
) {
    Box(modifier = modifier.fillMaxWidth().padding(start = 4.dp).statusBarsPadding()) {
        // A 10dp anchor at the bottom start makes the menu open just below the selector's
        // bottom edge.
        Box(modifier = Modifier.size(10.dp).align(Alignment.BottomStart)) {
            // Dismissing sends Hide, and a click on the menu itself sends Show. The menu opens or
            // closes only when the caller handles these events and changes isExpanded. The popup
            // is not focusable.
            DropdownMenu(
                expanded = state.isExpanded,
                onDismissRequest = { onEvent(ChatModelEvent.Hide) },
                modifier = clipWithShape(
                    Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onEvent(ChatModelEvent.Show) },
                        )
                        .align(Alignment.BottomStart),
                    MaterialTheme.shapes.large,
                )
                    .border(1.dp, appColors().border, MaterialTheme.shapes.large)
                    .backdrop(backdropState)
                    .width(288.dp),
                properties = PopupProperties(focusable = false),
                shape = MaterialTheme.shapes.large,
                containerColor = Color.Transparent,
                tonalElevation = 0.dp,
                shadowElevation = 0.dp,
            ) {
                ModelSelectorMenuContent(state, onEvent)
            }
        }
    }
}

@Composable
fun ModelMenuList(
    state: ExpandedItemsState,
    onModelClicked: (ModelItem2) -> Unit,
    onPremiumUpsellClick: (ModelItem2?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the items are passed on; no other member of the expanded state is read here.
    ModelList(state.items, onModelClicked, onPremiumUpsellClick, modifier)
}
