/*
 * Builds an animated horizontal row of message-action icons in Compose, plus a helper that looks
 * up a view among a ViewGroup's children. ActionMenu opens a LazyRow and passes each action to the
 * actionItem callback, which adds lazy items. showActionSheet is one such callback: it goes
 * through addActionEntry to emit a keyed item that draws LazyActionIcon. ActionMenu's enabled flag
 * controls whether the row is visible, while the icon's enabled flag only changes its padding.
 */
package app.messageactions

import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import app.icons.AppIcon
import app.icons.IconSpec
import app.theme.appColors
import kotlinx.collections.immutable.ImmutableList

internal fun LazyListScope.showActionSheet(
    action: MessageAction,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) {
    val content: @Composable LazyItemScope.() -> Unit = {
        LazyActionIcon(action, onClick, modifier, enabled)
    }
    addActionEntry(action, content)
}

internal fun LazyListScope.addActionEntry(
    action: MessageAction,
    content: @Composable LazyItemScope.() -> Unit
) {
    // The action's class name keys the lazy item.
    val entryIdentifier = action.javaClass.simpleName
    // Lazy keys must be unique, so each action class can appear at most once in a row.
    item(key = entryIdentifier) {
        content()
    }
}

@Composable
internal fun ColumnScope.ActionMenu(
    actions: ImmutableList<MessageAction>,
    enabled: Boolean,
    actionItem: LazyListScope.(MessageAction) -> Unit,
    showIcon: Boolean,
    modifier: Modifier = Modifier
) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val offset = with(LocalDensity.current) { 6.dp.toPx() }
    AnimatedVisibility(
        visible = enabled,
        modifier = modifier
            .align(if (showIcon) Alignment.Start else Alignment.End)
            .graphicsLayer(remember(isRtl, showIcon, offset) { MenuOffsetLayer(offset, showIcon, isRtl) })
    ) {
        LazyRow {
            // Items are added in the order of actions.
            actions.forEach { actionItem(it) }
        }
    }
}

@Composable
fun LazyItemScope.LazyActionIcon(
    action: MessageAction,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) {
    // When disabled, the padding is 8 and the icon is 20dp; when enabled, the padding is 4 and the
    // icon is 24dp. Because padding is applied before size, the clickable area is 36dp or 32dp.
    val iconSize = 28
    // The padding is taken out of the fixed outer size.
    val padding = if (!enabled) 8 else 4
    val menuBackground = IconSpec(action.icon, false)
    AppIcon(
        menuBackground,
        stringResource(action.label),
        modifier
            .clip(MaterialTheme.shapes.large)
            .clickable(onClick = onClick)
            .padding(padding.dp)
            .size((iconSize - padding).dp)
            .animateItem(),
        appColors().textSecondary
    )
}

// Searches only the direct children of the view; findViewById descends further itself.
fun findViewByIdRecursive(view: View?, id: Int): View? {
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val childView = view.getChildAt(i)
            // findViewById also checks each child's whole subtree, so the first child in index
            // order that holds a match wins. The view passed in is never compared itself.
            val foundView = childView.findViewById<View>(id)

            if (foundView != null) return foundView
        }
    }
    // Reached for a null view, a non-ViewGroup view, or when no child holds the id.
    return null
}
