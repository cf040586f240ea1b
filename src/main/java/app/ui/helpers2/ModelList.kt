/*
 * Renders the model picker's list as dropdown menu rows. ModelList walks the items in order and
 * draws a model row, a divider or a premium upsell row for each one. ModelItem uses modelTagRegex
 * to split a tag out of a model's title and routes the click by lock state. It then hands off to
 * ModelItemRow, which applies padding, a clip, the selected tint and the locked alpha before
 * drawing the row.
 */
package app.ui.helpers2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.core.ModelItem2
import app.core.ModelListItem
import app.icons.IconSpec
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import app.theme.LocalThemeMode
import app.theme.appColors
import app.theme.systemThemeMode
import appearance.lockedAlpha
import itemlist.ItemList
import model_config.ModelMode
import modelpicker.ModelItemIndicator
import modelpicker.ModelItemLabel
import modelpicker.PremiumUpsellLabel
import modelpicker.modelTagRegex
import modes.icon

/**
 * Items appear on screen in the order of items.values. A locked model's premium click passes that
 * model to onPremiumUpsellClick, while the upsell row passes null.
 */
@Composable
fun ModelList(
    items: ItemList,
    onModelClicked: (ModelItem2) -> Unit,
    onPremiumUpsellClick: (ModelItem2?) -> Unit,
    modifier: Modifier,
) {
    Column(modifier) {
        for (item in items.values) {
            when (item) {
                is ModelItem2 -> {
                    // The selection indicator is shown only when the list holds more than
                    // one model.
                    val hasSeveralModels = items.values.filterIsInstance<ModelItem2>().size > 1
                    // A row is locked exactly when its model is not enabled. A list holding one
                    // model and a divider shows no indicator, because only one item is a model.
                    ModelItem(
                        item.name,
                        item.description,
                        item.mode,
                        item.selected,
                        !item.enabled,
                        onClick = { onModelClicked(item) },
                        onPremiumClick = { onPremiumUpsellClick(item) },
                        showIndicator = hasSeveralModels,
                    )
                }
                ModelListItem.Divider -> {
                    // Prefers the provided app colors and only builds them from the
                    // palette, or the default palette, when none are set.
                    val colors = LocalAppColors.current
                        ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
                    HorizontalDivider(color = colors.border)
                }
                // This row has no model attached, so its click reports null.
                ModelListItem.PermissionState -> {
                    PremiumUpsellItem(onPremiumUpsellClick)
                }
            }
        }
    }
}

/**
 * Takes a raw title that may carry a tag. From modelTagRegex's match, group 0 is the whole matched
 * text and group 1 is the tag shown apart from the name.
 */
@Composable
fun ModelItem(
    title: String,
    subtitle: String?,
    modelMode: ModelMode,
    isSelected: Boolean,
    isLocked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onPremiumClick: () -> Unit,
    showIndicator: Boolean,
) {
    // The tag matched in the title is shown separately from the name.
    val match = modelTagRegex.find(title)
    // With no match, matchedText is empty and name is just the trimmed title with a null
    // tag. replace removes every occurrence of the matched text, not only the first.
    val matchedText = match?.groupValues?.get(0) ?: ""
    // Suppose group 0 matched "(beta)" in "Fast (beta)": removing it leaves "Fast " and trim gives
    // "Fast", while group 1 supplies the tag.
    val name = title.replace(matchedText, "").trim()
    // Null when nothing matched. If group 1 did not take part in the match, Kotlin's groupValues
    // gives an empty string rather than null.
    val tag = match?.groupValues?.get(1)
    // Locked rows send clicks to the premium callback instead of onClick. A blank subtitle
    // is passed as null.
    ModelItemRow(
        name,
        { if (isLocked) onPremiumClick() else onClick() },
        modifier,
        modelMode.icon(),
        if (subtitle != null && !subtitle.isBlank()) subtitle else null,
        tag,
        { ModelItemIndicator(showIndicator, isSelected) },
        isLocked,
        isSelected,
    )
}

/**
 * Draws one model row. The caller decides what the click does and composes the trailing slot.
 */
@Composable
fun ModelItemRow(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: IconSpec,
    subtitle: String?,
    tag: String?,
    trailingContent: @Composable () -> Unit,
    isLocked: Boolean,
    isSelected: Boolean,
) {
    // Selected rows get a tinted background in the app's own shape.
    val itemModifier = if (isSelected) {
        // Padding is applied before the clip and background, so the tint sits inside an
        // 8dp horizontal and 4dp vertical margin.
        clipWithShape(modifier.padding(horizontal = 8.dp, vertical = 4.dp), MaterialTheme.shapes.medium)
            .background(appColors().accent.copy(alpha = 0.25f), MaterialTheme.shapes.medium)
            .alpha(lockedAlpha(isLocked))
    } else {
        // Unselected rows clip to the large shape rather than the medium one and draw no tint. The
        // locked alpha applies in both branches.
        clipWithShape(modifier.padding(horizontal = 8.dp, vertical = 4.dp), MaterialTheme.shapes.large)
            .alpha(lockedAlpha(isLocked))
    }
    // isSelected reaches both the label and the modifier, so selection changes the text and the
    // background together.
    DropdownMenuItem(
        text = { ModelItemLabel(icon, subtitle, isSelected, title, tag) },
        onClick = onClick,
        modifier = itemModifier,
        trailingIcon = trailingContent,
    )
}

@Composable
fun PremiumUpsellItem(
    onPremiumUpsellClick: (ModelItem2?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The label and the row's own click report to the same callback; the row's click always passes
    // null.
    DropdownMenuItem(
        text = { PremiumUpsellLabel(onPremiumUpsellClick) },
        onClick = { onPremiumUpsellClick(null) },
        modifier = modifier,
    )
}
